/*
 * Right-pads the input with zeros to twelve characters; longer input stays unchanged, so "123"
 * becomes "123000000000".
 */
package app.usecases2

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class PadCardNumberUseCase : UseCaseUnary<String, String>() {
    override suspend fun execute(params: String): String = StringBuilder(params).let {
        while (it.length < 12) it.append("0")
        it
    }.toString()
}
