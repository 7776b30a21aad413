// Stand-in for the ad network's SDK, an ad service that is not rebuilt here. It makes no
// network call: an ad is a solid placeholder with the word "Ad" and its unit, and an
// interstitial a plain dialog with the same and a "Close" control.
package adnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    public static View load(Context context, String unit) {
        TextView ad = new TextView(context);
        ad.setText("Ad " + unit);
        ad.setTextColor(0xFF000000);
        ad.setBackgroundColor(0xFFFFD54F);
        return ad;
    }

    public static final class Interstitial {
        private final String unit;

        public Interstitial(String unit) {
            this.unit = unit;
        }

        public void show(Activity activity, Runnable onClosed) {
            new AlertDialog.Builder(activity).setTitle("Ad").setMessage(unit).setCancelable(false)
                    .setPositiveButton("Close", (dialog, which) -> onClosed.run()).show();
        }
    }
}
