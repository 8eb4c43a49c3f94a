package settingsstorage

import app.settings.model.Settings
import java.time.OffsetDateTime

/**
 * The settings fetched last and when they were saved (epoch seconds); null until the first save.
 */
class SettingsStorage {
    var settings: Settings? = null
        private set

    var lastUpdated: Long? = null
        private set

    fun save(settings: Settings) {
        this.settings = settings
        lastUpdated = OffsetDateTime.now().toEpochSecond()
    }

    fun clear() {
        settings = null
        lastUpdated = null
    }
}
