/*
 * Full-screen WebView that loads the address passed in the intent. The view is built in code, so
 * the screen needs no layout resource.
 */
package com.e.ParasMatka;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the Gali Desawar chart from the URL it is given ("desawarcharturl"). */
public class webviewdesawar extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("desawarcharturl"));
    }
}
