/*
 * Maps a profile to the stored-profile flow supplied by the combined use case's storage use case.
 */
package ru.cynetro.petrovich.profile.domain

import kotlinx.coroutines.flow.Flow
import validation3.NoParams
import ru.cynetro.petrovich.profile.data.model.Profile

/**
 * Switches to the profile flow kept in storage.
 */
internal class SequentialProfileFlowProvider(
    private val combined: GetCombinedProfileUseCase,
) : suspend (Profile) -> Flow<Profile> {
    /**
     * The profile argument is ignored, so every call returns whatever createFlow(NoParams) yields.
     */
    override suspend fun invoke(profile: Profile) = combined.getProfileFromStorageUseCase.createFlow(NoParams)
}
