/*
 * Builds a TwoFieldBinding from the fragment's existing view by looking up each expected child
 * view by id. The lookups run in a fixed order inside a run block, and the first missing view
 * leaves the block early. At that point id still holds the missing view's id, and the code after
 * the block turns it into an error that names the resource. Some views are looked up only to check
 * that they exist and are not passed to the binding.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.bindings.TwoFieldBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

class FragmentBindingFactory : Function1<BaseFragment, TwoFieldBinding> {
    override fun invoke(fragment: BaseFragment): TwoFieldBinding {
        // requireView throws if the fragment has no view, so this works only between view creation
        // and view destruction.
        val view = fragment.requireView()
        // Id of the view being looked up; reported if that view is missing
        var id = R.id.appBarLayoutEmailSignIn
        // Each step sets id before its lookup, so when a lookup returns null and return@run exits,
        // id names the view that was not found.
        run {
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = R.id.buttonForgotPassword
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.buttonSignIn
            val statefulButton = ViewBindings.findChildViewById<StatefulMaterialButton>(view, id) ?: return@run
            id = R.id.buttonSignInByPhone
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.constraintLayoutEmailSignIn
            // This lookup only checks presence and discards its result, yet a layout without this
            // view still fails here.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.editTextEmailOrLogin
            val firstEditText = ViewBindings.findChildViewById<TextFieldEditText>(view, id) ?: return@run
            id = R.id.editTextPassword
            val secondEditText = ViewBindings.findChildViewById<TextFieldEditText>(view, id) ?: return@run
            id = R.id.imageViewEmailSignIn
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.nestedScrollViewEmailSignIn
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.textInputLayoutEmailOrLogin
            val textInputLayoutEmailOrLogin = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutPassword
            val textInputLayoutPassword = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.cartCompanyName
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textViewEmailSignInHint
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.toolbarEmailSignIn
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@run
            // This non-local return leaves invoke with the binding, so the code below runs only
            // after a failed lookup; a root view that is not a CoordinatorLayout throws
            // ClassCastException.
            return TwoFieldBinding(
                view as CoordinatorLayout,
                appBarLayout,
                firstButton,
                statefulButton,
                secondButton,
                firstEditText,
                secondEditText,
                textInputLayoutEmailOrLogin,
                textInputLayoutPassword,
                toolbar
            )
        }
        // For example, if buttonSignIn is absent, id equals R.id.buttonSignIn here and the message
        // carries that resource's full name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
