/*
 * Holds a single UserIndependentPreferencesStorage as a read-only property.
 */
package preferences2

import preferences.UserIndependentPreferencesStorage

class PreferenceStorageHolder(
    val preferenceStorage: UserIndependentPreferencesStorage
)
