/*
 * Holds one ad placement's network, unit id, active flag, image and info.
 */
package com.zaltemex.starhealthpremiumcalculator.model

data class AdModel(
    val name: String,
    val ad_network: String,
    val ad_unit: String,
    val active: Int,
    val image: String,
    val info: String
)
