package settingsrepository

import app.settings.model.Settings

/**
 * The app settings (catalog terms and services) as the server gives them.
 */
interface SettingsRepository {
    suspend fun getSettings(): Settings
}
