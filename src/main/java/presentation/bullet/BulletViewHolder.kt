/*
 * View holder that inflates the bullet layout, sets the text and applies a bottom margin to the
 * root from an optional dimension resource.
 */
package presentation.bullet

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.databinding.ItemBulletBinding
import ru.cynetro.petrovich.commonui.extensions.setMargins

/**
 * A bottomSpacingRes of 0 means no resource, and bind then sets a zero bottom margin.
 */
class BulletViewHolder(parent: RecyclerView, @DimenRes private val bottomSpacingRes: Int) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_bullet)) {
    private val binding by viewBinding(ItemBulletBinding::bind)

    fun bind(item: String) {
        with(binding.root) {
            // The margin is set on every bind, so a recycled view never keeps a margin from
            // earlier.
            setMargins(
                bottom = if (bottomSpacingRes != 0) resources.getDimensionPixelSize(bottomSpacingRes) else 0
            )
        }
        binding.text.text = item
    }
}
