// Stand-in for the AppsFlyer SDK's deep link types (com.appsflyer.deeplink): see com/appsflyer/AppsFlyerLib.kt.
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}

class DeepLinkResult(val status: Status, val deepLink: DeepLink) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}

/** A deep link's parameters by name. */
class DeepLink(private val values: Map<String, String>) {
    val deepLinkValue: String? get() = values["deep_link_value"]

    fun getStringValue(key: String): String? = values[key]
}
