/*
 * Builds the last checkout step in code: a contact line that opens the contacts list, a comment
 * field and, only for a pickup where calling is available, a call box. Each change writes into
 * params and hands them to the activity acting as CheckoutNavigator. Typing is sent with the delay
 * flag and other changes without it. The chosen contact comes back through onActivityResult.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.UserProfile
import ru.cynetro.petrovich.data.model.checkout.MakeOrderInitData
import ru.cynetro.petrovich.data.model.checkout.MakeOrderParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType
import ru.cynetro.petrovich.ui.checkout.CheckoutError
import ru.cynetro.petrovich.ui.checkout.CheckoutErrorFilter
import ru.cynetro.petrovich.ui.checkout.CheckoutNavigator
import ru.cynetro.petrovich.ui.checkout.CheckoutState
import ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist.ContactsActivity

/**
 * The checkout's last step: the contact person (chosen in the contacts list), a comment, and for a
 * pickup where the shop calls, whether it should call.
 */
class MakeOrderFragment : Fragment(), CheckoutErrorFilter {

    private lateinit var params: MakeOrderParams
    private lateinit var contactView: TextView

    companion object {
        /**
         * Marks the contacts list's answer in onActivityResult.
         */
        private const val REQUEST_CONTACT = 301

        fun newInstance(initData: MakeOrderInitData, params: MakeOrderParams) = MakeOrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable("initData", initData)
                putParcelable("params", params)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val initData = requireArguments().getParcelable<MakeOrderInitData>("initData")!!
        params = requireArguments().getParcelable("params")!!
        val layout = view as LinearLayout
        contactView = TextView(layout.context).apply {
            setPadding(0, 24, 0, 24)
            // Opens the list with the current contact; its answer comes back under
            // REQUEST_CONTACT.
            setOnClickListener { startActivityForResult(ContactsActivity.createIntent(requireContext(), params.userProfile), REQUEST_CONTACT) }
        }
        layout.addView(contactView)
        showContact(params.userProfile)
        layout.addView(EditText(layout.context).apply {
            setHint(R.string.checkout_comment_hint)
            setText(params.comment.orEmpty())
            // Each keystroke stores the comment and submits with delay; a cleared field stores an
            // empty string.
            doAfterTextChanged { params.comment = it?.toString(); submit(true) }
        })
        if (initData.checkoutType == CheckoutType.PICKUP && initData.isAvailableCallForPickup) {
            layout.addView(CheckBox(layout.context).apply {
                setText(R.string.checkout_need_phone_call)
                isChecked = params.needPhoneCall
                setOnCheckedChangeListener { _, checked -> params.needPhoneCall = checked; submit(false) }
            })
        }
        // Submitted once on creation, so the navigator has these params even if nothing is
        // changed.
        submit(false)
    }

    private fun showContact(userProfile: UserProfile?) {
        // Name and phone are joined by ", " with missing parts left out, so a profile with only a
        // phone shows just the phone; with no profile the empty-contact error text stands in the
        // line.
        contactView.text = userProfile?.let { listOfNotNull(it.name, it.phone).joinToString(", ") } ?: getString(R.string.checkout_error_contact_empty)
        // Clears a mark set by handleError once a contact is shown.
        contactView.error = null
    }

    @Deprecated("The contacts list answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled answer keeps the current contact; an OK one without the extra sets it to
        // null and shows the empty-contact text.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            params.userProfile = data?.getParcelableExtra("extraUserProfile")
            showContact(params.userProfile)
            submit(false)
        }
    }

    private fun submit(delay: Boolean) {
        (requireActivity() as CheckoutNavigator).submitIntermediateParams(params, delay)
    }

    /** A missing contact is shown at its line. */
    override fun handleError(checkoutError: CheckoutError): Boolean {
        if (checkoutError != CheckoutError.CONTACT_EMPTY) return false
        contactView.error = getString(checkoutError.messageResId)
        // The error is claimed here once it is marked on the contact line.
        return true
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as CheckoutNavigator).onCheckoutStateChanged(CheckoutState.MAKE_ORDER)
    }
}
