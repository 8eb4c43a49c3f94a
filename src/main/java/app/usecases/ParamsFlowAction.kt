package app.usecases

import kotlinx.coroutines.flow.Flow
import validation3.NoParams

/**
 * A fun interface, so a lambda mapping NoParams to a Flow can implement it.
 */
fun interface ParamsFlowAction {
    fun observe(params: NoParams): Flow<*>
}
