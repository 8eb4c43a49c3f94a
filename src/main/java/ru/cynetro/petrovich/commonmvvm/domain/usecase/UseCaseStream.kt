package ru.cynetro.petrovich.commonmvvm.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import util.result.Result2

/** A stream use case that wraps every value of the source Flow in Result2. */
abstract class UseCaseStream<Params, Result> {
    fun loadData(params: Params): Flow<Result2<Result>> {
        // The source is created once per loadData call, not once per collection.
        val source = createFlow(params)
        val flow = flow {
            // Collectors always receive partial before any source value.
            emit(Result2.partial())
            emitAll(source.map { Result2.success(it) }.catch { e ->
                // A source failure ends the stream with one failure value after any successes
                // already emitted.
                emit(Result2.failure(e))
            })
        }
        return flow
    }

    abstract fun createFlow(params: Params): Flow<Result>
}
