/*
 * Binds a fragment's root view to a CheckBoxFormBinding by looking up each required child view by
 * id and failing fast when one is missing. The lookups run in a fixed order, each nested inside
 * the previous one's success. Before each lookup the id variable is set to that view's id, so when
 * the chain breaks it still holds the id that was not found. The constraint layout, the nested
 * scroll view and the email sign-in hint are only checked for presence and are not passed to the
 * binding.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import app.ui.bindings.CheckBoxFormBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import androidx.viewbinding.ViewBindings

class SignUpFragmentSpecialViewBinding1 : (BaseFragment) -> CheckBoxFormBinding {
    override fun invoke(fragment: BaseFragment): CheckBoxFormBinding {
        // requireView throws if the fragment has no view, so this must run only after the
        // fragment's view has been created.
        val view = fragment.requireView()
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.appBarLayoutEmailSignIn
        // Each lookup is a nullable cast, so an absent view gives null while a view of the wrong
        // type throws ClassCastException instead.
        val appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayoutEmailSignIn) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.buttonSignUp
            val button = ViewBindings.findChildViewById(view, R.id.buttonSignUp) as StatefulMaterialButton?
            if (button != null) {
                id = R.id.checkBoxSignUpAgreement
                val checkBox = ViewBindings.findChildViewById(view, R.id.checkBoxSignUpAgreement) as ErrorCheckBox?
                if (checkBox != null) {
                    id = R.id.constraintLayoutEmailSignIn
                    // Checked only for presence, yet a missing constraint layout still aborts the
                    // whole binding even though it is never stored.
                    if ((ViewBindings.findChildViewById(view, R.id.constraintLayoutEmailSignIn) as ConstraintLayout?) != null) {
                        id = R.id.editTextSignUpEmail
                        val editTextEmail = ViewBindings.findChildViewById(view, R.id.editTextSignUpEmail) as TextFieldEditText?
                        if (editTextEmail != null) {
                            id = R.id.editTextSignUpFirstName
                            val editTextFirstName = ViewBindings.findChildViewById(view, R.id.editTextSignUpFirstName) as TextFieldEditText?
                            if (editTextFirstName != null) {
                                id = R.id.nestedScrollViewEmailSignIn
                                if ((ViewBindings.findChildViewById(view, R.id.nestedScrollViewEmailSignIn) as NestedScrollView?) != null) {
                                    id = R.id.textInputLayoutSignUpEmail
                                    val textInputLayoutEmail = ViewBindings.findChildViewById(view, R.id.textInputLayoutSignUpEmail) as TextInputLayout?
                                    if (textInputLayoutEmail != null) {
                                        id = R.id.textInputLayoutSignUpFirstName
                                        val textInputLayoutFirstName = ViewBindings.findChildViewById(view, R.id.textInputLayoutSignUpFirstName) as TextInputLayout?
                                        if (textInputLayoutFirstName != null) {
                                            id = R.id.textViewSignUpAgreement
                                            val textView = ViewBindings.findChildViewById(view, R.id.textViewSignUpAgreement) as TextView?
                                            if (textView != null) {
                                                id = R.id.textViewEmailSignInHint
                                                if ((ViewBindings.findChildViewById(view, R.id.textViewEmailSignInHint) as TextView?) != null) {
                                                    id = R.id.toolbarEmailSignIn
                                                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbarEmailSignIn) as MaterialToolbar?
                                                    if (toolbar != null) {
                                                        // The root is cast to CoordinatorLayout, so a root
                                                        // of another type throws ClassCastException rather
                                                        // than the missing-view error; arguments follow the
                                                        // binding constructor's order, with email before
                                                        // first name.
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
        // Reached only when a lookup returned null, so id holds the first missing view's id; for
        // example, if the button is absent, id is buttonSignUp and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
