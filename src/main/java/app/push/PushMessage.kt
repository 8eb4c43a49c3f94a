/*
 * Models push notifications as a sealed interface. Each of its three data classes carries the
 * shared title, message, click URL, image URL and analytics info, plus fields of its own.
 */
package app.push

import android.net.Uri
import push.payload.GalvenorPushButton as PushButton
import ru.cynetro.petrovich.deeplinksandpush.push.model.PushAnalyticInfo

sealed interface PushMessage {

    val title: String?

    val message: String

    val clickUrl: String?

    val imageUrl: String?

    val analyticInfo: PushAnalyticInfo

    /**
     * Only title, message and analyticInfo are required; clickUrl narrows to a non-null String
     * with a fixed default.
     */
    data class ChatPush(
        override val title: String?,
        override val message: String,
        override val clickUrl: String = "webim_support_chat",
        override val imageUrl: String? = null,
        override val analyticInfo: PushAnalyticInfo
    ) : PushMessage

    /**
     * Has no defaults, so every field must be passed, even null ones.
     */
    data class GalvenorPush(
        override val title: String?,
        override val message: String,
        override val clickUrl: String?,
        override val imageUrl: String?,
        override val analyticInfo: PushAnalyticInfo,
        val uniqueKey: String,
        val payload: String?,
        val buttons: List<PushButton>?
    ) : PushMessage

    /**
     * Positional calls must pass uri before analyticInfo.
     */
    data class FileDownloadedPush(
        override val title: String?,
        override val message: String,
        override val clickUrl: String? = null,
        override val imageUrl: String? = null,
        val uri: Uri,
        override val analyticInfo: PushAnalyticInfo
    ) : PushMessage
}
