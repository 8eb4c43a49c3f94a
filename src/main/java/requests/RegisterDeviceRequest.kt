package requests

import com.google.gson.annotations.SerializedName

/** Registers the device for push messages: its push token, notification setting and device id. */
class RegisterDeviceRequest(
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("os_local_am_notification") val osLocalAmNotification: Int,
    @SerializedName("device_uuid") val deviceUuid: String
)
