/*
 * Base RecyclerView holder with no-op bind and onRecycle hooks; the contravariant Model lets a
 * holder of a supertype bind subtypes.
 */
package app.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in Model> : RecyclerView.ViewHolder {

    constructor(itemView: View) : super(itemView)
    constructor(view: View, ignored: Int) : super(view)

    open fun bind(item: Model) {}

    open fun onRecycle() {}
}
