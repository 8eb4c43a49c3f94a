/*
 * Runs the screen where a user's loyalty card number is entered, saved or deleted, for a user
 * passed in through the launching intent. The activity is a passive view: toolbar, button,
 * text-field, focus and keyboard events go straight to CardEditPresenter, and the presenter drives
 * the screen back through the CardEditView methods that toggle blocks, show errors, open dialogs
 * and set the result. A pin screen can be opened for a result, and the user it returns replaces
 * the current one and is handed back to the presenter. The four dialogs are lateinit and are built
 * only in createDialogs at the end of onCreate.
 */
package ru.cynetro.petrovich.ui.profile.cardedit

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.core.events.tracking.analytics.cardadd.AddCardDialEvent
import ru.cynetro.petrovich.core.events.tracking.analytics.cardedit.CardEditDialEvent
import ru.cynetro.petrovich.data.model.user.User
import app.numeric.orDefault
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity
import ru.cynetro.petrovich.ui.profile.cardpincode.LoyaltyCardPinActivity
import ru.cynetro.petrovich.ui.views.AutofillCrashFreeEditText
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class CardEditActivity : BaseActivity(), CardEditView {

    companion object {
        /**
         * Stores the user as a parcelable extra under the same key onCreate reads, so launching
         * without this helper and without that extra makes onCreate throw.
         */
        fun createIntent(context: Context, user: User) = Intent(context, CardEditActivity::class.java).apply {
            putExtra("ru.cynetro.petrovich.Extra.user", user)
        }
    }

    /**
     * Filled by inject() through the component and must be set before onCreate calls attachView.
     */
    @Inject
    lateinit var cardEditPresenter: CardEditPresenter
    /**
     * All four dialogs are created once in createDialogs and only shown or dismissed afterwards.
     */
    private lateinit var progressDialog: Dialog
    private lateinit var noRegistrationDialog: Dialog
    private lateinit var deleteCardDialog: Dialog
    private lateinit var ubCardAddErrorDialog: Dialog

    /**
     * Set from the intent in onCreate and replaced when the pin screen returns an updated user.
     */
    private lateinit var user: User
    /**
     * Computed once in onCreate from the starting user and not recomputed when onActivityResult
     * replaces the user, so it only picks which dial event is tracked.
     */
    private var hasCard = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code of the pin screen
        if (resultCode == RESULT_OK && requestCode == 100) {
            // A null result intent, a missing extra or a null parcelable all leave the current
            // user unchanged.
            data?.run {
                if (hasExtra("ru.cynetro.petrovich.Extra.user")) {
                    val updatedUser = getParcelableExtra<User>("ru.cynetro.petrovich.Extra.user")
                    if (updatedUser != null) {
                        user = updatedUser
                        // Keeps the presenter's copy of the user in step with this activity's
                        // field.
                        cardEditPresenter.onUserUpdated(user)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_edit)
        cardEditPresenter.attachView(this)

        // Fails fast instead of running the screen without a user.
        user = intent.getParcelableExtra<User>("ru.cynetro.petrovich.Extra.user")
            ?: throw IllegalStateException("User may not be null")
        // For example, a user with no card gives false, so dialing later tracks AddCardDialEvent.
        hasCard = user.card != null

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black)
            setNavigationOnClickListener { cardEditPresenter.onBackClicked() }
            inflateMenu(R.menu.menu_done)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_done) {
                    ViewUtils.hideKeyboard(this@CardEditActivity)
                    // Sends the saved number, falling back to orDefault when the user has no card,
                    // together with the typed text, so the presenter receives both the previous
                    // and the new value.
                    cardEditPresenter.saveCardNumber(
                        user.card?.number.orDefault(),
                        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).text.toString()
                    )
                }
                // Returns true for every menu item, so any item click is treated as handled even
                // when it is not the done action.
                true
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_add_card).setOnClickListener { cardEditPresenter.onAddCardClicked() }

        findViewById<AppCompatTextView>(R.id.tv_delete_card).setOnClickListener {
            cardEditPresenter.onDeleteCardClicked()
        }

        findViewById<AppCompatTextView>(R.id.tv_kdp).setOnClickListener {
            cardEditPresenter.onKdpClicked()
        }

        // Only beforeTextChanged does any work; it validates on every edit with the second
        // argument true, while the focus-loss listener below validates with false.
        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(prev: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(prev: CharSequence?, start: Int, count: Int, after: Int) {
                cardEditPresenter.validateCardNumber(prev.toString(), true)
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // Validation runs only when the field loses focus, never when it gains it.
        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                cardEditPresenter.validateCardNumber(findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).text.toString(), false)
            }
        }

        // The keyboard's Done key saves exactly as the toolbar's done item does; returning false
        // for other actions leaves them to the default handling.
        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    ViewUtils.hideKeyboard(this@CardEditActivity)
                    cardEditPresenter.saveCardNumber(
                        user.card?.number.orDefault(),
                        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).text.toString()
                    )
                    true
                }
                else -> false
            }
        }

        cardEditPresenter.setUser(user)
        createDialogs()
    }

    override fun onDestroy() {
        // Clears the focus listener before detaching the presenter, so a focus change during
        // teardown cannot reach the presenter after detachView.
        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).onFocusChangeListener = null
        cardEditPresenter.detachView()
        super.onDestroy()
    }

    override fun closeScreen() {
        finish()
    }

    override fun setToolbarTitle(titleRes: Int) {
        findViewById<Toolbar>(R.id.toolbar).setTitle(titleRes)
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        // Tints the phone icon drawable warm grey; SRC_ATOP keeps the icon's shape and replaces
        // only its colour.
        findViewById<AppCompatImageView>(R.id.iv_phone).drawable.setColorFilter(
            ViewUtils.getColor(
                findViewById<LinearLayout>(R.id.ll_phone).context,
                R.color.warm_grey
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        findViewById<AppCompatTextView>(R.id.tv_phone).text = phoneNumber
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; each tap also tracks one analytics event chosen by hasCard.
        findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_DIAL
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
            if (hasCard) {
                cardEditPresenter.trackEvent(CardEditDialEvent())
            } else {
                cardEditPresenter.trackEvent(AddCardDialEvent())
            }
        }
    }

    override fun showUbCardAddError() {
        ubCardAddErrorDialog.show()
    }

    override fun showPhoneBlock() {
        findViewById<LinearLayout>(R.id.ll_phone).isVisible = true
    }

    override fun hidePhoneBlock() {
        findViewById<LinearLayout>(R.id.ll_phone).isVisible = false
    }

    override fun showFooter() {
        findViewById<LinearLayout>(R.id.ll_footer).isVisible = true
    }

    override fun hideFooter() {
        findViewById<LinearLayout>(R.id.ll_footer).isVisible = false
    }

    override fun hideAddButton() {
        findViewById<AppCompatTextView>(R.id.tv_add_card).isVisible = false
    }

    override fun showAddButton() {
        findViewById<AppCompatTextView>(R.id.tv_add_card).isVisible = true
    }

    override fun showDeleteCardDialog() {
        deleteCardDialog.show()
    }

    override fun showMessage(message: String) {
        ViewUtils.showSnackbar(findViewById<LinearLayout>(R.id.cl_root), message)
    }

    /**
     * Only sets the result the caller receives; closing the screen is left to closeScreen or
     * navigateBack.
     */
    override fun finishWithUser(user: User) {
        val data = Intent().apply {
            putExtra("ru.cynetro.petrovich.Extra.user", user)
        }
        setResult(RESULT_OK, data)
    }

    override fun showCardNumberError(error: Int) {
        // The argument is a string resource id, resolved here before it is shown under the field.
        findViewById<TextInputLayout>(R.id.til_card_number).error = getString(error)
    }

    override fun showNoRegistrationDialog() {
        noRegistrationDialog.show()
    }

    override fun inject() {
        component().inject(this)
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun navigateBack() {
        // Runs the base class's back handling rather than routing back through the presenter
        // again.
        super.onBackPressed()
    }

    override fun openKdpPage() {
        startActivity(ChromeTabResolverActivity.createIntent(this, "https://store.example/kdp/"))
    }

    override fun showSuccessPage() {
        // Index 1 is the child this method treats as the success page; the check skips reassigning
        // it when it is already displayed.
        if (findViewById<ViewFlipper>(R.id.vf_cards).displayedChild != 1) {
            findViewById<ViewFlipper>(R.id.vf_cards).displayedChild = 1
        }
    }

    override fun hideEditBlock() {
        findViewById<LinearLayout>(R.id.ll_edit_block).isVisible = false
    }

    override fun showEditBlock() {
        findViewById<LinearLayout>(R.id.ll_edit_block).isVisible = true
    }

    override fun enableHintAnimation() {
        findViewById<TextInputLayout>(R.id.til_card_number).isHintAnimationEnabled = true
    }

    override fun clearCardNumberError() {
        // An empty string is what clears the message here.
        findViewById<TextInputLayout>(R.id.til_card_number).error = ""
    }

    override fun openPinScreen() {
        // The code 100 is what onActivityResult matches to read the updated user.
        startActivityForResult(LoyaltyCardPinActivity.createIntent(this), 100)
    }

    override fun setCardNumber(cardNumber: String) {
        findViewById<AutofillCrashFreeEditText>(R.id.et_card_number).setText(cardNumber)
    }

    private fun createDialogs() {
        // The positive button asks the presenter to delete the card, the negative button dismisses
        // the dialog, and any other button is ignored.
        deleteCardDialog = DialogUtils.createYesNoDialog(
            this,
            getString(R.string.card_edit_dialog_delete_card_title),
            getString(R.string.card_edit_dialog_delete_card_message),
            getString(R.string.card_edit_dialog_delete_card),
            getString(R.string.card_edit_dialog_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> cardEditPresenter.deleteCard()
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
        )
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
        noRegistrationDialog = DialogUtils.createPositiveButtonDialog(
            this,
            getString(R.string.card_edit_no_registration_dialog_title),
            getString(R.string.card_edit_no_registration_dialog_message),
            getString(R.string.card_edit_no_registration_dialog_close_button)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        // Created with a null title, so only the error message is shown.
        ubCardAddErrorDialog =
            DialogUtils.createOkDialog(this, null, getString(R.string.card_edit_ub_card_add_dialog_error_message))
    }
}
