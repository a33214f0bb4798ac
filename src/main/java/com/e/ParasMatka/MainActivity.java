/*
 * Home screen that wires four buttons to their screens and loads the markets and the starline
 * slots in two independent requests. Both requests send the same parameters and use anonymous
 * ReplyCallback subclasses. Each subclass builds a model list from the "result" array and attaches
 * a new adapter, so until a reply arrives the RecyclerViews have layout managers but no adapters.
 * Without a network, no request is sent and only a Snackbar shows, while the buttons still work.
 */
package com.e.ParasMatka;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.bidding.ReplyCallback;
import app.bidding.model.GameResult;
import app.bidding.model.StarLineResult;
import app.games.list.GameAdapter;
import app.games.list.StarLineAdapter;
import app.network.ApiClient;

/**
 * The start: lists the markets and the starline slots from the server and opens the wallet, the
 * rates, Gali Desawar and the profile.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences preferences = getSharedPreferences("MyPrf", MODE_PRIVATE);
        // Signing in is not part of this app: the stand-in user named in the settings is signed in.
        if (preferences.getString("user_id", null) == null) {
            // The id is written only when none is saved, so an existing one is kept. apply updates
            // the in-memory copy at once, so the getString below already sees it.
            preferences.edit().putString("user_id", getString(R.string.user_id)).apply();
        }
        open(R.id.btnwallet, Wallet.class);
        open(R.id.btnrates, Gamerates.class);
        open(R.id.btngalidesawar, Galidesawar.class);
        open(R.id.btnprofile, Profile.class);
        RecyclerView games = findViewById(R.id.rvgames);
        games.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView starline = findViewById(R.id.rvstarline);
        starline.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        View root = findViewById(R.id.mainrelay);
        if (!ApiClient.isConnected(this)) {
            Snackbar.make(root, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("user_id", preferences.getString("user_id", null));
        // No progress dialog is passed, so there is nothing to dismiss. The two calls may finish
        // in either order, because each fills only its own list.
        ApiClient.apiService.gameList(params).enqueue(new ReplyCallback(this, null, root) {
            @Override
            public void onStatusTrue(JSONObject reply) throws JSONException {
                ArrayList<GameResult> results = new ArrayList<>();
                JSONArray result = reply.getJSONArray("result");
                // Entries keep the server's order; an empty array gives an adapter with no rows.
                for (int i = 0; i < result.length(); i++) {
                    results.add(GameResult.fromJson(result.getJSONObject(i)));
                }
                // play_status is the user's own flag: "0" when the user may not play.
                games.setAdapter(new GameAdapter(MainActivity.this, results, reply.getString("play_status")));
            }
        });
        ApiClient.apiService.starlineList(params).enqueue(new ReplyCallback(this, null, root) {
            @Override
            public void onStatusTrue(JSONObject reply) throws JSONException {
                ArrayList<StarLineResult> results = new ArrayList<>();
                JSONArray result = reply.getJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    JSONObject slot = result.getJSONObject(i);
                    // play_status here is per slot, unlike the list-wide flag in the game list
                    // reply.
                    results.add(new StarLineResult(slot.getString("game_name"), slot.getString("game_id"),
                            slot.getString("open_result"), slot.getString("close_result"), slot.getString("play_status")));
                }
                starline.setAdapter(new StarLineAdapter(MainActivity.this, results));
            }
        });
    }

    private void open(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
