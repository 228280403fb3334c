// Stand-in for Facebook Audience Network's AdSettings (ad service not available here): test devices are ignored.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
