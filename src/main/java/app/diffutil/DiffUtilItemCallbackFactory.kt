package app.diffutil

import androidx.recyclerview.widget.DiffUtil
import javax.inject.Inject

/**
 * Hands adapters the shared [ItemDiffCallback]; the items of the list must implement [DiffItem].
 */
class DiffUtilItemCallbackFactory @Inject constructor() {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> create(): DiffUtil.ItemCallback<T> = ItemDiffCallback() as DiffUtil.ItemCallback<T>
}
