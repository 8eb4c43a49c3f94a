/*
 * Builds the Remote Config instance only in the app's main process. Every other process gets null,
 * so callers must handle that case.
 */
package ru.cynetro.petrovich.subfeatureremoteconfig.di.module

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.subfeatureremoteconfig.R

class FirebaseRemoteConfigModule {

    fun provideFirebaseRemoteConfig(appInfoRepository: AppInfoRepository): FirebaseRemoteConfig? {
        if (appInfoRepository.isMainProcess) {
            with(Firebase.remoteConfig) {
                setConfigSettingsAsync(remoteConfigSettings {
                    // Fetches are throttled to at most one per 3600 seconds (one hour), and each
                    // fetch gives up after 60 seconds.
                    minimumFetchIntervalInSeconds = 3600
                    fetchTimeoutInSeconds = 60
                })
                // Both setters return tasks that are not awaited, so the instance can be returned
                // before the settings and the remote_config_defaults values take effect.
                setDefaultsAsync(R.xml.remote_config_defaults)
                return this
            }
        } else return null
    }
}
