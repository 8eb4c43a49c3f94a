/*
 * Performs a local logout by clearing the profile database table, then the secured preferences,
 * then the regular preferences, and returns NoParams as an empty result.
 */
package ru.cynetro.petrovich.profile.domain

import preferences.AppPreferencesStorage
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import validation3.NoParams

class ProfileLocalLogoutUseCase(
    private val securedPreferencesStorage: SecuredSharedPreferences,
    private val regularPreferenceStorage: AppPreferencesStorage, databaseStorage: DatabaseStorage
) :
    UseCaseUnary<NoParams, NoParams>() {

    /**
     * Set from the plain constructor parameter in init, so it behaves like a private val declared
     * in the constructor.
     */
    private val databaseStorage: DatabaseStorage

    init {
        this.databaseStorage = databaseStorage
    }

    override suspend fun execute(params: NoParams): NoParams {
        // The steps run in sequence, so if one throws, the stores after it stay uncleared.
        databaseStorage.clearProfileTable()
        securedPreferencesStorage.clear()
        regularPreferenceStorage.clear()
        return NoParams
    }
}
