package ru.cynetro.petrovich.profile.domain

import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.profile.data.model.Profile
import validation3.NoParams

/**
 * Flow block that emits the profile loaded from the API.
 */
internal class SequentialProfileEmitter(
    private val combined: GetCombinedProfileUseCase,
) : suspend (FlowCollector<Profile>) -> Unit {
    /**
     * Emits exactly one value. If the API call throws, the error reaches the collector and nothing
     * is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Profile>) {
        // get the Profile from API
        val profile = combined.getProfileFromApiUseCase.execute(NoParams)
        // deliver the Profile from the API
        collector.emit(profile)
    }
}
