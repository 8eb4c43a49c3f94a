/*
 * Reads the like and dislike string sets for one device or user id from storage that does not
 * depend on the logged-in user. Each key is the id followed by a fixed suffix, so one id has two
 * separate sets.
 */
package app.preferences

import preferences.UserIndependentPreferencesStorage

class LikeDislikeStorage (
    private val userIndependentPreferenceStorage: UserIndependentPreferencesStorage
) {

    val preferences: UserIndependentPreferencesStorage get() = userIndependentPreferenceStorage

    fun getDislikes(deviceIdOrUserId: String): Set<String> {
        // A key with no stored set yields an empty set, never null.
        return userIndependentPreferenceStorage.getStringSet("${deviceIdOrUserId}dislikesPostfix") ?: emptySet()
    }

    fun getLikes(deviceIdOrUserId: String): Set<String> {
        return userIndependentPreferenceStorage.getStringSet("${deviceIdOrUserId}likesPostfix") ?: emptySet()
    }
}
