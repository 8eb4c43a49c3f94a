package ru.cynetro.petrovich.auth.presentation.signup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import app.ui.bindings.CheckBoxFormBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Builds the form binding from the fragment's inflated view. Each child is checked in turn, and
 * the first missing one aborts the whole bind.
 */
class SignUpFragmentSpecialViewBinding1 : (BaseFragment) -> CheckBoxFormBinding {
    override fun invoke(fragment: BaseFragment): CheckBoxFormBinding {
        // requireView throws if the view has not been created yet or has already been destroyed.
        val view = fragment.requireView()
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131362060
        val appBarLayout = ViewFinder.findChildViewById(view, 2131362060) as AppBarLayout?
        if (appBarLayout != null) {
            // Update id before each lookup; moving it after would blame the previous view.
            id = 2131362172
            val button = ViewFinder.findChildViewById(view, 2131362172) as StatefulMaterialButton?
            if (button != null) {
                id = 2131362269
                val checkBox = ViewFinder.findChildViewById(view, 2131362269) as ErrorCheckBox?
                if (checkBox != null) {
                    id = 2131362330
                    // Only checked for presence; this view is not kept in the binding.
                    if ((ViewFinder.findChildViewById(view, 2131362330) as ConstraintLayout?) != null) {
                        id = 2131362467
                        val editTextEmail = ViewFinder.findChildViewById(view, 2131362467) as TextFieldEditText?
                        if (editTextEmail != null) {
                            id = 2131362470
                            val editTextFirstName = ViewFinder.findChildViewById(view, 2131362470) as TextFieldEditText?
                            if (editTextFirstName != null) {
                                id = 2131362913
                                // Only checked for presence; this view is not kept in the binding.
                                if ((ViewFinder.findChildViewById(view, 2131362913) as NestedScrollView?) != null) {
                                    id = 2131363390
                                    val textInputLayoutEmail = ViewFinder.findChildViewById(view, 2131363390) as TextInputLayout?
                                    if (textInputLayoutEmail != null) {
                                        id = 2131363393
                                        val textInputLayoutFirstName = ViewFinder.findChildViewById(view, 2131363393) as TextInputLayout?
                                        if (textInputLayoutFirstName != null) {
                                            id = 2131363468
                                            val textView = ViewFinder.findChildViewById(view, 2131363468) as TextView?
                                            if (textView != null) {
                                                id = 2131363704
                                                // Only checked for presence; this view is not kept
                                                // in the binding.
                                                if ((ViewFinder.findChildViewById(view, 2131363704) as TextView?) != null) {
                                                    id = 2131363756
                                                    val toolbar = ViewFinder.findChildViewById(view, 2131363756) as MaterialToolbar?
                                                    if (toolbar != null) {
                                                        // The root view itself must be a CoordinatorLayout,
                                                        // or this cast throws.
                                                        return CheckBoxFormBinding(view as CoordinatorLayout, appBarLayout, button, checkBox,
                                                                editTextEmail, editTextFirstName, textInputLayoutEmail, textInputLayoutFirstName, textView, toolbar)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, which is turned
        // into a name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
