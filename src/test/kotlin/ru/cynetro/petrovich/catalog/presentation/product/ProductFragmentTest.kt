package ru.cynetro.petrovich.catalog.presentation.product

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import app.catalog.model.RecommendationProductsGroup
import backend.BackendData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import util.result.Result2

@RunWith(RobolectricTestRunner::class)
class ProductFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    private val plaster = "Штукатурка гипсовая Knauf Ротбанд 30 кг"

    /** The screen's texts, prices' no-break spaces read as spaces. */
    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }.map { it.replace('\u00A0', ' ') }

    private fun openCard(code: Long): MainActivity {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/$code/")) as MainActivity
        assertTrue(waitFor(200) { texts().contains(plaster) })
        return main
    }

    @Test
    fun aProductsLinkOpensItsCardWithItsNamePriceAndStock() {
        openCard(101)
        // The price, and today's stock in the user's city: both of its stores hold the product, 120 and 40.
        assertTrue(waitFor(100) { texts().containsAll(listOf("520 ₽", "Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург")) })
    }

    /** The card's photo, which the app fetches from the stand-in over https, fills the pager's height (a square photo
     *  fitted in); the small placeholder, also shown on failure, doesn't. */
    @Test
    fun theCardShowsTheProductsPhoto() {
        val pager = openCard(101).findViewById<View>(R.id.viewPagerImages)
        val photo = { (pager.findViewById<ImageView>(R.id.imageView)?.drawable as? BitmapDrawable)?.bitmap }
        assertTrue(waitFor(100) { pager.height > 0 && photo()?.height == pager.height })
    }

    /** A tall screen: the section's title, subsections and filters rows come before its products. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aProductOfASectionsListOpensItsCard() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        assertTrue(waitFor(200) { texts().contains("Стройматериалы") })
        device.click("Стройматериалы")
        val drywall = "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200"
        assertTrue(waitFor(200) { texts().contains(drywall) })

        device.click(drywall)
        assertTrue(waitFor(200) { texts().contains(drywall) && current(main) == R.id.productFragment })
    }

    @Test
    fun theCardsCharacteristicsAndDescriptionOpenFromTheCard() {
        val main = openCard(101)
        device.click("Все характеристики")
        assertTrue(waitFor(100) { texts().containsAll(listOf("Характеристики", "Бренд", "Knauf", "Вес, кг", "30.0")) })

        device.back()
        assertTrue(waitFor(100) { current(main) == R.id.productFragment })
        device.click("Описание")
        assertTrue(waitFor(100) { current(main) == R.id.productDescriptionFragment && texts().contains(BackendData.descriptions[101L]) })
    }

    /** A tall screen: the reviews and questions blocks come after the price, stock and characteristics. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun theCardShowsTheProductsReviewsAndQuestionsAndOpensTheirScreens() {
        val main = openCard(101)
        assertTrue(waitFor(100) {
            texts().containsAll(listOf("Пётр", "Все отзывы (3)", "Можно ли наносить в ванной?", "Да, в помещениях с нормальной влажностью.", "Вопросы (2)"))
        })
        assertFalse(visibleTexts(main.findViewById(R.id.productReviewsView)).contains("Нет отзывов"))

        device.click("Все отзывы (3)")
        assertTrue(waitFor(100) { current(main) == R.id.reviewsFragment })
        device.back()
        assertTrue(waitFor(100) { current(main) == R.id.productFragment })
        device.click("Задать вопрос")
        assertTrue(waitFor(100) { current(main) == R.id.createQuestionFragment })
        device.back()
        assertTrue(waitFor(100) { current(main) == R.id.productFragment })
        device.click("Можно ли наносить в ванной?")
        assertTrue(waitFor(100) { current(main) == R.id.questionFragment })
        device.back()
        assertTrue(waitFor(100) { current(main) == R.id.productFragment })
        device.click("Написать отзыв")
        assertTrue(waitFor(100) { current(main) == R.id.createReviewFragment })
    }

    /** A drywall sheet is also sold by the m² (3 in a sheet): the card opens on its price per m²; the unit switch shows
     *  the sheet's price for «шт» and the m²'s again for «м²». */
    @Test
    fun theUnitSwitchShowsThePriceOfTheUnitChosen() {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/104/")) as MainActivity
        val prices = { visibleTexts(main.findViewById(R.id.productPricesAndUnitsView)).map { it.replace('\u00A0', ' ') } }
        assertTrue(waitFor(200) { texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") && prices().containsAll(listOf("м²", "шт", "131,67 ₽")) })
        device.click("firstButton")
        assertTrue(waitFor(50) { prices().contains("395 ₽") && !prices().contains("131,67 ₽") })
        device.click("secondButton")
        assertTrue(waitFor(50) { prices().contains("131,67 ₽") && !prices().contains("395 ₽") })
    }

    /** A heavy product's special term: a tap shows the term's description in a tooltip, a second tap on it closes it, a third opens it again. */
    @Test
    fun aSpecialTermsTapTogglesItsDescriptionsTooltip() {
        val main = openCard(101)
        val card = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ProductFragment
        val term = "Доставка машиной до 5 т"
        val shown = { card.specialTermTooltipPopupWindow?.isShowing == true &&
            card.specialTermTooltipPopupWindow!!.contentView.tag == "Габариты товара требуют машину грузоподъёмностью до 5 т." }
        assertTrue(waitFor(100) { device.find(term) != null })
        device.click(term)
        assertTrue(waitFor(20, shown))
        device.click(term)
        assertTrue(waitFor(20) { !shown() })
        device.click(term)
        assertTrue(waitFor(20, shown))
    }

    /** The goods of a bundle of related goods, once loaded, stay in the card's groups, from which its row is bound again
     *  when the card's view is made anew. */
    @Test
    fun aBundlesLoadedGoodsStayInTheCardsGroups() {
        val main = openCard(101)
        val model = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ProductFragment).viewModel
        val bundles = { model.fastLinks.value.orEmpty().filterIsInstance<RecommendationProductsGroup.TaggedProductsGroup>().firstOrNull() }
        assertTrue(waitFor(100) { model.productResult.value is Result2.Success && bundles()?.assocBundlesTags?.isNotEmpty() == true })

        model.onAssocBundleClick(bundles()!!.assocBundlesTags.first(), model.productId)
        assertTrue(waitFor(100) { model.assocBundleEvent.value is Result2.Success })
        val goods = model.assocBundleEvent.value!!.valueOrNull!!.products.take(1)
        model.updateAssocProducts(goods)

        assertEquals(goods, bundles()!!.relatedProducts)
    }

    private fun current(main: MainActivity) = main.findNavController(R.id.nav_host_fragment).currentDestination?.id
}
