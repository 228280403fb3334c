// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push service not available here): a random token made once per install and kept in SharedPreferences.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.util.UUID;

/**
 * No FCM server is contacted: the token is two dashless random UUIDs joined by a colon, made once
 * and returned in an already-complete Task.
 */
public class FirebaseMessaging {
    private static final String KEY_TOKEN = "messaging_token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<String> getToken() {
        SharedPreferences prefs = StandInStore.prefs();
        String token;
        synchronized (this) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "")
                        + ":" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
        }
        return Tasks.forResult(token);
    }
}
