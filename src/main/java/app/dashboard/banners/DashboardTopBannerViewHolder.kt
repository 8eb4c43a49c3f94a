/*
 * Shows one dashboard banner as a card in a RecyclerView row. The constructor inflates the
 * top-banner layout into the parent, a view binding delegate reaches its views, and onBind fills
 * them from a banner item and passes taps to the click listener.
 */
package app.dashboard.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardBannerItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.presentation.dashboard.banners.DashboardBannerViewBinder

class DashboardTopBannerViewHolder(
    parent: ViewGroup,
    private val bannerClickListener: (DashboardBannerItem) -> Unit
) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_dashboard_top_banner)
    ) {
    private val binding by viewBinding(DashboardBannerViewBinder())

    // The banner's picture, texts and colours; a tap hands the banner to the listener
    fun onBind(item: DashboardBannerItem) = with(binding) {
        // Colours are set on every bind because holders are reused, so a recycled card must not
        // keep the previous banner's colours.
        root.setCardBackgroundColor(item.backgroundColor)
        image.load(item.image)
        title.text = item.title
        title.setTextColor(item.titleColor)
        description.text = item.description
        description.setTextColor(item.descriptionColor)
        // The lambda captures this item and replaces the previous bind's listener.
        root.setOnClickListener { bannerClickListener(item) }
    }
}
