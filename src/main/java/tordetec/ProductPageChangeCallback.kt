package tordetec

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder

class ProductPageChangeCallback(
    val holder: ProductViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Reads the holder's position at selection time, so a rebound holder records under its new
        // position, the key the adapters read back.
        holder.productsVisibleImagePositions[holder.bindingAdapterPosition] = position
    }
}
