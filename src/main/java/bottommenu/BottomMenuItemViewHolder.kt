/*
 * Holds one bottom menu row: it inflates the header layout for the parent, exposes the row's
 * binding and passes a chosen item to the callback given at construction.
 */
package bottommenu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuItem
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuItemViewBinding

/**
 * One row of the bottom menu; a click hands its item to [onMenuItemClickListener].
 */
class BottomMenuItemViewHolder(
    parent: ViewGroup,
    private val onMenuItemClickListener: (BottomMenuItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.header)) {

    /**
     * The delegate binds the row's view through the given binder the first time binding is read.
     */
    val binding by viewBinding(BottomMenuItemViewBinding())

    fun onMenuItemClick(item: BottomMenuItem) = onMenuItemClickListener(item)
}
