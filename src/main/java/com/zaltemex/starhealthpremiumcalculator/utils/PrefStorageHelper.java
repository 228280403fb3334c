/*
 * Keeps all app settings in one private SharedPreferences file. Each model is turned into JSON by
 * Gson and stored as a string under a fixed key, or under "placement_" plus its name for ad
 * placements. Reading parses the string back through fromJson, which gives null for a key never
 * written; getAdPlacement alone replaces that null with a default. Every write goes through
 * saveString. getAdNetwork is the only member that needs an instance and its context.
 */
package com.zaltemex.starhealthpremiumcalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.model.AdConfig;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;

/**
 * The app's SharedPreferences. Models are kept as JSON; ad placements under their names.
 */
public class PrefStorageHelper {
    private static final String PREFS = "app_prefs";
    private static final String AD_NETWORK = "ad_network";
    private static final String VERSION = "version";
    private static final String PROMOTION = "promotion";
    private static final String USER = "user_details";

    private final Context context;

    public PrefStorageHelper(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        // getSharedPreferences hands back the same object for the same name, so static and
        // instance calls see each other's writes.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Any network but a stored one is Audience Network, as AdConfig's defaults are.
     */
    public String getAdNetwork() {
        return prefs(context).getString(AD_NETWORK, "FAN");
    }

    public static void saveAdNetwork(Context context, String network) {
        saveString(context, AD_NETWORK, network);
    }

    public static void saveAdPlacement(Context context, AdModel model) {
        // A model named "banner" goes under "placement_banner", the key that
        // getAdPlacement(context, "banner") reads back.
        saveString(context, "placement_" + model.getName(), new Gson().toJson(model));
    }

    /**
     * A placement never stored falls back to AdConfig's default for it.
     */
    public static AdModel getAdPlacement(Context context, String name) {
        AdModel model = fromJson(context, "placement_" + name, AdModel.class);
        // The default is built anew on each call and never stored, so it gives way as soon as a
        // placement of that name is saved.
        return model != null ? model : new AdConfig(context).returnDefaultAdForPlacement(name);
    }

    public static void saveVersion(Context context, AdModel model) {
        saveString(context, VERSION, new Gson().toJson(model));
    }

    public static AdModel getVersion(Context context) {
        return fromJson(context, VERSION, AdModel.class);
    }

    public static void savePromotion(Context context, AdModel model) {
        saveString(context, PROMOTION, new Gson().toJson(model));
    }

    public static AdModel getPromotion(Context context) {
        return fromJson(context, PROMOTION, AdModel.class);
    }

    public static void saveUserDetails(Context context, UserModel user) {
        saveString(context, USER, new Gson().toJson(user));
    }

    public static UserModel getSavedUserDetails(Context context) {
        return fromJson(context, USER, UserModel.class);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, reporting no
        // failure.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getSavedString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    private static <T> T fromJson(Context context, String key, Class<T> type) {
        String json = getSavedString(context, key);
        // A stored string that is not valid JSON for the type makes Gson throw rather than return
        // null.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
