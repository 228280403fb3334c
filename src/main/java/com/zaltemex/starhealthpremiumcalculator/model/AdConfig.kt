/*
 * Builds fallback ad settings for each placement from string resources, and reads the chosen ad
 * network from preferences. Each default names the "FAN" network, with active 0 and empty image
 * and info.
 */
package com.zaltemex.starhealthpremiumcalculator.model

import android.content.Context
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper

class AdConfig(val context: Context) {

    /**
     * Maps a placement key from AdPlacement to its default unit id; for example, "exit" yields the
     * unit from interstitial_Ad_id_exit.
     */
    fun returnDefaultAdForPlacement(type: String): AdModel {

        when(type) {
            AdPlacement.ENTRY_INTER -> {
                return AdModel(AdPlacement.ENTRY_INTER, "FAN", context.getString(R.string.interstitial_Ad_id_entry), 0, "", "")
            }
            AdPlacement.EXIT_INTER -> {
                return AdModel(AdPlacement.EXIT_INTER, "FAN", context.getString(R.string.interstitial_Ad_id_exit), 0, "", "")
            }
            AdPlacement.SAVE_INTER -> {
                return AdModel(AdPlacement.SAVE_INTER, "FAN", context.getString(R.string.interstitial_Ad_id_save), 0, "", "")
            }
            AdPlacement.BANNER -> {
                return AdModel(AdPlacement.BANNER, "FAN", context.getString(R.string.banner_ad_id), 0, "", "")
            }
            AdPlacement.EXIT_BANNER -> {
                return AdModel(AdPlacement.EXIT_BANNER, "FAN", context.getString(R.string.exit_banner_ad_id), 0, "", "")
            }
        }
        // Any other key, including APP_OPEN or an unknown string, gets the banner default.
        return AdModel(AdPlacement.BANNER, "FAN", context.getString(R.string.banner_ad_id), 0, "", "")
    }

    /**
     * Builds a new PrefStorageHelper on each call.
     */
    fun getAdNetwork(): String {
        return PrefStorageHelper(context).getAdNetwork()
    }


}
