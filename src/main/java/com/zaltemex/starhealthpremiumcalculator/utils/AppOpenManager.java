/*
 * Built with the Application, it registers itself for every activity's lifecycle events and starts
 * loading the first ad at once. fetchAd keeps the loaded ad in appOpenAd, or clears it on failure.
 * startedActivities counts activities started but not yet stopped, and only its step from 0 to 1
 * calls showAdIfAvailable. That method shows the held ad on the starting activity unless one is
 * already showing. Dismissal clears the ad and loads the next one.
 */
package com.zaltemex.starhealthpremiumcalculator.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the AdMob app-open ad of the "app_open" placement and shows it each time the app comes to
 * the foreground, that is when its first activity starts after none was started.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isShowingAd = false;
    /**
     * Opening activity B from A starts B before A stops, so the count goes 1, 2, 1 and nothing
     * shows. It reaches 0 only when every started activity has stopped.
     */
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // With no stored app_open placement, PrefStorageHelper returns AdConfig's default for it.
        String adUnit = PrefStorageHelper.getAdPlacement(application, "app_open").getAd_unit();
        AppOpenAd.load(application, adUnit, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // fetchAd runs only from the constructor and after a dismissal, so after a
                        // failed load no ad is held until one of those runs again.
                        appOpenAd = null;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowingAd || appOpenAd == null) {
            return;
        }
        // The callback is set before show so the showed event is not missed. isShowingAd turns
        // true only once the ad is on screen.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown ad is spent: the next one is loaded for the next return to the app.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the count from before this start, so only the start out of zero
        // shows an ad.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
