/*
 * Exercises two of the product card's header views under Robolectric with Russian resources, the
 * source of the asserted texts. ProductHeaderSliderView is bound to a three-photo product with a
 * loan offer, moved to a photo, laid out and tapped to check what it passes to its callbacks.
 * ProductHeaderContentView is bound with reviews results to check its labels and when its reviews
 * count opens the reviews. Its BreadcrumbsPopupFactory is also checked for the crumbs it builds
 * from the product.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.ReviewsResult
import app.catalog.product.RatingBinder
import app.catalog.ui.BreadcrumbsPopupFactory
import app.date.ScreenSizeWrapper
import app.orders.data.LoanInfo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.product.adapters.ProductMediaAdapter
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.R

/** The card's header: the photo slider's position and marks, the title block's reviews link and crumbs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "ru")
class ProductHeaderViewsTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Only the code and the title vary; the breadcrumbs below use code 0 for the root.
     */
    private fun category(code: Long, title: String) = ShortCategory("", code, title, "", 0, "", emptyList())

    /**
     * Same fixed product as the other view tests, with images and breadcrumbs settable and the
     * checkout type REGULAR.
     */
    private fun product(images: List<String> = emptyList(), breadcrumbs: List<ShortCategory> = emptyList()): ProductDetails {
        val price = Price(100, "RUB")
        return ProductDetails(
            images, "guid", 42, "Brick", category(1, "Section"), "", breadcrumbs, emptyList(),
            ProductCheckoutType.REGULAR, false, false, true, true, null, false, emptyList(), emptyList(), "pcs", 1.0,
            null, null, ProductUnitTitleFull("pcs", "pcs", "pcs"), 1.0, emptyList(), 0.0, 0.0, 0.0, 1.0,
            ProductPrice(price, price, price, price), ProductPrice(price, price, price, price), 0.0,
            emptyList(), false, false, false, false, null, emptyList(), 0.0, emptyList(), emptyList(),
            null, ProductDescription("", emptyList()), emptyList(), emptyList(), null, "", emptyList(),
            false, false, null, null
        )
    }

    private fun click(view: View) {
        // The marks take a tap only some time after the previous one (and after the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun theMediaViewersLastPhotoIsShownBackOnTheSliderAndItsDots() {
        val opened = mutableListOf<MediaContentItem>()
        val hints = mutableListOf<String>()
        var hintsHidden = 0
        val slider = ProductHeaderSliderView(context, null).apply {
            // Of the callbacks, the second records an opened item, the fourth a shown hint's text
            // and the fifth counts hidden hints. The others do nothing.
            setupView(ProductMediaAdapter(), { _, item -> opened += item }, {}, { hint, _ -> hints += hint }, { hintsHidden++ }, {})
        }
        val product = product(images = listOf("a.jpg", "b.jpg", "c.jpg"))
        val loan = LoanInfo(true, 1000.0, "Кредит на 12 месяцев", false, "")
        slider.bindProduct(product, loan)
        val pager = slider.binding.viewPagerImages
        // The pager's current item is taken modulo the three photos, so a position past the last
        // still maps to a photo; 0 % 3 is the first.
        assertEquals(0, pager.currentItem % 3)
        assertEquals(View.GONE, slider.binding.emptyImagesAndVideo.visibility)

        // the media viewer's position back (MediaPositionResultListener)
        slider.setCurrentItem(2)
        assertEquals(2, pager.currentItem % 3)
        // The dots catch up on the next bind of the same product.
        slider.bindProduct(product, loan)
        assertEquals(2, pager.currentItem % 3)
        // The indicator's model holds position 2 only after this second bind.
        assertEquals(2, slider.binding.pageIndicator.model?.position)

        // A tap on the shown photo closes the loan hint and opens that photo.
        slider.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        // Measuring at 1080 wide and laying out makes the pager create its pages. Without it, no
        // view holder exists for the current position and the !! below would throw.
        slider.layout(0, 0, slider.measuredWidth, slider.measuredHeight)
        // Counted before the tap, so only the tap's own hide is checked.
        val hidden = hintsHidden
        // The pager's first child is its RecyclerView. The holder at the current position is the
        // shown photo, index 2, whose preview is "c.jpg".
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        click(page)
        assertEquals(listOf("c.jpg"), opened.map { it.previewUrl })
        assertEquals(hidden + 1, hintsHidden)

        // Only the loan is offered: its mark shows the loan terms, the pay-later mark is hidden.
        assertEquals(View.VISIBLE, slider.binding.imageSecond.visibility)
        assertEquals(View.GONE, slider.binding.card.visibility)
        click(slider.binding.imageSecond)
        // The hint text is the loan's description passed to bindProduct.
        assertEquals(listOf("Кредит на 12 месяцев"), hints)
    }

    @Test
    fun theReviewsCountOpensTheReviewsOnlyWhenThereAreSome() {
        var reviewsOpened = 0
        // Kept in a local so the test can ask the same factory the header uses for its crumbs.
        val breadcrumbsHelper = BreadcrumbsPopupFactory(context, ScreenSizeWrapper(ScreenSizeHelper(context)))
        val header = ProductHeaderContentView(context, null).apply {
            setupView(
                BadgesAdapter(), BreadcrumbsAdapter(), breadcrumbsHelper, RatingBinder,
                { _, _ -> }, {}, {}, { reviewsOpened++ }, {}
            )
        }
        val product = product(breadcrumbs = listOf(category(0, "Root"), category(5, "Стены"), category(7, "Кирпич")))
        // With 12 reviews, Russian plural rules give the count's label, and a tap opens the
        // reviews once.
        header.bindProduct(product, ReviewsResult.Success(4.5f, 12, 0, emptyList(), emptyList(), null))
        val reviewsCount = header.findViewById<TextView>(R.id.textViewReviewsCount)
        // The product's number 42 is shown after the article prefix.
        assertEquals("Brick", header.findViewById<TextView>(R.id.text).text.toString())
        assertEquals("Арт. 42", header.findViewById<TextView>(R.id.textFirst).text.toString())
        assertEquals("12 отзывов", reviewsCount.text.toString())
        reviewsCount.performClick()
        assertEquals(1, reviewsOpened)

        // With zero reviews the label changes and a tap no longer opens the reviews, so the count
        // stays 1.
        header.bindProduct(product, ReviewsResult.Success(null, 0, 0, emptyList(), emptyList(), null))
        assertEquals("Нет отзывов", reviewsCount.text.toString())
        reviewsCount.performClick()
        assertEquals(1, reviewsOpened)

        // The crumbs: the catalog, then the product's categories without the code-0 root.
        assertEquals(
            listOf(BreadcrumbItem.Catalog("Каталог"), BreadcrumbItem.Breadcrumb(category(5, "Стены")), BreadcrumbItem.Breadcrumb(category(7, "Кирпич"))),
            breadcrumbsHelper.makeCrumbs(product)
        )
    }
}
