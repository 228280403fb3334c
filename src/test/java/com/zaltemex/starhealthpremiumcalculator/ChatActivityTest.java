/*
 * Opens the chat screen as Ravi talking to Anita. It checks the action bar title and the three
 * stored messages: two text rows and a third row with an image view. A whitespace-only send must
 * leave the backend at three messages. A typed message must appear as a fourth row, clear the
 * input, be stored with Ravi as sender and Anita as receiver, and record exactly one push.
 * messageText reads a row's text view, and messages() fetches the stored conversation through get.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.zaltemex.starhealthpremiumcalculator.chat.ChatActivity;

import host.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A phone-sized screen, so the whole conversation fits. */
@Config(qualifiers = "w360dp-h740dp")
public class ChatActivityTest extends AppTestBase {
    /**
     * The test uses these uids both as the intent's USER_ID and in the backend query, so they must
     * match the users the backend holds for the two phones.
     */
    private static final String RAVI = "5oArU9OsxVickdnbCv7KjekzfQYU", ANITA = "jwXH89B06MtqgTzNbGAXoX90xGAE";

    @Test
    public void showsTheConversationAndSendsATypedMessage() throws Exception {
        signInAs(RAVI_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("USER_ID", ANITA).putExtra("USER_NAME", "Anita Sharma");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Anita Sharma", screen.getSupportActionBar().getTitle());
        assertEquals("Hi Anita, the new Family Health Optima rates are out.", messageText(list, 0));
        assertEquals("Thanks Ravi, can you share the poster?", messageText(list, 1));
        assertNotNull(list.getChildAt(2).findViewById(R.id.imageView_message_image));

        EditText input = screen.findViewById(R.id.message_input);
        // After half a second the backend still lists three messages, so input that is only spaces
        // is not sent.
        input.setText("   ");
        screen.findViewById(R.id.btn_send).performClick();
        AppHost.idle(500);
        assertEquals(3, messages().length());

        input.setText("Meeting at 5");
        screen.findViewById(R.id.btn_send).performClick();
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("Meeting at 5", messageText(list, 3));
        assertEquals("", input.getText().toString());
        JSONObject last = messages().getJSONObject(3);
        // Joining the three fields lets one assertion show sender, receiver and text together when
        // any of them differs.
        assertEquals(RAVI + " " + ANITA + " Meeting at 5", last.getString("from") + " " + last.getString("to") + " " + last.getString("message"));
        // The single push comes from the typed message; the blank attempt added none.
        assertEquals(1, BackendServer.start().pushes().size());
    }

    private static String messageText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView_message_text)).getText().toString();
    }

    private static JSONArray messages() throws Exception {
        return new JSONObject(get("getMessages?sender=" + RAVI + "&receiver=" + ANITA)).getJSONArray("data");
    }
}
