/*
 * Checks how the dashboard use case merges promos and top-level categories, each read through its
 * own use case over one CategoryRemoteSource. The fake source always returns a single category and
 * hands promo requests to a lambda given per test. A test can therefore make promos throw, and see
 * whether the categories survive the failure and whether promos are asked for at all.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CategoryRemoteSource
import catalog.usecase.CategoryByFlagUseCase
import catalog.usecase.CategoryListUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commoncore.domain.data.simpleitem.SimpleItemType

class GetDashboardPromosAndCategoriesUseCaseTest {

    private val categories = listOf(
        ShortCategory("guid-1000", 1000, "Стройматериалы", "", 5, "top.png", emptyList())
    )

    /**
     * Both CategoryByFlagUseCase and CategoryListUseCase get this one source, so promos and
     * categories come from the same object.
     */
    private fun useCase(promos: () -> List<Promo>): GetDashboardPromosAndCategoriesUseCase {
        val source = object : CategoryRemoteSource {
            override suspend fun getTopLevelPromos(storefront: Boolean?) = promos()
            override suspend fun getGetTopLevelCategories() = categories
        }
        return GetDashboardPromosAndCategoriesUseCase(CategoryByFlagUseCase(source), CategoryListUseCase(source))
    }

    @Test
    fun aFailedPromoLoadLeavesTheCategories() = runBlocking {
        // The promo lambda throws, yet the result is expected to hold the category tile with code
        // 1000 and type CATEGORY, so the failure must not reach the caller.
        val tiles = useCase { throw IllegalStateException("promos are down") }
            .execute(GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams(isLoadPromos = true))

        assertEquals(listOf(1000L), tiles.map { it.code })
        assertEquals(listOf(SimpleItemType.CATEGORY), tiles.map { it.type })
    }

    @Test
    fun promosAreNotAskedForWhenTheyAreNotLoaded() = runBlocking {
        // Any promo request throws here, and the expected result is just the one category title.
        val tiles = useCase { throw AssertionError("promos were asked for") }
            .execute(GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams(isLoadPromos = false))

        assertEquals(listOf("Стройматериалы"), tiles.map { it.title })
    }
}
