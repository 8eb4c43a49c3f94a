// The form of the served view-binding delegate library's dialogViewBinding that the app's dialogs
// call (a binding's bind(View) over the dialog fragment's content view); the served version only
// takes a function of the fragment, which this hands on to.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

fun <F : DialogFragment, T : ViewBinding> F.dialogViewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    dialogViewBinding { fragment: F -> vbFactory(fragment.requireView()) }
