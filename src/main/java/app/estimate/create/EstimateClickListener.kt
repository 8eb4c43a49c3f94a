/*
 * Forwards a click to the holder's onMoreClick with the estimate captured when the listener was
 * made; the clicked view is ignored.
 */
package app.estimate.create

import android.view.View
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class EstimateClickListener(
    private val viewHolder: EstimateViewHolder,
    private val estimate: ListedEstimate
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.onMoreClick(estimate)
    }
}
