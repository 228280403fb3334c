/*
 * Holds one image URL, fixed at construction and only read afterwards.
 */
package com.zaltemex.starhealthpremiumcalculator.model;

public class ImageModel {
    private String image_url;

    public ImageModel(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
