/*
 * Walks the two-sheet phone login. The first dialog takes a name and phone, and the second takes
 * the one-time code that loggedCode supplies. A new number becomes a backend user, stored under
 * the Firebase uid, whose user_id is saved locally. A known number loads the existing user and
 * ignores the typed name. An empty phone or a wrong code keeps the current sheet open with a
 * toast, leaves no signed-in user and starts no activity. givePhone reuses a showing phone sheet
 * or opens LoginActivity, then returns the dialog that replaces it.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltemex.starhealthpremiumcalculator.auth.LoginActivity;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void aNewPhoneIsRegisteredAndOpensHome() throws Exception {
        Dialog otp = givePhone("Meena Rao", "9000011111");
        type(otp, R.id.wp_phone, loggedCode());
        otp.findViewById(R.id.btnWp).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The backend record is looked up by the signed-in Firebase uid, so registration must
        // store the user under that uid.
        JSONObject user = new JSONObject(get("getUserById?uid=" + FirebaseAuth.getInstance().getUid())).getJSONObject("user");
        assertEquals("9000011111", user.getString("phone"));
        assertEquals("Meena Rao", user.getString("user_name"));
        assertEquals(user.getString("user_id"), PrefStorageHelper.getSavedUserDetails(RuntimeEnvironment.getApplication()).getUser_id());
    }

    @Test
    public void aReturningPhoneLoadsTheExistingUser() throws Exception {
        Dialog otp = givePhone("Someone Else", RAVI_PHONE);
        type(otp, R.id.wp_phone, loggedCode());
        otp.findViewById(R.id.btnWp).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserModel saved = PrefStorageHelper.getSavedUserDetails(RuntimeEnvironment.getApplication());
        // The typed name "Someone Else" is ignored; the saved record is Ravi's existing user id 1
        // and his stored name.
        assertEquals("1", saved.getUser_id());
        assertEquals("Ravi Kumar", saved.getUser_name());
    }

    @Test
    public void anEmptyPhoneOrAWrongCodeKeepsTheSheetWithAMessage() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog phone = ShadowDialog.getLatestDialog();
        type(phone, R.id.user_name, "Meena Rao");
        phone.findViewById(R.id.btnWp).performClick();
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isShowing());

        Dialog otp = givePhone("Meena Rao", "9000011111");
        String code = loggedCode();
        // Only the first digit changes: 1 becomes 2 and anything else becomes 1. The wrong code
        // therefore always differs from the real one but keeps its length.
        type(otp, R.id.wp_phone, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        otp.findViewById(R.id.btnWp).performClick();
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No activity start at all, so the wrong code neither opens home nor leaves the login
        // flow.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Fills the phone sheet of a new LoginActivity (or the one showing) and returns the code sheet that follows. */
    private static Dialog givePhone(String name, String number) throws Exception {
        Dialog phone = ShadowDialog.getLatestDialog();
        // A phone sheet left showing by the caller is reused. Otherwise a new LoginActivity is
        // built, and the sheet it shows on setup is used.
        if (phone == null || !phone.isShowing()) {
            Robolectric.buildActivity(LoginActivity.class).setup();
            phone = ShadowDialog.getLatestDialog();
        }
        type(phone, R.id.user_name, name);
        type(phone, R.id.wp_phone, number);
        phone.findViewById(R.id.btnWp).performClick();
        // The lambda needs an effectively final copy. The wait ends when a different dialog
        // becomes the latest, and the phone sheet must be closed by then.
        Dialog sheet = phone;
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        assertTrue(!phone.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
