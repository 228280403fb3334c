package com.zaltemex.starhealthpremiumcalculator.bcard

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.adapter.BCardListAdapter
import com.zaltemex.starhealthpremiumcalculator.helpers.CardSelectionHelper
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.utils.Utils

/**
 * Business card designs showing the saved user's name and phone. The adapter asks and shares a
 * tapped card itself.
 */
class BusinessCardsList : AppCompatActivity(), CardSelectionHelper {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_cards)
        displayAd()
        val myToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar!!.setTitle("Business Cards")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter tints layout two by position (0 and 3 to 7 each get their own colour), so
        // "two" sits at those positions and layouts one, three and four fill the others.
        recyclerView.adapter = BCardListAdapter(
            arrayListOf("two", "one", "three", "two", "two", "two", "two", "two", "four"),
            this,
            this
        )
    }

    override fun onUserSelected(userModel: UserModel?, position: Int, type: String?) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun displayAd() {
        try {
            val bannerAdsLayout = findViewById<ViewGroup>(R.id.banner_ads_layout)
            bannerAdsLayout.visibility = View.VISIBLE
            Utils.loadFacebookBannerAd(this, bannerAdsLayout)
        } catch (e: Exception) {
            Log.d("ADS", "error", e)
        }
    }
}
