package com.bravovel.wargerannew;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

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

/**
 * Lists each poster's instagram name with its number of posts, as the server ranks them.
 */
public class ranking extends AppCompatActivity {

    private RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.Adapter adapter;
    private List<Movie> movieList;
    private RequestQueue requestQueue;

    private String ranking_api = BuildConfig.CONTENT_SERVER + "ranking.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking);

        mList = findViewById(R.id.main_list);
        movieList = new ArrayList<>();
        adapter = new MovieAdapter3(getApplicationContext(), movieList);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation()));
        mList.setAdapter(adapter);

        getData();
    }

    /**
     * Shows the R.layout.ok dialog, fetches the ranking and appends each element that has both
     * instagram and total; the dialog is dismissed by whichever callback runs.
     */
    private void getData() {
        final Dialog progressDialog = new Dialog(ranking.this);
        progressDialog.setContentView(R.layout.ok);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();

        JsonArrayRequest request = new JsonArrayRequest(ranking_api, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setInstagram(jsonObject.getString("instagram"));
                        movie.setTotal(jsonObject.getString("total"));
                        movieList.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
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

        requestQueue = Volley.newRequestQueue(ranking.this);
        requestQueue.add(request);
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
