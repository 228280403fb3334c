/*
 * Callback that reports a chosen user with its list position and a type string.
 */
package com.zaltemex.starhealthpremiumcalculator.helpers;

import com.zaltemex.starhealthpremiumcalculator.model.UserModel;

public interface CardSelectionHelper {
    public void onUserSelected(UserModel userModel, int position,String type);
}
