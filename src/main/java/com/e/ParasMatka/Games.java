/*
 * Lists the bid types from a string-array resource and starts a bid activity for the one tapped. A
 * subclass fixes the array and the activity class through the protected constructor, because the
 * platform creates activities with the no-argument one. The default pair is the market types and
 * Game_bid.
 */
package com.e.ParasMatka;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists a market's bid types; a type opens the bid screen for the game ("id", "title") and that
 * type ("pana").
 */
public class Games extends AppCompatActivity {
    private final int types;
    private final Class<?> bidScreen;

    public Games() {
        this(R.array.game_types, Game_bid.class);
    }

    protected Games(int types, Class<?> bidScreen) {
        this.types = types;
        this.bidScreen = bidScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tvtitle)).setText(title);
        String[] names = getResources().getStringArray(types);
        ListView list = findViewById(R.id.lvtypes);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, bidScreen);
            // The game id is passed on unchanged from this screen's own intent, together with its
            // title.
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("title", title);
            intent.putExtra("pana", names[position]);
            startActivity(intent);
        });
    }
}
