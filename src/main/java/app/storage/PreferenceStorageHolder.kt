/*
 * Holds one user-independent preferences storage as a public property.
 */
package app.storage

import preferences.UserIndependentPreferencesStorage

class PreferenceStorageHolder(val userIndependentPreferenceStorage: UserIndependentPreferencesStorage)
