/*
 * Drives the team screen against the backend's my_team and removeMember replies. It checks the
 * list it draws, the chat screen a tap opens, and the long-press remove flow. Each removal is
 * confirmed through the dialog's positive button and then checked twice: on the server, by
 * counting the data array of a fresh my_team reply, and on screen, by the adapter's item count.
 * The last test swaps one endpoint's reply for a non-JSON page to get the error toast, then
 * reopens the screen with normal replies.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.starhealthpremiumcalculator.chat.ChatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyTeamActivityTest extends AppTestBase {

    @Test
    public void listsTheTeamOpensAChatAndRemovesAMember() throws Exception {
        signInAs(RAVI_PHONE);
        RecyclerView list = Robolectric.buildActivity(MyTeamActivity.class).setup().get().findViewById(R.id.recycler_view);
        // The list fills after setup returns, so row checks wait until exactly one row is laid
        // out.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Anita Sharma", ((TextView) list.getChildAt(0).findViewById(R.id.person_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent names the member by user id and display name, under the extras USER_ID
        // and USER_NAME.
        assertEquals("jwXH89B06MtqgTzNbGAXoX90xGAE", chat.getStringExtra("USER_ID"));
        assertEquals("Anita Sharma", chat.getStringExtra("USER_NAME"));

        removeRow(list);
        // The server count is polled first because removal goes through a request; the adapter
        // count is read only once the server agrees.
        waitFor(() -> team("1") == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void removingTwoMembersInTurnEmptiesTheTeam() throws Exception {
        // Adding user 3 under user 1 makes the team two, so two removals must reach zero, and the
        // list must refresh between them.
        post("addMember", "adding", "3", "added_by", "1");
        signInAs(RAVI_PHONE);
        RecyclerView list = Robolectric.buildActivity(MyTeamActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        removeRow(list);
        // Both the server count and the laid-out rows must drop to one before the second removal,
        // or removeRow could long-press the row that was just removed.
        waitFor(() -> team("1") == 1 && list.getChildCount() == 1);
        removeRow(list);
        waitFor(() -> team("1") == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyTeamSaysSoAndAddMemberOpensTheSearch() throws Exception {
        signInAs(SURESH_PHONE);
        MyTeamActivity screen = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // An empty team is reported only by toast, so the test waits on the latest toast text.
        waitFor(() -> "No Team Members".equals(ShadowToast.getTextOfLatestToast()));

        // Contacts permission is granted before the click, and the test expects the search screen
        // to be started directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.findViewById(R.id.btn_add_member).performClick();
        assertEquals(SearchPersonActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aReplyThatIsNotJsonSaysSomethingWrong() throws Exception {
        signInAs(RAVI_PHONE);
        // Only the my_team reply is replaced inside this block; the screen built after it gets
        // normal replies again and shows its one row.
        serveOnly("my_team", "<html>Bad gateway</html>", () -> {
            Robolectric.buildActivity(MyTeamActivity.class).setup();
            waitFor(() -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()));
        });
        RecyclerView list = Robolectric.buildActivity(MyTeamActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        // Cleared so the later wait cannot be met by the toast left over from the first block.
        ShadowToast.reset();
        serveOnly("removeMember", "<html>Bad gateway</html>", () -> {
            removeRow(list);
            waitFor(() -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /**
     * Always acts on the first laid-out row, so at least one row must be showing: the long press
     * opens the confirmation and its positive button confirms it.
     */
    private static void removeRow(RecyclerView list) {
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Counts the team on the server. Parse failures are rethrown as AssertionError, so the method
     * can be called inside the waitFor lambdas with no checked exception.
     */
    private static int team(String userId) {
        try {
            return new JSONObject(get("my_team?user_id=" + userId)).getJSONArray("data").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
