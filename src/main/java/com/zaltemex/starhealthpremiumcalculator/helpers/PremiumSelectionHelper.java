package com.zaltemex.starhealthpremiumcalculator.helpers;

import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;

public interface PremiumSelectionHelper {
    /**
     * Passes the chosen premium and its position in the list.
     */
    public void onPremiumSelected(PremiumMeta premiumMeta, int position);

}
