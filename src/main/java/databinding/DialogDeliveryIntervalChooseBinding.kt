/*
 * Gives typed access to a dialog's title, list and save button under a LinearLayout root. Each
 * property runs findViewById on the root once, when the binding is built.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.cart.R

/** Binding of layout/dialog_delivery_interval_choose.xml: the title, the intervals' picker and "save". */
class DialogDeliveryIntervalChooseBinding(private val root: LinearLayout) : ViewBinding {
    val title: TextView = root.findViewById(R.id.title)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val buttonSave: MaterialButton = root.findViewById(R.id.buttonSave)
    override fun getRoot() = root

    companion object {
        /**
         * JvmStatic exposes bind to Java callers as a static method. A view that is not a
         * LinearLayout fails the cast with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = DialogDeliveryIntervalChooseBinding(view as LinearLayout)
    }
}
