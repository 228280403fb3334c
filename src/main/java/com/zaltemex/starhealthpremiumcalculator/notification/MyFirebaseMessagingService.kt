/*
 * Receives Firebase Cloud Messaging pushes, turns them into system notifications and passes
 * refreshed tokens to MyApplication. onMessageReceived picks the target activity and the title and
 * body from the payload. It skips chat alerts when ChatActivity is already on screen, then hands
 * off to sendNotification. sendNotification makes sure the shared channel exists, wraps the intent
 * in a PendingIntent and posts the notification. It adds a downloaded image when the bigpicture
 * field is set.
 */
package com.zaltemex.starhealthpremiumcalculator.notification

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.SplashScreen
import com.zaltemex.starhealthpremiumcalculator.chat.ChatActivity
import com.zaltemex.starhealthpremiumcalculator.utils.MyApplication
import com.zaltemex.starhealthpremiumcalculator.utils.Utils
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {
    var title: String? = null
    var message: String? = null
    var url: String? = null
    var cname: String? = null
    /**
     * When non-null, sendNotification fetches this URL and shows it as an expanded image.
     */
    var bigpicture: String? = null
    private var preferences : SharedPreferences? = null
    /**
     * Messages with conversation_id open ChatActivity. All others open SplashScreen and take title
     * and body from the notification payload, not the data map; without one nothing is shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + Gson().toJson(remoteMessage.data))
        var intent = Intent(this, SplashScreen::class.java)

        // Chat payloads carry their fields in the data map; conversation_id and user_name become
        // the USER_ID and USER_NAME extras for ChatActivity.
        if (remoteMessage.data.containsKey("conversation_id")) {
            intent = Intent(this, ChatActivity::class.java)
            val conversation_id = remoteMessage.data["conversation_id"]
            val user_name = remoteMessage.data["user_name"]
            val title = remoteMessage.data["title"]
            val message = remoteMessage.data["message"]

            intent.putExtra("USER_ID", conversation_id)
            intent.putExtra("USER_NAME", user_name)

            // Chat alerts appear while the app is in the background, and in the foreground only
            // when ChatActivity is not the top screen.
            if (Utils.isAppIsInBackground(applicationContext)) {
                // The fixed id 150 makes each new chat notification replace the previous one
                // instead of stacking.
                sendNotification(150, title, message, intent)
            } else {
                if (notInChatScreen(applicationContext)) {
                    sendNotification(150, title, message, intent)
                }
            }
        } else if (remoteMessage.notification != null) {
            val title = remoteMessage.notification!!.title
            val message = remoteMessage.notification!!.body
            // General pushes use id 100, so a newer one replaces the one still shown; the extras
            // hand the title and message to SplashScreen.
            intent.putExtra("id", 100)
            intent.putExtra("title", title)
            intent.putExtra("message", message)
            sendNotification(100, title, message, intent)
        }

    }

    /**
     * Returns false only when the first app task's top activity is ChatActivity; with no tasks, or
     * below API 23 where taskInfo.topActivity is not available, it returns true.
     */
    private fun notInChatScreen(applicationContext: Context): Boolean {
        val activityManager =
            applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val taskList = activityManager.appTasks

        if (taskList.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val taskInfo = taskList[0].taskInfo
            val currentActivity = taskInfo?.topActivity?.className
            if (ChatActivity::class.java.name == currentActivity) {
                Log.d("CURRENT_SCREEN", "$currentActivity ok")
                return false
            }
        }
        return true
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param message FCM message body received.
     */
    private fun sendNotification(id: Int, title: String?, message: String?, intent1: Intent) {
        val manager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating the same id again on each call is harmless,
        // and the id must match the one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "General Notifications",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(notificationChannel)
        }

        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK drops the existing
        // task so the target opens as its root.
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


        // The request code is the current time truncated to Int, so each notification gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the extras of one already
        // showing.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(), intent1,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "General Notifications")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher_round
                )
            )
            .setContentTitle(title)
            .setTicker(message)
            .setAutoCancel(true)
            .setSound(defaultSound)
            .setVibrate(longArrayOf(1000, 1000, 1000))
            .setChannelId("General Notifications")
            .setLights(Color.RED, 800, 800)
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder))
        // The image download runs synchronously here, since FCM delivers onMessageReceived off the
        // main thread; a failed download passes null to bigPicture.
        if (bigpicture != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(getBitmapfromUrl(bigpicture))
                    .setSummaryText(Html.fromHtml(message))
            )
            // The message is parsed as HTML, so tags in it are rendered instead of shown
            // literally.
            notificationBuilder.setContentText(Html.fromHtml(message))
        } else {
            notificationBuilder.setContentText(Html.fromHtml(message))
        }
        notificationBuilder.setContentIntent(pendingIntent)

        manager.notify(id, notificationBuilder.build())
    }

    /**
     * Returns ic_notification in both branches; on API 21 and up it also sets the accent color to
     * purple_500.
     */
    private fun getNotificationIcon(notificationBuilder: NotificationCompat.Builder): Int {
        val useWhiteIcon = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
        if (useWhiteIcon) {
            notificationBuilder.color = ContextCompat.getColor(applicationContext, R.color.purple_500)
            return R.drawable.ic_notification
        } else {
            return R.drawable.ic_notification
        }
    }

    /**
     * Opens a URL connection and decodes the stream; any exception, such as a null or malformed
     * URL or a network error, gives null.
     */
    public fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        var bitmap: Bitmap? =null
        try{
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
        }catch (e:Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    /**
     * Draws the drawable at its intrinsic size; a drawable with no intrinsic size reports -1, and
     * createBitmap then throws.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        val bmp = Bitmap
            .createBitmap( drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bmp);
        drawable.setBounds(0, 0, canvas.width, canvas.height);
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Called when FCM issues a new registration token; MyApplication.updateToken receives it with
     * this service as the context.
     */
    override fun onNewToken(token: String) {

        super.onNewToken(token)

        MyApplication.updateToken(token, this)

    }
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
