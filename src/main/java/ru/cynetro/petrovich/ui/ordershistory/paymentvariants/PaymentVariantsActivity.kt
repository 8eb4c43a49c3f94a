/*
 * Lets the user pick a payment method for an order and hands the choice back to the launching
 * screen as an activity result. createIntent stores the orderId in the launch intent. onCreate
 * attaches the presenter and wires two buttons, each passing its own SelectedPaymentVariant to
 * selectVariant. returnVariant, the PaymentVariantsView callback, packs the chosen variant with
 * that same orderId into the result and finishes. The presenter holds this view from attachView in
 * onCreate until detachView in onDestroy.
 */
package ru.cynetro.petrovich.ui.ordershistory.paymentvariants

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.SelectedPaymentVariant
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.util.ViewUtils

class PaymentVariantsActivity : BaseActivity(), PaymentVariantsView {

    @Inject
    lateinit var paymentVariantsPresenter: PaymentVariantsPresenter

    private fun onSberPayClicked(view: View) {
        paymentVariantsPresenter.selectVariant(SelectedPaymentVariant.BY_SBERPAY)
    }

    private fun onCardClicked(view: View) {
        paymentVariantsPresenter.selectVariant(SelectedPaymentVariant.BY_CARD)
    }

    override fun injectDependencies() {
        component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_variants)
        // Attached before the click listeners are set, so no click can reach the presenter before
        // it holds this view.
        paymentVariantsPresenter.attachView(this)

        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.payment_variants_title)
        ViewUtils.setupToolbar(this, findViewById(R.id.toolbar))

        findViewById<AppCompatImageButton>(R.id.sberButton).setOnClickListener(::onSberPayClicked)

        findViewById<Button>(R.id.cardButton).setOnClickListener(::onCardClicked)
    }

    override fun onDestroy() {
        paymentVariantsPresenter.detachView()
        super.onDestroy()
    }

    override fun returnVariant(variant: SelectedPaymentVariant) {
        val data = Intent()
        data.putExtra("ru.cynetro.petrovich.EXTRA.paymentVariant", variant)
        // The orderId is copied back from the launch intent so the caller can match the choice to
        // its order; it is null if the activity was started without createIntent.
        data.putExtra(
            "ru.cynetro.petrovich.EXTRA.orderId",
            intent.getStringExtra("ru.cynetro.petrovich.EXTRA.orderId")
        )
        // RESULT_OK is set before finish so the caller receives both the variant and the orderId.
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {

        fun createIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, PaymentVariantsActivity::class.java)
            intent.putExtra("ru.cynetro.petrovich.EXTRA.orderId", orderId)
            return intent
        }
    }
}
