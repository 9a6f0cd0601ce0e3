/*
 * Turns each push message that carries data into two grouped notifications, one for the message
 * and one summary, both on a single channel, and both opening the splash screen when tapped.
 * onMessageReceived stores the title, body and action in fields, creates the channel on Android
 * 8.0 and later, advances a notification ID counter, and posts the message followed by the
 * summary. When the action is "event", it also sends an in-app broadcast.
 */
package lanvovan.melravo._superapp.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.SplashActivity

class MyFirebaseService : FirebaseMessagingService() {
    /**
     * These are overwritten on every message with data, so they only ever hold the latest
     * message's values.
     */
    private var title: String? = null
    private var body: String? = null
    private var action: String? = null

    // Khai báo ID
    private val priority: Int = NotificationCompat.PRIORITY_HIGH
    private var channelId: String? = null
    private var groupKey: String? = null
    /**
     * Starts equal to summaryId, so the first message is posted under ID 2, the next under 3, and
     * so on, and each one stays visible instead of replacing the last.
     */
    private var nextId = 1 // ID thông báo tiếp theo
    private val summaryId = 1 // ID thông báo tổng hợp

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val dataMap: Map<String?, String?> = remoteMessage.getData()

        // Messages with an empty data map produce no notification and no broadcast.
        if (dataMap.isNotEmpty()) {
            title = dataMap["title"].orEmpty()
            body = dataMap["body"].orEmpty()
            // A missing "action" key becomes the string "null" rather than null, so it never
            // matches "event" below.
            action = dataMap["action"].toString()
            channelId = getString(R.string.channel_id)
            groupKey = getString(R.string.group_notification)

            val intent = Intent(
                this, SplashActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // The channel_id string resource must be a plain integer, otherwise parseInt throws a
            // NumberFormatException.
            val requestCode: Int = Integer.parseInt(channelId!!)


            // The same request code is used for every message, so FLAG_UPDATE_CURRENT refreshes
            // one shared PendingIntent instead of creating a new one each time.
            val pendingIntent = PendingIntent.getActivity(
                this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Tạo Channel trên Android 8.0 (API 26) trở lên
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = getString(R.string.channel_name)
                val description = getString(R.string.channel_description)

                val importance: Int = NotificationManager.IMPORTANCE_HIGH
                val mChannel =
                    NotificationChannel(channelId, name, importance)
                mChannel.description = description

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Calling this again with an existing channel ID does not create a duplicate
                // channel, so it is fine to run on every message.
                notificationManager.createNotificationChannel(mChannel)
            }

            // Example: when nextId is 1 it jumps to 2, and when it is 2 it becomes 3, so a message
            // is never posted under summaryId.
            nextId = if (nextId == summaryId) summaryId + 1 else nextId + 1

            // Tạo thông báo cơ bản
            val builder = NotificationCompat.Builder(this, channelId!!)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(priority)
                .setGroup(groupKey)
                .setGroupSummary(false)
                .setSmallIcon(R.drawable.logo2)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build()

            // Tạo thông báo tổng hợp
            val summaryBuilder = NotificationCompat.Builder(this, channelId!!)
                .setAutoCancel(true)
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .addLine("$title $body")
                        .setSummaryText("KOJA SUPER APP")
                )
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.logo2)
                .setGroup(groupKey)
                .setGroupSummary(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build()

            // Hiển thị thông báo
            val notificationManager = NotificationManagerCompat.from(this)
            // The message is posted before the summary so the group already has a child when the
            // summary arrives.
            notificationManager.notify(nextId, builder)
            // Each post replaces the previous summary, and its InboxStyle is built fresh, so it
            // only shows the current message's line.
            notificationManager.notify(summaryId, summaryBuilder)
            if (action == "event") {
                val i = Intent("event") // Tạo một Intent với tên action là "event"
                i.putExtra("value", action) // Đặt giá trị cần gửi
                sendBroadcast(i) // Gửi broadcast
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // Lấy FCM registration token hiện tại
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener { currentToken: String? ->

        }.addOnFailureListener { e ->

        }.addOnCanceledListener {

        }.addOnCompleteListener {

        }
    }

    companion object {
        private const val BASE_ID = 0 // ID gốc
    }
}
