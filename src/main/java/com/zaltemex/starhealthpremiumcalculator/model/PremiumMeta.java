/*
 * Holds a premium category's settings as private fields that are read only through getters. There
 * are no setters and no constructor taking values, so an instance made with new keeps 0 and null.
 * The values arrive only through code that fills the fields directly, such as Gson. Gson matches
 * JSON keys to these exact field names, so renaming a field breaks that mapping.
 */
package com.zaltemex.starhealthpremiumcalculator.model;

/**
 * A premium category. Each has_* flag, multi_tenure and has_zones is 1 when the calculator offers
 * that choice; is_family is 0, 1 or 3 as PremiumCalculator reads it.
 */
public class PremiumMeta {
    private int id;
    private String name;
    private int has_ab;
    private int has_normal_gold;
    private int has_gold_silver;
    private int has_family_indi;
    private int has_surplus_inter;
    private int multi_tenure;
    private int is_family;
    private int has_zones;
    private String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getHas_ab() {
        return has_ab;
    }

    public int getHas_normal_gold() {
        return has_normal_gold;
    }

    public int getHas_gold_silver() {
        return has_gold_silver;
    }

    public int getHas_family_indi() {
        return has_family_indi;
    }

    public int getHas_surplus_inter() {
        return has_surplus_inter;
    }

    public int getMulti_tenure() {
        return multi_tenure;
    }

    public int getIs_family() {
        return is_family;
    }

    public int getHas_zones() {
        return has_zones;
    }

    public String getLink() {
        return link;
    }
}
