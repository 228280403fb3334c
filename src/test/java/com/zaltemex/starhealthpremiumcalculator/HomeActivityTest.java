/*
 * Exercises the home screen against the test backend. It checks the greeting and drawer header,
 * the two-column plan grid and the marketing carousel with its auto-advance. It checks the zones
 * cached in preferences under keys "1" to "3" and the calculator intent for a tapped plan. It also
 * covers the profile prompt, the version and promotion banners, the target of every drawer entry,
 * the contacts permission path, the WhatsApp support fallback and the exit flow. Each test signs
 * in and builds a fresh HomeActivity. nextStarted yields the next started intent, so each click is
 * checked against its own intent.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zaltemex.starhealthpremiumcalculator.bcard.BusinessCardsList;
import com.zaltemex.starhealthpremiumcalculator.m.ImagesListActivity;
import com.zaltemex.starhealthpremiumcalculator.m.MaterialListActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.utils.ComingSoonActivity;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.PrivacyPolicy;

import host.AppHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {

    /**
     * Application context used to seed and read the preferences the home screen works from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeGreetsTheUserAndShowsCategoriesCarouselAndZones() throws Exception {
        signInAs(RAVI_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.premium_rv);
        DiscreteScrollView carousel = home.findViewById(R.id.market_rv);
        // Eight plans, nine carousel images and a saved zone under key "3" together show that all
        // three loads have finished. Only then are texts and zones checked.
        waitFor(() -> grid.getAdapter().getItemCount() == 8 && carousel.getAdapter().getItemCount() == 9
                && PrefStorageHelper.getSavedString(app, "3") != null);
        assertEquals("Hello, Ravi Kumar", text(home.findViewById(R.id.user_name_tv)));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ravi Kumar", text(header.findViewById(R.id.userNameTV)));
        assertEquals(RAVI_PHONE, text(header.findViewById(R.id.userPhoneTV)));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The scrolling text must equal the message field of the backend's getHome response.
        assertEquals(new JSONObject(get("getHome")).getString("message"), text(home.findViewById(R.id.scrollText)));
        for (int zone = 1; zone <= 3; zone++) {
            assertEquals("Zone " + zone, new JSONObject(PrefStorageHelper.getSavedString(app, "" + zone)).getString("name"));
        }
        // The carousel is still on item 0 after 2.5 s and on item 1 after another 0.7 s, so it
        // advances once somewhere between 2.5 s and 3.2 s.
        AppHost.idle(2500);
        assertEquals(0, carousel.getCurrentItem());
        AppHost.idle(700);
        assertEquals(1, carousel.getCurrentItem());

        // Scrolling to position 4 first makes sure it has a bound view holder that can be clicked.
        grid.scrollToPosition(4);
        AppHost.idle(100);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent calculator = nextStarted();
        assertEquals(PremiumCalculator.class.getName(), calculator.getComponent().getClassName());
        // The fifth plan (position 4) must carry id 5 and its title.
        assertEquals(5, calculator.getIntExtra("id", 0));
        assertEquals("Star Comprehensive", calculator.getStringExtra("title"));
        assertTrue(calculator.getBooleanExtra("plan", false) && calculator.getBooleanExtra("zone", false));
        // The defaults here are true, so the assertion fails if either extra is missing. Both must
        // be present and false.
        assertFalse(calculator.getBooleanExtra("n_g", true) || calculator.getBooleanExtra("multi", true));
    }

    @Test
    public void fewerThanNineMarketingImagesAreAllShown() throws Exception {
        signInAs(RAVI_PHONE);
        // With getMarketingMaterial answering only two images, the carousel must hold exactly
        // those two and still advance to the second.
        serveOnly("getMarketingMaterial", "[{\"url\":\"https://api.example:5050/images/1.png\"},"
                + "{\"url\":\"https://api.example:5050/images/2.png\"}]", () -> {
            DiscreteScrollView carousel = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.market_rv);
            waitFor(() -> carousel.getAdapter().getItemCount() == 2);
            waitFor(() -> carousel.getCurrentItem() == 1); // shown and advancing
        });
    }

    @Test
    public void anEmptyLevelPromptsForTheProfile() throws Exception {
        signInAs(SURESH_PHONE);
        // For Suresh the update-profile prompt is visible. Its button opens EditProfileActivity,
        // and open_edit only hides the prompt.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View prompt = home.findViewById(R.id.update_prof_layout);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        home.findViewById(R.id.button).performClick();
        assertEquals(EditProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.open_edit).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void updateNoticeAboveVersion129AndPromotionWhenActiveIs2() throws Exception {
        signInAs(RAVI_PHONE);
        // Version 1.30 is above 1.29, so the update notice shows with its text. A promotion with
        // active 2 shows its title.
        PrefStorageHelper.saveVersion(app, new AdModel("version", "1.30", "Version 1.30 is out", 1, "", ""));
        PrefStorageHelper.savePromotion(app, new AdModel("promotion", "Family plans", "https://example.com/p", 2, "", "See it"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.update_app_layout).getVisibility());
        assertEquals("Version 1.30 is out", text(home.findViewById(R.id.txtUpdateNotice)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.promotion_layout).getVisibility());
        assertEquals("Family plans", text(home.findViewById(R.id.txtPromotion)));

        // Version 1.29 is not above the threshold and active 1 does not show the promotion. A new
        // HomeActivity is built so these values are the ones the screen reads.
        PrefStorageHelper.saveVersion(app, new AdModel("version", "1.29", "Version 1.29 is out", 1, "", ""));
        PrefStorageHelper.savePromotion(app, new AdModel("promotion", "Family plans", "https://example.com/p", 1, "", "See it"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.update_app_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.promotion_layout).getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        signInAs(RAVI_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Each row pairs a drawer item id with the activity class it must start. Both the
        // accidental and travel items go to ComingSoonActivity.
        Object[][] screens = {{R.id.m_brochures, MaterialListActivity.class}, {R.id.m_material, ImagesListActivity.class},
                {R.id.m_privacy, PrivacyPolicy.class}, {R.id.m_card, BusinessCardsList.class},
                {R.id.team_chat, MyTeamActivity.class}, {R.id.m_accidental, ComingSoonActivity.class},
                {R.id.m_travel, ComingSoonActivity.class}};
        for (Object[] screen : screens) {
            nav.getMenu().performIdentifierAction((Integer) screen[0], 0);
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // Share opens a chooser whose text starts with share_text. More opens a store search, the
        // hospital item opens the network page, and the header opens profile editing.
        nav.getMenu().performIdentifierAction(R.id.m_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_text)));
        nav.getMenu().performIdentifierAction(R.id.m_more, 0);
        assertEquals("market://search?q=pub:Sample Developer", nextStarted().getDataString());
        nav.getMenu().performIdentifierAction(R.id.m_hos_list, 0);
        assertEquals("https://www.starhealth.in/network-hospitals", nextStarted().getDataString());
        nav.getHeaderView(0).performClick();
        assertEquals(EditProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addMemberAsksForContactsAndSupportNeedsWhatsApp() throws Exception {
        signInAs(RAVI_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.team_add_member, 0);
        // Without the permission, the first tap asks for READ_CONTACTS with request code 150. A
        // result of 0 (PERMISSION_GRANTED) for that code opens SearchPersonActivity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertEquals(150, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(150, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        assertEquals(SearchPersonActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once the permission is granted at the app level, the same tap opens SearchPersonActivity
        // directly, with no request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        nav.getMenu().performIdentifierAction(R.id.team_add_member, 0);
        assertEquals(SearchPersonActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With checkActivities on, an intent that no activity resolves fails to start. The support
        // item must then fall back to a toast with the WhatsApp link and the phone string.
        shadowOf(app).checkActivities(true); // no WhatsApp on this device
        nav.getMenu().performIdentifierAction(R.id.m_support, 0);
        assertEquals("WhatsApp required https://api.whatsapp.com/send?phone=" + home.getString(R.string.phone),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitAdThenTheExitDialog() throws Exception {
        signInAs(RAVI_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.idle(100); // the exit interstitial loads
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog()); // the ad is showing; the dialog follows its dismissal
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog exit = ShadowDialog.getLatestDialog();
        // Rate us opens the store page without finishing the activity; only the exit button
        // finishes it.
        exit.findViewById(R.id.btn_rateus).performClick();
        assertEquals("market://details?id=com.zaltemex.starhealthpremiumcalculator", nextStarted().getDataString());
        assertFalse(home.isFinishing());
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFanExitPlacementUnderAnotherNetworkStillOpensTheExitDialog() throws Exception {
        signInAs(RAVI_PHONE);
        PrefStorageHelper.saveAdNetwork(app, "ADMOB");
        PrefStorageHelper.saveAdPlacement(app, new AdModel("exit", "FAN", "exit-unit", 1, "", ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
