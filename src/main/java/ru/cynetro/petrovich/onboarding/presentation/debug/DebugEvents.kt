package ru.cynetro.petrovich.onboarding.presentation.debug

import logging.ErrorLogger
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

/** The debug panel's event buttons: the event goes to the app's log. */
fun DebugFragment.sendEvent(event: BaseViewModel.Event) {
    ErrorLogger.writer.log("debug event: $event")
}
