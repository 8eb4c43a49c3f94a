/*
 * Gathers device and app facts for the rest of the app: the device id, a computed User-Agent
 * string, whether this is the main process, and the usable screen size. A few settings live in one
 * private preferences file, which opens lazily on first use. That file is shared by the device id
 * lookup and the splash, filter and service-id flags. Constructing the class stores it in the
 * companion's instance, so code without injection reads whichever object was built last.
 */
package ru.cynetro.petrovich.commoncore.data.repository

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import device.id.DeviceId
import hashing.hash
import java.util.Locale
import ru.cynetro.petrovich.commoncore.R

class AppInfoRepository(
    val application: Application,
    val deviceUuidFactory: DeviceId
) {

    val environmentPrefs by lazy {
        application.getSharedPreferences(PREF_ENVIRONMENT, Context.MODE_PRIVATE)
    }

    init {
        // A second construction replaces the first, and instance stays null until one is built.
        instance = this
    }

    private val language: String = Locale.getDefault().language

    private val country: String = Locale.getDefault().country

    fun getDefaultDeviceUuid(): String {
        return deviceUuidFactory.deviceId.toString()
    }

    /**
     * A UUID saved under the device-uuid key overrides the factory's id; when nothing is saved,
     * the factory's id is returned.
     */
    fun getDeviceUuid(): String {
        return environmentPrefs.getString(PREF_GALVENOR_DEVICE_UUID, null)
            ?: getDefaultDeviceUuid()
    }

    /**
     * Rebuilt on every read, so each access repeats the package lookup and the hash.
     */
    val userAgent: String
        get() {
            // If reading the package info fails, the version is empty and the string still forms
            // with a blank version segment.
            val version = runCatching<String> {
                val packageName = application.packageName
                val packageManager = application.packageManager
                when {
                    // API 33 and up use the PackageInfoFlags overload, because the int-flag call
                    // is deprecated there.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                    else -> packageManager.getPackageInfo(packageName, 0)
                }.versionName
            }.getOrDefault("")
            // Client signature built from the app version and a salted resource value
            val vr = "rv-1-" + hash("PetrovichApp/$version/" + "v0Z9S" + application.getString(R.string.hex_key) + "u{uX9-Sr")
            return "PetrovichApp/$version (android; $vr) okhttp/5.0.0-alpha.12"
        }

    /** How long the splash shows at the least, in milliseconds. */
    fun minimumDelay(): Long = environmentPrefs.getLong(PREF_SPLASH_DELAY, MINIMUM_SPLASH_DELAY_MS)

    // The debug panel's settings: the splash's delay, the chat account, decimal filters
    fun saveSplashDelay(delay: Int) = environmentPrefs.edit().putLong(PREF_SPLASH_DELAY, delay.toLong()).apply()

    /**
     * Defaults to true when never saved, whereas the decimal filter flag below defaults to false.
     */
    val isPublicServiceIdForBuryProduct: Boolean get() = environmentPrefs.getBoolean(PREF_PUBLIC_SERVICE_ID, true)

    fun saveIsPublicServiceIdForBuryProduct(isPublic: Boolean) =
        environmentPrefs.edit().putBoolean(PREF_PUBLIC_SERVICE_ID, isPublic).apply()

    val isDecimalFiltersEnabled: Boolean get() = environmentPrefs.getBoolean(PREF_DECIMAL_FILTERS, false)

    fun saveDecimalFiltersEnabledStatus(isEnabled: Boolean) =
        environmentPrefs.edit().putBoolean(PREF_DECIMAL_FILTERS, isEnabled).apply()

    fun getBasePackageName(): String = application.packageName

    /**
     * True only when this process's name equals the package name, which is the name Android gives
     * the default process. A component running in its own process, named package:suffix, gets
     * false.
     */
    val isMainProcess: Boolean
        get() {
            val processName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Before API 28, the name is found by matching this pid among the running
                // processes. If no entry matches, the name is null and the result is false.
                activityManager.runningAppProcesses.firstOrNull { it.pid == Process.myPid() }?.processName
            } else {
                Application.getProcessName()
            }
            return processName == application.packageName
        }

    /**
     * Computed once on first read, so later rotation or window resizing is not reflected.
     */
    val screenWidth by lazy {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager?.currentWindowMetrics
            // Navigation bar and cutout insets are subtracted even when hidden. For example,
            // bounds of 1080 by 2400 with a 48 px bottom bar give a width of 1080 and a height of
            // 2352.
            val insets = metrics?.windowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            val insetsWidth = insets?.let { it.right + it.left } ?: 0
            val insetsHeight = insets?.let { it.top + it.bottom } ?: 0
            width = Size(
                metrics?.bounds?.width()?.minus(insetsWidth) ?: insetsWidth,
                metrics?.bounds?.height()?.minus(insetsHeight) ?: insetsHeight
            ).width
        } else {
            // If no window manager is returned, the metrics keep their zero defaults and the width
            // is 0.
            val size = DisplayMetrics().apply {
                windowManager?.defaultDisplay?.getMetrics(this)
            }
            width = size.widthPixels
        }
        width
    }

    /**
     * Same steps as screenWidth, but keeps the height of the inset-reduced size; it is also cached
     * after the first read.
     */
    val screenHeight by lazy {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager?.currentWindowMetrics
            val insets = metrics?.windowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            val insetsWidth = insets?.let { it.right + it.left } ?: 0
            val insetsHeight = insets?.let { it.top + it.bottom } ?: 0
            height = Size(
                metrics?.bounds?.width()?.minus(insetsWidth) ?: insetsWidth,
                metrics?.bounds?.height()?.minus(insetsHeight) ?: insetsHeight
            ).height
        } else {
            val size = DisplayMetrics().apply {
                windowManager?.defaultDisplay?.getMetrics(this)
            }
            height = size.heightPixels
        }
        height
    }

    companion object {
        private const val PREF_ENVIRONMENT = "pref_environment"
        private const val PREF_SPLASH_DELAY = "pref_splash_delay"
        private const val PREF_PUBLIC_SERVICE_ID = "pref_public_service_id"
        private const val PREF_DECIMAL_FILTERS = "pref_decimal_filters"
        private const val PREF_GALVENOR_DEVICE_UUID = "galvenor_device_uuid"
        /**
         * Used by minimumDelay when no splash delay has been saved.
         */
        private const val MINIMUM_SPLASH_DELAY_MS = 1000L

        var instance: AppInfoRepository? = null
    }
}
