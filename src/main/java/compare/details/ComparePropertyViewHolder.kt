/*
 * Renders one compare-screen row: a nested list of property values, backed by a
 * PropertyListAdapter built with baseWidth, plus a single label textViewValue that can be pinned
 * to the left or right. The nested list takes no touches and has no item animations.
 * setAnchoredPosition either hides the label or calls applyAlignment with paddings for that side.
 * bindPropertyValue fills the label from the adapter's current list.
 */
package compare.details

import ru.cynetro.petrovich.compare.R

import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import databinding.ItemComparePropertyBinding
import propertylist.PropertyListAdapter
import ru.cynetro.petrovich.compare.presentation.details.CurrentAnchoredPosition

class ComparePropertyViewHolder(
    val baseWidth: Int,
    parent: RecyclerView
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_compare_property)) {
    val binding by viewBinding(ItemComparePropertyBinding::bind)
    val adapter = PropertyListAdapter(baseWidth)

    init {
        with(binding) {
            // The listener intercepts every touch and then does nothing with it, so the nested
            // list never scrolls and never reacts to taps on its own.
            val touchListener = NoOpItemTouchListener()
            animatedRecyclerView.addOnItemTouchListener(touchListener)
            // With no animator, list updates are applied at once, with no change animations.
            animatedRecyclerView.itemAnimator = null
            animatedRecyclerView.adapter = adapter
            animatedRecyclerView.addSpacing(R.dimen.inner_spacing_normal, 30)
        }
    }

    /**
     * NONE only hides the label and leaves gravity, width and padding as they were. LEFT and RIGHT
     * reset all of them through applyAlignment.
     */
    fun setAnchoredPosition(currentAnchoredPosition: CurrentAnchoredPosition) {
        val res = itemView.resources
        val sidePadding = res.getDimensionPixelSize(R.dimen.inner_spacing_normal)
        when (currentAnchoredPosition) {
            CurrentAnchoredPosition.NONE -> {
                binding.textViewValue.isVisible = false
            }
            // LEFT puts the sticky label padding at the start and the normal spacing at the end.
            // RIGHT mirrors this with the other sticky padding at the end.
            CurrentAnchoredPosition.LEFT -> {
                val left = res.getDimensionPixelSize(R.dimen.stickyLabelPadding2)
                applyAlignment(Gravity.LEFT, left, sidePadding)
            }
            CurrentAnchoredPosition.RIGHT -> {
                val right = res.getDimensionPixelSize(R.dimen.stickyLabelPadding1)
                applyAlignment(Gravity.RIGHT, sidePadding, right)
            }
        }
    }

    /**
     * -1 means the row has no value, so the label is hidden. Any other index must exist in
     * adapter.currentList, or the lookup throws. This method never makes the label visible again;
     * only applyAlignment does.
     */
    fun bindPropertyValue(index: Int) {
        if (index == -1) {
            binding.textViewValue.isVisible = false
            return
        }
        binding.textViewValue.text = adapter.currentList[index]
    }

    fun applyAlignment(gravity: Int, start: Int, end: Int) {
        binding.textViewValue.apply {
            isVisible = true
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
            // The width grows by both paddings so the text area keeps baseWidth. For example,
            // baseWidth 200 with paddings 16 and 24 gives a width of 240.
            params.width = baseWidth + start + end
            setPaddingRelative(start, 0, end, 0)
            layoutParams = params
        }
    }
}
