package ru.cynetro.petrovich.commonnetwork.data.repository

import android.content.Context
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.model.Server

class EndpointRepository(
        private val context: Context,
        private val appInfoRepository: AppInfoRepository
) {
    /**
     * Preferences are opened on first access rather than at construction, in a file private to
     * this app.
     */
    private val sharedPreferences by lazy {
        context.getSharedPreferences(
                PREFERENCES_FILE,
                Context.MODE_PRIVATE
        )
    }

    companion object {
        private const val PREFERENCES_FILE = "ru.cynetro.petrovich.preferences.endpoint"
    }

    /**
     * Always RELEASE; stored preferences are not consulted.
     */
    val releaseUrl: String
        get() = Server.RELEASE.url

}
