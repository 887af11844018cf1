package com.bravovel.wargerannew;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The form that sends a post: english, kurdish, instagram and jor (the post's kind) go to the
 * server through MyApi, and a toast tells the result.
 */
public class insertdata extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insertdata);

        EditText english = findViewById(R.id.english);
        EditText kurdish = findViewById(R.id.kurdish);
        EditText instagram = findViewById(R.id.instagram);
        EditText jor = findViewById(R.id.jor);

        // The answers are handed to the UI thread, where the toast is shown.
        MyApi api = new Retrofit.Builder().baseUrl(BuildConfig.CONTENT_SERVER).callbackExecutor(this::runOnUiThread)
                .build().create(MyApi.class);

        findViewById(R.id.send).setOnClickListener((view) -> {
            api.insertdata(english.getText().toString(), kurdish.getText().toString(),
                    instagram.getText().toString(), jor.getText().toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Toast.makeText(insertdata.this, response.isSuccessful() ? "Post sent"
                            : "Post not sent: " + response.code(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(insertdata.this, "Post not sent: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        });
    }
}
