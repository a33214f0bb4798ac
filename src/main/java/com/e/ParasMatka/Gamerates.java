/*
 * Fetches game rates from the API for a screen of nine rate text views and hands the reply to
 * GameRatesCallback along with this activity. onCreate binds the back image and text views and
 * builds one progress dialog with a custom layout. When ApiClient reports a connection, it shows
 * the dialog and queues the request. getProgressDialog exposes that dialog so code holding the
 * activity can close it.
 */
package com.e.ParasMatka;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.bidding.GameRatesCallback;
import app.network.ApiClient;

public final class Gamerates extends AppCompatActivity {
    /**
     * These are public, so code outside this class that holds the activity can set their text.
     */
    public TextView singleValueText, jodiValueText, singlePanaText, doubleValueText, triplePanaText,
            halfSangamText, fullSangamText, spMotorText, dpMotorText;
    public ProgressDialog progressDialog;
    public RelativeLayout mainRelay;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamerates);

        View findViewById = findViewById(R.id.imgback);
        this.backImage = (ImageView) findViewById;
        findViewById.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Back goes through the dispatcher, so any registered back callbacks run before
                // the default finish.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        View findViewById2 = findViewById(R.id.mainrelay);
        this.mainRelay = (RelativeLayout) findViewById2;
        View findViewById3 = findViewById(R.id.tvsinglevalue);

        this.singleValueText = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tvjodivalue);
        this.jodiValueText = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tvsinglepana);
        this.singlePanaText = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.tvdoublevalue);

        this.doubleValueText = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.tvtriplepana);


        this.triplePanaText = (TextView) findViewById7;

        View findViewById8 = findViewById(R.id.tvhalfsangam);
        this.halfSangamText = (TextView) findViewById8;

        View findViewById9 = findViewById(R.id.tvfullsangam);
        this.fullSangamText = (TextView) findViewById9;

        View findViewById10 = findViewById(R.id.tvspmotor);
        this.spMotorText = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.tvdpmotor);
        this.dpMotorText = (TextView) findViewById11;
        SharedPreferences preferences = getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
        preferences.getString("user_id", null);

        // Calling show() first lets the dialog build its default content, so the custom layout set
        // afterwards replaces it; exceptions here are swallowed.
        ProgressDialog progressDialog = new ProgressDialog(this);
        try {
            progressDialog.show();
            progressDialog.setCancelable(false);
            Window window = progressDialog.getWindow();
            // A transparent background, so only the custom progress layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.layout_progress);
        } catch (Exception e) {
        }
        this.progressDialog = progressDialog;
        // Dismissed at once so the dialog is only visible while the request below is in flight.
        progressDialog.dismiss();

        if (ApiClient.isConnected(this)) {
            ProgressDialog progressDialog2 = this.progressDialog;
            progressDialog2.show();
            JsonObject params = new JsonObject();
            String app_key = "YOUR_APP_KEY";
            params.addProperty("app_key", app_key);
            // This class never dismisses the dialog after this call; the callback, which is given
            // this activity, can reach it through getProgressDialog.
            ApiClient.apiService.gameRates(params).enqueue(new GameRatesCallback(this));
        } else {
            ProgressDialog progressDialog3 = this.progressDialog;
            progressDialog3.dismiss();
            RelativeLayout relativeLayout = this.mainRelay;
            // Offline, no request is made and this screen offers no retry.
            Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the same dialog instance created in onCreate, or null before onCreate has run.
     */
    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }
}
