/*
 * Changes an item's favorite state: the cache is updated before the request, a Loading status is
 * published, the subclass's add or remove hook runs, and then Success or Failure is published.
 * Both entry points run this sequence in GlobalScope; execute awaits and returns the final status,
 * while changeFavoriteState does not wait. Subclasses supply only the two network hooks.
 */
package ru.cynetro.petrovich.fav.domain.change

import android.os.SystemClock
import app.network.error.ErrorMapper
import favorites.param.ChangeFavoritesStateParam
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.HttpException
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

abstract class ChangeFavoritesStateUseCase(
    val cacheProvider: FavoritesCacheProvider,
) : UseCaseUnary<ChangeFavoritesStateParam, CacheStatus>() {

    // Запускает изменение в GlobalScope и не возвращает Job.
    fun changeFavoriteState(params: ChangeFavoritesStateParam) {
        GlobalScope.launch {
            changeFavoriteStateInternal(params)
        }
    }

    override suspend fun execute(params: ChangeFavoritesStateParam): CacheStatus {
        // Работа запускается в GlobalScope…
        val deferred = GlobalScope.async {
            changeFavoriteStateInternal(params)
        }
        // …а наружу возвращается только await(): отмена вызывающей корутины отменит ожидание,
        // но не саму работу в deferred.
        return deferred.await()
    }

    private suspend fun changeFavoriteStateInternal(params: ChangeFavoritesStateParam): CacheStatus {
        val code = params.code
        val price = params.price
        val isAdded = params.isFavoriteExpectedResult
        val tag = params.tag
        try {
            // Applies the requested state before any network call, with the second flag true; the
            // same state is set again with that flag false once the hook returns.
            cacheProvider.setFavorite(isAdded, true, code)
            // Timestamps come from elapsedRealtimeNanos, a monotonic clock, so they order statuses
            // but are not wall-clock times.
            cacheProvider.update(CacheStatus.Loading(code, SystemClock.elapsedRealtimeNanos(), tag))
            if (isAdded) addToFavorite(code, price) else removeFromFavoriteAndHandleNotFount(code, price)
            cacheProvider.setFavorite(isAdded, false, code)
            return cacheProvider.update(CacheStatus.Success(code, SystemClock.elapsedRealtimeNanos(), tag))
        } catch (error: Exception) {
            ErrorLogger.debug(error)

            val appError = ErrorMapper.toAppError(error)
            // On any exception the state is set to the opposite of the requested one, with the
            // flag false, before Failure is published.
            cacheProvider.setFavorite(!isAdded, false, code)

            return cacheProvider.update(
                CacheStatus.Failure(
                    code = code,
                    timestamp = SystemClock.elapsedRealtimeNanos(),
                    tag = tag,
                    error = appError,
                ),
            )
        }
    }

    suspend fun removeFromFavoriteAndHandleNotFount(code: Long, price: Double?) {
        try {
            removeFromFavorite(code, price)
        } catch (e: HttpException) {
            // A 404 from removal counts as done, so the sequence goes on to Success; other HTTP
            // errors reach the Failure branch.
            if (e.code() == 404) return else throw e
        }
    }

    abstract suspend fun addToFavorite(code: Long, price: Double?)
    abstract suspend fun removeFromFavorite(code: Long, price: Double?)
}
