/*
 * Counts down once per second, posting the remaining time to errorText, then signals showDialog.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import kotlinx.coroutines.delay

internal suspend fun VerificationViewModel.startOrRestartResendSmsTimer(seconds: Int) {
    (seconds downTo 0).forEach { i ->
        errorText.postValue(" %02d:%02d".format(i / 60, i % 60))
        delay(1000)
    }
    showDialog.postValue(Unit)
}
