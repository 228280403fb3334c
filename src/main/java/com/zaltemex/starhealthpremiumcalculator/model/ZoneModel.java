/*
 * Holds a zone's id, name and description, read only. id is a boxed Integer, so an absent id stays
 * null rather than 0.
 */
package com.zaltemex.starhealthpremiumcalculator.model;

public class ZoneModel {
    private Integer id;
    private String name;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
