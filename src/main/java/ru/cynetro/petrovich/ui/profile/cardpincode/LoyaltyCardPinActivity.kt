/*
 * Runs the loyalty-card PIN screen as a passive view: taps, the entered PIN and back presses go to
 * LoyaltyCardPinPresenter, which calls back methods such as showLoading, showPinInput,
 * showRetryCountdown, returnUser and closeScreen. The presenter is attached before any listener is
 * wired and before onViewCreated, and it is detached in onDestroy. The loyaltyViewFlipper shows
 * the loading child at index 0 and the content child at index 1.
 */
package ru.cynetro.petrovich.ui.profile.cardpincode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.extensions.KeyboardHelper
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.PinEntryEditText
import ru.cynetro.petrovich.util.ViewUtils

class LoyaltyCardPinActivity : BaseActivity(), LoyaltyCardPinView {

    @Inject
    lateinit var loyaltyCardPinPresenter: LoyaltyCardPinPresenter

    override fun injectDependencies() {
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_card_pin)
        // The presenter is attached first so that any call it makes from onViewCreated, or from a
        // listener, already has a view to use.
        loyaltyCardPinPresenter.attachView(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            KeyboardHelper.hideKeyboard(this)
            onBackPressed()
        }
        // The keyboard is hidden before the presenter gets the PIN, so a loading state or error
        // shown next is not covered by it.
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).setOnPinEnteredListener {
            KeyboardHelper.hideKeyboard(this)
            loyaltyCardPinPresenter.onPinEntered(it.toString())
        }
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).setOnClickListener {
            loyaltyCardPinPresenter.onRetrySendClicked()
        }
        // Called last, after every listener is set, so the presenter can start driving the UI at
        // once.
        loyaltyCardPinPresenter.onViewCreated()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a finishing
        // activity.
        loyaltyCardPinPresenter.detachView()
        super.onDestroy()
    }

    /**
     * super is not called, so the presenter decides whether to leave; the screen closes only
     * through closeScreen. The toolbar's navigation button also ends up here.
     */
    override fun onBackPressed() {
        loyaltyCardPinPresenter.onBackPressed()
    }

    override fun closeScreen() {
        finish()
    }

    override fun tapPinField() {
        // Simulate a tap (down + up) on the PIN field
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Both events use the same timestamp, the point (0, 0) in the field's own coordinates, and
        // no meta state, so the pair acts as a zero-length tap at the field's corner.
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    override fun showErrorMessage(errorMessage: String) {
        ViewUtils.showSnackbar(findViewById<Toolbar>(R.id.toolbar), errorMessage)
    }

    override fun showPinInput() {
        // Hiding the hint, enabling the field and then focusing it is the order that lets
        // requestFocus succeed, since a disabled field cannot take focus.
        findViewById<AppCompatTextView>(R.id.textViewPinHint).visibility = View.GONE
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).isEnabled = true
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).requestFocus()
    }

    override fun showContent() {
        findViewById<ViewFlipper>(R.id.loyaltyViewFlipper).displayedChild = 1
    }

    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.loyaltyViewFlipper).displayedChild = 0
    }

    override fun returnUser(user: User) {
        // This only stores the result; the activity stays open until closeScreen calls finish. The
        // extra key is a literal string, so the caller must read it with exactly the same key.
        setResult(Activity.RESULT_OK, Intent().putExtra("ru.cynetro.petrovich.Extra.user", user))
    }

    override fun clearPin() {
        findViewById<PinEntryEditText>(R.id.pinEntryEditText).setText("")
    }

    override fun showRetryCountdown(secondsLeft: Int) {
        // The formatted string gets secondsLeft, for example 30, each time the presenter ticks.
        // Disabling the text keeps onRetrySendClicked from firing while the countdown runs.
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).text = getString(R.string.loyalty_card_pin_retry_send_timer, secondsLeft)
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).isEnabled = false
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).visibility = View.VISIBLE
    }

    override fun showRetrySend() {
        // Enabling the text again lets clicks reach onRetrySendClicked.
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).isEnabled = true
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textViewRetrySend).text = getString(R.string.loyalty_card_pin_retry_send)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, LoyaltyCardPinActivity::class.java)
        }
    }
}
