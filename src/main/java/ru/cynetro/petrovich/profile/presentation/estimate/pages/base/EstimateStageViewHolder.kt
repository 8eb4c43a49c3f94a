/*
 * Binds one swipeable estimate stage row and gives the base holder its arrow, title and root
 * views. Each bind sets the row's indent, its delete action and its position count. Closing the
 * swipe is reported through a listener added once at construction.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import databinding.ItemEstimateStageBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.R
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding

class EstimateStageViewHolder(
    parent: ViewGroup,
    onEstimateStageArrowClick: (EstimateStageOrItem, Int, Int) -> Unit,
    private val onEstimateStageDeleteClick: (EstimateStageOrItem) -> Unit,
    private val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
) : BaseEstimateStageViewHolder(parent.inflate(R.layout.item_estimate_stage), onEstimateStageArrowClick) {

    /**
     * Declared before the init block, which reads binding.root; placed below it, init would run
     * before the delegate exists.
     */
    private val binding: ItemEstimateStageBinding by viewBinding(EstimateStageBindingFactory())

    override fun getArrowView(): ImageView = binding.content.icon

    override fun getTitleView(): TextView = binding.content.secondaryText

    override fun getRootLayout(): ConstraintLayout = binding.content.root

    private val padding by lazy { itemView.resources.getDimensionPixelSize(R.dimen.estimate_padding) }

    init {
        binding.root.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout) = Unit
            override fun onOpen(layout: SwipeLayout) = Unit
            override fun onStartClose(layout: SwipeLayout) = Unit
            // Only the close event is forwarded, passing this row's SwipeLayout to
            // onSwipeLayoutStartOpen; the other swipe events do nothing.
            override fun onClose(layout: SwipeLayout) {
                onSwipeLayoutStartOpen(binding.root)
            }
            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) = Unit
            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) = Unit
        })
    }

    override fun bind(estimateStageOrItem: EstimateStageOrItem, position: Int) {
        binding.root.tag = position
        super.bind(estimateStageOrItem, position)
        binding.root.setClickToClose(true)

        // Set on every bind so the lambda deletes the item now shown, not one bound earlier to
        // this recycled holder.
        binding.frameLayoutDeleteItem.setClickListener {
            onEstimateStageDeleteClick(estimateStageOrItem)
        }

        getRootLayout()
        // Indent the row according to its nesting level
        with(binding.root) {
            // Left padding grows with the adapter position. With padding 16px, position 1 gives 0
            // and position 3 gives 32px; the other sides keep their current values.
            setPadding(
                (position - 1) * padding,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }

        // Direct products plus what countItems reports for the sub-stages: 2 products and a result
        // of 3 show 5.
        val positionsCount = estimateStageOrItem.productList.size +
                EstimateStageOrItem.countItems(estimateStageOrItem.stageList)

        binding.content.primaryText.text = positionsCount.toString()
    }
}
