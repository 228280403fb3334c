/*
 * Shows the phone sheet from a bare activity and checks four things: it comes up as a showing
 * bottom-sheet dialog in the DialogFragment style, it holds the phone field and the send button,
 * and its window resizes for the soft keyboard.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhoneBottomSheetDialogTest extends AppTestBase {

    @Test
    public void showsThePhoneSheetInTheDialogFragmentStyle() throws Exception {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhoneBottomSheetDialog sheet = PhoneBottomSheetDialog.newInstance(3);
        sheet.show(caller.getSupportFragmentManager(), "phone");
        // The fragment's show is committed later, so the host is idled before the dialog is read.
        AppHost.idle(200);
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        assertEquals(R.style.DialogFragment, sheet.getTheme());
        assertNotNull(dialog.findViewById(R.id.wp_phone));
        assertNotNull(dialog.findViewById(R.id.btnWp));
        // Only the adjust bits of softInputMode are compared; the mask drops the state bits the
        // window may also carry.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }
}
