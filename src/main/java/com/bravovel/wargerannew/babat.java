/*
 * Shows a list of word entries fetched from the content server, and acts as a hub that opens other
 * screens. onCreate wires the buttons and builds the RecyclerView over movieList. It then calls
 * getData only when isNetworkAvailable reports a connected network; otherwise it shows an offline
 * panel. getData fetches a JSON array, turns each element into a Movie appended to the shared
 * movieList, and tells the adapter to redraw. The request queue it creates is kept in a field so
 * onDestroy can stop it.
 */
package com.bravovel.wargerannew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class babat extends AppCompatActivity {

    private RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private RecyclerView.Adapter adapter;
    /**
     * Shared between onCreate, which hands it to the adapter, and the response callback, which
     * appends to it; the adapter shows whatever this list holds, so both must use this same
     * instance.
     */
    private List<Movie> movieList;
    private RequestQueue requestQueue;

    
    /**
     * Endpoint formed by appending the script name to the build-time server prefix; the response
     * must be a JSON array of objects or the error listener runs instead.
     */
    private String wargeran_api = BuildConfig.CONTENT_SERVER + "words_api.php";
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babat);


        // Closes this screen without starting anything, returning to whatever activity lies
        // beneath it.
        findViewById(R.id.button_open_bottom_sheet).setOnClickListener((view) -> {
            finish();
        });

        // Finishing and then starting the same intent relaunches this screen, which rebuilds the
        // list from empty and fetches again; the refresh button below does the same.
        findViewById(R.id.wargeran_api).setOnClickListener((view) -> {
            finish();
            startActivity(getIntent());
        });

        findViewById(R.id.sarkaftyeeke).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, ranking.class);
            babat.this.startActivity(intent);

        });

        // Each category card launches babat1 with a "source" extra; babat1 compares that value
        // against fixed strings, so these spellings, including "grammer", must match there exactly
        // or that screen loads nothing.
        findViewById(R.id.grammer).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "grammer");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.motivation).setOnClickListener((view) -> {

            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "motivation");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.similar).setOnClickListener((view) -> {

            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "similar");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.different).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "different");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.story).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "story");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.idiom).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, babat1.class);
            intent.putExtra("source", "idiom");
            babat.this.startActivity(intent);

        });

        findViewById(R.id.active_bka).setOnClickListener((view) -> {
            Intent intent = new Intent(babat.this, insertdata.class);
            babat.this.startActivity(intent);
        });

        findViewById(R.id.refresh).setOnClickListener((view) -> {
            finish();
            startActivity(getIntent());
        });


        // The adapter is created over the empty list before any fetch starts, so the response
        // callback can add to movieList and call notifyDataSetChanged on an adapter that is
        // already attached.
        mList = findViewById(R.id.main_list);
        movieList = new ArrayList<>();
        adapter = new MovieAdapter(getApplicationContext(), movieList);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);

        // Without a connected network no request is made and no progress dialog appears; the list
        // stays empty and the netno panel is set visible.
        if (isNetworkAvailable()) {
            getData();
        } else {
            LinearLayout offlinePanel = findViewById(R.id.netno);
            offlinePanel.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shows a progress dialog, queues a GET for the JSON array and returns at once; results arrive
     * later on the main thread through the listeners below.
     */
    private void getData() {


        // The dialog uses the ok layout on a transparent window; both the success and the error
        // listener dismiss it.
        final Dialog progressDialog = new Dialog(babat.this);
        progressDialog.setContentView(R.layout.ok);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

          progressDialog.show();

        JsonArrayRequest request = new JsonArrayRequest(wargeran_api, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;

                // An empty array adds nothing, but the refresh and dismiss after the loop still
                // run.
                for (int i = 0; i < response.length(); i++) {

                    try {
                        // If an element is not an object or lacks any of the five keys, a getter
                        // throws and that element is skipped before add, so the loop moves on; for
                        // example, a 3-element array whose second element lacks "jor" yields 2
                        // rows. The dismiss in the catch only closes the dialog early.
                        jsonObject = response.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setEnglish(jsonObject.getString("english"));
                        movie.setKurdish(jsonObject.getString("kurdish"));
                        movie.setDate(jsonObject.getString("timefromnow"));
                        movie.setInstagram(jsonObject.getString("instagram"));
                        movie.setJor(jsonObject.getString("jor"));
                        movieList.add(movie);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                // One full refresh after the loop redraws all rows this response added.
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure of the whole request only logs and closes the dialog; the list stays
                // as it was and nothing is shown to the user.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
            }
        });

        // A new request queue is built on every call, including each relaunch; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(babat.this);
        requestQueue.add(request);

    }
    public boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports connected;
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Stops this screen's request queue, so its dispatcher threads end with the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
