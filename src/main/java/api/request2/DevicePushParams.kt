package api.request2

import com.google.gson.annotations.SerializedName

/**
 * Параметры для настроек подтвержения согласия на получение уведомлений
 */
class DevicePushParams(@SerializedName("device_uuid") private val deviceUuid: String, @SerializedName("allow_mobile_push") private val allowMobilePush: Boolean) {
    /**
     * Fixed value sent with every request. Callers cannot set it.
     */
    @SerializedName("endpoint_id")
    private val endpointId: String = "petrovichMobAppAndroid"
}
