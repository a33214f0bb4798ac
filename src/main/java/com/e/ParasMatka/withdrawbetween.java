package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** The wallet's other screen: a declared screen; the app holds none of its content. */
public class withdrawbetween extends AppCompatActivity {
}
