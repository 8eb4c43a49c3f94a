package settingsresponse

import com.google.gson.annotations.SerializedName
import settingsdto.SettingsPayload

/** The data of the settings answer. */
class SettingsEnvelope(
    @SerializedName("payload") val payload: SettingsPayload?
)
