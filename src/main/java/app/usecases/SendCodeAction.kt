/*
 * Suspending sendCode contract whose only input is a Phone wrapped in Params.
 */
package app.usecases

import ru.cynetro.petrovich.commoncore.data.model.Phone

interface SendCodeAction {

    suspend fun sendCode(params: Params)

    data class Params(
        val phone: Phone
    )
}
