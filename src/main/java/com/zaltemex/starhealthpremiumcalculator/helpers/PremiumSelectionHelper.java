package com.zaltemex.starhealthpremiumcalculator.helpers;

import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;

public interface PremiumSelectionHelper {
    /**
     * Despite its name, zoneModel carries a PremiumMeta along with its position.
     */
    public void onUserSelected(PremiumMeta zoneModel, int position);

}
