/*
 * Opening screen after the splash; it places its banner ads and moves to Cards behind an
 * interstitial.
 */
package com.student.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Soap extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_soap);
        // Must run before start can be tapped, or startInterstitial finds no ad and skips straight
        // to Cards.
        Manager.Ads.init( this);
        Manager.Ads.startBanner(findViewById(R.id.banner_holder));
        Manager.Ads.startNativeBanner(findViewById(R.id.native_banner_holder));
    }

    /**
     * Click handler; the ad, when there is one, delays the move to Cards until it closes.
     */
    public void start(View view) {
        Intent data = new Intent(this,  Cards.class);
        Manager.Ads.startInterstitial( this, data);
    }
}
