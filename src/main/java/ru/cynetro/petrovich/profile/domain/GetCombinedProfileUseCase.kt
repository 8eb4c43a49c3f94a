/*
 * Streams Profile values, picking a strategy by Params.forceUpdate: a forced update runs a
 * sequential pipeline built from helper objects given this use case, while a normal request merges
 * the stored-profile flow with a second emitter's flow.
 */
package ru.cynetro.petrovich.profile.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.usecases.GetProfileUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseStream
import ru.cynetro.petrovich.profile.data.model.Profile
import validation3.NoParams

class GetCombinedProfileUseCase(
    val getProfileFromStorageUseCase: GetProfileUseCase,
    val getProfileFromApiUseCase: GetProfileFromApiUseCase,
) : UseCaseStream<GetCombinedProfileUseCase.Params, Profile>() {

    override fun createFlow(params: Params): Flow<Profile> {
        return if (params.forceUpdate) {
            executeSequentially()
        }
        else {
            executeSimultaneously()
        }
    }

    private fun executeSequentially(): Flow<Profile> =
        flow(SequentialProfileEmitter(this)).flatMapMerge(transform = SequentialProfileFlowProvider(this))

    /**
     * Concurrency 2 collects both inner flows at once, so emissions interleave in arrival order
     * rather than storage first.
     */
    private fun executeSimultaneously(): Flow<Profile> =
        flowOf(getProfileFromStorageUseCase.createFlow(NoParams),
            flow(SimultaneousProfileEmitter(this)),
        ).flattenMerge(concurrency = 2)

    data class Params(val forceUpdate: Boolean)
}
