package settingsdto

import com.google.gson.annotations.SerializedName

/** The catalog's texts by key: special terms of the goods and the services offered with them. */
class SettingsCatalog(
    @SerializedName("specialTerms") val specialTerms: Map<String, ServiceOption>?,
    @SerializedName("services") val services: Map<String, ServiceOption>?
)
