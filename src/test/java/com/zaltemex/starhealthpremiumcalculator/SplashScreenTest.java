/*
 * Runs the splash screen against the app_settings reply and checks where it leads and what it
 * stores. With nobody signed in it starts login, and with a saved user it goes home. A success, a
 * failed status, a success with nothing in it and a failed request all still lead on. A successful
 * reply's placements, network, version and promotion are saved for other screens, while a failed
 * status overwrites saved placements with the resource defaults and the network with FAN.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zaltemex.starhealthpremiumcalculator.auth.LoginActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenTest extends AppTestBase {

    /**
     * Read once for each test instance from the application set up for that test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withNobodySignedInTheSplashOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // what app_settings holds (stubs/server/data/settings.json) is stored for the other screens
        assertEquals("100000000000001_200000000000005", PrefStorageHelper.getAdPlacement(app, "exit").getAd_unit());
        assertEquals("ca-app-pub-0000000000000000/1000000001", PrefStorageHelper.getAdPlacement(app, "app_open").getAd_unit());
        assertEquals("FAN", new PrefStorageHelper(app).getAdNetwork());
        // The version model's ad_network field holds the version string "1.29".
        assertEquals("1.29", PrefStorageHelper.getVersion(app).getAd_network());
        assertEquals(2, PrefStorageHelper.getPromotion(app).getActive());
    }

    @Test
    public void aSignedInUserWithSavedDetailsGoesHome() throws Exception {
        signInAs(RAVI_PHONE);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNonSuccessStatusStoresTheDefaultsAndGoesOnWithFan() throws Exception {
        // The five placement names, in the same order as units below, so names[i] pairs with
        // units[i].
        String[] names = {"entry", "banner", "exit", "save", "exit_banner"};
        for (String name : names) {
            // Seeded with ADMOB and the unit "old", so the test can see the defaults replace them.
            PrefStorageHelper.saveAdPlacement(app, new AdModel(name, "ADMOB", "old", 1, "", ""));
        }
        PrefStorageHelper.saveAdNetwork(app, "ADMOB");
        serveOnly("app_settings", "{\"status\":\"failed\"}", () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        });
        int[] units = {R.string.interstitial_Ad_id_entry, R.string.banner_ad_id, R.string.interstitial_Ad_id_exit,
                R.string.interstitial_Ad_id_save, R.string.exit_banner_ad_id};
        for (int i = 0; i < names.length; i++) {
            AdModel stored = PrefStorageHelper.getAdPlacement(app, names[i]);
            assertEquals(app.getString(units[i]), stored.getAd_unit());
            assertEquals("FAN", stored.getAd_network());
        }
        // The stored network is reset from ADMOB to FAN as well.
        assertEquals("FAN", new PrefStorageHelper(app).getAdNetwork());
    }

    @Test
    public void withAdMobConfiguredTheEntryAdStillLeadsOn() throws Exception {
        // A success whose only config entry is named network with ADMOB must switch the stored
        // network and still reach login.
        serveOnly("app_settings", "{\"status\":\"success\",\"data\":[],\"config\":[{\"name\":\"network\",\"ad_network\":\"ADMOB\","
                + "\"ad_unit\":\"\",\"active\":1,\"image\":\"\",\"info\":\"\"}]}", () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        });
        assertEquals("ADMOB", new PrefStorageHelper(app).getAdNetwork());
    }

    @Test
    public void aFailedRequestOrAMalformedReplyStillGoesOn() throws Exception {
        // With no reply body served for app_settings, the splash shows an error toast and still
        // opens login.
        serveOnly("app_settings", null, () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        });
        // A success status without data or config must not stop the screen from moving on.
        serveOnly("app_settings", "{\"status\":\"success\"}", () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        });
    }
}
