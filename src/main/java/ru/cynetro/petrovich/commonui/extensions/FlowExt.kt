/*
 * Rate-limits flow values, either by time since the last forwarded value or by equality with it.
 * The two FlowCollector helpers run inside a flow builder and emit to its collector.
 */
package ru.cynetro.petrovich.commonui.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * With delayMillis 1000 and values at t, t+400 and t+1200, the first and third are emitted and the
 * second goes to action.
 */
suspend fun <T> FlowCollector<T>.handleNotFirstCollect(
    upstream: Flow<T>,
    delayMillis: Long,
    action: (T) -> Unit
) {
    var lastEmit = 0L

    upstream.collect { t ->
        val now = System.currentTimeMillis()

        val delta = now - lastEmit
        if (delta >= delayMillis) {
            lastEmit = now
            emit(t)
        } else {
            action(t)
        }
    }
}

/**
 * Drops rather than redirects values that arrive within delayMillis.
 */
suspend fun <T> FlowCollector<T>.throttleFirstCollect(
    upstream: Flow<T>,
    delayMillis: Long
) {
    var lastEmit = 0L

    upstream.collect { t ->
        val now = System.currentTimeMillis()

        val delta = now - lastEmit
        if (delta >= delayMillis) {
            lastEmit = now
            emit(t)
        }
    }
}

/**
 * Compares values rather than times, so a repeat arriving at any later point goes to
 * actionForNotFirst. The one-second delay after each emit pauses collection.
 */
fun <T> Flow<T>.handleNotFirst(actionForNotFirst: (T) -> Unit): Flow<T> {
    val timeoutMills: Long = 1000L
    return flow {
        var last: T? = null
        collect {
            if (it != last) {
                last = it
                emit(it)
                delay(timeoutMills)
            } else actionForNotFirst(it)
        }
    }
}

fun <T> Flow<T>.throttleFirst(): Flow<T> {
    val timeoutMills: Long = 1000L
    return flow {
        var lastEmissionTime = 0L
        collect {
            // Strictly greater, unlike the helpers above, so a gap of exactly one second is
            // dropped.
            if (System.currentTimeMillis() - lastEmissionTime > timeoutMills) {
                lastEmissionTime = System.currentTimeMillis()
                emit(it)
            }
        }
    }
}
