/*
 * Covers profile editing for Suresh. In the success case, the edited name, email and chosen level
 * must reach the backend record and the locally saved profile, and the screen must finish. In the
 * failure case, the backend is stopped first, so the update must show "Unknown error" and keep the
 * screen open with the edited text. The saved profile must still hold the old name. text() reads
 * an EditText by id.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditProfileActivityTest extends AppTestBase {

    @Test
    public void updateSendsTheEditedProfileSavesItAndCloses() throws Exception {
        UserModel suresh = signInAs(SURESH_PHONE);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Suresh Patel", text(screen, R.id.name_input));
        assertEquals("9988776655", text(screen, R.id.phone_input));

        ((EditText) screen.findViewById(R.id.name_input)).setText("Suresh K Patel");
        ((EditText) screen.findViewById(R.id.email_input)).setText("suresh@example.com");
        screen.findViewById(R.id.level_input).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("SSM", text(screen, R.id.level_input));
        screen.findViewById(R.id.bnt_update_profile).performClick();

        // The screen finishing is the signal that the update round trip completed, so the backend
        // and the preferences are read only after it.
        waitFor(screen::isFinishing);
        JSONObject server = new JSONObject(get("getUserById?uid=" + suresh.getUid())).getJSONObject("user");
        assertEquals("Suresh K Patel|suresh@example.com|SSM",
                server.getString("user_name") + "|" + server.getString("email") + "|" + server.getString("level"));
        UserModel saved = PrefStorageHelper.getSavedUserDetails(screen);
        // Besides the edited fields, the saved record must still carry user id 3 after the update.
        assertEquals("Suresh K Patel|suresh@example.com|SSM|3",
                saved.getUser_name() + "|" + saved.getEmail() + "|" + saved.getLevel() + "|" + saved.getUser_id());
    }

    @Test
    public void aFailedRequestSaysSoKeepsTheScreenAndTheSavedProfile() throws Exception {
        signInAs(SURESH_PHONE);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.name_input)).setText("Someone Else");
        // Stopping the backend before the tap makes the update request fail.
        BackendServer.start().stop();
        screen.findViewById(R.id.bnt_update_profile).performClick();

        waitFor(() -> "Unknown error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("Someone Else", text(screen, R.id.name_input));
        assertEquals("Suresh Patel", PrefStorageHelper.getSavedUserDetails(screen).getUser_name());
    }

    private static String text(EditProfileActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
