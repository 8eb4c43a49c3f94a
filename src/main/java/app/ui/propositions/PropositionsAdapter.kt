/*
 * View holder built on the dashboard image holder for DashboardProposition items. It fixes the
 * image aspect ratio and exposes VIEW_TYPE 0 and a String click callback.
 */
package app.ui.propositions

import android.view.ViewGroup
import app.dashboard.DashboardProposition
import app.dashboard.image.DashboardImageViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class PropositionsAdapter constructor(
    parent: ViewGroup,
    screenSizeHelper: ScreenSizeHelper,
    val onPropositionClickListener: (String) -> Unit
) : DashboardImageViewHolder<DashboardProposition>(parent, screenSizeHelper) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override val imageAspectRatio: Float
        get() = 3.4893618f

}
