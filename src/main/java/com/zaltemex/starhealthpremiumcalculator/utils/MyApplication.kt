/*
 * At launch, creates an AppOpenManager and asks Firebase Messaging for the current push token. If
 * that token differs from the one in the saved user details, it posts the token and the Firebase
 * uid to the server through ApiConnection. A success reply that has a data object is parsed with
 * Gson into a UserModel, which replaces the saved user details.
 */
package com.zaltemex.starhealthpremiumcalculator.utils

import android.app.Application
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import com.android.volley.VolleyError
import org.json.JSONObject

class MyApplication : Application() {
    private var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()

        appOpenManager = AppOpenManager(this)

        val firebaseMessaging = FirebaseMessaging.getInstance()
        // Push the current messaging token to the server when it differs from the saved one
        firebaseMessaging.token.addOnCompleteListener {
            val userDetails = PrefStorageHelper.getSavedUserDetails(this)
            // Nothing is sent when the token could not be fetched or no user details are saved, and
            // an unchanged token is skipped, so a normal launch makes no request.
            if (it.isSuccessful && userDetails != null && it.result != userDetails.token) {
                it.result?.let { result ->
                    updateToken(result, this)
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {
        /**
         * Returns as soon as the request is queued. Storage changes only later, inside the
         * callback, and only on a matching reply.
         */
        fun updateToken(token: String, context: Context) {

            val params: MutableMap<String, String> = HashMap()
            params["token"] = token
            // uid is nullable, and Kotlin's toString on null gives the text "null". So with no
            // signed-in user, that string is sent as user_id.
            params["user_id"] = FirebaseAuth.getInstance().uid.toString()

            val apiConnection = ApiConnection(context)
            apiConnection.ParseVolleyJsonObjectPost(
                API.UPDATE_TOKEN,
                params,
                object : Helper {
                    override fun backResponse(response: String?) {
                        if (response != null) {
                            val jsonObject = JSONObject(response)
                            // getString needs a status key. Only status "success" together with a
                            // data key updates storage.
                            if (jsonObject.getString("status") == "success" && jsonObject.has("data")) {
                                val dataObject = jsonObject.getJSONObject("data")
                                PrefStorageHelper.saveUserDetails(
                                    context,
                                    Gson().fromJson(
                                        dataObject.toString(),
                                        UserModel::class.java
                                    )
                                )
                            }
                        }
                    }

                    // Errors leave the saved details unchanged. The stored token then still
                    // differs from the fetched one, so the next launch tries again.
                    override fun backErrorResponse(error: VolleyError?) {

                    }
                })
        }
    }

}
