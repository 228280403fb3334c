// Stand-in for Firebase Auth's FirebaseAuth (sign-in service not available here): phone sign-in checked against the logged one-time code, the user kept in SharedPreferences across launches.
package com.google.firebase.auth;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {
    private static final String KEY_UID = "auth_uid";
    private static final String KEY_PHONE = "auth_phone";
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        SharedPreferences prefs = StandInStore.prefs();
        String uid = prefs.getString(KEY_UID, null);
        return uid == null ? null : new FirebaseUser(uid, prefs.getString(KEY_PHONE, null));
    }

    @Nullable
    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String phoneNumber = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.phoneNumberFor((PhoneAuthCredential) credential) : null;
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        }
        FirebaseUser user = new FirebaseUser(uidFor(phoneNumber), phoneNumber);
        StandInStore.prefs().edit().putString(KEY_UID, user.getUid()).putString(KEY_PHONE, phoneNumber).commit();
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        StandInStore.prefs().edit().remove(KEY_UID).remove(KEY_PHONE).commit();
    }

    /** A stable 28-character alphanumeric uid for a phone number. */
    private static String uidFor(String phoneNumber) {
        // Unlike Firebase's server-assigned uids, each of the first 28 SHA-256 bytes picks a
        // character modulo 62, so byte 200 gives index 14, 'O'.
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder(28);
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt((hash[i] & 0xff) % UID_CHARS.length()));
            }
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
