package app.dashboard.banners

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardBannerItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.databinding.ItemDashboardTopBannerBinding

class DashboardTopBannerViewHolder(
    parent: RecyclerView,
    private val onBannerClickListener: (DashboardBannerItem) -> Unit
) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_dashboard_top_banner)
    ) {
    /**
     * The binding is taken from item_dashboard_top_banner, which the constructor inflates against
     * parent.
     */
    private val binding by viewBinding<ItemDashboardTopBannerBinding>()
}
