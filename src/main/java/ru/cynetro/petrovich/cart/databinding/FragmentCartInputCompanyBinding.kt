/*
 * Binds the form for adding a buyer company, which has INN, name and KPP fields and an add button.
 * Each view is looked up once in the property initializers through child, so a missing id throws
 * during construction, and bind only casts the root to LinearLayout.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton

/** Binding of layout/fragment_cart_input_company.xml: the buyer company's INN, name and KPP, and the add button. */
class FragmentCartInputCompanyBinding(private val root: LinearLayout) : ViewBinding {
    val toolbar: MaterialToolbar = root.child(R.id.toolbar)
    val textInputLayoutInn: TextInputLayout = root.child(R.id.textInputLayoutInn)
    val editTextInn: TextInputEditText = root.child(R.id.editTextInn)
    /**
     * A separate view beside editTextInn; its id must exist too or construction throws.
     */
    val viewInnClickableArea: View = root.child(R.id.viewInnClickableArea)
    val textInputLayoutName: TextInputLayout = root.child(R.id.textInputLayoutName)
    val editTextName: TextInputEditText = root.child(R.id.editTextName)
    val textInputLayoutKpp: TextInputLayout = root.child(R.id.textInputLayoutKpp)
    val editTextKpp: TextInputEditText = root.child(R.id.editTextKpp)
    val buttonAddCompany: StatefulMaterialButton = root.child(R.id.buttonAddCompany)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCartInputCompanyBinding(view as LinearLayout)
    }
}
