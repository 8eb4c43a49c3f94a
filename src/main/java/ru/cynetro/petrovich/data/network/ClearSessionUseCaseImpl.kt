/*
 * Ends the current session by running the injected reset action to clear local user state, then
 * relaunching MainActivity in a fresh task and killing the process, so dispatch never returns
 * normally.
 */
package ru.cynetro.petrovich.data.network

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import app.coroutines.SuspendDispatcher
import app.usecases.ResettableAction

class ClearSessionUseCaseImpl(
    private val context: Context,
    private val globalLocalLogoutUseCase: ResettableAction,
) : SuspendDispatcher {

    override suspend fun dispatch(coroutineContext: CoroutineDispatcher): Nothing {
        // Local state is cleared before the restart so the new process starts signed out; if this
        // throws, no restart happens.
        globalLocalLogoutUseCase.perform()

        // Restart the app from the main screen and kill the current process
        withContext<Nothing>(coroutineContext) {
            val intent = Intent(context, MainActivity::class.java).also {
                it.putExtra("extra_from_401_error", true)
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK drops the old back stack.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
            exitProcess(0)
        }
    }
}
