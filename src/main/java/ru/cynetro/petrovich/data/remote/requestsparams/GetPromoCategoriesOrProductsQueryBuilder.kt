/*
 * Collects query parameters through chained setters, each of which stores its value and returns
 * the same instance, and then turns them into a string map in build(). limit and offset are always
 * written, with defaults of 10 and 0. categoryId, filter and sort are written only when they are
 * not null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

class GetPromoCategoriesOrProductsQueryBuilder : QueryBuilder() {

    companion object {
        private const val PARAM_NAME_LIMIT = "limit"
        private const val PARAM_NAME_OFFSET = "offset"
        private const val PARAM_NAME_CATEGORY_ID = "categoryId"
        private const val PARAM_NAME_FILTER = "filter"
        private const val PARAM_NAME_SORT = "sort"
    }

    /**
     * Passing null to a setter clears the stored value, so build() leaves that key out.
     */
    private var categoryId: String? = null
    private var filter: String? = null
    private var sort: String? = null
    private var limit: Int = 10
    private var offset: Int = 0

    /**
     * Builds a new map on each call. For example, offset(20) with no other setters gives
     * {limit=10, offset=20}.
     */
    override fun build(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put(PARAM_NAME_LIMIT, limit.toString())
            put(PARAM_NAME_OFFSET, offset.toString())
            categoryId?.let { put(PARAM_NAME_CATEGORY_ID, it) }
            filter?.let { put(PARAM_NAME_FILTER, it) }
            sort?.let { put(PARAM_NAME_SORT, it) }
        }
    }

    fun categoryId(categoryId: String?): GetPromoCategoriesOrProductsQueryBuilder {
        this.categoryId = categoryId
        return this
    }

    fun filter(filter: String?): GetPromoCategoriesOrProductsQueryBuilder {
        this.filter = filter
        return this
    }

    fun sort(sort: String?): GetPromoCategoriesOrProductsQueryBuilder {
        this.sort = sort
        return this
    }

    fun limit(limit: Int): GetPromoCategoriesOrProductsQueryBuilder {
        this.limit = limit
        return this
    }

    fun offset(offset: Int): GetPromoCategoriesOrProductsQueryBuilder {
        this.offset = offset
        return this
    }
}
