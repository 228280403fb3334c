/*
 * Opens simple screens that need no server data and checks what they show: the policy page's
 * toolbar title, loaded asset and banner; the coming-soon text; and that a stored banner
 * placement's id reaches the ad view that another screen builds. The banner helper asserts that
 * the banner container is shown and holds exactly one view before returning that view.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.zaltemex.starhealthpremiumcalculator.m.ImagesListActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.ComingSoonActivity;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.PrivacyPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PlainScreensTest extends AppTestBase {

    @Test
    public void privacyPolicyShowsThePolicyPageUnderItsToolbarWithABanner() {
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertEquals("Privacy Policy", screen.getSupportActionBar().getTitle());
        WebView page = screen.findViewById(R.id.webview);
        // The page is not rendered here; the shadow records the last URL the web view was asked to
        // load.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(banner(screen) instanceof AdView);
    }

    @Test
    public void comingSoonSaysSo() {
        Activity screen = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.coming_soon_text);
        assertEquals("This feature is coming soon", text.getText().toString());
        // isShown also requires every ancestor to be visible, not only the text view.
        assertTrue(text.isShown());
    }

    @Test
    public void aScreenShowsABannerOfTheStoredBannerPlacement() {
        // Saved before the activity is built, so the screen finds this placement when it sets up
        // its banner.
        PrefStorageHelper.saveAdPlacement(RuntimeEnvironment.getApplication(),
                new AdModel("banner", "FAN", "placement-from-settings", 1, "", ""));
        Activity screen = Robolectric.buildActivity(ImagesListActivity.class).setup().get();
        // The cast expects the stored network "FAN" to yield an AdView whose placement id is the
        // stored unit.
        assertEquals("placement-from-settings", ((AdView) banner(screen)).getPlacementId());
    }

    /** The only view in the screen's banner_ads_layout, which must be shown. */
    private static View banner(Activity screen) {
        ViewGroup layout = screen.findViewById(R.id.banner_ads_layout);
        assertTrue(layout.isShown());
        assertEquals(1, layout.getChildCount());
        return layout.getChildAt(0);
    }
}
