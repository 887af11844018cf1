package com.bravovel.wargerannew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the story layout.
 */
public class story extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);
    }
}
