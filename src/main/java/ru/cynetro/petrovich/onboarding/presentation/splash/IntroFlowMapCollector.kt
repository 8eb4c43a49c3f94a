/*
 * Forwards each onboarding result to a downstream collector unchanged, which makes IntroFlowMap a
 * pass-through view of its source flow.
 */
package ru.cynetro.petrovich.onboarding.presentation.splash

import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.onboarding.domain.OnboardingState
import util.result.Result2

class IntroFlowMapCollector(private val downstream: FlowCollector<Result2<OnboardingState>>) : FlowCollector<Result2<OnboardingState>> {

    // Passes each result downstream unchanged
    override suspend fun emit(value: Result2<OnboardingState>) {
        return downstream.emit(value)
    }
}
