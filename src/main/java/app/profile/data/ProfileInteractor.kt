/*
 * Declares profile operations: choosing a city, refreshing, checking completeness.
 */
package app.profile.data

interface ProfileInteractor {

    suspend fun selectItem(cityId: Int)

    suspend fun refreshProfile()

    suspend fun isProfileFilled(): Boolean
}
