/*
 * Screen reached from Cards that shows banner and native banner slots; back2 sends an Intent for
 * Cards through Manager.Ads.startInterstitial.
 */
package com.student.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Load2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_load2);
        // setContentView runs first so findViewById can find the holder views.
        Manager.Ads.init( this);
        Manager.Ads.startBanner(findViewById(R.id.banner_holder));
        Manager.Ads.startNativeBanner(findViewById(R.id.native_banner_holder));
    }

    public void back2(View view) {
        Intent data = new Intent(this,  Cards.class);
        Manager.Ads.startInterstitial( this, data);
    }
}
