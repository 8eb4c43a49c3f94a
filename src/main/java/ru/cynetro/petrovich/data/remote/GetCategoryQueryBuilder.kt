/*
 * Collects paging, filter and sort settings through chained setters and turns them into a
 * query-parameter map. Each setter returns this same builder, so the calls can be chained in any
 * order before build().
 */
package ru.cynetro.petrovich.data.remote

import ru.cynetro.petrovich.data.remote.requestsparams.QueryBuilder

class GetCategoryQueryBuilder : QueryBuilder() {

    private var filter: String? = null
    private var offset: Int = 0
    private var sort: String? = null
    private var limit = 10

    /**
     * Limit and offset are always sent, with defaults of 10 and 0. Filter and sort are added only
     * when non-null, so passing null to their setters drops them. For example, offset(20) alone
     * yields limit=10 and offset=20.
     */
    override fun build(): Map<String, String> {
        val params = HashMap<String, String>()
        params[PARAM_NAME_LIMIT] = limit.toString()
        params[PARAM_NAME_OFFSET] = offset.toString()
        filter?.let { params[PARAM_NAME_FILTER] = it }
        sort?.let { params[PARAM_NAME_SORT] = it }

        return params
    }

    fun filter(filter: String?): GetCategoryQueryBuilder {
        this.filter = filter
        return this
    }

    fun limit(limit: Int): GetCategoryQueryBuilder {
        this.limit = limit
        return this
    }

    fun offset(offset: Int): GetCategoryQueryBuilder {
        this.offset = offset
        return this
    }

    fun sort(sort: String?): GetCategoryQueryBuilder {
        this.sort = sort
        return this
    }

    companion object {
        private const val PARAM_NAME_FILTER = "filter"
        private const val PARAM_NAME_LIMIT = "limit"
        private const val PARAM_NAME_OFFSET = "offset"
        private const val PARAM_NAME_SORT = "sort"
    }
}
