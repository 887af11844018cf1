package com.bravovel.wargerannew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the darbara layout.
 */
public class darbara extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.darbara);
    }
}
