package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffItem
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

/**
 * Добавляет бесконечную прокрутку в [BaseAdapter2].
 */
abstract class LoopingAdapter<T : DiffItem<T>, VH : RecyclerView.ViewHolder> : BaseAdapter2<T, VH>() {

    /**
     * This is always true here, so subclasses change looping by overriding isLooping().
     */
    private val looping = true

    /**
     * Равный текущему список повторно не применяется; если он пуст, сразу вызывается [action].
     */
    fun setItems(items: List<T>, action: () -> Unit) {
        // An equal non-empty list runs nothing, not even action. An equal empty list still runs
        // action, so callers waiting on it are not left hanging.
        if (items != this.items) submitItems(items, action)
        else if (items.isEmpty()) action()
    }

    /**
     * @return false - список из одного элемента не зацикливается.
     */
    open fun isLooping(): Boolean = looping

    /**
     * @return 0 | 1 | Integer.MAX_VALUE.
     */
    final override fun getItemCount(): Int = when {
        super.getItemCount() == 0 -> 0
        // A single item still reports Int.MAX_VALUE while isLooping() is true.
        super.getItemCount() == 1 && !isLooping() -> 1
        else -> Int.MAX_VALUE
    }

    /**
     * Реальное число элементов списка.
     */
    val rawItemCount: Int get() = super.getItemCount()

    /**
     * Позиция элемента в списке по позиции в бесконечной прокрутке.
     */
    fun getWrappedPosition(position: Int): Int {
        val count = super.getItemCount()
        // With count 3, position 7 maps to 1. With no items, 0 is returned instead of dividing by
        // zero.
        return if (count == 0) 0 else position % count
    }

}
