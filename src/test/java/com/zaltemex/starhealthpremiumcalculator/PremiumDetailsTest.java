/*
 * Opens the premium details screen the way the calculator does, with one server row of a category
 * as its data extra. It checks the labels, the text message shared through a chooser, and the two
 * image shares. Text checks read EXTRA_TEXT from the chooser's inner intent. The image test checks
 * that the card was inserted into the media store under the title "premium" plus the row id, and
 * that both the chooser and the direct messaging intent carry that stored image's URI.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PremiumDetailsTest extends AppTestBase {

    @Test
    public void showsThePremiumAndSharesItAsText() throws Exception {
        signInAs(RAVI_PHONE);
        Activity details = open("Super Surplus", 4, 19);
        assertEquals("Super Surplus", text(details, R.id.policy_name));
        assertEquals("₹500000", text(details, R.id.policy_amount));
        // The slab is shown as "18 -35 Years", spaced unlike the calculator's picker label "18-35
        // Years".
        assertEquals("18 -35 Years", text(details, R.id.age_slab_tv));
        assertEquals("1", text(details, R.id.adult_count_tv));
        assertEquals("0", text(details, R.id.child_count_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.deductable_layout).getVisibility());
        assertEquals("500000", text(details, R.id.deductable_amt_tv));
        assertEquals("₹1200", text(details, R.id.base_premium_tv));
        assertEquals("₹216", text(details, R.id.tax_tv));
        // The total is base plus tax: 1200 + 216 = 1416.
        assertEquals("₹1416", text(details, R.id.total_premium_tv));
        // The signed-in user's name and phone are joined by a space, a newline and a space.
        assertEquals("Ravi Kumar \n 9876543210", text(details, R.id.user_details));

        details.findViewById(R.id.share_text).performClick();
        assertEquals("Dear Customer,\nDetails of Star Health *Super Surplus* are:\nSumInsured: ₹500000\n"
                + "Deductible: 500000\nAge: 18 -35 Years\nPlan: SILVER\nAdult: 1\nChild: 0\nTerm: 1\n"
                + "Base Premium: ₹1200\nTax: ₹216\nTotal Premium: ₹1416\n", sharedText());
    }

    @Test
    public void theMessageNamesThePlanFromTypeOrPlanAndTheDeductibleOnlyWhenSet() throws Exception {
        signInAs(RAVI_PHONE);
        // category, row, plan line: type 1 (and plan 1) -> GOLD, plan 1 / 2 -> PLAN A / B, neither -> none
        Object[][] cases = {{26, 43, "Plan: GOLD\n"}, {5, 22, "Plan: PLAN A\n"}, {5, 23, "Plan: PLAN B\n"}, {7, 33, ""}};
        for (Object[] c : cases) {
            Activity details = open("Plan", (int) c[0], (int) c[1]);
            // None of these rows has a deductible, so the layout is gone and the message has no
            // Deductible line.
            assertEquals(View.GONE, details.findViewById(R.id.deductable_layout).getVisibility());
            details.findViewById(R.id.share_text).performClick();
            String message = sharedText();
            // The plan line sits between Age and Adult; for row 33 the expected plan line is
            // empty, so Age is followed directly by Adult.
            assertTrue(message, message.contains("\nAge: " + text(details, R.id.age_slab_tv) + "\n" + c[2] + "Adult: 1\n"));
            assertFalse(message, message.contains("Deductible"));
        }
    }

    @Test
    public void sharesTheCardImageThroughTheMediaStoreToAChooserOrToATypedWhatsAppNumber() throws Exception {
        signInAs(RAVI_PHONE);
        Activity details = open("Young Star", 3, 12);
        details.findViewById(R.id.share_photo).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream URI sits on the intent wrapped inside the chooser.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor stored = details.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.TITLE + "='premium12'", null, null)) {
            assertEquals(1, stored.getCount());
            stored.moveToFirst();
            // The expected URI is the images collection URI with the stored row's first column
            // appended.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(stored.getString(0)).build(), image);
        }

        details.findViewById(R.id.share_photo_wp).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(BottomSheetDialog.class, sheet.getClass());
        ((TextView) sheet.findViewById(R.id.wp_phone)).setText("9123456780");
        sheet.findViewById(R.id.btnWp).performClick();
        Intent toWhatsApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The direct share is addressed to one app's package instead of going through a chooser.
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals("919123456780@s.whatsapp.net", toWhatsApp.getStringExtra("jid"));
        assertEquals(image, toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM)); // the stored card again
    }

    /** PremiumDetails as the calculator opens it, with the server's row of that category as data. */
    private static Activity open(String title, int category, int row) throws Exception {
        // Keeps the row whose id matches; if none matches, data stays null and the toString call
        // fails the test.
        JSONArray rows = new JSONArray(get("getAllPremiumsById?id=" + category));
        JSONObject data = null;
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("id") == row) data = rows.getJSONObject(i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumDetails.class)
                .putExtra("title", title).putExtra("data", data.toString());
        return Robolectric.buildActivity(PremiumDetails.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started activity, so each call must follow exactly one share click.
     */
    private static String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
