/*
 * Lets the signed-in user edit the profile held in preferences and send the change to the server.
 * onCreate inflates the binding, sets up the toolbar and banner ad, copies the binding's inputs
 * into the lateinit fields, fills them from the saved details and attaches listeners. Tapping the
 * level field opens a fixed list whose choice is written back into the field. Tapping update posts
 * the form, and only a "success" status writes the edited user to preferences and closes the
 * screen.
 */
package com.zaltemex.starhealthpremiumcalculator

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltemex.starhealthpremiumcalculator.databinding.ActivityEditProfileBinding
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import com.zaltemex.starhealthpremiumcalculator.utils.Utils
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import org.json.JSONObject

class EditProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditProfileBinding
    lateinit var nameET: TextInputEditText
    lateinit var emailET: TextInputEditText
    lateinit var levelEt: TextInputEditText
    lateinit var phoneEt: TextInputEditText
    lateinit var btnUpdate: Button
    /**
     * The order matters: bindViews reads from binding, so initBinding must run first, and both the
     * default values and the listeners use the lateinit fields that bindViews sets; running them
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupToolbar()
        displayAd()
        bindViews()
        setDefaultValuesToViews()
        addOnClickListeners()


    }

    private fun initBinding() {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupToolbar() {
        val myToolbar = binding.myToolbar
        setSupportActionBar(myToolbar)
        supportActionBar!!.setTitle("Edit Profile")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The home (up) arrow closes this screen, and the event is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addOnClickListeners() {
        btnUpdate.setOnClickListener{
            updateProfile()
        }
        levelEt.setOnClickListener {
            showLevelDialog()
        }
    }

    private fun setDefaultValuesToViews() {
        // The form opens with what was last saved locally; phone is shown here but updateProfile
        // never reads it back.
        val savedUserDetails = PrefStorageHelper.getSavedUserDetails(this)
        savedUserDetails.apply {
            nameET.setText(user_name)
            emailET.setText(email)
            levelEt.setText(level)
            phoneEt.setText(phone)
        }


    }

    private fun bindViews() {
        nameET = binding.nameInput
        emailET = binding.emailInput
        levelEt = binding.levelInput
        phoneEt = binding.phoneInput
        btnUpdate = binding.bntUpdateProfile
    }

    /**
     * Starts from the stored user so user_id and phone keep their values. The edited object is
     * written to preferences only after the server replies with status "success", so a failed or
     * error reply does not store it.
     */
    private fun updateProfile() {
        val user = PrefStorageHelper.getSavedUserDetails(this)
        val map = HashMap<String, String>()
        user.apply {
            this.user_name = nameET.text.toString()
            this.email = emailET.text.toString()
            this.level = levelEt.text.toString()
            // The posted keys are name, email, level and user_id; phone is not sent.
            map["name"] = this.user_name
            map["email"] = this.email
            map["level"] = this.level
            map["user_id"] = this.user_id
        }

        ApiConnection(this).ParseVolleyJsonObjectPost(API.UPDATE_USER, map, object : Helper {
            override fun backResponse(response: String?) {
                val json = JSONObject(response)
                val status = json.getString("status")
                if (status == "success") {

                    //save data to local
                    PrefStorageHelper.saveUserDetails(this@EditProfileActivity, user)
                    Toast.makeText(this@EditProfileActivity, "Profile Updated", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@EditProfileActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

            override fun backErrorResponse(error: VolleyError?) {
                Toast.makeText(this@EditProfileActivity,"Unknown error",Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun displayAd() {
        try {
            // The banner layout is looked up with findViewById rather than the binding; any
            // failure to find it or load the ad is caught and logged, so the screen still opens.
            var view: RelativeLayout = findViewById(R.id.banner_ads_layout)
            view.setVisibility(View.VISIBLE)
            Utils.loadFacebookBannerAd(this, view)

        } catch (e: Exception) {
            Log.d("ADS", "error", e)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, and its entries are fixed in code.
     */
    private fun showLevelDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Designation")
        builder.setCancelable(false)
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.custom_dialog_item)
        arrayAdapter.apply {
            add("Agent")
            add("SM")
            add("SSM")
            add("BM")
        }
        // which is the tapped row's index, so 2 gives "SSM".
        builder.setAdapter(arrayAdapter) { dialog, which ->
            val strName = arrayAdapter.getItem(which)
            levelEt.setText(strName)
        }
        builder.show()

    }

    fun close(view: View) {

    }
}
