/*
 * Shows a flat list of filter group headers and filter rows in a RecyclerView, with each row's
 * kind set by the sealed SubdivisionItem. getItemViewType maps each item to a layout id,
 * onCreateViewHolder inflates the matching holder from that id, and onBindViewHolder fills it.
 * Tapping a filter row calls onFilterClicked, then asks for that position to be bound again from
 * its item. List diffing runs through the factory-made callback, which relies on SubdivisionItem's
 * comparison methods.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.diffutil.DiffItem
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNorGroup
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.databinding.ItemTorlaNorBinding
import ru.cynetro.petrovich.service.databinding.ItemTorlaNorTitleBinding

class TorlaNorAdapter(
  diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) :
  ListAdapter<
    TorlaNorAdapter.SubdivisionItem,
    RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create<SubdivisionItem>()) {
  /**
   * Read at tap time rather than bind time, so replacing it later still reaches rows that are
   * already bound.
   */
  var onFilterClicked: (TorlaNor) -> Unit = {}

  /**
   * Layout ids double as view type ids, so onCreateViewHolder must handle the same two ids or it
   * throws.
   */
  override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
    is SubdivisionItem.Filter -> R.layout.item_subdivision_filter
    is SubdivisionItem.Title -> R.layout.item_subdivision_filter_title
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = getItem(position)) {
      is SubdivisionItem.Title -> (holder as TorlaNorTitleViewHolder).binding.textView.text =
        item.filterGroup.title
      is SubdivisionItem.Filter -> (holder as TorlaNorViewHolder).binding.also {
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows, and it reads bindingAdapterPosition at tap time.
        it.viewClickableArea.setClickListener {
          onFilterClicked(item.filter)
          notifyItemChanged(holder.bindingAdapterPosition)
        }
        it.checkBox.isChecked = item.filter.isApplied
        it.textView.text = item.filter.title
      }
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // Empty payloads lead to a full bind. A non-empty payload only refreshes a filter row's
    // checkbox and leaves title rows unchanged.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      when (val item = getItem(position)) {
        is SubdivisionItem.Filter -> (holder as TorlaNorViewHolder).binding.also {
          it.checkBox.isChecked = item.filter.isApplied
        }
        else -> return
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      R.layout.item_subdivision_filter -> TorlaNorViewHolder(parent)
      R.layout.item_subdivision_filter_title -> TorlaNorTitleViewHolder(parent)
      else -> throw IllegalStateException("Unsupported view type $viewType")
    }

  inner class TorlaNorTitleViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_subdivision_filter_title)) {
    val binding by viewBinding(ItemTorlaNorTitleBinding::bind)
  }

  inner class TorlaNorViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_subdivision_filter)) {
    val binding by viewBinding(ItemTorlaNorBinding::bind)
  }

  sealed class SubdivisionItem : DiffItem<SubdivisionItem> {
    data class Title(val filterGroup: TorlaNorGroup) : SubdivisionItem()
    data class Filter(val filter: TorlaNor) : SubdivisionItem()

    /**
     * Identity compares whole TorlaNor or TorlaNorGroup values, while content compares only
     * filter.filter or the group code, so other fields never count as a content change.
     */
    override fun isSameAs(other: SubdivisionItem): Boolean {
      return when {
        this is Filter && other is Filter -> filter == other.filter
        this is Title && other is Title -> filterGroup == other.filterGroup
        else -> false
      }
    }

    override fun hasSameContentAs(other: SubdivisionItem): Boolean {
      return when {
        this is Filter && other is Filter -> filter.filter == other.filter.filter
        this is Title && other is Title -> filterGroup.code == other.filterGroup.code
        else -> false
      }
    }

    /**
     * Always null, so this type supplies no partial-update data for any pair.
     */
    override fun computeChangePayload(other: SubdivisionItem): Any? = null
  }
}
