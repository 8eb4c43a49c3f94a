/*
 * Class built from a user-independent preferences storage; the constructor parameter is not kept
 * as a property.
 */
package app.preferences2

import preferences.UserIndependentPreferencesStorage

class PreferenceHolder(preferenceStorage: UserIndependentPreferencesStorage)
