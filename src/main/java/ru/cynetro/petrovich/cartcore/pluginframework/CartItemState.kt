/*
 * Models one cart item operation as Loading, Failure or Success, and each state carries the
 * affected item.
 */
package ru.cynetro.petrovich.cartcore.pluginframework

import app.network.error.BaseError
import app.network.error.ErrorMapper
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo

sealed class CartItemState(
    open val item: ItemCartInfo
) {
    class Loading(
        state: ItemCartInfo
    ) : CartItemState(state)

    class Failure(
        itemCartInfo: ItemCartInfo,
        throwable: Throwable
    ) : CartItemState(itemCartInfo) {
        /**
         * The error is mapped once, when the state is created, so observers read an error that is
         * already converted.
         */
        val error: BaseError = ErrorMapper.toAppError(throwable)
    }

    class Success(
        state: ItemCartInfo
    ) : CartItemState(state)
}
