/*
 * Shows CallTimeValue items in a RecyclerView, using the caller's DiffUtil callback to diff list
 * updates. Each row displays the item's value text.
 */
package calltime

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallTimeValue

class CallTimeValueAdapter(callback: DiffUtil.ItemCallback<CallTimeValue>) :
    ListAdapter<CallTimeValue, CallTimeValueViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallTimeValueViewHolder {
        return CallTimeValueViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CallTimeValueViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            textView.text = item.value
        }
    }
}
