/*
 * A Throwable with no message or cause that carries a parsed BaseError.
 */
package ru.cynetro.petrovich.commonmvvm.domain

import app.network.error.BaseError

class ParsedErrorThrowable(
    val error: BaseError
) : Throwable(
) {
}
