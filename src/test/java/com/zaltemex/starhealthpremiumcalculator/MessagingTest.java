/*
 * Tests the push messaging service and app start-up. A chat push must post notification 150
 * opening ChatActivity with the sender's extras, and a plain notification push must post 100
 * opening SplashScreen. A data push with neither posts nothing, and no chat notification appears
 * while ChatActivity tops the app task. A new token, or a stale one found at start-up, must reach
 * both the saved user and the backend. An app-open ad for the saved placement is logged under
 * "AppOpenAd" once per return to the foreground.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltemex.starhealthpremiumcalculator.chat.ChatActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.notification.MyFirebaseMessagingService;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import host.AppHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

public class MessagingTest extends AppTestBase {
    /**
     * serverToken reads this uid's backend record, so it must be the uid of the user signed in as
     * RAVI_PHONE.
     */
    private static final String RAVI_UID = "5oArU9OsxVickdnbCv7KjekzfQYU";

    @Test
    public void aChatPushOpensTheChatAndAnyOtherOpensTheSplash() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // conversation_id and user_name in the data become the USER_ID and USER_NAME extras of the
        // chat intent.
        service.onMessageReceived(new RemoteMessage(Map.of("conversation_id", RAVI_UID, "user_name", "Ravi Kumar",
                "title", "New message from Ravi Kumar", "message", "Hello Anita"), null));
        service.onMessageReceived(new RemoteMessage(Map.of(), new RemoteMessage.Notification("New plans", "See the rates")));

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The chat notification is expected under id 150 and the other under id 100, so both posts
        // remain side by side.
        Notification chat = shadowOf(notifications).getNotification(150);
        assertEquals("New message from Ravi Kumar", shadowOf(chat).getContentTitle().toString());
        Intent opensChat = shadowOf(chat.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), opensChat.getComponent().getClassName());
        assertEquals(RAVI_UID + " Ravi Kumar", opensChat.getStringExtra("USER_ID") + " " + opensChat.getStringExtra("USER_NAME"));
        Notification other = shadowOf(notifications).getNotification(100);
        assertEquals("New plans", shadowOf(other).getContentTitle().toString());
        assertEquals(SplashScreen.class.getName(), shadowOf(other.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataPushWithoutConversationOrNotificationPostsNothing() {
        // Only a title: no conversation_id and no notification payload.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("title", "Sync"), null));
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void noChatNotificationWhileTheChatIsOnTop() {
        // A single fake app task whose top activity is ChatActivity is handed to the
        // ActivityManager shadow, so the service finds the chat on top.
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), ChatActivity.class);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ((ShadowAppTask) Shadow.extract(task)).setTaskInfo(top);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setAppTasks(List.of(task));

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(
                Map.of("conversation_id", RAVI_UID, "user_name", "Ravi Kumar", "title", "New message", "message", "Hi"), null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(150));
    }

    @Test
    public void aNewTokenIsSentAndTheReturnedUserSaved() throws Exception {
        signInAs(RAVI_PHONE);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-refreshed");
        waitFor(() -> "token-refreshed".equals(PrefStorageHelper.getSavedUserDetails(RuntimeEnvironment.getApplication()).getToken()));
        assertEquals("token-refreshed", serverToken());
    }

    @Test
    public void atStartAStaleSavedTokenIsReplacedByTheMessagingToken() throws Exception {
        signInAs(RAVI_PHONE);
        // This is the token the messaging instance reports. Re-running the application's onCreate
        // must push it to the saved user and the backend.
        String messagingToken = FirebaseMessaging.getInstance().getToken().getResult();
        RuntimeEnvironment.getApplication().onCreate();
        waitFor(() -> messagingToken.equals(PrefStorageHelper.getSavedUserDetails(RuntimeEnvironment.getApplication()).getToken()));
        assertEquals(messagingToken, serverToken());
    }

    @Test
    public void theAppOpenAdOfTheStoredPlacementShowsEachTimeTheAppComesToTheForeground() throws Exception {
        // The placement is saved before any activity starts, and the ad is recognised by its log
        // entries.
        PrefStorageHelper.saveAdPlacement(RuntimeEnvironment.getApplication(), new AdModel("app_open", "ADMOB", "app-open-unit", 1, "", ""));
        AppHost.idle(100);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        AppHost.idle(100);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        AppHost.idle(100);
        // Two activities started in a row must log only one show.
        assertEquals("not shown again while the app is in the foreground", 1, ShadowLog.getLogsForTag("AppOpenAd").size());

        // Stopping both activities sends the app to the background. Restarting the first brings it
        // back, which must log a second show naming the stored unit.
        second.pause().stop();
        first.pause().stop();
        first.restart();
        AppHost.idle(100);
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("AppOpenAd");
        assertEquals(2, shown.size());
        assertTrue(shown.get(1).msg.contains("app-open-unit"));
    }

    private static String serverToken() throws Exception {
        return new JSONObject(get("getUserById?uid=" + RAVI_UID)).getJSONObject("user").getString("token");
    }
}
