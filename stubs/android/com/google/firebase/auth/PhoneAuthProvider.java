// Stand-in for Firebase Auth's PhoneAuthProvider (sign-in service not available here): the one-time code is written to the log instead of sent by SMS.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verificationId -> {phone number, code} of every code sent in this process. */
    private static final Map<String, String[]> SENT_CODES = new ConcurrentHashMap<>();

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException exception);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    private PhoneAuthProvider() {
    }

    @NonNull
    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Activity activity, @NonNull OnVerificationStateChangedCallbacks callbacks) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            mainHandler.post(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The phone number is empty.")));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        SENT_CODES.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "Verification code for " + phoneNumber + ": " + code);
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The phone number the code was sent to, or null when the code is not the one sent for that verification id. */
    static String phoneNumberFor(PhoneAuthCredential credential) {
        String[] sent = credential.verificationId == null ? null : SENT_CODES.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return null;
        }
        return sent[0];
    }
}
