package com.zaltemex.starhealthpremiumcalculator.model;

/**
 * One premium row of a category. Ages of 16, 91 and 152 in low_age are days, every other age is in
 * years. A deductable or zone of 0 means the row has none.
 */
public class PremiumModel {
    private int id;
    private int sum_assured;
    private int tenure_years;
    private int deductable;
    private int zone;
    private int low_age;
    private int up_age;
    private int adults;
    private int child;
    private int type;
    private int plan;
    private int base_premium;
    private int tax_amount;
    private int premium_amount;

    public int getId() {
        return id;
    }

    public int getSum_assured() {
        return sum_assured;
    }

    public int getTenure_years() {
        return tenure_years;
    }

    public int getDeductable() {
        return deductable;
    }

    public int getZone() {
        return zone;
    }

    public int getLow_age() {
        return low_age;
    }

    public int getUp_age() {
        return up_age;
    }

    public int getAdults() {
        return adults;
    }

    public int getChild() {
        return child;
    }

    public int getType() {
        return type;
    }

    public int getPlan() {
        return plan;
    }

    public int getBase_premium() {
        return base_premium;
    }

    public int getTax_amount() {
        return tax_amount;
    }

    public int getPremium_amount() {
        return premium_amount;
    }
}
