/*
 * Exposes the UserIndependentPreferencesStorage passed to its constructor as a read-only property.
 */
package prefs

import preferences.UserIndependentPreferencesStorage

class PreferenceStorageHolder(val preferenceStorage: UserIndependentPreferencesStorage)
