/*
 * Configures the AppsFlyer SDK and keeps the most recent deep link it reports. init reads the
 * device ANDROID_ID, sets collection options and currency, and subscribes a deep-link callback
 * before starting the SDK with the dev key. When the callback finds a link, the value comes from
 * deepLinkValue or the af_dp parameter. It is then normalized to an https form with a slash before
 * the query and stored in lastValue for callers to read. No other code in this class reads
 * lastValue.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import app.numeric.stringOrEmpty

class AppsFlyerDelegate(
    private val application: Application
) {
    companion object {
        private const val APPS_FLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private const val HTTPS_SCHEME = "https://"
        private const val PETROVICH_SCHEME = "petrovich://"
        private const val DEEPLINK_PARAMETER = "af_dp"
    }

    /**
     * Null until a found deep link with a non-empty path has been normalized. Each later match
     * overwrites it.
     */
    var lastValue: String? = null

    // Switches the app scheme to https and makes sure the path ends with a slash before the query
    private fun normalizeAfDp(deepLink: String?): String? {
        var normalized: String? = null
        // Returns null for a null link or one whose parsed path is empty.
        if (deepLink != null && Uri.parse(deepLink).path.stringOrEmpty().isNotEmpty()) {
            normalized = deepLink.replace(PETROVICH_SCHEME, HTTPS_SCHEME)

            val lastSlashIndex = normalized.indexOfFirst { symbol -> symbol == '?' }

            if (lastSlashIndex != -1 && normalized[lastSlashIndex - 1] != '/')
                normalized = normalized.replaceFirst("?", "/?")
        }
        return normalized
    }

    @SuppressLint("HardwareIds")
    fun init() {
        // The device id read here is passed to the SDK below together with
        // setCollectAndroidID(true).
        val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        AppsFlyerLib.getInstance().apply {
            setCollectOaid(true)
            setCollectIMEI(false)
            setCollectAndroidID(true)
            setAndroidIdData(androidId)
            subscribeForDeepLink { deeplinkResult ->
                if (deeplinkResult.status == DeepLinkResult.Status.FOUND) {
                    val deepLinkObj = deeplinkResult.deepLink
                    // Prefers the SDK's deepLinkValue and falls back to the af_dp parameter when
                    // it is null.
                    val deepLinkStr = deepLinkObj.deepLinkValue
                        ?: deepLinkObj.getStringValue(DEEPLINK_PARAMETER)

                    // A null or empty link leaves lastValue unchanged. normalizeAfDp can still
                    // yield null for a link with no path, and that overwrites lastValue.
                    if (deepLinkStr.stringOrEmpty().isNotEmpty()) {
                        val normalized = normalizeAfDp(deepLinkStr)
                        lastValue = normalized
                    }
                }
            }
            // Same currency as AppsFlyerParamDefaultValue.APPS_FLYER_CURRENCY_CODE.
            setCurrencyCode("RUB")
            init(APPS_FLYER_DEV_KEY, null, application)
        }
    }
}
