package tordetec

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder

class ProductPageChangeCallback(
    val holder: ProductViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Reads holder.itemId at selection time, so a rebound holder records under its new id.
        holder.productsVisibleImagePositions[holder.itemId.toInt()] = position
    }
}
