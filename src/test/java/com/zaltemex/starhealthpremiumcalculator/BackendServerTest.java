/*
 * Exercises BackendServer directly over HTTP through AppTestBase's get and post, and each test
 * starts from the reset shipped data. The tests cover premium lookup and tax, inserting and
 * updating users, adding and removing team members with their is_added flag, and storing a message
 * with its push. The helpers with, names and namesAdded build field lists and flatten replies to
 * one string, so each case needs one assertion.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Direct checks of the backend replacement's rules that the app's screens rest on and their tests don't reach. */
public class BackendServerTest extends AppTestBase {
    private static final String RAVI_UID = "5oArU9OsxVickdnbCv7KjekzfQYU", ANITA_UID = "jwXH89B06MtqgTzNbGAXoX90xGAE";

    @Test
    public void aPremiumMatchesEveryFieldSentAndAnEmptyFieldMatchesNothing() throws Exception {
        // Fields that every request below shares; each case adds one more field or blanks one.
        String[] family = {"id", "2", "sum", "500000", "low_age", "36", "high_age", "45"};
        JSONObject row = new JSONObject(post("getPremiumDetails", with(family, "adults", "2", "child", "1"))).getJSONObject("data");
        assertEquals(10, row.getInt("id"));
        // Tax is 18% of the base: 18300 × 18 / 100 = 3294. The premium is 18300 + 3294 = 21594, as
        // the next line checks.
        assertEquals(18300 * 18 / 100, row.getInt("tax_amount"));
        assertEquals(18300 + 3294, row.getInt("premium_amount"));
        // Fields not sent match any row (the first is taken); a field sent empty matches none.
        assertEquals(8, new JSONObject(post("getPremiumDetails", family)).getJSONObject("data").getInt("id"));
        // An adults field sent empty finds no row, so the reply has no data key.
        assertFalse(new JSONObject(post("getPremiumDetails", with(family, "adults", ""))).has("data"));
        // No row with these fields has three children, so again the reply has no data.
        assertFalse(new JSONObject(post("getPremiumDetails", with(family, "child", "3"))).has("data"));
    }

    @Test
    public void usersAreInsertedOnceThenUpdatedAndGivenTokens() throws Exception {
        JSONObject user = new JSONObject(post("insertNewUser", "uid", "new-uid", "name", "Meena Rao",
                "phone", "9000000001", "token", "t1")).getJSONObject("user");
        assertEquals("4", user.getString("user_id"));
        // Inserting the same uid again returns the same user_id 4. The later phone is not kept, as
        // the saved 9000000001 below shows.
        assertEquals("4", new JSONObject(post("insertNewUser", "uid", "new-uid", "name", "Other",
                "phone", "9000000002", "token", "t2")).getJSONObject("user").getString("user_id"));
        assertEquals("success", new JSONObject(post("updateUser", "user_id", "4", "name", "Meena R",
                "email", "m@example.com", "level", "BM")).getString("status"));
        // updateToken's user_id field carries the uid, not the numeric user_id.
        JSONObject token = new JSONObject(post("updateToken", "user_id", "new-uid", "token", "t3")).getJSONObject("data");
        assertEquals("t3", token.getString("token"));
        JSONObject saved = new JSONObject(get("getUserById?uid=new-uid")).getJSONObject("user");
        // One joined string checks five fields: name, email and level from updateUser, the phone
        // from the first insert, and the token from updateToken.
        assertEquals("Meena R|m@example.com|BM|9000000001|t3", saved.getString("user_name") + "|" + saved.getString("email")
                + "|" + saved.getString("level") + "|" + saved.getString("phone") + "|" + saved.getString("token"));
        assertFalse("success".equals(new JSONObject(get("getUserById?uid=nobody")).getString("status")));
    }

    @Test
    public void teamMembersAreAddedRemovedAndMarkedAddedForTheirLeader() throws Exception {
        post("addMember", "adding", "3", "added_by", "1");
        assertEquals("Anita Sharma,Suresh Patel", names(get("my_team?user_id=1")));
        // Lowercase "sur" finds the user, so the name search ignores case. The :1 marks this
        // member as already in user 1's team.
        assertEquals("Suresh Patel:1", namesAdded(get("search?key=sur&user_id=1")));
        // The key also matches part of the phone number. User 2 has not added this user, so
        // is_added is 0.
        assertEquals("Suresh Patel:0", namesAdded(get("search?key=99887&user_id=2")));

        post("removeMember", "removing", "2", "added_by", "1");
        assertEquals("Suresh Patel", names(get("my_team?user_id=1")));
        assertEquals("Anita Sharma:0", namesAdded(get("search?key=Anita&user_id=1")));
    }

    @Test
    public void aReplyJoinsTheSameConversationAndItsPushGoesToTheReceiver() throws Exception {
        post("sendNotification", "sender", ANITA_UID, "receiver", RAVI_UID, "user_name", "Anita Sharma", "message", "Poster please");
        // Asked with sender and receiver swapped, the reply still holds the earlier messages plus
        // the new one, four in all, with the new one last.
        JSONArray messages = new JSONObject(get("getMessages?sender=" + RAVI_UID + "&receiver=" + ANITA_UID)).getJSONArray("data");
        assertEquals(4, messages.length());
        assertEquals("Hi Anita, the new Family Health Optima rates are out.", messages.getJSONObject(0).getString("message"));
        JSONObject last = messages.getJSONObject(3);
        assertEquals(ANITA_UID + ">" + RAVI_UID + ":Poster please",
                last.getString("from") + ">" + last.getString("to") + ":" + last.getString("message"));
        // The first recorded push goes to the receiver's token and names the sender's uid as
        // conversation_id.
        JSONObject push = new JSONObject(BackendServer.start().pushes().get(0));
        assertEquals("token-ravi-0001", push.getString("to"));
        assertEquals(ANITA_UID, push.getJSONObject("data").getString("conversation_id"));
    }

    /**
     * Returns a new array of fields followed by more and leaves fields untouched, so family can be
     * reused: its 8 entries plus 4 give 12.
     */
    private static String[] with(String[] fields, String... more) {
        String[] all = java.util.Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    private static String names(String reply) throws Exception {
        // Drops each colon and its single digit, so "A:1,B:0" becomes "A,B".
        return namesAdded(reply).replaceAll(":\\d", "");
    }

    private static String namesAdded(String reply) throws Exception {
        JSONArray users = new JSONObject(reply).getJSONArray("data");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            out.append(i == 0 ? "" : ",").append(u.getString("user_name")).append(':').append(u.getInt("is_added"));
        }
        return out.toString();
    }
}
