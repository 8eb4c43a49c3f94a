/*
 * Holds the notification form's starting email and phone, both nullable, and the push and SMS
 * checkbox states.
 */
package bellenix.notification

import ru.cynetro.petrovich.commoncore.data.model.Phone

data class BelleNixRequestNotificationScreenModel(
    val initEmail: String?,
    val initPhone: Phone?,
    val isPushChecked: Boolean,
    val isSmsChecked: Boolean
)
