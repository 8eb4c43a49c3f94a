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
        private const val KEY_ENDPOINT = "endpoint"

        /** The endpoint stored by [setEndpoint], or null while none was chosen. */
        fun storedEndpoint(context: Context): String? =
            context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).getString(KEY_ENDPOINT, null)
    }

    /**
     * The endpoint chosen in the settings (the debug panel's server switch), RELEASE while none was
     * chosen.
     */
    fun getReleaseUrl(): String = sharedPreferences.getString(KEY_ENDPOINT, null) ?: Server.RELEASE.url

    /** Stores the server [url] (ending in "/") that every client built afterwards talks to. */
    fun setEndpoint(url: String) {
        sharedPreferences.edit().putString(KEY_ENDPOINT, url).commit()
    }

}
