// Part of the Firebase stand-ins (services not available here): the store that the sign-in and push stand-ins keep their state in.
package com.google.firebase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class StandInStore {
    private StandInStore() {
    }

    /** The running application's store, found through ActivityThread.currentApplication(). */
    public static SharedPreferences prefs() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return ((Application) app).getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE);
            }
        } catch (ReflectiveOperationException ignored) {
            // falls through to the error below
        }
        throw new IllegalStateException("The Firebase stand-ins need a running application");
    }
}
