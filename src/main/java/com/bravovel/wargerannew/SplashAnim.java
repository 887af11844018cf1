/*
 * Shows the splash layout, then a background thread waits half a second and starts MainActivity.
 * onPause finishes the splash screen, so it leaves the back stack once the next screen covers it.
 */
package com.bravovel.wargerannew;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAnim extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_anim);



        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Because this is in the finally block, MainActivity starts even if the sleep
                    // is interrupted.
                    Intent intent = new Intent(SplashAnim.this, MainActivity.class);
                    startActivity(intent);

                }
            }

        };
        thread.start();


    }

    @Override
    protected void onPause() {

        super.onPause();
        finish();
    }
}
