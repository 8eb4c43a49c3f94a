/*
 * Shows a sort and filter bar above a list of quick filter chips, inside a vertical LinearLayout.
 * Callbacks supplied by the host are stored in fields or attached to the bound views. Chip clicks
 * travel from TopFiltersAdapter through onTopFilterClick. The adapter is removed from the chip
 * list when the view leaves the window and put back when it is attached again. The whole bar is
 * shown only while the selected sort text is non-blank.
 */
package ru.cynetro.petrovich.catalogcore.presentation.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import databinding.SortAndFiltersFixedLayoutBinding
import app.ui.extensions.addSpacing
import app.sortfilter.SortAndFiltersScrollListener

import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.presentation.topfilters.TopFiltersAdapter

class SortAndFiltersFixedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The binding is inflated with this view as the parent, so the layout's views end up inside
     * this LinearLayout.
     */
    private val binding = SortAndFiltersFixedLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val topFiltersAdapter = TopFiltersAdapter()

    /**
     * The default is a no-op, so chip clicks made before setOnTopFilterClick is called do nothing.
     */
    private var onTopFilterClick: (TopFilter) -> Unit = {}

    var topFiltersScrollState: Parcelable? = null

    /**
     * The default is a no-op, and the private setter means the only way to change it is
     * setOnTopFiltersScrollListener.
     */
    var onTopFiltersScrollListener: (Parcelable?) -> Unit = {}
        private set

    init {
        orientation = VERTICAL

        // The adapter's lambda reads the field at click time, so a later setOnTopFilterClick takes
        // effect without rebinding the adapter.
        topFiltersAdapter.onTopFilterClick = {
            onTopFilterClick.invoke(it)
        }
        binding.recyclerViewTopFilters.adapter = topFiltersAdapter
        binding.recyclerViewTopFilters.addSpacing(R.dimen.default_padding_8)

        binding.recyclerViewTopFilters.addOnScrollListener(SortAndFiltersScrollListener(this))
    }

    fun setSelectedFiltersCount(count: Int) {
        binding.textViewSelectedFiltersCountBadge.run {
            isVisible = count > 0
            // Negative counts and zero hide the badge. For example, 5 shows "5" and 12 shows "9+".
            text = if (count <= 9) count.toString() else "9+"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restores the adapter cleared in onDetachedFromWindow. The null check skips
        // reassigning it on the first attach, because init already set it.
        if (binding.recyclerViewTopFilters.adapter == null) binding.recyclerViewTopFilters.adapter = topFiltersAdapter
    }

    override fun onDetachedFromWindow() {
        // While the view is off-window the chip list holds no adapter. onAttachedToWindow sets it
        // back.
        binding.recyclerViewTopFilters.adapter = null
        super.onDetachedFromWindow()
    }

    fun setFilterVisible(isVisible: Boolean) {
        binding.imageViewFilter.isVisible = isVisible
        // Here the badge follows the filter icon whatever the count is. Whichever of this method
        // and setSelectedFiltersCount runs last decides whether the badge is visible.
        binding.textViewSelectedFiltersCountBadge.isVisible = isVisible
    }

    fun setOnFilterClickListener(onFilterClickListener: () -> Unit) {
        binding.imageViewFilter.setOnClickListener { onFilterClickListener() }
    }

    fun setOnSortClickListener(onSortClickListener: () -> Unit) {
        binding.viewSortClick.setOnClickListener { onSortClickListener() }
    }

    fun setOnTopFilterClick(onTopFilterClick: (TopFilter) -> Unit) {
        this.onTopFilterClick = onTopFilterClick
    }

    fun setOnTopFiltersScrollListener(onScrollListener: (Parcelable?) -> Unit) {
        this.onTopFiltersScrollListener = onScrollListener
    }

    /** The quick filter chips of the current listing. */
    fun setTopFilters(topFilters: List<TopFilter>) {
        topFiltersAdapter.submitList(topFilters)
    }

    fun setSelectedSortText(selectedSort: String) {
        binding.textViewSelectedSort.text = selectedSort
    }

    fun setSortAndFilterVisible(isVisible: Boolean) {
        binding.layoutSortAndFilter.isVisible = isVisible
    }

    fun setTopFiltersVisible(isVisible: Boolean) {
        binding.recyclerViewTopFilters.isVisible = isVisible
    }

    /**
     * The Boolean overload shows the bar only if setSelectedSortText has already given it
     * non-blank text. For example, passing true while the text is "" still results in GONE.
     */
    fun setVisibility(isVisible: Boolean) {
        val subtitleText = binding.textViewSelectedSort.text
        if (isVisible && !subtitleText.isNullOrBlank()) {
            // This calls View's Int overload, not this method.
            setVisibility(View.VISIBLE)
        } else {
            setVisibility(View.GONE)
        }
    }
}
