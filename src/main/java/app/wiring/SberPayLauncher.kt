/*
 * Opens the bank app to pay an invoice. isEnabled defers to CipherUtil. pay builds a VIEW intent
 * carrying a payment URI with the invoice id, checks that the ru.sberbankmobile package is
 * installed, and only then starts the activity.
 */
package app.wiring

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.cipher.CipherUtil
import orders.filter.SberPayHelper
import sberpay.sdk.sberpaysdk.domain.LinkType

class SberPayLauncher(private val context: Context) : SberPayHelper {

    /**
     * Each launcher creates its own CipherUtil.
     */
    private val cipherUtil = CipherUtil()

    // Проверяет, установлено ли приложение СберБанк
    override fun isEnabled(): Boolean {
        return cipherUtil.isSberPayEnabled(context)
    }

    override fun pay(context: Context, bankInvoiceId: String) {
        val linkType = LinkType.DEEPLINK
        val sberPayIntent = Intent(Intent.ACTION_VIEW).apply {
            val (protocolAndroid, host, path) = when (linkType) {
                LinkType.DEEPLINK -> Triple("sberpay", "invoicing", "v2")
                LinkType.UNIVERSAL_LINK -> Triple("https", "online.sberbank.ru", "app/sberpay/v2")
                LinkType.UNIVERSAL_ROOT_LINK -> Triple("https", "sberbank.ru", "app/sberpay/v2")
                LinkType.ANDROID_APP_LINK -> Triple("android-app", "ru.sberbankmobile", "sberpay/v2")
            }

            val intentUri = Uri.Builder()
                .scheme(protocolAndroid)
                .authority(host)
                .path(path)
                .appendQueryParameter("operationType", "app2App")
                .appendQueryParameter("bankInvoiceId", bankInvoiceId)
                .build()
            data = intentUri
        }

        // getPackageInfo throws if the package is missing, and pay then returns without doing
        // anything or reporting it.
        try {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
        } catch (e: Throwable) {
            return
        }
        // Uses the context passed to pay, not the constructor's. No NEW_TASK flag is added, so
        // this context must be able to start activities itself.
        context.startActivity(sberPayIntent)
    }
}
