/*
 * Handles interstitial callbacks by showing the ad as soon as it has loaded, then logging failures
 * and displays under the tag given by the caller.
 */
package app.ui.common.saver;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SaverInterstitialListener implements InterstitialAdListener {

    public String tag;

    public SaverInterstitialListener(Activity activity, String tag) {
        this.tag = tag;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d(tag, "Interstitial ad displayed.");
    }
}
