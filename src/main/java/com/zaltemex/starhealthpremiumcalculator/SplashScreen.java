/*
 * Runs at launch: requests the remote app configuration, stores its ad placements, ad network,
 * version and promotion entries through PrefStorageHelper, then loads the "entry" interstitial
 * from Audience Network or AdMob, depending on the stored network. Navigation waits for that ad.
 * On dismissal or load failure, and with AdMob also on failure to show, the user goes to
 * LoginActivity if Firebase has no signed-in user, or else to initMainProcess. initMainProcess
 * also needs saved user details before it opens HomeActivity. Either route waits 300 ms and then
 * finishes the splash, so it is not left on the back stack.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.auth.LoginActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdConfig;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    /**
     * Audience Network ad, kept so onDestroy can release it; it stays null when the AdMob path
     * runs, because that path uses a local ad object.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set to true when an entry ad load starts, and back to false when that load resolves or, with
     * AdMob, when the ad is shown.
     */
    private boolean check_intent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Initialises the Audience Network SDK before getAppConfig can reach
        // interstitialAd_entry_method and create an ad from it.
        AudienceNetworkAds.initialize(this);
        // Registers a device ID with Audience Network so that device is served test ads instead of
        // live ones.
        AdSettings.addTestDevice("2dd16718-83b1-4062-b351-2792bbb102e4");
        Log.d("SPLASH", "init");
        // The request is asynchronous; every later step, including navigation, starts from its
        // callbacks.
        getAppConfig();
    }

    /**
     * Fetches the app config and caches ad placements, ad network, version and promotion through
     * PrefStorageHelper. A reply that cannot be read, or a failed request, goes on with the entry
     * ad of the placements already stored, or of the defaults.
     */
    private void getAppConfig() {
        ApiConnection apiConnection = new ApiConnection(this);
        apiConnection.ParseVolleyJsonObjectGet(API.GET_APP_CONFIG, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without "status" throws JSONException, which the catch below turns
                    // into the Audience Network entry ad with nothing from this reply stored.
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("success")) {

                        // Both arrays are read before anything is saved, so a reply that lacks
                        // either one stores nothing from this response.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONArray jsonConfigArray = jsonObject.getJSONArray("config");

                        // Each "data" object is saved as an ad placement as soon as it is parsed,
                        // so earlier entries stay stored even if a later element is not a JSON
                        // object and throws.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AdModel model = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), AdModel.class);
                            PrefStorageHelper.saveAdPlacement(SplashScreen.this, model);
                        }
                        for (int i = 0; i < jsonConfigArray.length(); i++) {
                            AdModel model = new Gson().fromJson(jsonConfigArray.getJSONObject(i).toString(), AdModel.class);
                            Log.e("CONFIG", "" + model);
                            // Config entries are matched by name, ignoring case: "network" stores
                            // only the network string, "version" and "promotion" store the whole
                            // model, "app_open" is stored as a placement, and any other name is
                            // only logged.
                            if (model.getName().equalsIgnoreCase("network")) {
                                PrefStorageHelper.saveAdNetwork(SplashScreen.this, model.getAd_network());
                            } else if (model.getName().equalsIgnoreCase("version")) {
                                PrefStorageHelper.saveVersion(SplashScreen.this, model);
                            } else {
                                if (model.getName().equalsIgnoreCase("app_open")) {
                                    PrefStorageHelper.saveAdPlacement(SplashScreen.this, model);
                                }
                                if (model.getName().equalsIgnoreCase("promotion")) {
                                    PrefStorageHelper.savePromotion(SplashScreen.this, model);
                                }
                            }
                        }
                        // The network is read back from storage rather than from this reply, so a
                        // config without a "network" entry leaves the value from an earlier launch
                        // in charge. "FAN" in any case selects Audience Network; any other stored
                        // value selects AdMob.
                        if (new PrefStorageHelper(SplashScreen.this).getAdNetwork().equalsIgnoreCase("FAN")) {
                            interstitialAd_entry_method();
                        } else {
                            interstitialAd_entry_method_admob();
                        }
                    } else {
                        // A non-success status forces Audience Network and stores default
                        // placements for the five names below; "entry" is among them because
                        // interstitialAd_entry_method reads it next.
                        PrefStorageHelper.saveAdNetwork(SplashScreen.this, "FAN");
                        AdConfig config = new AdConfig(SplashScreen.this);
                        PrefStorageHelper.saveAdPlacement(SplashScreen.this, config.returnDefaultAdForPlacement("banner"));
                        PrefStorageHelper.saveAdPlacement(SplashScreen.this, config.returnDefaultAdForPlacement("exit_banner"));
                        PrefStorageHelper.saveAdPlacement(SplashScreen.this, config.returnDefaultAdForPlacement("entry"));
                        PrefStorageHelper.saveAdPlacement(SplashScreen.this, config.returnDefaultAdForPlacement("save"));
                        PrefStorageHelper.saveAdPlacement(SplashScreen.this, config.returnDefaultAdForPlacement("exit"));
                        interstitialAd_entry_method();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply skips the network choice and continues with Audience
                    // Network.
                    interstitialAd_entry_method();
                }

            }

            @Override
            public void backErrorResponse(VolleyError error) {
                Log.e("Error", "rrr", error);
                // A network or server error shows a toast and still continues to the Audience
                // Network entry ad, so the splash does not stop at a failed request.
                Toast.makeText(SplashScreen.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                interstitialAd_entry_method();
            }
        });
    }

    private void initLoginProcess() {
        // Posts the navigation 300 ms later on the calling thread's looper. Transition animations
        // are turned off, and the splash finishes so it is not left on the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentSsLogin = new Intent(SplashScreen.this, LoginActivity.class);
                startActivity(intentSsLogin);
                overridePendingTransition(0, 0);
                SplashScreen.this.finish();
            }
        }, 300);
    }

    private void initMainProcess() {
        // Reaching here means Firebase has a user, yet HomeActivity opens only if user details are
        // also saved locally; otherwise this falls back to the login route. Unlike that route, it
        // keeps the default transition.
        if (PrefStorageHelper.getSavedUserDetails(this) != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intentSsHome = new Intent(SplashScreen.this, HomeActivity.class);
                    startActivity(intentSsHome);
                    SplashScreen.this.finish();
                }
            }, 300);
        } else {
            initLoginProcess();
        }
    }

    /**
     * Builds the Audience Network interstitial from the stored "entry" placement's ad unit, loads
     * it, and shows it as soon as it loads. Navigation happens only on dismissal or error, so a
     * shown ad holds the splash until the user closes it.
     */
    private void interstitialAd_entry_method() {
        check_intent = true;
        AdModel adModel = PrefStorageHelper.getAdPlacement(this, "entry");
        interstitialAd = new InterstitialAd(this, adModel.getAd_unit());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each terminal callback runs the same check: with no Firebase user the user goes
                // to login, otherwise initMainProcess picks between home and login.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    initLoginProcess();
                } else {
                    initMainProcess();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                check_intent = false;
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    initLoginProcess();
                } else {
                    initMainProcess();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                check_intent = false;
                // Called inside the load callback, so the ad appears the moment it is ready.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener travels inside the load config; loadAd returns at once and the result
        // arrives through the callbacks above.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // Only the Audience Network path sets this field, so it is null when AdMob was used.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * AdMob counterpart: loads the "entry" ad unit with a plain request. The full-screen callback
     * is attached before show() so that dismissal, or a failure to show, still routes onward.
     */
    private void interstitialAd_entry_method_admob() {
        Log.e("msg2", "");
        check_intent = true;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, PrefStorageHelper.getAdPlacement(this, "entry").getAd_unit(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            initLoginProcess();
                        } else {
                            initMainProcess();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        check_intent = false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            initLoginProcess();
                        } else {
                            initMainProcess();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
                interstitialAd.show(SplashScreen.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    initLoginProcess();
                } else {
                    initMainProcess();
                }
            }
        });
    }
}
