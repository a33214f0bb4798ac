/*
 * Builds a screen that fetches game rates and a list of game results from the API and shows the
 * results in a RecyclerView. onCreate binds the views, prepares one shared progress dialog, sends
 * the rates request to GalidesawarCallback and then calls loadResults. The loadResults callback
 * parses the JSON into GameResult rows, stores the chart URL and sets a new adapter. Both
 * requests, the swipe refresh and the callbacks share the results list, chartUrl and the progress
 * dialog, which getProgressDialog exposes. The four navigation controls use
 * NavigationClickListener with indexes 0 to 3.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.bidding.GalidesawarCallback;
import app.bidding.list.GameResultAdapter;
import app.bidding.model.GameResult;
import app.network.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Galidesawar extends AppCompatActivity {
    public static final int initialIndex = 0;
    /**
     * Empty until a results response arrives, and the chart button passes this value on, so a tap
     * before then sends an empty URL.
     */
    public String chartUrl = "";
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;
    public AppCompatButton chartButton, bidHistoryButton, winHistoryButton;
    public ImageView backImage;
    public TextView singleValueText, singlePanaText, doublePanaText;
    public RecyclerView recyclerView;
    /**
     * Shared by loadResults, which appends rows, and the refresh listener, which clears them; each
     * adapter is built over this same list.
     */
    public final ArrayList<GameResult> results = new ArrayList<>();
    public RelativeLayout mainRelay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galidesawar);

        View findViewById = findViewById(R.id.gamechartbtn);
        this.chartButton = (AppCompatButton) findViewById;
        View findViewById2 = findViewById(R.id.winhistorybtn);
        this.winHistoryButton = (AppCompatButton) findViewById2;
        View findViewById3 = findViewById(R.id.bidhistoryrelay);
        this.bidHistoryButton = (AppCompatButton) findViewById3;
        View findViewById4 = findViewById(R.id.imgback);
        this.backImage = (ImageView) findViewById4;

        View findViewById10 = findViewById(R.id.mainrelaystarline);
        this.mainRelay = (RelativeLayout) findViewById10;

        View findViewById31 = findViewById(R.id.tvsinglevalue);
        this.singleValueText = (TextView) findViewById31;
        View findViewById6 = findViewById(R.id.tvsinglepana);
        this.singlePanaText = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.tvdoublepana);
        this.doublePanaText = (TextView) findViewById7;

        View findViewById8 = findViewById(R.id.swipeToRefresh);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById8;
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setRefreshing(false);

        View findViewById9 = findViewById(R.id.rcvtransaction);
        this.recyclerView = (RecyclerView) findViewById9;

        SharedPreferences preferences = getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
        preferences.getString("user_id", null);

        // show() runs before setContentView so the dialog has built its default content, which the
        // custom layout then replaces; any exception during this setup is swallowed and the dialog
        // is still kept.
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
        // Dismissed right after setup so it only appears when a request below shows it again.
        progressDialog.dismiss();
        if (ApiClient.isConnected(this)) {
            ProgressDialog progressDialog2 = this.progressDialog;
            progressDialog2.show();
            JsonObject params = new JsonObject();

            String app_key = "YOUR_APP_KEY";

            params.addProperty("app_key", app_key);
            // The rates response goes to GalidesawarCallback, which is given this activity.
            ApiClient.apiService.galidesawarGameRates(params).enqueue(new GalidesawarCallback(this));
        } else {
            ProgressDialog progressDialog3 = this.progressDialog;
            progressDialog3.dismiss();
            RelativeLayout relativeLayout = this.mainRelay;
            // Offline, no request is sent and the dialog stays hidden.
            Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
        }

        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Old rows are cleared so the next response fills the list again rather than
                // adding to earlier rows; the refresh indicator is switched off at once, and the
                // progress dialog opened by loadResults shows the loading instead.
                Galidesawar.this.loadResults();
                Galidesawar.this.results.clear();
                SwipeRefreshLayout swipeRefreshLayout = Galidesawar.this.swipeRefresh;
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Results load when the screen opens as well as on each refresh, with the dialog shown
        // again while they are fetched.
        loadResults();

        AppCompatButton appCompatButton = this.chartButton;
        appCompatButton.setOnClickListener(new NavigationClickListener(0, this));
        ImageView imageView = this.backImage;
        imageView.setOnClickListener(new NavigationClickListener(1, this));
        AppCompatButton appCompatButton2 = this.bidHistoryButton;
        appCompatButton2.setOnClickListener(new NavigationClickListener(2, this));
        AppCompatButton appCompatButton3 = this.winHistoryButton;
        appCompatButton3.setOnClickListener(new NavigationClickListener(3, this));
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Requests results only when ApiClient reports a connection; otherwise it dismisses the dialog
     * and shows a Snackbar on mainRelay. On success it parses the body into an org.json object,
     * dismisses the dialog, reads chartUrl from web_galidessar_chart_url and turns each entry of
     * the result array into a GameResult. It then sets a new GameResultAdapter over the results
     * list on the RecyclerView.
     */
    public final void loadResults() {
        if (ApiClient.isConnected(this)) {
            ProgressDialog progressDialog2 = this.progressDialog;
            progressDialog2.show();
            JsonObject params = new JsonObject();
            String app_key = "YOUR_APP_KEY";
            params.addProperty("app_key", app_key);
            ApiClient.apiService.galidesawarResults(params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.isSuccessful()) {
                            JsonObject body = response.body();
                            // The Gson body is written back to text so org.json can read it with
                            // its typed getters.
                            String stringToParse = body.toString();
                            JSONObject json = new JSONObject(stringToParse);
                            Galidesawar.this.getProgressDialog().dismiss();
                            // getString and getJSONArray throw JSONException when a key is
                            // missing, and the catch below turns that into an unchecked exception.
                            Galidesawar.this.chartUrl = json.getString("web_galidessar_chart_url");
                            JSONArray result = json.getJSONArray("result");
                            int size = result.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject jobject = result.getJSONObject(i);
                                String closeResult = jobject.getString("close_result");
                                String closeTime = jobject.getString("close_time");
                                String gameId = jobject.getString("game_id");
                                String gameName = jobject.getString("game_name");
                                String gameNameHindi = jobject.getString("game_name_hindi");
                                String msg = jobject.getString("msg");
                                // getInt also accepts a numeric string, so "1" and 1 both give 1,
                                // while non-numeric text throws JSONException.
                                int msgStatus = jobject.getInt("msg_status");
                                String openResult = jobject.getString("open_result");
                                String openTime = jobject.getString("open_time");
                                String openTimeSort = jobject.getString("open_time_sort");
                                // Rows are appended in array order, so a response with three
                                // entries adds three rows after whatever the list already holds.
                                Galidesawar.this.results.add(
                                        new GameResult(closeResult, closeTime, gameId, gameName, gameNameHindi,
                                                msg, msgStatus, openResult, openTime, openTimeSort));

                            }
                            Galidesawar galidesawar = Galidesawar.this;
                            ArrayList<GameResult> results2 = galidesawar.results;
                            // A new adapter is created on every successful load instead of
                            // notifying the old one.
                            GameResultAdapter mAdapter = new GameResultAdapter(galidesawar, results2);


                            RecyclerView recyclerView2 = Galidesawar.this.recyclerView;
                            recyclerView2.setAdapter(mAdapter);
                        } else {
                            // isSuccessful is false for any code outside 200 to 299, so a 404, for
                            // example, gets the general message below.
                            Galidesawar.this.getProgressDialog().dismiss();
                            Galidesawar galidesawar = Galidesawar.this;
                            // Only 500 gets its own text; every other unsuccessful code gets the
                            // general message.
                            Toast.makeText(galidesawar, response.code() == 500 ? "Internal server error" : "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // The checked parse error is rethrown unchecked because onResponse cannot
                        // declare it.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network failures and errors while converting the body end here, which closes
                    // the dialog and shows the throwable's message in a toast.
                    Galidesawar.this.getProgressDialog().dismiss();
                    Toast.makeText(Galidesawar.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ProgressDialog progressDialog3 = this.progressDialog;
            progressDialog3.dismiss();
            RelativeLayout relativeLayout = this.mainRelay;
            Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives callback code access to the single dialog that onCreate built.
     */
    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }


}
