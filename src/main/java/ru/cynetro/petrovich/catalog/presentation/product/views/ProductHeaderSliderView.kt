/*
 * Shows a product's videos followed by its photos in a looping ViewPager2 with a dot indicator,
 * plus two loan badges that report their terms when tapped. setupView must run first, because it
 * assigns the lateinit adapter and callbacks that bindProduct and setCurrentItem use. Pager
 * positions start at the item count times ten, and an item's index is the position modulo the
 * count. ProductHeaderSliderPageListener holds the current position, which is saved and restored
 * with the view state. setCurrentItem jumps the pager silently and stores the jump, which the next
 * bindProduct replays on the indicator and on the stored position.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.orders.data.LoanInfo
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import app.ui.extensions.onScrollStart
import product.view.listeners.ProductHeaderSliderPageListener
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.product.adapters.ProductMediaAdapter
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ui.binding.PagerCardBinding
import kotlin.math.abs

class ProductHeaderSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    internal val binding: PagerCardBinding = PagerCardBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val pageChangeCallback = ProductHeaderSliderPageListener(this)

    /**
     * Jump made by setCurrentItem that the indicator has not yet followed; null when nothing is
     * pending.
     */
    private var pendingScrollOffset: Int? = null

    lateinit var adapter: ProductMediaAdapter

    /**
     * Receives loan or pay-later terms and the tapped view; lateinit, so setupView must come
     * before bindProduct.
     */
    private lateinit var onSberItemClick: (link: String, view: View) -> Unit
    internal lateinit var hideSberTooltipPopupWindow: () -> Unit
    private var onScroll: () -> Unit = {}

    fun bindProduct(product: ProductDetails, loan: LoanInfo?) {
        val productImages = product.images.map { MediaContentItem.Photo(it) }
        val productVideos = product.videos.map { MediaContentItem.Video(video = it) }
        val mediaItems = productVideos + productImages
        val oldItemsCount = adapter.items.size
        val oldPagerPosition = pageChangeCallback.currentPosition
        // Index shown before the update, for example position 23 with 5 old items gives 3; with no
        // old items it is 0.
        val oldItemSelected = if (oldItemsCount > 0) oldPagerPosition % oldItemsCount else 0

        adapter.setItems(mediaItems)

        val mediaItemsCount = mediaItems.count()
        binding.emptyImagesAndVideo.isGone = mediaItemsCount > 0

        binding.apply {
            val pageChangeCallback = this@ProductHeaderSliderView.pageChangeCallback

            if (mediaItemsCount > 1) {
                // Unregistered so the indicator reset and the initial jump below are not reported
                // to the listener.
                viewPagerImages.unregisterOnPageChangeCallback(pageChangeCallback)
                pageIndicator.count = mediaItemsCount
                pageIndicator.onOffsetChanged(0)

                // Moves the indicator from dot 0 to the current index, for example position 52
                // with 5 items advances it 2 dots.
                val value = pageChangeCallback.currentPosition % mediaItemsCount
                repeat(value) {
                    pageIndicator.advance()
                }

                // On a first bind, the pager starts at count times ten (50 for 5 items), which
                // maps to index 0, so the indicator needs no move.
                if (pageChangeCallback.currentPosition == 0) {
                    pageChangeCallback.currentPosition = mediaItemsCount * 20 / 2
                    viewPagerImages.setCurrentItem(pageChangeCallback.currentPosition, false)
                }

                viewPagerImages.registerOnPageChangeCallback(pageChangeCallback)
            }
            // With one item or none, swiping is disabled and the indicator is hidden.
            viewPagerImages.isUserInputEnabled = mediaItemsCount > 1

            pageIndicator.isVisible = mediaItemsCount > 1

            viewPagerImages.unregisterOnPageChangeCallback(pageChangeCallback)
            // When the count changes between two non-empty lists, the old index is kept, except
            // that a selected last item stays last; for example, index 4 of 5 with 3 new items
            // becomes 2.
            if (oldItemsCount != mediaItemsCount && oldItemsCount != 0 && mediaItemsCount != 0) {
                setCurrentItem(
                    if (oldItemSelected == oldItemsCount - 1) {
                        mediaItemsCount - 1
                    } else {
                        oldItemSelected
                    }
                )
            }
            // Replays the pending jump dot by dot, going backward for a negative offset, then adds
            // it to the stored position; an offset of -2 calls movePrevious and animateDots twice.
            pendingScrollOffset?.let { offset ->
                repeat(abs(offset)) {
                    if (offset < 0) {
                        pageIndicator.movePrevious()
                        pageIndicator.animateDots()
                    } else {
                        pageIndicator.advance()
                    }
                }
                pageChangeCallback.currentPosition += offset
                pendingScrollOffset = null
            }
            viewPagerImages.registerOnPageChangeCallback(pageChangeCallback)

            hideSberTooltipPopupWindow()
            // Shown according to isLoanAvailable; a tap sends the loan terms and this badge view
            // to onSberItemClick.
            imageSecond.isVisible = loan?.isLoanAvailable.booleanOrDefault(false)
            imageSecond.setThrottledClickListener(300L) {
                onSberItemClick(loan?.loanTerms.stringOrEmpty(), imageSecond)
            }

            hideSberTooltipPopupWindow()
            // Same as the badge above, using the pay-later flag and the pay-later terms.
            card.isVisible = loan?.isPayLaterAvailable.booleanOrDefault(false)
            card.setThrottledClickListener(300L) {
                onSberItemClick(loan?.payLaterTerms.stringOrEmpty(), card)
            }
        }
    }

    /**
     * Wires the adapter's photo, video and any-image taps (the last also hides the tooltip),
     * attaches the adapter to the pager and stores the callbacks.
     */
    fun setupView(
        productMediaAdapter: ProductMediaAdapter,
        onPhotoClick: (List<MediaContentItem>, MediaContentItem) -> Unit,
        onVideoClick: (Video) -> Unit,
        onSberItemClick: (link: String, view: View) -> Unit,
        hideSberTooltipPopupWindow: () -> Unit,
        onScroll: () -> Unit,
    ) {
        adapter = productMediaAdapter
        adapter.onAnyImageClick = hideSberTooltipPopupWindow
        adapter.onPhotoClick = onPhotoClick
        adapter.onVideoClick = onVideoClick

        binding.viewPagerImages.adapter = adapter

        this.onSberItemClick = onSberItemClick
        this.hideSberTooltipPopupWindow = hideSberTooltipPopupWindow
        this.onScroll = onScroll

        binding.viewPagerImages.onScrollStart {
            onScroll()
        }
    }

    override fun onDetachedFromWindow() {
        // Разрываем связь между viewpager2 и его адаптером
        binding.viewPagerImages.adapter = null
        super.onDetachedFromWindow()
    }

    /**
     * Only a SavedState restores the pager position; any other state is passed to super unchanged.
     * The next bindProduct keeps a restored non-zero position instead of recentring.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        pageChangeCallback.currentPosition = state.position
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When super saves no state, nothing is saved here either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            position = pageChangeCallback.currentPosition
        }
    }

    /**
     * Jumps without animation to index position modulo count. Example with 5 items, pager at 52,
     * position 4: dist is non-zero, dest is 50+4=54 and the pending offset is +2. If the index
     * already matches, the pager recentres instead: position 2 with the pager at 57 goes to 52, an
     * offset of -5.
     */
    fun setCurrentItem(position: Int) {
        val itemsCount = adapter.items.size
        // With no items there is nothing to select, and this also avoids a modulo by zero.
        if (itemsCount == 0) return

        val binding = binding
        val currentPosition = binding.viewPagerImages.currentItem
        val dist = abs(position - currentPosition) % itemsCount
        val pageChangeCallback = pageChangeCallback
        if (dist != 0) {
            val cycleLength = position % itemsCount
            val dest = (currentPosition / itemsCount) * itemsCount + cycleLength
            // The listener is detached during the jump; the indicator follows later from
            // pendingScrollOffset in bindProduct.
            binding.viewPagerImages.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPagerImages.setCurrentItem(dest, false)
            binding.viewPagerImages.registerOnPageChangeCallback(pageChangeCallback)
            pendingScrollOffset = dest - currentPosition
        } else {
            val center = itemsCount * 20 / 2 + (position % itemsCount)
            binding.viewPagerImages.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPagerImages.setCurrentItem(center, false)
            binding.viewPagerImages.registerOnPageChangeCallback(pageChangeCallback)
            pendingScrollOffset = center - currentPosition
        }
    }

    /**
     * Carries the pager's position through state saving, written after the superclass's data and
     * read back in the same order.
     */
    class SavedState : BaseSavedState {

        var position = 0

        constructor(parcel: Parcel) : super(parcel) {
            position = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeInt(position)
        }

        companion object {
            /**
             * Parcelable requires this creator to rebuild a SavedState from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) =
                    SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
