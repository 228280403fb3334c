/*
 * String keys naming ad placements; AdConfig matches on them to pick default unit ids.
 */
package com.zaltemex.starhealthpremiumcalculator.model

class AdPlacement {

    companion object {
        const val BANNER = "banner"
        const val APP_OPEN = "app_open"
        const val ENTRY_INTER = "entry"
        const val EXIT_INTER = "exit"
        const val SAVE_INTER = "save"
        const val EXIT_BANNER = "exit_banner"
    }
}
