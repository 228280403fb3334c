/*
 * Drives phone sign-in through Firebase and then links it to the app's own server account.
 * showPhoneDialog collects name and number, kept in fields because registerUser needs them later,
 * and starts verification; callbacks either signs in directly when Firebase verifies the number on
 * its own or swaps to the code sheet. signIn turns a credential into a Firebase uid, fetchUser
 * looks that uid up on the server, and a non-success status leads to registerUser. Both server
 * paths end in saveUserAndOpenHome, which stores the user, closes the sheets and replaces this
 * screen with Home.
 */
package com.zaltemex.starhealthpremiumcalculator.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zaltemex.starhealthpremiumcalculator.HomeActivity
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.databinding.PhoneNumberDialogBinding
import com.zaltemex.starhealthpremiumcalculator.databinding.PhoneOtpDialogBinding
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Signs in with a phone number: name and phone in a first bottom sheet, the one-time code in a
 * second one. Then the server's user is fetched, or registered when it has none, saved, and Home
 * opens.
 */
class LoginActivity : AppCompatActivity() {
    /**
     * Assigned in showPhoneDialog, which onCreate calls first, so callbacks and
     * saveUserAndOpenHome can dismiss it.
     */
    private lateinit var phoneDialog: BottomSheetDialog
    /**
     * Null until a code has been sent; when verification completes without a code it stays null
     * and saveUserAndOpenHome skips it.
     */
    private var otpDialog: BottomSheetDialog? = null
    private var userName = ""
    /**
     * Kept without the country prefix; registerUser sends it in this form.
     */
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        showPhoneDialog()
    }

    private fun showPhoneDialog() {
        val phoneBinding = PhoneNumberDialogBinding.inflate(layoutInflater)
        phoneDialog = BottomSheetDialog(this, R.style.DialogFragment)
        phoneDialog.setContentView(phoneBinding.root)
        // Not cancelable, so back or a tap outside cannot close the sheet before sign-in.
        phoneDialog.setCancelable(false)
        phoneBinding.btnWp.setOnClickListener {
            val name = phoneBinding.userName.text.toString().trim()
            val number = phoneBinding.wpPhone.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (number.isEmpty()) {
                Toast.makeText(this, "Enter your phone number", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            userName = name
            phone = number
            // Prepends +91, so "9876543210" is verified as "+919876543210"; 60 seconds is how long
            // Firebase waits to read the code automatically, and this activity scopes the
            // callbacks.
            PhoneAuthProvider.getInstance()
                .verifyPhoneNumber("+91$number", 60L, TimeUnit.SECONDS, this, callbacks)
        }
        phoneDialog.show()
    }

    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Firebase verified the number by itself, so no code sheet is needed and signIn runs at
        // once.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            signIn(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            Toast.makeText(this@LoginActivity, e.message, Toast.LENGTH_SHORT).show()
        }

        // The resending token is not kept; the phone sheet gives way to a code sheet bound to this
        // verificationId.
        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            phoneDialog.dismiss()
            showOtpDialog(verificationId)
        }
    }

    private fun showOtpDialog(verificationId: String) {
        val otpBinding = PhoneOtpDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.DialogFragment)
        dialog.setContentView(otpBinding.root)
        dialog.setCancelable(false)
        otpBinding.btnWp.setOnClickListener {
            val code = otpBinding.wpPhone.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(this, "Enter the code", Toast.LENGTH_SHORT).show()
            } else {
                // Builds the credential from the sent id and the typed code; a wrong code is only
                // found out in signIn.
                signIn(PhoneAuthProvider.getCredential(verificationId, code))
            }
        }
        otpDialog = dialog
        dialog.show()
    }

    /**
     * On failure the sheet that is showing stays, so the user can type the code again.
     */
    private fun signIn(credential: AuthCredential) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                val uid = FirebaseAuth.getInstance().uid
                if (task.isSuccessful && uid != null) {
                    fetchUser(uid)
                } else {
                    Toast.makeText(this, "Wrong code", Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun fetchUser(uid: String) {
        // A "success" status means the server already knows this uid; any other status is taken as
        // not registered yet.
        ApiConnection(this).ParseVolleyJsonObjectGet(API.GET_USER_BY_ID + uid, 1, object : Helper {
            override fun backResponse(response: String?) {
                try {
                    val json = JSONObject(response)
                    if (json.getString("status") == "success") {
                        saveUserAndOpenHome(json.getJSONObject("user"))
                    } else {
                        registerUser(uid)
                    }
                } catch (e: Exception) {
                    somethingWentWrong()
                }
            }

            override fun backErrorResponse(error: VolleyError?) {
                somethingWentWrong()
            }
        })
    }

    /**
     * The phone is sent as typed, without the +91 used for the verification.
     */
    private fun registerUser(uid: String) {
        // The messaging token is fetched first so it goes with the registration; a failed fetch
        // sends an empty token instead of stopping registration.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            val map = HashMap<String, String>().apply {
                this["uid"] = uid
                this["name"] = userName
                this["phone"] = phone
                this["token"] = (if (it.isSuccessful) it.result else null) ?: ""
            }
            ApiConnection(this).ParseVolleyJsonObjectPost(API.INSERT_NEW_USER, map, object : Helper {
                override fun backResponse(response: String?) {
                    try {
                        val json = JSONObject(response)
                        if (json.getString("status") == "success") {
                            saveUserAndOpenHome(json.getJSONObject("user"))
                        } else {
                            somethingWentWrong()
                        }
                    } catch (e: Exception) {
                        somethingWentWrong()
                    }
                }

                override fun backErrorResponse(error: VolleyError?) {
                    somethingWentWrong()
                }
            })
        }
    }

    private fun saveUserAndOpenHome(user: JSONObject) {
        // Gson maps the server's user JSON onto UserModel; other screens read it back through
        // PrefStorageHelper.getSavedUserDetails.
        PrefStorageHelper.saveUserDetails(this, Gson().fromJson(user.toString(), UserModel::class.java))
        otpDialog?.dismiss()
        phoneDialog.dismiss()
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes login from the back stack, so back from Home does not return here.
        finish()
    }

    private fun somethingWentWrong() {
        Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show()
    }
}
