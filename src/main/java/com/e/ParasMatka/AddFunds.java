package com.e.ParasMatka;

import androidx.appcompat.app.AppCompatActivity;

/** Adding points, a payment through a billing service that is not part of this app: a declared screen; the app holds none of its content. */
public class AddFunds extends AppCompatActivity {
}
