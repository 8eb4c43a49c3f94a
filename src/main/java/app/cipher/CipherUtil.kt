package app.cipher

import android.content.Context
import android.content.pm.PackageManager

/** Whether the bank's app that pays SberPay invoices (СберБанк Онлайн) is installed on the device. */
class CipherUtil {
    fun isSberPayEnabled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
