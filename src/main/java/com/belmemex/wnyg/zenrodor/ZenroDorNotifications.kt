/*
 * Builds and shows push notifications for tickets and manages their channels.
 * createNotificationChannels sets up three high-importance channels in one group.
 * buildNotification reads jumpType from the push payload, picks the matching channel and sound
 * through resolveJumpUri, and attaches a tap intent that opens ZenroDorMessageActivity with the
 * raw payload. showNotification then posts the result. areNotificationsEnabled and
 * openNotificationSettings let callers check whether notifications are allowed and send the user
 * to the system settings page.
 */
package com.belmemex.wnyg.zenrodor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belmemex.wnyg.R
import push.platform.core.PushMessage
import java.util.Random
import org.json.JSONObject

object ZenroDorNotifications {

    /**
     * 创建系统消息
     */
    fun buildNotification(context: Context, uMessage: PushMessage): Notification? {
        try {
            // An empty payload gives no notification, and a payload without jumpType also falls
            // through to the final null.
            if (TextUtils.isEmpty(uMessage.payload)) {
                return null
            } else {
                // A payload that is not valid JSON throws a JSONException, which is caught below,
                // so the method returns null.
                val jsonObject = JSONObject(uMessage.payload)
                if (jsonObject.has("jumpType")) {
                    val jumpType = jsonObject.getString("jumpType")
                    val resolveUri = resolveJumpUri(context, jumpType)
                    // Only the sound part of the pair is used. jumpType "14" gives a pair with no
                    // sound, and values other than 1, 2, 6 and 14 give no pair, so in both cases
                    // soundUri is null.
                    val soundUri = resolveUri?.second
                    val openIntent = Intent(context, ZenroDorMessageActivity::class.java)
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    openIntent.putExtra("body", uMessage.payload.toString())
                    // FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent, so
                    // the random request code over the full int range keeps notifications apart. Android 12
                    // and later require an explicit mutability flag.
                    val openPendingIntent = PendingIntent.getActivity(
                        context,
                        Random().nextInt(),
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // For example, "6" maps to "high_custom_2" just like "2", while "14" or any
                    // unknown value goes to "high_system". These ids must match the channels
                    // created in createNotificationChannels.
                    val channelId = when {
                        TextUtils.equals(jumpType, "1") -> {
                            //抢单
                            "high_custom_1"
                        }
                        TextUtils.equals(jumpType, "2") ||
                                TextUtils.equals(jumpType, "6") -> {
                            //6指派也通知
                            "high_custom_2"
                        }
                        else -> {
                            "high_system"
                        }
                    }
                    //大图
                    var largeImg = BitmapFactory.decodeResource(context.resources, R.mipmap.logo)
                    // On Android 8 and later the channel's sound setting applies and setSound here
                    // is ignored; it only takes effect on older versions.
                    val notificationCompat = NotificationCompat.Builder(context, channelId)
                        .setContentTitle(uMessage.title)
                        .setContentText(uMessage.description)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentIntent(openPendingIntent)
                        .setSound(soundUri)
                        .setLargeIcon(largeImg)
                        .setAutoCancel(true)
                        .build()
                    // Public visibility shows the full content on the lock screen.
                    notificationCompat.visibility = Notification.VISIBILITY_PUBLIC
                    return notificationCompat
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析mipushtype找到指定资源,返回是否需要声音渠道 声音uri
     */
    fun resolveJumpUri(context: Context, type: String): Pair<Boolean, Uri?>? {
        // Returns the pair (needs a sound channel, sound uri). "1" maps to raw/ticket_to_receive,
        // "2" and "6" map to raw/ticket_to_handle, "14" maps to true with no uri, and anything
        // else returns null. The uri is built from the package name, so it points at this app's
        // own raw resources.
        when {
            TextUtils.equals(type, "1") -> {
                return Pair(
                    true,
                    Uri.parse("android.resource://${context.packageName}/raw/ticket_to_receive")
                )
            }
            TextUtils.equals(type, "2") -> {
                return Pair(
                    true,
                    Uri.parse("android.resource://${context.packageName}/raw/ticket_to_handle")
                )
            }
            TextUtils.equals(type, "6") -> {
                return Pair(
                    true,
                    Uri.parse("android.resource://${context.packageName}/raw/ticket_to_handle")
                )
            }
            TextUtils.equals(type, "14") -> {
                return Pair(true, null)
            }
        }
        return null

    }

    /**
     * Opens the app's notification settings, choosing the intent form by API level.
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. A device without a
     * matching settings screen only logs the ActivityNotFoundException.
     */
    fun openNotificationSettings(context: Context) {
        var intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Before Android 8 this page is reached through the raw action string, with the
            // package name and uid passed as extras.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            // Below Lollipop there is no per-app notification page, so the general app details
            // screen opens instead.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 创建消息通道
     *
     * 高优先级自定义 2个
     *
     * 高优先级系统默认 1个
     * 其他所有通知走该通道
     */
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Deleting the group also deletes its channels, so the three channels below are
            // created fresh on every call.
            notificationManager.deleteNotificationChannelGroup("ticketGroup")
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "ticketGroup",
                    "工单通知组"
                )
            )
            val channel1 =
                NotificationChannel(
                    "high_custom_1", "抢单提醒通知",
                    NotificationManager.IMPORTANCE_HIGH
                )
            channel1.group = "ticketGroup"
            channel1.description = "当有新的工单时，会及时提醒"
            channel1.enableLights(true)
            channel1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Only channel1 bypasses Do Not Disturb and sets public lock-screen visibility.
            channel1.setBypassDnd(true);
            channel1.enableVibration(true);
            // Channel sounds come from resolveJumpUri so they match the notifications. Channel1
            // gets ticket_to_receive; channel2, set up with "2", gets ticket_to_handle, which also
            // covers jumpType 6.
            channel1.setSound(resolveJumpUri(context, "1")?.second, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            val channel2 = NotificationChannel(
                "high_custom_2", "新工单提醒通知",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel2.description = "有新指派的工单时，会及时提醒"
            channel2.group = "ticketGroup"
            channel2.enableLights(true)
            channel2.enableVibration(true)
            channel2.setSound(resolveJumpUri(context, "2")?.second, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            // No sound is set, so high_system keeps the default notification sound.
            val channelSystem = NotificationChannel(
                "high_system", "工单动态提醒",
                NotificationManager.IMPORTANCE_HIGH
            )
            channelSystem.group = "ticketGroup"
            channelSystem.enableLights(true)
            channelSystem.enableVibration(true)
            notificationManager.createNotificationChannel(channel1)
            notificationManager.createNotificationChannel(channel2)
            notificationManager.createNotificationChannel(channelSystem)
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun showNotification(context: Context, notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is random over the full int range, and a new notification posted with an id still showing
        // replaces that one.
        notificationManager.notify(Random().nextInt(), notification);
    }
}
