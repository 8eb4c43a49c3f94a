package app.barcodescan

import android.content.SharedPreferences

/** Whether the scanner's onboarding (shown on the first scan with the camera) was passed, kept on the phone. */
class CameraOnboardingRepository(private val preferences: SharedPreferences) {

    fun isScanOnboardingPassed(): Boolean = preferences.getBoolean(KEY_ONBOARDING_PASSED, false)

    fun setScanOnboardingPassed() {
        preferences.edit().putBoolean(KEY_ONBOARDING_PASSED, true).apply()
    }

    private companion object {
        const val KEY_ONBOARDING_PASSED = "scan_onboarding_passed"
    }
}
