/*
 * Adapts DiffUtil item comparisons to DiffItem by casting both items and passing each check to the
 * old item. Any item that doesn't implement DiffItem throws ClassCastException.
 */
package app.diffutil

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
  override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as DiffItem<Any>).isSameAs(
    newItem as DiffItem<Any>
  )

  override fun areContentsTheSame(oldItem: Any, newItem: Any) = (oldItem as DiffItem<Any>).hasSameContentAs(
    newItem as DiffItem<Any>
  )

  override fun getChangePayload(oldItem: Any, newItem: Any) = (oldItem as DiffItem<Any>).computeChangePayload(
    newItem as DiffItem<Any>
  )
}
