/*
 * Shows a crash screen using the crash intent from the CustomActivityOnCrash library. It reads the
 * stack trace and the crash configuration from that intent, checks whether the package passed to
 * getPackageInfo is installed, and sets up two buttons. The error button gets that install flag
 * through ErrorButtonClickListener. The restart button restarts the app only when the
 * configuration names a restart activity.
 */
package com.e.ParasMatka;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bidding.ErrorButtonClickListener;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class CrashReport extends AppCompatActivity {

    public Button errorButton;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);

        errorButton = findViewById(R.id.errorbtn);
        TextView textView = findViewById(R.id.error_details);
        // The stack trace is placed in the view and then hidden at once, so it stays in the layout
        // without showing on screen.
        textView.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
        textView.setVisibility(View.GONE);

        // Whether the Gmail app is installed
        boolean mail;
        PackageManager packageManager = getApplicationContext().getPackageManager();
        try
        {
            packageManager.getPackageInfo("com.google.android.gm", 0);
            mail = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            mail = false;
        }


        Button restartButton = findViewById(R.id.restart_button);

       final CaocConfig crash =  CustomActivityOnCrash.getConfigFromIntent(getIntent());


        errorButton.setOnClickListener(new ErrorButtonClickListener(this, mail));

        // Without a restart activity the button keeps its layout text and an empty listener, so a
        // tap does nothing.
        if (crash.getRestartActivityClass() != null) {
            restartButton.setText("Restart App");
            restartButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CustomActivityOnCrash.restartApplication(CrashReport.this, crash);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }
}
