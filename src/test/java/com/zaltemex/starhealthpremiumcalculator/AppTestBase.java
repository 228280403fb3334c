package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.FirebaseException;
import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import com.sun.net.httpserver.HttpsServer;

import host.AppHost;
import host.DeviceContacts;
import host.DeviceMediaStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs each test on a device with the backend replacement at its shipped data, and gives the
 * tests the user's part: signing in, waiting for the app, asking the server what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Users of stubs/server/data/users.json. */
    protected static final String RAVI_PHONE = "9876543210", ANITA_PHONE = "9123456780", SURESH_PHONE = "9988776655";

    @Before
    public void startDevice() {
        AppHost.install();
        BackendServer.reset();
        DeviceContacts.numbers.clear();
    }

    /** Runs the main looper, time passing, until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppHost.idle(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next activity the app starts, waiting for it up to 10 s; fails when none. */
    protected static Intent nextStarted() throws InterruptedException {
        Intent started = AppHost.waitForStart(10000);
        assertTrue("no activity started", started != null);
        return started;
    }

    /** The code that the sign-in stand-in wrote to the log for the last verification. */
    protected static String loggedCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /**
     * Signs in through the sign-in stand-in with the phone's code and saves the server's user of
     * that uid, as LoginActivity leaves a returning user.
     */
    protected static UserModel signInAs(String phone) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] verification = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+91" + phone, 60, TimeUnit.SECONDS, activity,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        verification[0] = verificationId;
                    }
                });
        waitFor(() -> verification[0] != null);
        AuthCredential credential = PhoneAuthProvider.getCredential(verification[0], loggedCode());
        FirebaseAuth.getInstance().signInWithCredential(credential);
        JSONObject reply = new JSONObject(get("getUserById?uid=" + FirebaseAuth.getInstance().getUid()));
        UserModel user = new Gson().fromJson(reply.getJSONObject("user").toString(), UserModel.class);
        PrefStorageHelper.saveUserDetails(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** A GET to the backend replacement, as the app's server sees it. */
    protected static String get(String endpoint) throws Exception {
        return read((HttpURLConnection) new URL("https://api.example:5050/api/" + endpoint).openConnection());
    }

    /** A form POST to the backend replacement; fields alternate name, value. */
    protected static String post(String endpoint, String... fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.example:5050/api/" + endpoint).openConnection();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** Replaces the backend by one answering only the endpoint, with the body (null: nothing listens), while the step runs. */
    protected static void serveOnly(String endpoint, String body, Step step) throws Exception {
        BackendServer.start().stop();
        HttpsServer server = null;
        try {
            if (body != null) {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", BackendServer.PORT), 0);
                server.setHttpsConfigurator(BackendServer.tls());
                server.createContext("/api/" + endpoint, ex -> {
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

    /** A media store that refuses to save, as a full or unwritable one does. */
    public static class FullMediaStore extends DeviceMediaStore {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }
}
