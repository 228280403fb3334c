/*
 * Shows the privacy policy page from the app's assets in a WebView under a toolbar that acts as
 * the action bar. The toolbar's Up arrow closes the screen, and a banner below is filled by Utils.
 */
package com.zaltemex.starhealthpremiumcalculator.utils

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltemex.starhealthpremiumcalculator.databinding.ActivityPrivacyPolicyBinding

/**
 * The privacy policy page shipped in the assets, shown in a WebView under a toolbar.
 */
class PrivacyPolicy : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must become the action bar before the supportActionBar!! calls, which would
        // otherwise find none and throw.
        setSupportActionBar(binding.toolBar)
        supportActionBar!!.setTitle("Privacy Policy")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.webview.loadUrl("file:///android_asset/privacy_policy.html")
        displayAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // finish only schedules closing, so the item still goes on to the base handling.
        return super.onOptionsItemSelected(item)
    }

    private fun displayAd() {
        // Any failure while loading the banner is only logged under the ADS tag, and the page
        // stays usable.
        try {
            binding.bannerAdsLayout.visibility = View.VISIBLE
            Utils.loadFacebookBannerAd(this, binding.bannerAdsLayout)
        } catch (e: Exception) {
            Log.d("ADS", "error", e)
        }
    }
}
