package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** Withdrawing points: a declared screen; the app holds none of its content. */
public class Withdrawfund extends AppCompatActivity {
}
