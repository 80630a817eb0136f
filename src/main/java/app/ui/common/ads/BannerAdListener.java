/*
 * Logs a debug line tagged with the activity's class name when a banner loads, and shows a long
 * toast with the SDK's error message when loading fails.
 */
package app.ui.common.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerAdListener implements AdListener {

    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.getLocalClassName(), "Banner ad loaded.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The activity is the toast's context, so it must still be alive when the error callback
        // arrives.
        Toast.makeText(activity, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
    }
}
