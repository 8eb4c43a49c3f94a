/*
 * Drives the product card's full-data use case through the app component. init saves settings with
 * two special terms and one service term, then makes one repository request. Each test then loads
 * cards by code and checks recommendation groups, terms, payment amounts and the viewed block. The
 * viewed block depends on the cards loaded earlier in the same test, so the order of loads
 * matters.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.model.RecommendationProductsGroup.SimpleRecommendationProductsGroup
import app.catalog.model.RecommendationProductsGroup.TaggedProductsGroup
import app.settings.model.Settings
import app.settings.model.StaticData
import app.settings.model.Term
import app.settings.model.Texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication

@RunWith(RobolectricTestRunner::class)
class GetProductFullDataUseCaseTest {
    /**
     * The AppDevice call runs first and let ignores its result, so the component is built only
     * after the device is configured.
     */
    private val component = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }

    init {
        fun term(title: String) = Term(title, "$title text", "")
        // The special terms offered are is_min_vehicle_5 and is_manipulator, and the only service
        // is is_sawing. Each product's terms are picked from these names.
        component.profileCacheProvider.get().save(Settings(StaticData(Texts(
            mapOf("is_min_vehicle_5" to term("Vehicle up to 5 t"), "is_manipulator" to term("Manipulator")),
            mapOf("is_sawing" to term("Sawing"))
        ))))
        // One request first opens the session, as the splash does before any screen loads; the
        // card's parallel requests would otherwise each open one.
        runBlocking { component.productsRepositoryProvider.get().getProductDetailsFullInfo(101, null) }
    }

    /**
     * Each load goes through the component's use case with 0 as the second parameter.
     */
    private fun load(code: Long) = runBlocking {
        component.getProductFullDataUseCase().execute(GetProductFullDataUseCase.Params(code, 0))
    }

    @Test
    fun relatedGoodsComeFirstThenAnaloguesAndTheRetailPriceGetsLoanTerms() {
        // Product 201 has related goods tagged with one bundle label and holding 203, which come
        // before analogue 202. Its price allows a loan of 765.0.
        val result = load(201)

        assertEquals("Дрель ударная Bosch PSB 500 RE", result.productDetails.title)
        assertEquals(listOf("С этим товаром покупают", "Аналоги"), result.recommendationProductGroups.map { it.title })
        val related = result.recommendationProductGroups[0] as TaggedProductsGroup
        assertEquals(listOf("Шуруповёрты"), related.assocBundlesTags.map { it.label })
        assertEquals(listOf(203L), related.relatedProducts?.map { it.code })
        assertEquals(listOf(202L), (result.recommendationProductGroups[1] as SimpleRecommendationProductsGroup).products.map { it.code })
        assertEquals(true, result.paymentActionsAmount?.isLoanAvailable)
        assertEquals(765.0, result.paymentActionsAmount!!.loanAmount, 0.0)
    }

    @Test
    fun termsAreOnlyTheProductsOwnAndPaymentTermsOnlyForRegularCheckout() {
        // Product 101 keeps only is_min_vehicle_5, not is_manipulator.
        assertEquals(listOf("is_min_vehicle_5"), load(101).specialTerms.map { it.name })

        // Product 104 has only the service term is_sawing, and its payment amount reports no loan.
        val drywall = load(104)
        assertEquals(listOf("is_sawing"), drywall.specialTerms.map { it.name })
        assertEquals(false, drywall.paymentActionsAmount?.isLoanAvailable)

        // Out of stock everywhere: the product waits for supply, so no payment terms are asked.
        assertNull(load(105).paymentActionsAmount)
    }

    @Test
    fun theViewedBlockListsTheProductsOpenedBeforeTheLatestFirst() {
        // After the first card, 201, there is no viewed group yet, only the related goods and
        // analogues.
        assertEquals(listOf("С этим товаром покупают", "Аналоги"), load(201).recommendationProductGroups.map { it.title })
        load(104)

        // After loading 201 and then 104, card 101 ends with a viewed group that lists 104 before
        // 201.
        val viewed = load(101).recommendationProductGroups.last() as SimpleRecommendationProductsGroup
        assertEquals("Вы просматривали", viewed.title)
        assertEquals(listOf(104L, 201L), viewed.products.map { it.code })
    }
}
