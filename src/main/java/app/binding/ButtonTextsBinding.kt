/*
 * Looks up the title, subtitle and action button once, at construction, through the child helper,
 * and exposes them with the given view as root. bind only wraps the constructor so Java callers
 * get a static factory.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.databinding.child
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton

/** Binding of layout/layout_button_texts.xml: a screen's total (title, sum) beside its action button. */
class ButtonTextsBinding(private val root: View) : ViewBinding {
    /**
     * Ids come from the app module's R, so the view passed in must contain these ids.
     */
    val titleText: TextView = root.child(R.id.titleText)
    val subtitleText: TextView = root.child(R.id.subtitleText)
    val actionButton: StatefulMaterialButton = root.child(R.id.actionButton)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ButtonTextsBinding(view)
    }
}
