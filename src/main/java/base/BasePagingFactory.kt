package base

import stream.PagingStream

/** Builds a fresh paged stream for each set of parameters. */
abstract class BasePagingFactory<Params> {
    abstract fun createPagingData(params: Params): PagingStream<Any>
}
