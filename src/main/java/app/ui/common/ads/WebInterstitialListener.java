/*
 * Interstitial listener for the WhatsApp Web screen, with all callbacks inherited and logs tagged
 * with that activity's TAG.
 */
package app.ui.common.ads;

import app.ui.common.saver.SaverInterstitialListener;

import com.solvatro.whtswebsaver.qr.WhatsWebActivity;

public class WebInterstitialListener extends SaverInterstitialListener {

    public WebInterstitialListener(WhatsWebActivity activity) {
        super(activity, WhatsWebActivity.TAG);
    }
}
