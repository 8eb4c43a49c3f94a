/*
 * Starts the application. On every process start it turns off HTTP keep-alive. Only in the main
 * process does it detect Google or Huawei services, load the default error texts, fetch remote
 * config, start the Galvenor SDK, request the FCM token, and start AppsFlyer and analytics. It
 * also supplies the AppComponentImpl through createComponent, gives CameraX its Camera2 setup, and
 * reloads the error texts whenever the configuration changes.
 */
package ru.cynetro.petrovich

import android.content.res.Configuration
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.injection.AppComponentImpl
import app.network.error.ErrorMessageLoader
import base.BaseApplication
import bindings.ViewBindings
import cart.CartParamsFactory
import cipher.CipherUtil
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.api.HuaweiApiAvailability
import com.yandex.mapkit.MapKitFactory
import app.estimate.api.AppModule
import remoteconfig.RemoteConfigSource
import ru.cynetro.petrovich.common.services.mobile.MobileServicesType
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate
import ru.cynetro.petrovich.subfeatureanalitics.di.module.AnalyticsManagerModule
import ru.cynetro.petrovich.subfeatureremoteconfig.di.module.FirebaseRemoteConfigModule
import session2.SessionStorage

class PetrovichApplication :
    BaseApplication(),
    CameraXConfig.Provider {
    /**
     * These fields are read in onCreate and onConfigurationChanged, and reading any lateinit field
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var errorDefaultTextInitializer: ErrorMessageLoader
    lateinit var appInfoRepository: AppInfoRepository

    lateinit var firebaseRemoteConfigRepository: RemoteConfigSource
    lateinit var appsFlyerDelegate: AppsFlyerDelegate

    lateinit var analyticsManager: AnalyticsManager
    lateinit var settingsProvider: SessionStorage

    override fun onCreate() {
        super.onCreate()

        // This is set in every process, outside the main-process check, so no HttpURLConnection in
        // the process keeps persistent connections.
        System.setProperty("http.keepAlive", "false")

        // Application.onCreate runs once per process, and the setup below is limited to the main
        // process so it does not run again in secondary ones.
        if (appInfoRepository.isMainProcess) {
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            // Google services are tested first, so a device that reports both is marked GMS; if
            // neither check returns SUCCESS, the field stays null.
            mobileServices = when {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS -> MobileServicesType.GMS
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS -> MobileServicesType.HMS
                else -> null
            }
            errorDefaultTextInitializer.load()

            firebaseRemoteConfigRepository.fetch()

            // The SDK is given the default device UUID from AppInfoRepository as the previous one,
            // and is asked to create a customer and subscribe it.
            val galvenorConfiguration =
                GalvenorConfiguration.Builder(
                    applicationContext,
                    "api.galvenor.ru",
                    "YOUR_GALVENOR_ENDPOINT_ID"
                )
                    .shouldCreateCustomer(true)
                    .subscribeCustomerIfCreated(true)
                    .setPreviousDeviceUuid(appInfoRepository.getDefaultDeviceUuid())
                    .build()
            Galvenor.init(
                this,
                galvenorConfiguration,
                listOf(GalvenorFirebase)
            )
            // Each UUID the SDK reports is written under galvenor_device_uuid with commit, which
            // writes synchronously; its boolean result is ignored.
            Galvenor.subscribeDeviceUuid {
                appInfoRepository.environmentPrefs.edit().putString("galvenor_device_uuid", it)
                    .commit()
            }
            updateFcmToken()

            appsFlyerDelegate.init()
            analyticsManager.initAnalytics()
        }
    }

    // Запрашивает текущий FCM-токен
    private fun updateFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
        }
    }

    /**
     * The arguments are positional, so their order must match AppComponentImpl's constructor; the
     * application itself is passed last.
     */
    override fun createComponent(): AppComponentImpl =
        AppComponentImpl(
            CartParamsFactory(0),
            CartParamsFactory(0),
            AppModule(),
            CartParamsFactory(0),
            ViewBindings(0),
            ViewBindings(0),
            CipherUtil(),
            CartParamsFactory(0),
            CipherUtil(),
            CartParamsFactory(0),
            ViewBindings(0),
            CartParamsFactory(0),
            CartParamsFactory(0),
            CipherUtil(),
            ViewBindings(0),
            ViewBindings(0),
            ViewBindings(0),
            ViewBindings(0),
            CipherUtil(),
            ViewBindings(0),
            ViewBindings(0),
            CipherUtil(),
            CartParamsFactory(0),
            CartParamsFactory(0),
            ViewBindings(0),
            CipherUtil(),
            FirebaseRemoteConfigModule(),
            AnalyticsManagerModule(),
            CipherUtil(),
            CartParamsFactory(0),
            this
        )

    /**
     * CameraX reads this provider for its configuration, and Camera2Config.defaultConfig selects
     * the Camera2 backend.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Unlike the startup call, this reload is not limited to the main process.
        errorDefaultTextInitializer.load()
    }

    companion object {
        /** The phone's mobile services, found at the start; the old error report names them. */
        @JvmField
        var mobileServices: MobileServicesType? = null
    }
}
