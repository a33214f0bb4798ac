package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** A market's results by date: a declared screen; the app holds none of its content. */
public class calendar extends AppCompatActivity {
}
