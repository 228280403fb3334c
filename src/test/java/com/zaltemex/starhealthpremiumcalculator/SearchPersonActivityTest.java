/*
 * Checks the person search screen, whose rows are built from device contact numbers matched
 * against registered users. Each row is read as its name plus the button text ADD or ADDED. Adding
 * through the confirmation dialog must update the row and the server team. A typed name search is
 * also checked, as is a row rebound as already added, which opens no dialog. Device contacts come
 * from the host's static number list, filled before the screen is built.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.DeviceContacts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchPersonActivityTest extends AppTestBase {

    @Test
    public void showsRegisteredContactsAndAddsOneToTheTeam() throws Exception {
        // Three numbers in mixed formats lead to only two rows.
        DeviceContacts.numbers.addAll(List.of("+91 91234 56780", "99887-76655", "+91 70000 00001"));
        signInAs(RAVI_PHONE);
        RecyclerView list = Robolectric.buildActivity(SearchPersonActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("Anita Sharma ADDED", "Suresh Patel ADD"), rows(list));

        // The second row's button opens the add confirmation, which is accepted at once.
        list.getChildAt(1).findViewById(R.id.materialButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row changes to ADDED only after the request, so the test waits for it.
        waitFor(() -> rows(list).get(1).equals("Suresh Patel ADDED"));
        // The server's team for user 1 must now list the added member by name.
        assertTrue(get("my_team?user_id=1").contains("\"user_name\":\"Suresh Patel\""));
    }

    @Test
    public void aTypedNameFindsAUser() throws Exception {
        signInAs(RAVI_PHONE);
        SearchPersonActivity screen = Robolectric.buildActivity(SearchPersonActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ((EditText) screen.findViewById(R.id.search_input)).setText(" suresh ");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("Suresh Patel ADD"), rows(list));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReboundFromAddToAddedOffersNoAdd() throws Exception {
        DeviceContacts.numbers.addAll(List.of("+91 91234 56780", "99887-76655"));
        signInAs(RAVI_PHONE);
        RecyclerView list = Robolectric.buildActivity(SearchPersonActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        RecyclerView.ViewHolder suresh = list.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(suresh, 0);
        suresh.itemView.findViewById(R.id.materialButton).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Reads each laid-out row as its name, a space, and its button text.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.person_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.materialButton)).getText());
        }
        return rows;
    }
}
