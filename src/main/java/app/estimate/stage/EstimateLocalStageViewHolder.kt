/*
 * Binds one estimate stage row inflated from li_estimate_stage. The base holder receives the arrow
 * click callback and gets its arrow, title and root views through the three getters overridden
 * here. On each bind this subclass also wires the more button to an EstimateLocalStageDeleteClick
 * built from this holder and the bound stage.
 */
package app.estimate.stage

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.ui.extensions.inflate
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.BaseEstimateStageViewHolder
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateLocalStageDeleteClick
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateLocalStageViewHolderViewBinding

class EstimateLocalStageViewHolder(
    parent: ViewGroup,

    onEstimateStageArrowClick: (EstimateStageOrItem, Int, Int) -> Unit,

    val onEstimateStageDeleteClick: (estimateStage: EstimateStageOrItem) -> Unit

) : BaseEstimateStageViewHolder(parent.inflate(R.layout.li_estimate_stage), onEstimateStageArrowClick) {

    /**
     * The binding is created lazily from the holder's item view, so the getters and bind can only
     * reach the views after the layout has been inflated.
     */
    val binding by viewBinding(EstimateLocalStageViewHolderViewBinding())

    /** The section's actions' button opens its actions (the stage's delete). */
    override fun bind(estimateStageOrItem: EstimateStageOrItem, position: Int) {
        super.bind(estimateStageOrItem, position)
        // A new listener is set on every bind, so a recycled row always deletes the stage it
        // currently shows, not an earlier one.
        binding.imageViewMoreItem.setClickListener(EstimateLocalStageDeleteClick(this, estimateStageOrItem))
    }

    override fun getArrowView(): ImageView = binding.imageViewStageArrow

    override fun getTitleView(): TextView = binding.textViewStageTitle

    override fun getRootLayout(): ConstraintLayout = binding.root
}
