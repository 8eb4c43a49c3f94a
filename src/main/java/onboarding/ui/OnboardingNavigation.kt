/*
 * Declares the next and skip click handlers that onboarding screens call.
 */
package onboarding.ui

interface OnboardingNavigation {

    public abstract fun onNextClick()

    public abstract fun onSkipClick()
}
