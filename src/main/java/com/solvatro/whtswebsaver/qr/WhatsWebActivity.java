/*
 * Shows the WhatsApp web client inside a WebView that uses a desktop browser user agent, with a
 * banner and an interstitial ad from the Facebook Audience Network SDK. onCreate first configures
 * the WebView and loads the page, then creates both ads. Both ads are kept in fields so that
 * onDestroy can release them. The status saver screen is opened through clicksaver.
 */
package com.solvatro.whtswebsaver.qr;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ui.common.ads.BannerAdListener;
import app.ui.common.ads.WebInterstitialListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.solvatro.whtswebsaver.R;
import com.solvatro.whtswebsaver.saver.SaverActivity;

import java.util.Locale;

public class WhatsWebActivity extends AppCompatActivity {

    public String userAgent = "";
    public WebView webView;

    public AdView adView = null;
    public InterstitialAd interstitialAd = null;

    public static final String TAG = WhatsWebActivity.class.toString();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whats_web);

        final String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:60.0) Gecko/20100101 Firefox/60.0";
        // The fallback literal is used only when desktopUserAgent is empty. As written, the
        // constant is not empty, so the result is that same string.
        final String windowsUserAgent = TextUtils.isEmpty(desktopUserAgent) ?
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:60.0) Gecko/20100101 Firefox/60.0"
                : desktopUserAgent;
        userAgent = windowsUserAgent; // Set to "" to disable Desktop User Agent.

        webView = findViewById(R.id.webView);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(true);
        // The two file-URL access setters exist from API 16. The strictly-greater check applies
        // them from API 17 onward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Overriding the user agent makes the site send its desktop page. An empty string here
        // makes WebView use its default agent instead.
        webView.getSettings().setUserAgentString(userAgent);
        // The device language code, such as en or de, is added as the last path segment.
        String url = "https://web.whatsapp.com/%F0%9F%8C%90/" + Locale.getDefault().getLanguage();
        webView.loadUrl(url);

        // [START add_banner]
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd();

        // [END add_banner]

        // [START add_interstitial]
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new WebInterstitialListener(this));
        interstitialAd.loadAd();
        // [END add_interstitial]

    }

    public void clickqr(final View view) {

    }

    /**
     * It is public and takes one View, which is the signature a layout's android:onClick attribute
     * needs. It opens SaverActivity on top of this screen.
     */
    public void clicksaver(final View view) {
        startActivity(new Intent(this, SaverActivity.class));
    }

    @Override
    public void onDestroy() {

        // The null checks cover the case where onCreate stopped before an ad was created. Both ads
        // are released before super.onDestroy tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }



}
