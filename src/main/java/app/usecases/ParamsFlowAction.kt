package app.usecases

import Q9.n_2
import validation3.NoParams

/**
 * A fun interface, so a lambda mapping NoParams to an n_2 can implement it.
 */
fun interface ParamsFlowAction {
    fun observe(params: NoParams): n_2<*>
}
