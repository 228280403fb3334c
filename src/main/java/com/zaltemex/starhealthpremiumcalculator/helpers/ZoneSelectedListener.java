/*
 * Callback that reports a chosen zone together with its position in the list.
 */
package com.zaltemex.starhealthpremiumcalculator.helpers;

import com.zaltemex.starhealthpremiumcalculator.model.ZoneModel;

public interface ZoneSelectedListener {
    public void onZoneSelected(ZoneModel zoneModel,int position);
}
