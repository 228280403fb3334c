// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (sign-in service not available here): a wrong one-time code.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(@NonNull String message) {
        super(message);
    }
}
