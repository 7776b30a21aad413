/*
 * Splash screen that fetches a JSON config with Volley and passes it to Manager.Content and
 * Manager.Ads. After a fixed delay it opens Soap and finishes itself. A failed fetch shows a retry
 * view, and clicking it repeats the same request.
 */
package com.student.fight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Manager.Ads.init( this);
        setContentView(R.layout.activity_main);
        hosting = getString(R.string.hosting);
        try_again = findViewById(R.id.try_again);
        load = findViewById(R.id.load);
        queue = Volley.newRequestQueue(this);
        sendRequest();
        try_again.setOnClickListener((v) -> sendRequest());
    }

    private String hosting;
    private LinearLayout try_again, load;
    private RequestQueue queue;

    private void sendRequest()
    {
        // Each attempt hides the retry view and shows the loading view; the error callback swaps
        // them back.
        try_again.setVisibility(View.GONE);
        load.setVisibility(View.VISIBLE);
        // With hosting h, the URL is h/<package name>.json, so the config file is chosen by
        // application id.
        String url = hosting + "/" + getPackageName() + ".json";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, res -> {
            Manager.Content.setData(res);
            Manager.Ads.setData(res);
            // Soap starts SPLASH_SCREEN milliseconds after the response arrives, which is 4500 ms
            // or 4.5 seconds.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent go = new Intent(MainActivity.this, Soap.class);
                    startActivity(go);
                    // finish removes the splash, so pressing back from Soap does not return here.
                    finish();
                }
            }, SPLASH_SCREEN);
        }, err -> {
            try_again.setVisibility(View.VISIBLE);
            load.setVisibility(View.GONE);
        });
        queue.add(request);

    }

    /**
     * Back is ignored, so the splash cannot be left before loading ends.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    private static int SPLASH_SCREEN = 4500;
}
