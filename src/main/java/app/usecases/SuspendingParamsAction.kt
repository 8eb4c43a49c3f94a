/*
 * Suspending execute contract that takes NoParams and returns nothing.
 */
package app.usecases

import validation3.NoParams

interface SuspendingParamsAction {
    suspend fun execute(params: NoParams)
}
