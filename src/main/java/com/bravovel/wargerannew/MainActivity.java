/*
 * The home screen holds three WebViews stacked in one layout, and the getweb1, getweb2 and videoo
 * buttons show one of them at a time. All three pages load once in onCreate. They come from the
 * news portal when a network is reported, and from a bundled 404 asset otherwise. Other buttons
 * open the darbara, babat and story activities, restart this activity, or show the info bottom
 * sheet. Back presses step through each WebView's history in a fixed order before leaving the
 * screen.
 */
package com.bravovel.wargerannew;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity extends AppCompatActivity implements ExampleBottomSheetDialog2.BottomSheetListener {
    /**
     * The three views are fields so that the click listeners and onBackPressed can reach them
     * after onCreate returns.
     */
    WebView webView;
    WebView webView2;
    WebView webView3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        findViewById(R.id.active_bka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, darbara.class);
                startActivity(intent);




            }
        });
        findViewById(R.id.ayy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(MainActivity.this, babat.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting the same intent after finish() builds a new instance of the activity,
                // which checks the network again and reloads all three pages. finish() alone would
                // just close the screen.
                Intent intent=getIntent();
                finish();
                startActivity(intent);
            }
        });
        findViewById(R.id.darbara).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this,story.class);
                startActivity(intent);
            }
        });
        ImageView infoButton = findViewById(R.id.ll);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ExampleBottomSheetDialog2 bottomSheet = new ExampleBottomSheetDialog2();
                bottomSheet.show(getSupportFragmentManager(), "");
            }
        });


        webView = findViewById(R.id.web);
        webView2 = findViewById(R.id.web2);
        webView3 = findViewById(R.id.web3);



        // Overview mode opens each page zoomed out, so its width fits the view.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView2.getSettings().setLoadWithOverviewMode(true);
        webView3.getSettings().setLoadWithOverviewMode(true);

        // With a plain WebViewClient set, links followed inside a page load in that same view and
        // don't go to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView2.setWebViewClient(new WebViewClient());
        webView3.setWebViewClient(new WebViewClient());


        WebSettings webSetting = webView.getSettings();
        WebSettings webSetting2 = webView2.getSettings();
        WebSettings webSetting3 = webView3.getSettings();

            // Scripts are off by default in a WebView, so each of the three views turns them on
            // here.
            webSetting.setJavaScriptEnabled(true);
            webSetting2.setJavaScriptEnabled(true);
            webSetting3.setJavaScriptEnabled(true);


        // Each tab button shows one view and sets the other two to GONE, so the visible page gets
        // all the space. The reload button is shown only with the video page.
        findViewById(R.id.getweb2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                webView3.setVisibility(View.GONE);
                webView2.setVisibility(View.VISIBLE);
                FloatingActionButton reloadButton = findViewById(R.id.active_bka2);
                reloadButton.setVisibility(View.GONE);

            }
        });
        findViewById(R.id.getweb1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.VISIBLE);
                webView2.setVisibility(View.GONE);
                webView3.setVisibility(View.GONE);
                FloatingActionButton reloadButton = findViewById(R.id.active_bka2);
                reloadButton.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.videoo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                webView2.setVisibility(View.GONE);
                webView3.setVisibility(View.VISIBLE);
                FloatingActionButton reloadButton = findViewById(R.id.active_bka2);
                reloadButton.setVisibility(View.VISIBLE);
                // setOnClickListener replaces any earlier listener, so tapping the video tab again
                // doesn't add a second handler.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // Reloads only the video page, web3.
                       webView3.reload();
                    }
                });


            }
        });





        // The network is checked only here. If a connection appears later, the real pages don't
        // load until refresh restarts the activity.
        if (isOnline()) {
            webView.loadUrl("https://news-portal.example/indexapk.php");
            webView2.loadUrl("https://news-portal.example/kurdishapk.php");
            webView3.loadUrl("https://news-portal.example/dastvainan/youtubevideo.php");

} else
    {

                // When offline, each view shows the same page from the app's assets folder.
                webView.loadUrl("file:///android_asset/404.html");
                webView2.loadUrl("file:///android_asset/404.html");
                webView3.loadUrl("file:///android_asset/404.html");

}





    }





    /**
     * Returns true while the active network is connected or connecting. When there is no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    @Override
    public void onBackPressed() {
        // The histories are tried in the order web, web2, web3, whichever view is visible. For
        // example, after browsing in web and then switching to web3, a back press still steps web
        // back first.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        if (webView2.canGoBack()) {
            webView2.goBack();
            return;
        }
        if (webView3.canGoBack()) {
            webView3.goBack();
        } else {
            // The default back handling, which closes the screen, runs only when none of the three
            // views can go back.
            super.onBackPressed();
        }

    }


    /**
     * Loads each requested URL in the same view and returns true to report that the navigation was
     * handled.
     */
    public class webClient extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
    }






}
