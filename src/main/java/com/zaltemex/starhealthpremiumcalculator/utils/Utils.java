/*
 * Two static helpers. One puts an Audience Network banner into a given container; the other checks
 * whether any running process of the app is in the foreground.
 */
package com.zaltemex.starhealthpremiumcalculator.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class Utils {

    /**
     * Replaces whatever the container holds with an Audience Network banner of the stored "banner"
     * placement.
     */
    public static void loadFacebookBannerAd(Activity activity, ViewGroup container) {
        // The ad unit falls back to AdConfig's default when no banner placement is stored. The
        // banner is 50 dp tall.
        AdView adView = new AdView(activity, PrefStorageHelper.getAdPlacement(activity, "banner").getAd_unit(), AdSize.BANNER_HEIGHT_50);
        // Clearing the container first means a repeated call swaps the banner instead of stacking
        // a second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * True unless one of the app's processes runs in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null
                        && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }
}
