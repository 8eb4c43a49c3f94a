package preferences

import android.content.Context
import android.content.SharedPreferences
import ru.cynetro.petrovich.commonstorage.data.preferences.BasePreferencesStorage

/** Preferences for purpose that does not depend on the current user */
class UserIndependentPreferencesStorage(context: Context) : BasePreferencesStorage(context) {
    override fun createPreferences(): SharedPreferences {
        // A separate file from "pref_file", so clearing one store leaves the other's values
        // intact.
        return context.getSharedPreferences("pref_user_independent_file", Context.MODE_PRIVATE)
    }
}
