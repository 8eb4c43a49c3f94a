/*
 * Serves brand and category catalogue pages by calling the catalogue API and turning its responses
 * into domain models. The two brand calls pass the response data straight to the brand mapper. The
 * category call builds its result field by field, using the sub-mappers held in the shared mappers
 * object. Wherever the response leaves a value out, it substitutes an empty string, zero, false or
 * an empty list, so callers get a complete object instead of nulls. In all three calls, a null
 * filter map is sent to the API as an empty map.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.CatalogApi
import api2.BrandCatalogRemoteSource
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.listOrEmpty
import app.numeric.stringOrEmpty
import catalog.mapper.BrandDataMapper
import catalog.mapper.CatalogMappers
import catalog.mapper.CategoryDataMapper
import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData
import ru.cynetro.petrovich.catalogcore.data.model.Category
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class CatalogRepositoryImpl(
    private val apiService: CatalogApi,
    categoryDataMapper: CategoryDataMapper,
    private val categoryWithProductsMapper: CatalogMappers,
    private val brandDataMapper: BrandDataMapper,
) : BrandCatalogRemoteSource {

    override suspend fun getBrand(
        brandCode: String,
        offset: Int,
        limit: Int,
        sort: String?,
        filters: Map<String, String>?
        ): BrandData {
        val apiResponse = apiService.getBrand(brandCode, offset, limit, sort, filters ?: emptyMap())
        // Only the data payload goes to the mapper; nothing else from the response envelope is
        // kept.
        return brandDataMapper.toBrandData(apiResponse.data)
    }

    override suspend fun getCategoryWithProducts(
        categoryId: Long,
        offset: Int,
        limit: Int,
        sort: String?,
        filters: Map<String, String>?
    ): CategoryWithProductsData {
        val response =
            apiService.getSectionProducts(categoryId, offset, limit, sort, filters ?: emptyMap())

        val data = response.data
        // A missing payload or product list gives an empty list rather than an error. Each product
        // that is present is mapped in its original order.
        val products = data?.products?.map { categoryWithProductsMapper.productMapper.map(it) } ?: emptyList()

        val apiCategory = data?.currentCategory
        // A Category is built even when the response has no current category, with every field set
        // to its default. The view template is looked up by its raw value, so a null or unknown
        // value falls back to DEFAULT.
        val category = Category(
            guid = apiCategory?.guid.stringOrEmpty(),
            code = apiCategory?.code.intOrDefault(0),
            title = apiCategory?.title.stringOrEmpty(),
            coverImage = apiCategory?.coverImage.stringOrEmpty(),
            productQty = apiCategory?.productQty.intOrDefault(0),
            breadcrumbs = apiCategory?.breadcrumbs?.map { category -> categoryWithProductsMapper.categoryMapper.shortCategoryMapper.toShortCategory(category) } ?: emptyList(),
            children = apiCategory?.children?.map { category -> categoryWithProductsMapper.categoryMapper.shortCategoryMapper.toShortCategory(category) } ?: emptyList(),
            isRoof = apiCategory?.isRoof.booleanOrDefault(false),
            hasAltUnit = apiCategory?.hasAltUnit.booleanOrDefault(false),
            viewTemplate = categoryWithProductsMapper.categoryMapper.viewTemplateMap.map[apiCategory?.viewTemplate]
                ?: Category.ViewTemplate.DEFAULT
        )

        // Without pagination data the total is 0, even if products were returned.
        val total = data?.pagination?.total.intOrDefault(0)

        // One API sort entry can map to several SortLocal items, and they are flattened in order.
        // For example, two entries mapping to 2 and 1 items give a list of 3.
        val sorts = mutableListOf<SortLocal>()
        data?.sort?.forEach {
            val sortLocal = categoryWithProductsMapper.sortLocalMapper.toSortLocals(it)
            sorts.addAll(sortLocal)
        }
        val filters = data?.filters?.map { categoryWithProductsMapper.filterMapper.toFilter(it) } ?: emptyList()

        // A null element in the list is not skipped: it becomes a TopFilter with checked false and
        // empty strings.
        val topFilters = data?.topFilters?.map {
            TopFilter(
                checked = it?.checked.booleanOrDefault(false),
                property = it?.property.stringOrEmpty(),
                value = it?.value.stringOrEmpty(),
                label = it?.label.stringOrEmpty(),
                unit = it?.unit.stringOrEmpty()
            )
        } ?: emptyList()

        // listOrEmpty turns a null result, caused by a missing promos list, into an empty list.
        val promos = data?.promos?.map { categoryWithProductsMapper.promoMapper.toPromo(it) }.listOrEmpty()

        return CategoryWithProductsData(
            products = products,
            sort = sorts,
            total = total,
            currentCategory = category,
            filters = filters,
            topFilters = topFilters,
            promos = promos
        )
    }

    override suspend fun getCategoryProducts(
        categoryId: Long,
        brandCode: String,
        offset: Int,
        limit: Int,
        sort: String?,
        filters: Map<String, String>?
        ): BrandData {
        // Calls the brand section endpoint, with the brand code placed before the category id, and
        // maps the result like getBrand, so a category's products within one brand come back as
        // BrandData.
        val apiResponse = apiService.getBrandSection(brandCode, categoryId,offset, limit, sort, filters ?: emptyMap())
        return brandDataMapper.toBrandData(apiResponse.data)

    }
}
