/*
 * Callback that reports which position in an image list was clicked.
 */
package com.zaltemex.starhealthpremiumcalculator.helpers;

public interface ImageSelectionHelper {
    public void onImageClicked(int position);
}
