/*
 * Shows one AlnoBex kit taken from the launch intent and lets the user add it to the cart in a
 * chosen quantity. onCreate attaches the presenter and then fills the toolbar title, the kit
 * product list and the price block from alnoBex. Tapping a product goes through the adapter to
 * presenter.onProductSelected, and openProduct opens the product screen. The add button calls
 * presenter.addToCart. The amount picker's confirm button then calls addKitToCart with the kit id
 * and the chosen number. showProgress and hideProgress share one lazily built dialog, and errors
 * appear as a snackbar on the toolbar.
 */
package ru.cynetro.petrovich.ui.productv2.kitdetails

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.kits.AlnoBex
import app.numeric.orDefault
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.ui.productv2.kitdetails.adapter.KitProductsAdapter
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.PriceFormatter
import ru.cynetro.petrovich.util.ViewUtils

class KitDetailsActivity : BaseActivity(), KitDetailsView {

    @Inject
    lateinit var kitDetailsPresenter: KitDetailsPresenter
    @Inject
    lateinit var kitProductsAdapter: KitProductsAdapter

    /**
     * Read from the intent on first access, which is setupToolbar during onCreate. A missing extra
     * throws IllegalStateException, so the screen cannot start without it.
     */
    private val alnoBex: AlnoBex by lazy {
        intent.getParcelableExtra<AlnoBex>(EXTRA_PRODUCT_KIT)
            ?: throw IllegalStateException("AlnoBex not may be null")
    }

    /**
     * Built on the first show or hide and reused afterwards, so hideProgress dismisses the same
     * dialog that showProgress opened.
     */
    private val progressDialog: Dialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    override fun injectDependencies() {
        component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kit_details)
        // Attached before the setup steps and listeners, so product taps and the add click always
        // reach a presenter that holds this view.
        kitDetailsPresenter.attachView(this)
        setupToolbar()
        setupProducts()
        setupPrices()
        findViewById<AppCompatTextView>(R.id.button_add).setOnClickListener(::onAddClicked)
    }

    private fun setupProducts() {
        kitProductsAdapter.setOnProductSelected {
            kitDetailsPresenter.onProductSelected(it)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_products)
        recyclerView.adapter = kitProductsAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Items are assigned after the adapter is attached and its listener set, so every row is
        // clickable from its first display.
        kitProductsAdapter.items = alnoBex.kitProducts
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ViewUtils.setupToolbar(this, toolbar)
        toolbar.title = alnoBex.title
    }

    private fun setupPrices() {
        // A null gold or retail total, or a null raw value, falls back to orDefault's value before
        // the comparison below.
        val goldPrice = alnoBex.totals.gold?.raw.orDefault()
        val retailPrice = alnoBex.totals.retail?.raw.orDefault()
        // Example: gold 90 and retail 100 show 90 as the main price titled as the card price, with
        // 100 in the visible second row titled as retail. Gold 0, or gold equal to retail, hides
        // that row and shows only the retail price as the main one.
        if (goldPrice != 0f && goldPrice != retailPrice) {
            // отображаем розничную и по карте
            findViewById<LinearLayoutCompat>(R.id.prices_container).visibility = View.VISIBLE
            PriceFormatter.setFormattedPrice(findViewById(R.id.price_format), alnoBex.totals.gold)
            findViewById<AppCompatTextView>(R.id.retail_price_title).text = getString(R.string.product_price_by_card)
            PriceFormatter.setFormattedPrice(findViewById(R.id.retail_price_format), alnoBex.totals.retail)
            findViewById<AppCompatTextView>(R.id.retail_title).text = getString(R.string.product_price_retail)
        } else {
            // отображаем только розничную цену
            findViewById<LinearLayoutCompat>(R.id.prices_container).visibility = View.GONE
            PriceFormatter.setFormattedPrice(findViewById(R.id.price_format), alnoBex.totals.retail)
            findViewById<AppCompatTextView>(R.id.retail_price_title).text = getString(R.string.product_price_retail)
        }

    }

    private fun onAddClicked(view: View) {
        kitDetailsPresenter.addToCart()
    }

    private fun onAmountConfirmed(numberPicker: NumberPicker, dialog: DialogInterface, which: Int) {
        // Clearing focus first commits any number typed into the picker's text field into value
        // before it is read.
        numberPicker.clearFocus()
        kitDetailsPresenter.addKitToCart(alnoBex.kitId, numberPicker.value)
    }

    override fun openProduct(productTitle: String, productCode: String) {
        startActivity(ProductV2Activity.newIntent(this, productTitle, productCode))
    }

    override fun onDestroy() {
        kitDetailsPresenter.detachView()
        super.onDestroy()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showErrorMessage(errorMessage: String) {
        ViewUtils.showSnackbar(findViewById(R.id.toolbar), errorMessage)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showAmountPicker() {
        // Inflated with no parent because the AlertDialog becomes its container through setView.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_product_amount_picker, null)
        val numberPicker = view.findViewById<View>(R.id.numberPicker) as NumberPicker
        // Quantities range from 1 to 1000000; with wrapSelectorWheel set, scrolling past the
        // maximum comes back to 1.
        numberPicker.maxValue = 1000000
        numberPicker.minValue = 1
        numberPicker.wrapSelectorWheel = true

        AlertDialog.Builder(this)
            .setTitle(R.string.kit_dialog_kit_add_title)
            .setPositiveButton(R.string.kit_dialog_kit_add_action) { di, i ->
                onAmountConfirmed(numberPicker, di, i)
            }
            .setView(view)
            .create()
            .show()
    }

    companion object {
        /**
         * The same key is used to write the kit in createIntent and to read it back in alnoBex.
         */
        private const val EXTRA_PRODUCT_KIT = "extraAlnoBex"

        /**
         * AlnoBex travels as a Parcelable extra and is read back under the same key by
         * alnoBex.
         */
        fun createIntent(context: Context, alnoBex: AlnoBex): Intent {
            val intent = Intent(context, KitDetailsActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_KIT, alnoBex)
            return intent
        }
    }
}
