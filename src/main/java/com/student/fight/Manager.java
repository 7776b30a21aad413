/*
 * Stores the JSON config the splash loads and turns its named ad units into views and an
 * interstitial. Ads.setData supplies a map from placement names ("banner", "native_banner",
 * "native", "interstitial") to unit strings. init must follow setData so the interstitial unit is
 * read. The start methods place one ad view per named unit. startInterstitial uses up the
 * interstitial that init made, so each init allows at most one ad before a screen change.
 */
package com.student.fight;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import adnetwork.AdNetwork;

/** Keeps the config that the splash loads, and places the ad units that it names. */
public class Manager {

    public static class Content {
        /**
         * Package-visible and set only through setData; nothing in Manager reads it.
         */
        static JSONObject data;

        public static void setData(JSONObject res) {
            data = res;
        }
    }

    public static class Ads {
        // Until a config arrives there are no units, so no ads are placed.
        private static JSONObject units = new JSONObject();
        private static AdNetwork.Interstitial interstitial;

        public static void setData(JSONObject res) {
            units = res;
        }

        public static void init(Activity activity) {
            String unit = units.optString("interstitial");
            // optString gives an empty string for a missing key, so a config without
            // "interstitial" leaves no ad and later moves start at once.
            interstitial = unit.isEmpty() ? null : new AdNetwork.Interstitial(unit);
        }

        public static void startBanner(RelativeLayout holder) {
            place(holder, "banner");
        }

        public static void startNativeBanner(RelativeLayout holder) {
            place(holder, "native_banner");
        }

        public static void startNative(RelativeLayout holder) {
            place(holder, "native");
        }

        private static void place(RelativeLayout holder, String placement) {
            String unit = units.optString(placement);
            // A missing or empty unit leaves the holder unchanged, which is why an empty config
            // leaves every holder with no children.
            if (!unit.isEmpty()) {
                holder.addView(AdNetwork.load(holder.getContext(), unit));
            }
        }

        // The intent starts once the ready interstitial is closed, or at once when none is.
        public static void startInterstitial(Activity activity, Intent intent) {
            AdNetwork.Interstitial ad = interstitial;
            // Cleared before showing, so a second call before the next init starts its intent at
            // once.
            interstitial = null;
            if (ad == null) {
                activity.startActivity(intent);
            } else {
                ad.show(activity, () -> activity.startActivity(intent));
            }
        }
    }
}
