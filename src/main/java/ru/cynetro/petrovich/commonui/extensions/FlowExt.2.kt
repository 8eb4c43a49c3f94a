package ru.cynetro.petrovich.commonui.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.handleNotFirst(actionForNotFirst: (T) -> Unit): Flow<T> {
    val timeoutMills: Long = 1000L
    return flow {
        var last: T? = null
        collect {
            // Repeats of the last emitted value go to actionForNotFirst instead; after each new
            // value, collection pauses one second.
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
        // Starting from 0 lets the first value through; later values within 1000 ms of the last
        // emission are dropped.
        var lastEmissionTime = 0L
        collect {
            if (System.currentTimeMillis() - lastEmissionTime > timeoutMills) {
                lastEmissionTime = System.currentTimeMillis()
                emit(it)
            }
        }
    }
}
