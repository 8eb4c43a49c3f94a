/*
 * Checks RecommendationGroupsAdapter in a plain RecyclerView. One tagged group with two tags is
 * submitted, and the list is laid out so the group's holder binds. The test then reads the tags'
 * isSelected flags and the holder's selectedPosition, and clicks tags in the holder's own tag
 * list. updateTag moves the checked tag, and onAssocBundleClick records which tag clicks ask for
 * products.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.RecommendationProductsGroup
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.date.DateLabelFormatter
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.resources.ResourceProvider
import catalog.models.SearchTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The card's tagged recommendation group: which tag is checked, and which taps ask for another tag's products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationGroupsAdapterTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Measures and lays out at exactly 1080 by 1920; holders bind only during layout, so each
     * change in the test is followed by a call to this.
     */
    private fun RecyclerView.layOut() {
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theFirstTagIsCheckedUntilAnotherIsChosenAndOnlyAnUncheckedTagAsksForItsProducts() {
        val formatter = ProductPriceFormatter(
            PriceFormatter(), DateLabelFormatter(DateFormatters(), ResourceProvider(context)), NumberFormatter, context
        )
        // asked gets each tag passed to onAssocBundleClick; at the end it must hold only glue.
        val asked = mutableListOf<SearchTag>()
        val adapter = RecommendationGroupsAdapter(formatter, PriceFormatter(), RatingBinder).apply {
            onAssocBundleClick = { asked += it }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Both tags start unchecked, so any true isSelected below was set by the adapter on these
        // same objects.
        val glue = SearchTag(1, "Клей", false)
        val primer = SearchTag(2, "Грунтовка", false)
        adapter.submitList(listOf(RecommendationProductsGroup.TaggedProductsGroup("С этим товаром покупают", listOf(glue, primer), null)))
        list.layOut()
        // After the first bind, with nothing chosen yet, the first tag is checked.
        assertTrue(glue.isSelected)

        // updateTag checks primer and unchecks glue; the list is laid out again so the holder
        // rebinds.
        adapter.updateTag(primer)
        list.layOut()
        assertFalse(glue.isSelected)
        assertTrue(primer.isSelected)
        val holder = list.findViewHolderForAdapterPosition(0) as AssocRecommendationGroupViewHolder
        // 1 is primer's index in the group's tag list.
        assertEquals(1, holder.selectedPosition)

        val tags = holder.binding.recyclerViewAssocBundlesTags
        // Tapping primer, which is already checked, asks for nothing; tapping glue, which is
        // unchecked, asks once, so asked ends as [glue].
        tags.getChildAt(1).performClick()
        tags.getChildAt(0).performClick()
        assertEquals(listOf(glue), asked)
    }
}
