/*
 * Shows the user's coupons and runs the buy and remind flows, with CouponsPresenter making the
 * decisions and this activity drawing the dialogs and states it asks for. A coupon click goes to
 * the presenter, which may call showAmountPicker; the chosen amount returns through buyCoupon. A
 * PIN step may come next as a PinEntryFragment placed in viewRoot, and its callbacks arrive
 * through PinEntryListener. couponsViewFlipper uses index 0 for loading, 1 for content and 2 for
 * the empty state. The single progress dialog is shared by showProgress and hideProgress.
 */
package ru.cynetro.petrovich.ui.profile.coupons

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon
import ru.cynetro.petrovich.data.model.loyalty.Coupon
import ru.cynetro.petrovich.data.model.loyalty.CouponsScreenData
import ru.cynetro.petrovich.data.remote.PincodeType
import ru.cynetro.petrovich.extensions.KeyboardHelper
import app.numeric.orDefault
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.pinentry.PinEntryFragment
import ru.cynetro.petrovich.ui.pinentry.PinEntryListener
import ru.cynetro.petrovich.ui.profile.coupons.aboutcoupons.AboutCouponsActivity
import ru.cynetro.petrovich.ui.profile.coupons.adapter.CouponsAdapter
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class CouponsActivity : BaseActivity(), CouponsView, PinEntryListener {

    @Inject
    lateinit var couponsPresenter: CouponsPresenter

    @Inject
    lateinit var couponsAdapter: CouponsAdapter

    /**
     * Created lazily on first access. onDestroy touches it, so it is built there even if it was
     * never shown.
     */
    private val progressDialog: Dialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    override fun injectDependencies() {
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
        // Attached before loadCoupons so the loading and result callbacks have a view.
        couponsPresenter.attachView(this)
        setupToolbar()
        // Retry reloads the whole list, not only the request that failed.
        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry { couponsPresenter.loadCoupons() }
        couponsAdapter.setOnCouponClickListener { coupon -> couponsPresenter.onCouponClicked(coupon) }
        couponsAdapter.setOnActiveCouponClickListener { activeCoupon -> couponsPresenter.onActiveCouponClicked(activeCoupon) }
        // The adapter and its click listeners are in place before loading starts, so the data from
        // showCoupons goes into a wired-up list.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = couponsAdapter
        couponsPresenter.loadCoupons()
    }

    override fun onDestroy() {
        couponsPresenter.detachView()
        // Dismissed on destroy so the dialog's window does not outlive the activity.
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A true return from removeIfPresent is taken to mean a PIN fragment was closed, and that
        // uses up the back press; otherwise the default back handling runs.
        if (!PinEntryFragment.removeIfPresent(this)) {
            super.onBackPressed()
        }
    }

    override fun openAboutCoupons() {
        startActivity(AboutCouponsActivity.createIntent(this))
    }

    override fun showCoupons(couponsScreenData: CouponsScreenData) {
        couponsAdapter.setData(couponsScreenData)
    }

    override fun showPinEntry(isNeedRequestCouponPinCode: Boolean) {
        PinEntryFragment.showOrUpdate(supportFragmentManager, R.id.viewRoot, isNeedRequestCouponPinCode, PincodeType.BUY_COUPON)
    }

    /**
     * The phone argument is dropped; only the PIN goes to the presenter.
     */
    override fun onPinEntered(phone: String?, pin: String) = couponsPresenter.onPinEntered(pin)

    override fun onPinEntryCancelled() {
        KeyboardHelper.hideKeyboard(this)
        PinEntryFragment.removeIfPresent(this)
    }

    override fun onPinEntryConfirmed() {
        // Only marks the result as OK; the screen stays open.
        setResult(RESULT_OK)
    }

    override fun onPinEntryDismissed() {
        // Unlike onPinEntryCancelled, this path does not hide the keyboard, and it uses
        // clearAndRemove instead of removeIfPresent.
        PinEntryFragment.clearAndRemove(supportFragmentManager)
    }

    override fun showAmountPicker(coupon: Coupon) {
        // The upper bound comes from canBuy through orDefault. The picker opens only when this is
        // positive; otherwise the call does nothing and shows no message. For example, canBuy = 3
        // gives choices 1 to 3, and scrolling past 3 wraps back to 1.
        val maxAmount = coupon.canBuy.orDefault()
        if (maxAmount > 0) {
            // Inflated with no parent because AlertDialog.setView attaches it later.
            val amountPickerView = LayoutInflater.from(this).inflate(R.layout.dialog_product_amount_picker, null)
            val numberPicker = amountPickerView.findViewById<View>(R.id.numberPicker) as NumberPicker
            numberPicker.maxValue = maxAmount
            numberPicker.minValue = 1
            numberPicker.wrapSelectorWheel = true
            AlertDialog.Builder(this)
                .setTitle(R.string.coupons_choose_coupon_amount_dialog_title)
                .setPositiveButton(R.string.coupons_choose_coupon_amount_dialog_positive_button) { _, _ ->
                    numberPicker.clearFocus()
                    // Focus is cleared first so that a number typed into the picker's text field
                    // is committed before value is read.
                    couponsPresenter.buyCoupon(coupon, numberPicker.value)
                }
                .setView(amountPickerView)
                .create().show()
        }
    }

    override fun showBuySuccess(couponTypeId: String) {
        val dialog = DialogUtils.createAlertDialog(
            this,
            getString(R.string.coupons_success_buy_coupon_dialog_title),
            getString(R.string.coupons_success_buy_coupon_dialog_message),
            getString(R.string.dialog_action_close)
        ) { _, _ ->
            couponsPresenter.onBuySuccessDialogClosed()
        }
        // The dialog cannot be cancelled, so it can only be closed through its button, and that
        // path always reaches onBuySuccessDialogClosed.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showRemindDialog(activeCoupon: ActiveCoupon) {
        DialogUtils.createConfirmDialog(
            this,
            getString(R.string.coupons_remind_coupon_dialog_title),
            getString(R.string.coupons_remind_coupon_dialog_message),
            getString(R.string.coupons_remind_coupon_dialog_positive_button),
            getString(R.string.dialog_action_close)
        ) { dialog, which ->
            when (which) {
                // Close just dismisses the dialog; only the positive button sends the coupon id to
                // remindCoupon.
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> couponsPresenter.remindCoupon(activeCoupon.id)
            }
        }.show()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showEmpty() {
        findViewById<ViewFlipper>(R.id.couponsViewFlipper).displayedChild = 2
    }

    override fun showContent() {
        findViewById<ViewFlipper>(R.id.couponsViewFlipper).displayedChild = 1
    }

    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.couponsViewFlipper).displayedChild = 0
    }

    override fun showErrorMessage(errorMessage: String) {
        ViewUtils.showSnackbar(findViewById<Toolbar>(R.id.toolbar), errorMessage)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.coupons_title)
        ViewUtils.setupToolbar(this, toolbar)
        // The menu is inflated after ViewUtils.setupToolbar has configured the toolbar.
        toolbar.inflateMenu(R.menu.menu_coupons)
        toolbar.setOnMenuItemClickListener {
            // Returning false for unknown item ids lets other handlers process them; true marks
            // the about item as handled.
            when (it.itemId) {
                R.id.action_about_coupons -> couponsPresenter.onAboutCouponsClicked()
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CouponsActivity::class.java)
        }
    }
}
