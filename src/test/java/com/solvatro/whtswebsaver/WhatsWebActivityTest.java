/*
 * Starts WhatsWebActivity under Robolectric and checks that it loads WhatsApp Web in its WebView
 * with a Windows desktop user agent. It also checks that the banner is the first view in the
 * banner container, that an interstitial was displayed, and that the saver button opens
 * SaverActivity.
 */
package com.solvatro.whtswebsaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.solvatro.whtswebsaver.qr.WhatsWebActivity;
import com.solvatro.whtswebsaver.saver.SaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebActivityTest {

    @Test
    public void opensWhatsAppWebAsADesktopWithAdsAndAButtonToTheSaver() {
        WhatsWebActivity activity = Robolectric.setupActivity(WhatsWebActivity.class);

        // The expected URL ends with the default locale's language code.
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/" + Locale.getDefault().getLanguage(),
                shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertSame(activity.adView, banner.getChildAt(0));
        // The stub InterstitialAd calls onAdLoaded, and then onInterstitialDisplayed through show,
        // at once, so this log line appears during setup.
        assertTrue(ShadowLog.getLogsForTag(WhatsWebActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));

        activity.findViewById(R.id.btn_saver).performClick();
        assertEquals(SaverActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
