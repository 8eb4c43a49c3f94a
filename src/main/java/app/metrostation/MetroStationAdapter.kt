/*
 * Binds metro station rows: each item is cast to TitledCounter, its title fills the text view, and
 * its size tints the icon. A one-shot pre-draw listener then sets the title's line count.
 */
package app.metrostation

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.labels.TitledCounter
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.commonui.presentation.views.metrostation.MetroStationViewHolder

class MetroStationAdapter : BaseAdapter2<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be a RecyclerView, or the cast throws.
        return MetroStationViewHolder(parent as RecyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MetroStationViewHolder
        val metroStation = items[position] as TitledCounter
        val title = holder.binding.title
        title.text = metroStation.title

        val multiLineTextFitListener = MultiLineTextFitListener(title)
        // A fresh listener is added on every bind, and each one removes itself after its first
        // pre-draw.
        title.viewTreeObserver.addOnPreDrawListener(multiLineTextFitListener)

        // size is used directly as a packed ARGB color int.
        holder.binding.icon.imageTintList = ColorStateList.valueOf(metroStation.size)
    }
}
