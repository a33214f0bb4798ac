/*
 * Base activity for the bid screens: onCreate reads the game and bid type from the intent and
 * wires the add and submit buttons, and subclasses supply only the session rule and submit
 * listener. bids is one list shared with BitFormAdapter and, through public fields, with the
 * listeners and callbacks that send and clear it. totalBid is text and is recomputed only in
 * addBid.
 */
package com.e.ParasMatka;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.bidding.models.BitformModel;
import app.games.list.BitFormAdapter;

/**
 * What the three bid screens share. Opened with a game's "id" and "title" and a bid type ("pana"),
 * it collects bids for today and, once confirmed, hands them to the screen's submit listener.
 */
public abstract class BidScreen extends AppCompatActivity {
    /**
     * Final, so the adapter and every callback always hold the same list; it is cleared, never
     * replaced.
     */
    public final ArrayList<BitformModel> bids = new ArrayList<>();
    public BitFormAdapter bitFormAdapter;
    public String userId, gameName, gameId, bidDate;
    public String totalBid = "0";
    public TextView tvtite;
    public RelativeLayout mainrelay;
    public RecyclerView rvadd;

    /** The listener that sends the bids when the confirm dialog's button is pressed. */
    protected abstract View.OnClickListener submitListener(Dialog dialog);

    /** The session of the next bid. */
    protected String session() {
        return "Open";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        tvtite = findViewById(R.id.tvtite);
        // The bid type shown here is also the label on every row, because the adapter is given
        // this text.
        tvtite.setText(getIntent().getStringExtra("pana"));
        gameId = getIntent().getStringExtra("id");
        gameName = getIntent().getStringExtra("title");
        SharedPreferences preferences = getSharedPreferences("MyPrf", MODE_PRIVATE);
        userId = preferences.getString("user_id", null);
        // Formatted once when the screen is created, day first with a four-digit year, and in the
        // US locale so the digits stay ASCII.
        bidDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        mainrelay = findViewById(R.id.mainrelay);
        rvadd = findViewById(R.id.rvadd);
        rvadd.setLayoutManager(new LinearLayoutManager(this));
        bitFormAdapter = new BitFormAdapter(this, bids, tvtite.getText().toString());
        rvadd.setAdapter(bitFormAdapter);
        findViewById(R.id.btnadd).setOnClickListener(view -> addBid());
        findViewById(R.id.btnsubmit).setOnClickListener(view -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(gameName + ": " + bids.size() + " bids, " + totalBid + " points")
                    .setPositiveButton("Submit", null)
                    .show();
            // Setting the listener on the shown dialog's button, not through setPositiveButton,
            // stops the dialog from closing by itself, so the submit listener decides when to
            // dismiss it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(submitListener(dialog));
        });
    }

    /** Adds the entered bid to the list, keeps the points' total and shows the panel. */
    public void addBid() {
        String digits = text(R.id.etdigits);
        String points = text(R.id.etpoints);
        // A bid needs both digits and points; otherwise the tap does nothing and the inputs keep
        // their text.
        if (digits.isEmpty() || points.isEmpty()) {
            return;
        }
        bids.add(new BitformModel(digits, session(), text(R.id.etclosedigits), points));
        // The total is recomputed over all bids each time, so bids of 10 and 25 points give
        // totalBid "35".
        int total = 0;
        for (BitformModel bid : bids) {
            total += Integer.parseInt(bid.getPoints());
        }
        totalBid = String.valueOf(total);
        rvadd.getAdapter().notifyDataSetChanged();
        ((TextView) findViewById(R.id.tvtotal)).setText("Total: " + totalBid + " Pts");
        bidPanel().setVisibility(View.VISIBLE);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    public View rootLayout() {
        return mainrelay;
    }

    public View bidPanel() {
        return findViewById(R.id.bidpanel);
    }
}
