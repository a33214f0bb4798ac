/*
 * Profile form that posts the trimmed name, email and mobile, with the saved user id, to
 * profile_update. A progress dialog shows while the request is out. Public getters expose the
 * dialog, root layout and inputs, so ProfileUpdateCallback, which is given this activity, can
 * reach them.
 */
package com.e.ParasMatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.bidding.ProfileUpdateCallback;
import app.network.ApiClient;

/**
 * The user's name, email and mobile; btnnext sends them, and ProfileUpdateCallback handles the
 * reply.
 */
public class Profile extends AppCompatActivity {
    public Button btnnext;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the back button cannot close it while the request is out; code has to
        // dismiss it.
        progressDialog.setCancelable(false);
        // Read once when the screen is created and reused for every send.
        String userId = getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null);
        btnnext = findViewById(R.id.btnnext);
        btnnext.setOnClickListener(view -> {
            // When offline, nothing is sent and the dialog is not shown.
            if (ApiClient.isConnected(this)) {
                progressDialog.show();
                JsonObject params = new JsonObject();
                params.addProperty("app_key", "YOUR_APP_KEY");
                params.addProperty("user_id", userId);
                params.addProperty("name", nameInput().getText().toString().trim());
                params.addProperty("email", emailInput().getText().toString().trim());
                params.addProperty("mobile", mobileInput().getText().toString().trim());
                ApiClient.apiService.updateProfile(params).enqueue(new ProfileUpdateCallback(this));
            } else {
                Snackbar.make(rootLayout(), "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    public ProgressDialog progressDialog() {
        return progressDialog;
    }

    public View rootLayout() {
        // The view is looked up on each call rather than kept in a field.
        return findViewById(R.id.mainrelay);
    }

    public EditText nameInput() {
        return findViewById(R.id.etname);
    }

    public EditText emailInput() {
        return findViewById(R.id.etemail);
    }

    public EditText mobileInput() {
        return findViewById(R.id.etmobile);
    }
}
