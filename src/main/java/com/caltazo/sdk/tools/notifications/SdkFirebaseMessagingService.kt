/*
 * Only messages that ErrorReporter.isError accepts are forwarded; ErrorReporter.extract turns each
 * one into a pair, and its first and second parts go, in that order, to every listener the
 * MessageBridge lists at that moment.
 */
package com.caltazo.sdk.tools.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import vendor.sdk.core.push.errors.ErrorReporter
import vendor.sdk.core.registry.MessageBridge

/**
 * Принимает push-сообщения firebase и передаёт подходящие зарегистрированным слушателям
 */
class SdkFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * Koin resolves the bridge lazily on first use, so the lookup happens only when an accepted
     * message arrives.
     */
    private val registry: MessageBridge by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (ErrorReporter.isError(remoteMessage)) {
            ErrorReporter.extract(remoteMessage).also { information ->
                registry.listeners().forEach {
                    it.onMessage(information.first, information.second)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
