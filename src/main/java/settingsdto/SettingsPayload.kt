/*
 * Wraps the catalog settings; Gson leaves catalog null when absent.
 */
package settingsdto

import com.google.gson.annotations.SerializedName

class SettingsPayload(
    @SerializedName("catalog") val catalog: SettingsCatalog?
)
