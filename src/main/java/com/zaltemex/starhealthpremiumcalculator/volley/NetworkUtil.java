/*
 * Reports whether the device has a connected Wi-Fi or mobile network, using ConnectivityManager.
 */
package com.zaltemex.starhealthpremiumcalculator.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * Returns true if either the Wi-Fi or the mobile network info reports connected. It returns
     * false otherwise, including when both are null.
     */
    public static Boolean getConnectivityStatus(Context context) {
        Boolean isConnected = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // a device may lack a mobile (or wifi) interface, in which case its info is null
        if ((activeWifi != null && activeWifi.isConnected()) || (activeMobile != null && activeMobile.isConnected())) {
            isConnected = true;
        }

        return isConnected;
    }
}
