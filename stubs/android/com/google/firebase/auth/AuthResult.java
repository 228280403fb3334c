// Stand-in for Firebase Auth's AuthResult (sign-in service not available here).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
