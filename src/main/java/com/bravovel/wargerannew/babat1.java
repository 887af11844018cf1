/*
 * Shows the entries of one content category, chosen by the "source" string extra in the launching
 * intent. onCreate wires the buttons, then for each known source value highlights the matching
 * card, sets the title, shows a progress dialog and queues a GET to that category's endpoint; an
 * absent or unknown value does none of this. After the branch it builds the RecyclerView over
 * movieList with MovieAdapter2. The response callbacks fill movieList later, which works because
 * they run only after onCreate has returned and the list and adapter exist. The queue is kept in a
 * field so onDestroy can stop it.
 */
package com.bravovel.wargerannew;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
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

public class babat1 extends AppCompatActivity {

    private RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private RecyclerView.Adapter adapter;
    /**
     * Assigned near the end of onCreate, after the request is queued; the callbacks read this
     * field only when they run, so it must stay assigned within onCreate.
     */
    private List<Movie> movieList;
    private RequestQueue requestQueue;

    /**
     * One endpoint per category, each formed by appending a script name to the build-time server
     * prefix; only the one chosen by the source extra is requested.
     */
    private String grammer = BuildConfig.CONTENT_SERVER + "grammer.php";
    private String motivation = BuildConfig.CONTENT_SERVER + "motivation.php";
    private String similar = BuildConfig.CONTENT_SERVER + "similar.php";
    private String different = BuildConfig.CONTENT_SERVER + "different.php";
    private String story = BuildConfig.CONTENT_SERVER + "story.php";
    private String idiom = BuildConfig.CONTENT_SERVER + "idiom.php";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babat1);
        LinearLayout topBar = findViewById(R.id.raqamek);
        // Fades in the top bar with the platform's stock fade-in animation on each launch.
        Animation animation = AnimationUtils.loadAnimation(babat1.this, android.R.anim.fade_in);
        topBar.startAnimation(animation);
        // The back button and every category card on this screen only finish it, returning to the
        // previous screen instead of opening another category in place.
        findViewById(R.id.button_open_bottom_sheet).setOnClickListener((view) -> {
            finish();
        });

        // Looked up once so each branch below can set its own heading.
        TextView textView = findViewById(R.id.gohorinatitle);

        findViewById(R.id.wargeran_api).setOnClickListener((view) -> {
            finish();
        });

        // Tapping any category card, including the highlighted one, finishes this screen; choosing
        // a new category happens on the screen beneath it.
        findViewById(R.id.grammer).setOnClickListener((view) -> {
            finish();
        });

        findViewById(R.id.motivation).setOnClickListener((view) -> {
            finish();
        });

        findViewById(R.id.similar).setOnClickListener((view) -> {
            finish();
        });

        findViewById(R.id.different).setOnClickListener((view) -> {
            finish();
        });

        findViewById(R.id.story).setOnClickListener((view) -> {
            finish();
        });

        findViewById(R.id.idiom).setOnClickListener((view) -> {
            finish();
        });



        // Null when the intent carries no source extra. Each check below tests for null before
        // calling equals. A value matching none of the six branches leaves the screen with an
        // empty list, no dialog and no request.
        String passedString = getIntent().getStringExtra("source");

        // Matches "grammer" exactly as the launching screen sends it.
        if (passedString != null && passedString.equals("grammer")) {


            // The selected card is marked by a primary-colour background, zero elevation and white
            // bold text; each branch below repeats these changes with its own card and text views.
            CardView card = findViewById(R.id.grammer);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView cardText = findViewById(R.id.grammertext);
            card.setCardElevation(0);
            cardText.setTextColor(getResources().getColor(android.R.color.white));

            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);

            // Each branch sets the heading to its category's fixed label.
            textView.setText("رێزمان");

            // Declared final so both listeners can close it; it is dismissed on success, on error,
            // and also for each element that fails to parse.
            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            // The request runs off the main thread, and its listener fills movieList only after
            // onCreate has finished, by which time the list setup at the end of onCreate has run.
            JsonArrayRequest request = new JsonArrayRequest(grammer, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    // Each element must be an object with english, kurdish, timefromnow, instagram
                    // and jor strings; timefromnow is stored through setDate. An element that
                    // fails is skipped, so 5 elements with one bad element yield 4 rows.
                    for (int i = 0; i < response.length(); i++) {

                        try {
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

                    // A single refresh after the loop redraws every row this response appended,
                    // even when none were.
                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Logs the failure and closes the dialog; the list stays empty for this launch
                    // until refresh relaunches the screen.
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            // A new queue is created each time this screen opens or is relaunched; onDestroy stops it.
            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);



        } else if (passedString != null && passedString.equals("motivation")) {

            // Motivation branch: same steps as the grammar one, using the motivation card, its
            // text view, its label and the motivation endpoint.
            CardView card = findViewById(R.id.motivation);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            card.setCardElevation(0);
            TextView cardText = findViewById(R.id.motivationtext);
            cardText.setTextColor(getResources().getColor(android.R.color.white));
            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);
            textView.setText("گۆتنێن هاندانێ");

            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            // Same parsing contract as the other branches; only the URL field passed here differs.
            JsonArrayRequest request = new JsonArrayRequest(motivation, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    for (int i = 0; i < response.length(); i++) {

                        try {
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

                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            // Each branch builds its own queue into the shared field; only one branch runs per
            // launch, so at most one queue exists for onDestroy to stop.
            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);


        } else if (passedString != null && passedString.equals("similar")) {


            // Similar branch: highlights the similar card and text and requests the similar
            // endpoint.
            CardView card = findViewById(R.id.similar);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            card.setCardElevation(0);
            TextView cardText = findViewById(R.id.similartext);
            cardText.setTextColor(getResources().getColor(android.R.color.white));

            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);
            // The heading here is written as Unicode escapes rather than literal characters; it is
            // still a fixed label shown as is.
            textView.setText("\u067e\u06d5\u06cc\u06a4\u06ce\u0646 \u0648\u06d5\u06a9 \u0626\u06ce\u06a9");

            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            JsonArrayRequest request = new JsonArrayRequest(similar, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    // An empty array leaves the list empty, yet the refresh and dismiss after the
                    // loop still run.
                    for (int i = 0; i < response.length(); i++) {

                        try {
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

                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only logs, with no message to the user, so a failed fetch looks the same as
                    // an empty category.
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);


        } else if (passedString != null && passedString.equals("different")) {

            // Different branch: highlights the different card and text and requests the different
            // endpoint.
            CardView card = findViewById(R.id.different);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            card.setCardElevation(0);
            TextView cardText = findViewById(R.id.differenttext);
            cardText.setTextColor(getResources().getColor(android.R.color.white));
            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);
            textView.setText("\u062c\u06cc\u0627\u0648\u0627\u0632\u06cc\u0627 \u067e\u06d5\u06cc\u06a4\u0627\u0646");

            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            JsonArrayRequest request = new JsonArrayRequest(different, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    for (int i = 0; i < response.length(); i++) {

                        try {
                            jsonObject = response.getJSONObject(i);

                            Movie movie = new Movie();
                            movie.setEnglish(jsonObject.getString("english"));
                            movie.setKurdish(jsonObject.getString("kurdish"));
                            movie.setDate(jsonObject.getString("timefromnow"));
                            movie.setInstagram(jsonObject.getString("instagram"));
                            movie.setJor(jsonObject.getString("jor"));
                            movieList.add(movie);

                        } catch (JSONException e) {
                            // A parse failure closes the dialog early, while the remaining
                            // elements are still read and added.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }

                    }

                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            // Stored in requestQueue like the other branches, so onDestroy can stop it.
            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);


        } else if (passedString != null && passedString.equals("story")) {

            // Story branch: highlights the story card and text and requests the story endpoint.
            CardView card = findViewById(R.id.story);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            card.setCardElevation(0);
            TextView cardText = findViewById(R.id.storytext);
            cardText.setTextColor(getResources().getColor(android.R.color.white));
            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);
            textView.setText("\u06a9\u0648\u0631\u062a\u06d5 \u0686\u06ce\u0631\u06c6\u06a9");


            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            // Rows are read into Movie with the same five keys as every other category, so
            // MovieAdapter2 gets data of one shape whatever the source.
            JsonArrayRequest request = new JsonArrayRequest(story, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    for (int i = 0; i < response.length(); i++) {

                        try {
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

                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);


        } else if (passedString != null && passedString.equals("idiom")) {


            // Idiom branch, the last known value; any other string falls past it to the setup
            // below with nothing loaded.
            CardView card = findViewById(R.id.idiom);
            card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            card.setCardElevation(0);
            TextView cardText = findViewById(R.id.idiomtext);
            cardText.setTextColor(getResources().getColor(android.R.color.white));
            Typeface boldFont = ResourcesCompat.getFont(babat1.this, R.font.nrtbold);
            cardText.setTypeface(boldFont);
            textView.setText("ئیدیەم");


            final Dialog progressDialog = new Dialog(babat1.this);
            progressDialog.setContentView(R.layout.ok);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            progressDialog.show();

            // Same request-and-parse pattern as the other branches, pointed at the idiom endpoint.
            JsonArrayRequest request = new JsonArrayRequest(idiom, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    JSONObject jsonObject = null;

                    for (int i = 0; i < response.length(); i++) {

                        try {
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

                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley", error.toString());
                    progressDialog.dismiss();
                }
            });

            requestQueue = Volley.newRequestQueue(babat1.this);
            requestQueue.add(request);


        }


        // Relaunches with the same intent, so the source extra, and with it the category, is kept
        // while the list is rebuilt from empty and fetched again.
        findViewById(R.id.refresh).setOnClickListener((view) -> {
            finish();
            startActivity(getIntent());
        });


        // This setup runs after the request is queued. That order works because Volley delivers
        // callbacks on the main thread, which cannot run them until onCreate returns. Moving this
        // setup out of onCreate could leave movieList or adapter null when a response arrives.
        mList = findViewById(R.id.main_list);
        movieList = new ArrayList<>();

        // MovieAdapter2 draws the rows here, while the launching screen uses MovieAdapter over the
        // same Movie type.
        adapter = new MovieAdapter2(this.getApplicationContext(), movieList);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());
        // Declares that adapter changes do not alter the RecyclerView's own size, so updates need
        // not re-measure it.
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);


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
