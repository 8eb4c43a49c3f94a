/*
 * Builds a CheckboxDividerBinding from a list row by finding its five child views in a fixed
 * order: check box, title, click area, color view and enabled cover. The first lookup that returns
 * null ends the chain, and the call throws a NullPointerException naming that view.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.nested

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding2.CheckboxDividerBinding
import androidx.viewbinding.ViewBindings
import ru.cynetro.petrovich.R

class FilterValueToggleViewBinder : (RecyclerView.ViewHolder) -> CheckboxDividerBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CheckboxDividerBinding {
        val rootView = viewHolder.itemView
        // Id of the view being looked up; reported when it is missing
        var id = 2131362268
        val checkBox: MaterialCheckBox? = ViewBindings.findChildViewById(rootView, id)
        if (checkBox != null) {
            id = R.id.textViewEmailSignInHint
            val title: TextView? = ViewBindings.findChildViewById(rootView, id)
            if (title != null) {
                id = 2131363812
                val clickArea: View? = ViewBindings.findChildViewById(rootView, id)
                if (clickArea != null) {
                    id = 2131363814
                    val viewColor: View? = ViewBindings.findChildViewById(rootView, id)
                    if (viewColor != null) {
                        id = 2131363835
                        val viewEnabledCover: View? = ViewBindings.findChildViewById(rootView, id)
                        if (viewEnabledCover != null) {
                            // Reached only when all five views exist; the root cast throws
                            // ClassCastException if the row view is not a ConstraintLayout.
                            return CheckboxDividerBinding(
                                rootView as ConstraintLayout,
                                checkBox,
                                title,
                                clickArea,
                                viewColor,
                                viewEnabledCover
                            )
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed: if the check box and title are found but the
        // click area is not, the click-area id is the one reported.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
