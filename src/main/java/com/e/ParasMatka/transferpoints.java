package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** Transferring points to another user: a declared screen; the app holds none of its content. */
public class transferpoints extends AppCompatActivity {
}
