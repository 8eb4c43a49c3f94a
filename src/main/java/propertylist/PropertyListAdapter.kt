/*
 * Shows a list of plain strings in a RecyclerView, one PropertyTextViewHolder per item, with a
 * fixed width passed in through the constructor. ListAdapter diffs each submitted list off the
 * main thread using string equality for both identity and contents, so equal strings count as the
 * same item.
 */
package propertylist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PropertyListAdapter(private val itemWidth: Int) :
    ListAdapter<String, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem.equals(newItem)
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem.equals(newItem)
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PropertyTextViewHolder(parent, itemWidth)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PropertyTextViewHolder).binding.root.text = item
    }
}
