package com.zaltemex.starhealthpremiumcalculator.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltemex.starhealthpremiumcalculator.R

/**
 * A plain screen saying the feature is coming soon.
 */
class ComingSoonActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coming_soon)
    }
}
