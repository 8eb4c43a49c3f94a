/*
 * Builds and posts one system notification for a push message. On Android O and later,
 * showNotification first creates the push channel. It then picks the click intent: a view intent
 * for a downloaded file, or otherwise a MainActivity intent that carries an AppOpenSource built
 * from the resolved click URL. When an image URL is given it waits for Glide to load the image,
 * then posts with a big-picture or big-text style. The notification manager is resolved lazily and
 * reused, and every use goes through a safe call, so nothing is posted when it is null.
 */
package ru.cynetro.petrovich.deeplinksandpush.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import app.deeplink.DeepLinkResolver
import json.JsonConverter
import logging.ErrorLogger
import app.push.PushMessage
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import session2.SessionStorage
import app.numeric.stringOrEmpty
import app.ui.extensions.getColor
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class NotificationHelper(
    val context: Context,
    val authorizedManager: SessionStorage,
    val gson: JsonConverter,
    val supportedUrlTypesHelper: DeepLinkResolver,
    val chatHelper: ChatHelper,
) {
    /**
     * The as? cast yields null instead of throwing when the service is missing or of another type.
     */
    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    companion object {
        /**
         * Serves as both the channel id and the tag passed to notify.
         */
        private const val PUSH_CHANNEL_ID = "Marketapp v2"
    }

    fun showNotification(pushMessage: PushMessage) {
        // A fresh random id per call means a new push is added next to earlier ones instead of
        // replacing them.
        val notificationId = Random.nextInt()
        val sdk = Build.VERSION.SDK_INT
        val manager = notificationManager

        if (sdk >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PUSH_CHANNEL_ID,
                context.getString(R.string.galvenor_push_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // This runs on every call; creating a channel again with the same id does not reset
            // its importance.
            manager?.createNotificationChannel(channel)
        }

        manager?.apply {
            val title = pushMessage.title
                ?: context.getString(R.string.notifications_default_title)
            val message = pushMessage.message

            // Below O the channel-less builder is used, since channels do not exist there.
            val notificationBuilder =
                if (sdk >= Build.VERSION_CODES.O) NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                else NotificationCompat.Builder(context)

            notificationBuilder.setSmallIcon(R.drawable.ic_stat_notificationicon)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(message)

            // The read-permission flag lets the viewing app open a content uri it does not own.
            val clickIntent = if (pushMessage is PushMessage.FileDownloadedPush) {
                Intent(Intent.ACTION_VIEW, pushMessage.uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                val clickUrl = pushMessage.clickUrl
                val parsedUrlType = supportedUrlTypesHelper.parseUrlManager.run { clickUrl.parseUrlType() }
                // types outside the supported list fall back to UrlType.Other
                val urlType = when {
                    // A null URL opens the dashboard, and a parsed type is kept only if its class
                    // simple name is in allTypeNames. For example, clickUrl "x" parsed to an
                    // unlisted type becomes UrlType.Other("x").
                    clickUrl == null -> UrlType.Dashboard
                    parsedUrlType.javaClass.simpleName in DeepLinkResolver.allTypeNames -> parsedUrlType
                    else -> UrlType.Other(clickUrl)
                }
                // Only a GalvenorPush supplies uniqueKey; other pushes pass null.
                val appOpenSource = AppOpenSource.Push(
                    urlType,
                    (pushMessage as? PushMessage.GalvenorPush)?.uniqueKey,
                    pushMessage.analyticInfo,
                )
                // With SINGLE_TOP, a MainActivity already on top gets this intent through
                // onNewIntent instead of a new instance being started.
                Intent(context, MainActivity::class.java)
                    .putExtra("extra_app_open_source", appOpenSource)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // PendingIntent matching ignores extras, so a random request code keeps one
            // notification's AppOpenSource from being reused for another.
            val contentIntent = PendingIntent.getActivity(
                context,
                Random.nextInt(),
                clickIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder.setContentIntent(contentIntent)
            notificationBuilder.setColor(context.getColor(R.color.colorJustBlue))
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

            val imageUrl = pushMessage.imageUrl
            var bigImageShown = false
            var futureTarget: FutureTarget<Bitmap>? = null

            // A load starts only when the URL is non-empty; a null or empty URL skips straight to
            // the text style.
            val picture = if (imageUrl.stringOrEmpty().isNotEmpty()) {
                futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                try {
                    // This blocks the calling thread for up to ten seconds. A timeout or load
                    // failure is logged and gives a null picture.
                    futureTarget.get(10, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            } else {
                null
            }

            val bigPictureStyle = picture?.let {
                NotificationCompat.BigPictureStyle()
                    .bigPicture(it)
                    .setBigContentTitle(title)
                    .setSummaryText(message)
                    .run {
                        // The collapsed-view picture option is applied only on S and later; older
                        // versions keep the style unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            showBigPictureWhenCollapsed(true)
                        } else {
                            this
                        }
                    }
            }

            if (bigPictureStyle != null) {
                notificationBuilder.setStyle(bigPictureStyle)
                bigImageShown = true
            }

            // The big-text style is used whenever no picture loaded, so a long message can still
            // expand.
            if (!bigImageShown) {
                val bigTextStyle = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)
                notificationBuilder.setStyle(bigTextStyle)
            }

            // The tag and random id together identify this notification, so cancelling it needs
            // both.
            notify(PUSH_CHANNEL_ID, notificationId, notificationBuilder.build())
            // The Glide target is cleared only after notify, so the bitmap stays valid while the
            // notification is built and posted.
            futureTarget?.let { Glide.with(context).clear(it) }
        }
    }
}
