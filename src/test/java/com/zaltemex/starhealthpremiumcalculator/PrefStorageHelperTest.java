/*
 * Checks the preference store on a fresh app. User details, version and promotion that were never
 * saved read as null, and the ad network reads "FAN". Placements saved under different names come
 * back by name. Names never saved return a default model whose unit comes from the app's string
 * resources.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PrefStorageHelperTest extends AppTestBase {

    @Test
    public void placementsAreKeptByNameAndWhatWasNeverStoredIsAbsentOrTheDefault() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(PrefStorageHelper.getSavedUserDetails(app));
        assertNull(PrefStorageHelper.getVersion(app));
        assertNull(PrefStorageHelper.getPromotion(app));
        assertEquals("FAN", new PrefStorageHelper(app).getAdNetwork());

        // Two placements on different networks are saved first, so reading each by name shows they
        // do not overwrite one another.
        PrefStorageHelper.saveAdPlacement(app, new AdModel("entry", "ADMOB", "unit-entry", 1, "", ""));
        PrefStorageHelper.saveAdPlacement(app, new AdModel("exit", "FAN", "unit-exit", 1, "", ""));
        assertEquals(new AdModel("entry", "ADMOB", "unit-entry", 1, "", ""), PrefStorageHelper.getAdPlacement(app, "entry"));
        assertEquals("unit-exit", PrefStorageHelper.getAdPlacement(app, "exit").getAd_unit());
        // An unsaved name gives a model with active 0 and the resource unit, not null.
        assertEquals(new AdModel("banner", "FAN", app.getString(R.string.banner_ad_id), 0, "", ""),
                PrefStorageHelper.getAdPlacement(app, "banner"));
        assertEquals(app.getString(R.string.exit_banner_ad_id), PrefStorageHelper.getAdPlacement(app, "exit_banner").getAd_unit());
    }
}
