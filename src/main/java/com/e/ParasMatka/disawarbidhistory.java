package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** The user's desawar bids: a declared screen; the app holds none of its content. */
public class disawarbidhistory extends AppCompatActivity {
}
