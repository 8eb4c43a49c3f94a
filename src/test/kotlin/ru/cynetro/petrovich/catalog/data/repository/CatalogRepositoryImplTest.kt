/*
 * Builds a catalog repository by hand from the real product, category, filter, promo and brand
 * mappers over the Retrofit client of AppClient, and checks one category listing and one brand
 * listing. ProductMapper is built in an init block because its gift mapper refers back to it, and
 * the repository that uses it is declared after that block.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.CatalogApi
import app.product.mapping.BelleNixSubdivisionMapper
import app.product.mapping.BelleNixToPickupPointMapper
import app.product.mapping.BelleNixToStockMapper
import app.product.mapping.BelleNixWaysMapper
import app.product.mapping.CategoryMapper
import app.product.mapping.FilterMapper2
import app.product.mapping.FilterValueMapper
import app.product.mapping.GiftProductMapper
import app.product.mapping.ProductAccessibilityMapper
import app.product.mapping.ProductAvailabilityMapper
import app.product.mapping.ProductCheckoutTypeMapper
import app.product.mapping.ProductDeliveryInfoMapper
import app.product.mapping.ProductDeliveryModule
import app.product.mapping.ProductDeliveryTypeMapper
import app.product.mapping.ProductGiftMapper
import app.product.mapping.ProductIconMapper
import app.product.mapping.ProductMapper
import app.product.mapping.ProductPriceMapper
import app.product.mapping.ProductPropertyMapper
import app.product.mapping.ProductPropertyValueMapper
import app.product.mapping.ProductRemainsMapper
import app.product.mapping.ProductRemainsWarehouseMapper
import app.product.mapping.ProductSpecialTermMapper
import app.product.mapping.ProductUnitTitleFullMapper
import app.product.mapping.ShortCategoryMapper
import app.product.mapping.SortLocalMapper
import backend.AppClient
import catalog.mapper.BrandDataMapper
import catalog.mapper.BrandMapper
import catalog.mapper.CatalogMappers
import catalog.mapper.CategoryDataMapper
import catalog.models.SupplyWayTypeMapper
import common.mapper.ColorParser
import common.mapper.PromoMapper
import common.mapper.PromoMobileDataMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogRepositoryImplTest {
    private val retrofit = AppClient(RuntimeEnvironment.getApplication()).retrofit
    /**
     * One promo mapper serves both the product mapper and the catalog mappers.
     */
    private val promoMapper = PromoMapper(PromoMobileDataMapper(ColorParser()))
    /**
     * lateinit lets the gift mapper's lambda capture the field before the mapper it returns
     * exists. The lambda reads the field only when a gift is mapped, and by then init has assigned
     * it.
     */
    private lateinit var productMapper: ProductMapper
    /**
     * One subdivision mapper is shared by the ways mapper and the stock mapper.
     */
    private val subdivisions = BelleNixSubdivisionMapper()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs before
     * repository's initializer reads productMapper. Declaring repository above it would read an
     * unassigned lateinit and throw.
     */
    init {
        productMapper = ProductMapper(
            ShortCategoryMapper(), ProductGiftMapper(GiftProductMapper { productMapper }), ProductUnitTitleFullMapper(),
            ProductPropertyMapper(ProductPropertyValueMapper()), ProductPriceMapper(), promoMapper,
            ProductCheckoutTypeMapper, ProductSpecialTermMapper,
            ProductRemainsMapper(
                ProductAvailabilityMapper(), ProductAccessibilityMapper(), ProductIconMapper(),
                BelleNixWaysMapper(SupplyWayTypeMapper(), ProductDeliveryTypeMapper, subdivisions),
                BelleNixToStockMapper(ProductRemainsWarehouseMapper(ProductDeliveryTypeMapper, subdivisions)),
                BelleNixToPickupPointMapper(), ProductDeliveryInfoMapper()
            )
        )
    }

    private val repository = CatalogRepositoryImpl(
        retrofit.create(CatalogApi::class.java), CategoryDataMapper(),
        CatalogMappers(productMapper, CategoryMapper(ShortCategoryMapper()), SortLocalMapper,
            FilterMapper2(FilterValueMapper(ColorParser())), ProductDeliveryModule(), promoMapper),
        BrandDataMapper(BrandMapper(), productMapper, ShortCategoryMapper(), FilterMapper2(FilterValueMapper(ColorParser())), SortLocalMapper)
    )

    @Test
    fun aSectionListsItsSubsectionsProductsWithPricesInKopecks() = runBlocking {
        val data = repository.getCategoryWithProducts(1000, 0, 40, null, null)

        assertEquals("Стройматериалы", data.currentCategory.title)
        // The codes are compared as sets, so order does not matter, but any extra or missing
        // product fails.
        assertEquals(setOf(101L, 102L, 103L, 104L, 105L), data.products.map { it.code }.toSet())
        // Retail and gold prices are Long kopecks: 56000 and 52000 for product 101. The gold price
        // is the same 52000 the cart test expects for that product.
        assertEquals(56000L, data.products.first { it.code == 101L }.price.retail.value)
        assertEquals(52000L, data.products.first { it.code == 101L }.price.gold.value)
        assertEquals(listOf("Скидки на сухие смеси"), data.promos.map { it.title })
    }

    @Test
    fun aBrandWithinASectionListsOnlyThatBrandsProducts() = runBlocking {
        val data = repository.getCategoryProducts(2000, "bosch", 0, 40, null, null)

        assertEquals("Bosch", data.brand.title)
        // This is set equality: any other code in the result, whatever its brand, fails the check.
        assertEquals(setOf(201L, 203L), data.products.map { it.code }.toSet())
    }
}
