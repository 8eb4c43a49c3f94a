/*
 * Supplies the base storage with the app's "pref_file" SharedPreferences, opened in private mode
 * through the given context.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import ru.cynetro.petrovich.commonstorage.data.preferences.BasePreferencesStorage

class AppPreferencesStorage(context: Context) : BasePreferencesStorage(context) {
    override fun createPreferences(): SharedPreferences {
        return context.getSharedPreferences("pref_file", Context.MODE_PRIVATE)
    }
}
