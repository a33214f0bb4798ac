/*
 * Runs the wallet screen. onCreate binds the views, reads the user id and two permission flags
 * from the "MyPrf" preferences, and gives each button a WalletClickListener action code.
 * loadWallet posts the user id to the balance endpoint and, on a successful reply, writes
 * wallet_amt into balanceText. It runs once from onCreate and again on every pull-to-refresh. Both
 * paths share the progress dialog, the swipe indicator and mainRelay. The success, error-reply,
 * network-failure and offline paths each dismiss the dialog and clear the indicator. When online,
 * onCreate also sends a separate wallet-status request.
 */
package com.e.ParasMatka;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import app.bidding.WalletStatusCallback;
import app.bidding.model.Transaction;
import app.network.ApiClient;
import app.util.ToastHelper;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public final class Wallet extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;

    public ImageView withdrawButton;

    public ProgressDialog progressDialog;

    public AppCompatButton topUpButton;

    public ImageView transferButton;

    public TextView balanceText;

    public ImageView backButton;

    /**
     * Replaced in onCreate by the "user_id" preference, which is null when that key is absent.
     * Both requests send it as the user_id property, and Gson's addProperty stores a null string
     * as a JSON null.
     */
    public String userId = "";

    public RelativeLayout mainRelay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Each lookup is checked with checkNotNullExpressionValue, which throws a
        // NullPointerException carrying the given text if the layout has no view with that id.
        View findViewById = findViewById(R.id.swipeToRefresh);
        Intrinsics.checkNotNullExpressionValue(findViewById,
                "findViewById(R.id.swipeToRefresh)");
        this.swipeRefreshLayout = (
                SwipeRefreshLayout) findViewById;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
            throw null;
        }
        swipeRefreshLayout.setColorSchemeResources(
                R.color.black);
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
            throw null;
        }
        swipeRefreshLayout2.setColorSchemeResources(
                R.color.black);
        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefreshLayout;
        if (swipeRefreshLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
            throw null;
        }
        // The indicator starts hidden. Only the refresh listener below turns it on, and
        // loadWallet's outcomes turn it off.
        swipeRefreshLayout3.setRefreshing(
                false);
        String str = "findViewById(R.id.rvtransaction)";
        View findViewById2 = findViewById(R.id.rvtransaction);
        Intrinsics.checkNotNullExpressionValue(findViewById2, str);
        RecyclerView rvtransaction = (RecyclerView) findViewById2;
        this.rvTransaction = rvtransaction;
        // Fixed size lets the list skip relayout of itself when its item contents change.
        rvtransaction.setHasFixedSize(true);
        RecyclerView rvtransaction2 = this.rvTransaction;
        if (rvtransaction2 != null) {
            // A vertical, non-reversed list.
            rvtransaction2.setLayoutManager(new LinearLayoutManager(this,
                    RecyclerView.VERTICAL,
                    false));
            String str2 = "findViewById(R.id.imgback)";
            View findViewById3 = findViewById(R.id.imgback);
            Intrinsics.checkNotNullExpressionValue(findViewById3, str2);
            ImageView imgback = (ImageView) findViewById3;
            this.backButton = imgback;
            // Action code 0 goes back through the back-pressed dispatcher.
            imgback.setOnClickListener(
                    new WalletClickListener(0, this));
            String str3 = "findViewById(R.id.transferkaicon)";
            View findViewById4 = findViewById(R.id.transferkaicon);
            Intrinsics.checkNotNullExpressionValue(findViewById4, str3);
            this.transferButton = (ImageView) findViewById4;
            String str4 = "findViewById(R.id.atmkaicon)";
            View findViewById5 = findViewById(R.id.atmkaicon);
            Intrinsics.checkNotNullExpressionValue(findViewById5, str4);
            withdrawButton = (ImageView) findViewById5;
            String str5 = "findViewById(R.id.addpointsrelay)";
            View findViewById6 = findViewById(R.id.addpointsrelay);
            Intrinsics.checkNotNullExpressionValue(findViewById6, str5);
            topUpButton = (AppCompatButton) findViewById6;
            String str6 = "findViewById(R.id.bankkaicon)";
            View findViewById7 = findViewById(R.id.bankkaicon);
            Intrinsics.checkNotNullExpressionValue(findViewById7, str6);
            otherButton = (ImageView) findViewById7;
            AppCompatButton appCompatButton = topUpButton;
            if (appCompatButton != null) {
                // Action code 1 opens AddFunds.
                appCompatButton.setOnClickListener(
                        new WalletClickListener(1, this));
                String str7 = "findViewById(R.id.tvbalance)";
                View findViewById8 = findViewById(R.id.tvbalance);
                Intrinsics.checkNotNullExpressionValue(findViewById8, str7);
                TextView tvbalance = (TextView) findViewById8;
                this.balanceText = tvbalance;
                String str8 = "findViewById(R.id.mainrelaywallet)";
                View findViewById9 = findViewById(R.id.mainrelaywallet);
                Intrinsics.checkNotNullExpressionValue(findViewById9, str8);
                RelativeLayout mainrelaywallet = (RelativeLayout) findViewById9;
                this.mainRelay = mainrelaywallet;
                String str9 = "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)";
                // The keys read below must match what the rest of the app writes to "MyPrf".
                SharedPreferences getshared = getSharedPreferences(
                        "MyPrf",
                        Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(getshared, str9);
                Intrinsics.checkNotNullParameter(this, "mContext");
                // The dialog is shown and styled inside a try block, so any exception from show or
                // from the window setup is swallowed. The instance is still stored, and
                // getProgressDialog hands it to the request callbacks.
                ProgressDialog progressDialog = new ProgressDialog(this);
                try {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    Window window = progressDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // A transparent background, so only layout_progress is visible and
                    // not the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.layout_progress);
                } catch (Exception e) {
                    // failures while styling the dialog are ignored
                }
                this.progressDialog = progressDialog;
                // It is dismissed at once. The stored instance stays available for the later
                // dismiss calls in loadWallet and its callbacks.
                progressDialog.dismiss();
                // All three preferences default to null when their key is missing. The two status
                // flags are compared against "1" just below.
                this.userId = getshared.getString(
                        "user_id",
                        null);
                this.transferPointStatus = getshared.getString(
                        "transfer_point_status",
                        null);
                this.withdrawStatus = getshared.getString(
                        "withdrawstatus",
                        null);
                ImageView imageView = otherButton;
                if (imageView != null) {
                    // Action code 2 opens withdrawbetween.
                    imageView.setOnClickListener(
                            new WalletClickListener(2, this));
                    ImageView imageView2;
                    WalletClickListener walletClickListener;
                    // The choice is made once, here. For example, transfer_point_status "1" binds
                    // action 3, which opens transferpoints, while "0" or a missing key (null)
                    // binds action 4, which only shows the refusal toast. A later change to the
                    // preference takes effect only on the next onCreate.
                    if (Intrinsics.areEqual(transferPointStatus, "1")) {
                        imageView2 = transferButton;
                        if (imageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transferbtn");
                            throw null;
                        }
                        walletClickListener = new WalletClickListener(3, this);
                    } else {
                        imageView2 = transferButton;
                        if (imageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transferbtn");
                            throw null;
                        }
                        walletClickListener = new WalletClickListener(4, this);
                    }
                    imageView2.setOnClickListener(
                            walletClickListener);
                    ImageView imageView3;
                    WalletClickListener walletClickListener2;
                    // Same rule for withdrawstatus. "1" binds action 5, which opens Withdrawfund,
                    // and any other value, null included, binds action 6, which shows the
                    // withdraw-time toast.
                    if (Intrinsics.areEqual(withdrawStatus, "1")) {
                        imageView3 = withdrawButton;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(
                                    "btndraw");
                            throw null;
                        }
                        walletClickListener2 = new WalletClickListener(5, this);
                    } else {
                        imageView3 = withdrawButton;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(
                                    "btndraw");
                            throw null;
                        }
                        walletClickListener2 = new WalletClickListener(6, this);
                    }
                    imageView3.setOnClickListener(
                            walletClickListener2);
                    // Logs the two transaction fields at error level under the tag
                    // "transactionid1".
                    Log.e("transactionid1", "          " + transactionType + "       " + transactionAmount);
                    ProgressDialog progressDialog2 = this.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                        SwipeRefreshLayout swipeRefreshLayout4 = this.swipeRefreshLayout;
                        if (swipeRefreshLayout4 != null) {
                            // A pull starts a fresh balance request. Every outcome of it, offline
                            // included, clears the indicator.
                            swipeRefreshLayout4.setOnRefreshListener(
                                    new SwipeRefreshLayout.OnRefreshListener() {
                                        @Override
                                        public final void onRefresh() {
                                            getSwipeRefreshLayout().setRefreshing(
                                                    true);
                                            loadWallet();
                                        }
                                    });
                            // The initial balance load is enqueued before the status request. Both
                            // are asynchronous, so their replies can arrive in either order.
                            loadWallet();
                            if (ApiClient.NetworkUtil.isConnected(
                                    this)) {
                                ProgressDialog progressDialog3 = this.progressDialog;
                                if (progressDialog3 != null) {
                                    // The status request body comes from ToastHelper.createParams
                                    // given the dialog, plus app_key and user_id.
                                    // WalletStatusCallback receives the reply with this activity.
                                    JsonObject createParams = ToastHelper.createParams(
                                            progressDialog3);
                                    OkHttpClient client = ApiClient.client;
                                    createParams.addProperty("app_key", "YOUR_APP_KEY");
                                    createParams.addProperty("user_id",
                                            userId);
                                    ApiClient.apiService.getWalletStatus(
                                            createParams).enqueue(new WalletStatusCallback(this));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                                throw null;
                            } else {
                                // When offline, no status request is sent. The dialog is dismissed
                                // and a "No Internet Connection" snackbar is anchored to
                                // mainRelay.
                                ProgressDialog progressDialog4 = this.progressDialog;
                                if (progressDialog4 != null) {
                                    progressDialog4.dismiss();
                                    RelativeLayout relativeLayout = mainRelay;
                                    if (relativeLayout != null) {
                                        Snackbar.make(
                                                relativeLayout, "No Internet Connection",
                                                Snackbar.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                        throw null;
                    }
                } else {
                    // The trailing else branches each pair with one null check above. Each throws
                    // UninitializedPropertyAccessException naming the property that was null.
                    Intrinsics.throwUninitializedPropertyAccessException("otherbtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("topuprelay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvtransaction");
            throw null;
        }
    }

    /**
     * Fetches the balance and writes it into balanceText. This must run only after onCreate has
     * assigned progressDialog, swipeRefreshLayout and mainRelay, otherwise a NullPointerException is thrown.
     */
    public final void loadWallet() {
        // In both branches, a null progressDialog skips the body and falls through to the throw at
        // the end of the method.
        if (ApiClient.NetworkUtil.isConnected(this)) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                // The body is built from ToastHelper.createParams given the dialog, then app_key
                // and user_id are added, as in onCreate's status request.
                JsonObject createParams = ToastHelper.createParams(progressDialog);
                OkHttpClient client = ApiClient.client;
                createParams.addProperty("app_key", "YOUR_APP_KEY");
                createParams.addProperty("user_id", userId);
                // Retrofit on Android delivers these callbacks on the main thread, so they can
                // touch the views directly.
                ApiClient.apiService.getWalletBalance(createParams).enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Wallet wallet;
                        String str;
                        try {
                            // When ToastHelper.checkResponse accepts the call and response, the
                            // body is parsed. Otherwise the else branch picks an error toast by
                            // HTTP code.
                            if (ToastHelper.checkResponse(call, "call", response, "response")) {
                                JsonObject body = response.body();
                                Intrinsics.checkNotNull(body);
                                // The Gson body is re-parsed into org.json so getString can be
                                // used. getString throws JSONException when a key is missing, and
                                // the catch below rethrows it.
                                JSONObject jsob = new JSONObject(body.toString());
                                // The indicator is cleared before the status check, so both the
                                // "true" branch and the other branch leave it off.
                                getSwipeRefreshLayout().setRefreshing(
                                        false);
                                // The status is compared as text. Any other value, such as
                                // "false", dismisses the dialog and hands the reply and the key
                                // "msg" to ToastHelper.showSnackbar on mainRelay.
                                if (Intrinsics.areEqual(jsob.getString("status"), "true")) {
                                    getProgressDialog().dismiss();
                                    walletAmount = jsob.getString(
                                            "wallet_amt");
                                    String string = jsob.getString(
                                            "transfer_point_status");
                                    Intrinsics.checkNotNullExpressionValue(string, "jsob.getString(\"transfer_point_status\")");
                                    // The results of these three reads are not kept. A reply
                                    // missing any of these keys throws JSONException before
                                    // balanceText is updated.
                                    jsob.getString("min_withdrawal");
                                    jsob.getString("withdraw_open_time");
                                    jsob.getString("withdraw_close_time");
                                    TextView textView = balanceText;
                                    if (textView != null) {
                                        // The amount and the suffix "  .Pts" go to
                                        // ToastHelper.setBalanceText together with a new
                                        // StringBuilder and the balance view.
                                        ToastHelper.setBalanceText(new StringBuilder(), walletAmount, "  .Pts", textView);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tvbalance");
                                    throw null;
                                } else {
                                    getProgressDialog().dismiss();
                                    RelativeLayout relativeLayout = mainRelay;
                                    if (relativeLayout != null) {
                                        ToastHelper.showSnackbar(jsob, "msg", relativeLayout, Snackbar.LENGTH_SHORT);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                                    throw null;
                                }
                            } else {
                                getProgressDialog().dismiss();
                                getSwipeRefreshLayout().setRefreshing(false);
                                // Only code 500 gets "Internal server error". Every other rejected
                                // response gets the generic message.
                                if (response.code() == 500) {
                                    wallet = Wallet.this;
                                    str = "Internal server error";
                                } else {
                                    wallet = Wallet.this;
                                    str = "Server has encountered a problem and needs to close. We are sorry for the inconvenience.";
                                }
                                Toast.makeText(wallet, str, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Throwable thrown) {
                            // The original throwable leaves onResponse unchanged, not wrapped.
                            throw sneakyThrow(thrown);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // A network failure dismisses the dialog and clears the swipe indicator.
                        getProgressDialog().dismiss();
                        getSwipeRefreshLayout().setRefreshing(false);
                        Toast.makeText(Wallet.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // rethrows checked exceptions such as JSONException unchanged
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                return;
            }
        } else {
            // The offline path clears the indicator as well, so a pull while offline does not
            // leave the spinner running.
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
                getSwipeRefreshLayout().setRefreshing(false);
                RelativeLayout relativeLayout = mainRelay;
                if (relativeLayout != null) {
                    Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                    throw null;
                }
            }
        }
        // Reached only when progressDialog is null, on either the online or the offline path.
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }

    /**
     * Returns the bound layout, or throws UninitializedPropertyAccessException if onCreate has not
     * yet assigned it. The refresh listener and the balance callbacks go through here.
     */
    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        throw null;
    }

    /**
     * Returns the stored dialog, or throws UninitializedPropertyAccessException before onCreate
     * has assigned it. All balance callbacks dismiss the dialog through this getter.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }

    public final ArrayList<Transaction> transactions = new ArrayList<>();

    public ImageView otherButton;

    public RecyclerView rvTransaction;

    /**
     * Holds the last wallet_amt from a reply whose status was "true". It stays the empty string
     * until such a reply arrives.
     */
    public String walletAmount = "";

    public String transactionAmount = "";

    /**
     * The raw preference value read in onCreate, null when the key is absent. Only the exact text
     * "1" enables transfers.
     */
    public String transferPointStatus = "";

    /**
     * The raw preference value read in onCreate, null when the key is absent. Only the exact text
     * "1" enables the withdraw screen.
     */
    public String withdrawStatus = "";

    public String transactionType = "";
}
