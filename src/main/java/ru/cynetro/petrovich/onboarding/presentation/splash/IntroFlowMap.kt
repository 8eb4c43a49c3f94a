/*
 * Wraps a result flow so that each collection runs the source through an IntroFlowMapCollector.
 */
package ru.cynetro.petrovich.onboarding.presentation.splash

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.onboarding.domain.OnboardingState
import util.result.Result2

class IntroFlowMap(private val source: Flow<Result2<OnboardingState>>) : Flow<Result2<OnboardingState>> {
    override suspend fun collect(collector: FlowCollector<Result2<OnboardingState>>) {
        // Suspends until the source completes, forwarding each value through the wrapping
        // collector.
        return source.collect(IntroFlowMapCollector(collector))
    }
}
