/*
 * Menu screen that shows banner, native banner and native ad slots, and sends each of six choices
 * to one of two loading screens. Each handler builds an Intent and passes it to
 * Manager.Ads.startInterstitial instead of starting the activity itself.
 */
package com.student.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Cards extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        // Ads are initialised with this activity before any slot is started.
        Manager.Ads.init( this);
        Manager.Ads.startBanner(findViewById(R.id.banner_holder));
        Manager.Ads.startNativeBanner(findViewById(R.id.native_banner_holder));
        Manager.Ads.startNative(findViewById(R.id.native_holder));
    }

    /**
     * Odd-numbered handlers open Load1 and even-numbered ones open Load2.
     */
    public void car1(View view) {
        Intent data = new Intent(this,  Load1.class);
        Manager.Ads.startInterstitial( this, data);
    }

    public void car2(View view) {
        Intent data = new Intent(this,  Load2.class);
        Manager.Ads.startInterstitial( this, data);
    }

    public void car3(View view) {
        Intent data = new Intent(this,  Load1.class);
        Manager.Ads.startInterstitial( this, data);
    }

    public void car4(View view) {
        Intent data = new Intent(this,  Load2.class);
        Manager.Ads.startInterstitial( this, data);
    }

    public void car5(View view) {
        Intent data = new Intent(this,  Load1.class);
        Manager.Ads.startInterstitial( this, data);
    }

    public void car6(View view) {
        Intent data = new Intent(this,  Load2.class);
        Manager.Ads.startInterstitial( this, data);
    }
}
