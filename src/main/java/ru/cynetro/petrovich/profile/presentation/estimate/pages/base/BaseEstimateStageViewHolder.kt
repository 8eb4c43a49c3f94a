package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.R
import app.estimate.stage.EstimateStageClickListener

/**
 * A click on the row (EstimateStageClickListener) flips the stage's hidden flag, then hands the callback the item, the
 * row's adapter position and the level passed to bind.
 */
abstract class BaseEstimateStageViewHolder(
    itemView: View,
    internal val onEstimateStageArrowClick: (EstimateStageOrItem, Int, Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind(estimateStageOrItem: EstimateStageOrItem, position: Int) {
        getTitleView().text = estimateStageOrItem.title
        // The arrow points down at 0° while children are hidden and flips to 180° while shown.
        if (estimateStageOrItem.isStagesOrProductsHidden) {
            getArrowView().rotation = 0f
        } else {
            getArrowView().rotation = 180f
        }
        getRootLayout().setOnClickListener(EstimateStageClickListener(estimateStageOrItem, this, position))
    }

    abstract fun getArrowView(): ImageView

    abstract fun getTitleView(): TextView

    abstract fun getRootLayout(): ConstraintLayout

    /**
     * Resolved on the first click and reused afterwards for this holder.
     */
    private val padding16: Int by lazy {
        getRootLayout().resources.getDimensionPixelSize(R.dimen.estimate_padding)
    }
}
