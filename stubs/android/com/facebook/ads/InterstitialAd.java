// Stand-in for Facebook Audience Network's InterstitialAd (ad service not available here): a load reports loaded, show() reports displayed then dismissed, all on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Fetches nothing, and onError, onAdClicked and onLoggingImpression are never called: every
 * loadAd() succeeds on the next main-looper turn, and show() displays nothing, only posting
 * displayed and then dismissed.
 */
public class InterstitialAd implements Ad {

    public interface InterstitialLoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new ConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener adListener = ((Config) config).listener;
        listener = adListener;
        mainHandler.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener adListener = listener;
        if (adListener != null) {
            mainHandler.post(() -> adListener.onInterstitialDisplayed(this));
            mainHandler.post(() -> adListener.onInterstitialDismissed(this));
        }
        return true;
    }

    /** Drops the listener and any pending callback. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }

    private static final class Config implements InterstitialLoadAdConfig {
        InterstitialAdListener listener;
    }

    private static final class ConfigBuilder implements InterstitialAdLoadConfigBuilder {
        private final Config config = new Config();

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
