/*
 * Logout that clears the local profile table before running the logout use case.
 */
package ru.cynetro.petrovich.onboarding.presentation.debug

suspend fun DebugViewModel.globalLocalLogout() {
    appDatabase.clearProfileTable()
    logoutUseCase.perform()
}
