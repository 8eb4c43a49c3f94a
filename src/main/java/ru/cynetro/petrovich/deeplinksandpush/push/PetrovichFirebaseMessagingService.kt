/*
 * Handles FCM messages and token refreshes for the app. onCreate injects the fields before either
 * callback uses them. Chat events are handled only while no chat session is started: "del" cancels
 * a fixed notification id, and "add" turns three operator event types into localized text. Other
 * pushes are read from flat data keys into a GalvenorPush and shown through NotificationHelper.
 * The service also borrows the helper's context, JSON converter and session storage.
 */
package ru.cynetro.petrovich.deeplinksandpush.push

import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.ErrorLogger
import push.payload.GalvenorPushButton as PushButton
import push.payload.GalvenorCategoryPayload as PushPayload
import app.push.PushMessage
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.deeplinksandpush.push.model.PushAnalyticInfo
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.webim.android.sdk.Webim
import ru.webim.android.sdk.WebimPushNotification
import session2.SessionStorage

/**
 * Receives FCM messages. Webim chat events and Galvenor marketing pushes are told apart by whether
 * Webim can parse the data.
 */
class PetrovichFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This field and the two below are set by AndroidInjection in onCreate; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var authorizedManager: SessionStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate() {
        super.onCreate()
        // Injection must finish here, before the first onMessageReceived or onNewToken call.
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A non-null result marks a Webim chat push; anything else is treated as a Galvenor push.
        val webimPushNotification =
            Webim.parseFcmPushNotification(message.data.toString())
        if (webimPushNotification != null) {
            // While a chat session is started, chat pushes are ignored entirely: nothing is shown
            // and nothing is cancelled.
            if (!notificationHelper.chatHelper.sessionStarted) {
                when (webimPushNotification.event) {
                    "del" -> {
                        notificationHelper.notificationManager?.cancel(83452760)
                    }
                    "add" -> {
                        val notificationMessage: String? = try {
                            val string: String =
                                when (webimPushNotification.type) {
                                    WebimPushNotification.NotificationType.OPERATOR_ACCEPTED -> {
                                        notificationHelper.context.getString(R.string.webim_is_nearby)
                                    }
                                    WebimPushNotification.NotificationType.OPERATOR_MESSAGE -> {
                                        notificationHelper.context.getString(R.string.new_webim_message)
                                    }
                                    WebimPushNotification.NotificationType.OPERATOR_FILE -> {
                                        notificationHelper.context.getString(R.string.webim_new_file_in_chat)
                                    }
                                    else -> return
                                }
                            // The params fill the template's placeholders in order. For example, a
                            // template with one %s and params ["X"] gives the text with "X" in
                            // place of %s. Too few params makes format throw, and that push is
                            // dropped below.
                            String.format(
                                string,
                                *webimPushNotification.params.orEmpty().toTypedArray()
                            )
                        } catch (e: Exception) {
                            ErrorLogger.debug(e)
                            null
                        }
                        // A null result, from a failed lookup or format, posts nothing.
                        if (notificationMessage != null) {
                            notificationHelper.showNotification(
                                PushMessage.ChatPush(
                                    notificationHelper.context.getString(R.string.webim_chat),
                                    notificationMessage,
                                    analyticInfo = PushAnalyticInfo(notificationMessage)
                                )
                            )
                        }
                    }
                    else -> {
                        // pass
                    }
                }
            }
        } else {
            // Every value below is read from the flat data map, and any missing key gives null.
            val dataMap: Map<String, String> = message.data

            val title = dataMap["title"]
            val messageBody = dataMap["message"]
            val clickUrl = dataMap["clickUrl"]
            val imageUrl = dataMap["imageUrl"]
            val payload = dataMap["payload"]
            val uniqueKey = dataMap["uniqueKey"]

            val buttonsJson = dataMap["buttons"]
            // An absent buttons key gives an empty array; a present one is parsed as a JSON array
            // of buttons.
            val buttons: Array<PushButton>? = if (buttonsJson != null) {
                Gson().fromJson(JsonParser.parseString(buttonsJson), Array<PushButton>::class.java)
            } else {
                emptyArray()
            }

            // Both message and uniqueKey must be non-empty. Otherwise the push is dropped and
            // Galvenor is not told it arrived.
            val pushMessageData = if (!messageBody.isNullOrEmpty() && !uniqueKey.isNullOrEmpty()) {
                PushMessage.GalvenorPush(
                    title,
                    messageBody,
                    clickUrl,
                    imageUrl,
                    PushAnalyticInfo(messageBody),
                    uniqueKey,
                    payload,
                    buttons?.toList()
                )
            } else {
                null
            }

            pushMessageData?.let { pushMessage ->
                val payloadString = pushMessage.payload

                // a push with a parseable payload is skipped while a user is signed in
                if (payloadString.isNullOrEmpty().not()) {
                    try {
                        // Newlines are stripped before parsing.
                        val cleanJsonString = payloadString!!.replace(Regex("\n"), "")
                        // The parsed object is discarded; the call only tests whether the payload
                        // parses.
                        notificationHelper.gson.fromJson(
                            cleanJsonString,
                            PushPayload::class.java
                        )
                        // A non-null email is what counts as signed in here.
                        if (notificationHelper.authorizedManager.email != null) {
                            // Returning here skips both the notification and
                            // Galvenor.onPushReceived.
                            return
                        }
                    } catch (e: JsonSyntaxException) {
                        // Only a JsonSyntaxException is caught. After it the push falls through
                        // and is shown as usual.
                        ErrorLogger.debug(e)
                    }
                }

                notificationHelper.showNotification(pushMessage)
                // Receipt is reported to Galvenor only after the notification was posted.
                cloud.galvenor.mobile_sdk.Galvenor.onPushReceived(
                    notificationHelper.context,
                    pushMessage.uniqueKey
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new token replaces the stored one and is passed to analytics and Galvenor, so all
        // three stay in step.
        authorizedManager.pushToken = token
        // The token goes to analytics as the uninstall-tracking token.
        analyticsManager.updateAfServerUninstallToken(token)
        cloud.galvenor.mobile_sdk.Galvenor.updatePushToken(applicationContext, token)
    }
}
