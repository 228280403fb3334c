package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import backend.BackendServer;
import host.AppHost;

import com.sun.net.httpserver.HttpServer;
import com.zaltemex.starhealthpremiumcalculator.auth.LoginActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SplashScreenTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withNobodySignedInTheSplashOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // what app_settings holds (stubs/server/data/settings.json) is stored for the other screens
        assertEquals("100000000000001_200000000000005", PrefStorageHelper.getAdPlacement(app, "exit").getAd_unit());
        assertEquals("ca-app-pub-0000000000000000/1000000001", PrefStorageHelper.getAdPlacement(app, "app_open").getAd_unit());
        assertEquals("FAN", new PrefStorageHelper(app).getAdNetwork());
        assertEquals("1.29", PrefStorageHelper.getVersion(app).getAd_network());
        assertEquals(2, PrefStorageHelper.gePromotion(app).getActive());
    }

    @Test
    public void aSignedInUserWithSavedDetailsGoesHome() throws Exception {
        signInAs(RAVI_PHONE);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNonSuccessStatusStoresTheDefaultsAndGoesOnWithFan() throws Exception {
        String[] names = {"entry", "banner", "exit", "save", "exit_banner"};
        for (String name : names) {
            PrefStorageHelper.saveAdPlacement(app, new AdModel(name, "ADMOB", "old", 1, "", ""));
        }
        PrefStorageHelper.saveAdNetwork(app, "ADMOB");
        serveAppSettings("{\"status\":\"failed\"}", () -> {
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
        assertEquals("FAN", new PrefStorageHelper(app).getAdNetwork());
    }

    @Test
    public void withAdMobConfiguredTheEntryAdStillLeadsOn() throws Exception {
        serveAppSettings("{\"status\":\"success\",\"data\":[],\"config\":[{\"name\":\"network\",\"ad_network\":\"ADMOB\","
                + "\"ad_unit\":\"\",\"active\":1,\"image\":\"\",\"info\":\"\"}]}", () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        });
        assertEquals("ADMOB", new PrefStorageHelper(app).getAdNetwork());
    }

    @Test
    public void aFailedRequestSaysSomethingWentWrongAndStays() throws Exception {
        serveAppSettings(null, () -> {
            Robolectric.buildActivity(SplashScreen.class).setup();
            waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
            AppHost.idle(1000);
        });
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Replaces the backend by one answering app_settings with the body (null: nothing listens) while the step runs. */
    private static void serveAppSettings(String body, Step step) throws Exception {
        BackendServer.start().stop();
        HttpServer server = null;
        try {
            if (body != null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", BackendServer.PORT), 0);
                server.createContext("/api/app_settings", ex -> {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    ex.sendResponseHeaders(200, bytes.length);
                    ex.getResponseBody().write(bytes);
                    ex.close();
                });
                server.start();
            }
            step.run();
        } finally {
            if (server != null) server.stop(0);
            BackendServer.start();
        }
    }
}
