// Stand-in for the Audience Network SDK, not served here.
package com.facebook.ads;

public class AdSettings {

    /**
     * Does nothing here; the SDK registers the device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
