// Stand-in for Google Mobile Ads' AppOpenAd (ad service not available here): load() reports a loaded ad, show() writes the shown ad's unit to the log and reports shown, impression and dismissed, all on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Nothing is fetched and loading never fails, since the context, request and orientation are
 * ignored; show() draws nothing, logging the unit id and then posting shown, impression and
 * dismissed.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        AppOpenAd ad = new AppOpenAd(adUnitId);
        ad.mainHandler.post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(@NonNull Activity activity) {
        Log.i("AppOpenAd", "Showing app-open ad " + adUnitId + " over " + activity.getClass().getSimpleName());
        final FullScreenContentCallback contentCallback = callback;
        if (contentCallback == null) {
            return;
        }
        mainHandler.post(contentCallback::onAdShowedFullScreenContent);
        mainHandler.post(contentCallback::onAdImpression);
        mainHandler.post(contentCallback::onAdDismissedFullScreenContent);
    }
}
