/*
 * Lets the user add a product, passed in the launch intent, to an existing flat estimate or start
 * a new estimate from it. onCreate attaches the presenter, wires the adapter's selection callback
 * and the buttons, then asks the presenter to load the estimates. The remaining overrides
 * implement FlatEstimatesView, which the attached presenter can call to switch loading, content
 * and error states, fill the list, open dialogs or navigate. The presenter stays attached from
 * onCreate until onDestroy.
 */
package ru.cynetro.petrovich.ui.estimates.addtoestimate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateFlat
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.estimates.addtoestimate.adapter.FlatEstimatesAdapter
import ru.cynetro.petrovich.ui.estimates.createestimate.CreateEstimateActivity
import ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils
import ru.cynetro.petrovich.util.ViewUtils.showSnackbar

class FlatEstimatesActivity : BaseActivity(), FlatEstimatesView {

    companion object {
        /**
         * The extra key must match the one read by the product property, or the lazy lookup there
         * throws.
         */
        fun createIntent(context: Context, product: Product): Intent {
            val intent = Intent(context, FlatEstimatesActivity::class.java)
            intent.putExtra("extraProduct", product)
            return intent
        }
    }

    @Inject lateinit var flatEstimatesPresenter: FlatEstimatesPresenter
    @Inject lateinit var flatEstimatesAdapter: FlatEstimatesAdapter

    /**
     * Lazy, so the dialog is built on the first showProgress or hideProgress call, not at launch.
     */
    private val progressDialog: Dialog by lazy { DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message)) }

    private val product: Product by lazy {
        // Being lazy, a missing extra throws only when the product is first used, such as on an
        // add click or in a dialog, not when the activity starts.
        intent.getParcelableExtra<Product>("extraProduct") ?: throw IllegalStateException("Product not may be null")
    }

    override fun inject() = appComponent.inject(this)

    /**
     * The indexes 0, 1 and 2 must follow the order of the ViewFlipper's children in
     * activity_flat_estimate.
     */
    override fun showLoading() { viewFlipper.displayedChild = 0 }

    override fun showContent() { viewFlipper.displayedChild = 1 }

    override fun showLoadingError() { viewFlipper.displayedChild = 2 }

    override fun showError(errorMessage: String) { showSnackbar(toolbar, errorMessage) }

    override fun hideProgress() = progressDialog.dismiss()

    override fun showProgress() = progressDialog.show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flat_estimate)
        flatEstimatesPresenter.attachView(this)

        toolbar.title = getString(R.string.estimates_flat_title)
        ViewUtils.setupToolbar(this, toolbar)

        // With no selected flat, the add button block shows and the selection text is disabled;
        // once one is selected, the block hides and the text enables, so only one of the two paths
        // is offered at a time.
        flatEstimatesAdapter.setOnSelectionChanged {
            viewBlockAddButton.visibility = if (flatEstimatesAdapter.selectedFlat == null) View.VISIBLE else View.GONE
            withSelectionTextView.isEnabled = flatEstimatesAdapter.selectedFlat != null
        }

        recyclerViewEstimates.adapter = flatEstimatesAdapter
        recyclerViewEstimates.setEmptyView(emptyList)

        // Both add blocks send the same product id to the same presenter call.
        blockAddWithQuantity.setOnClickListener {
            flatEstimatesPresenter.onProductAddClick(product.productId)
        }

        blockAddButton.setOnClickListener {
            flatEstimatesPresenter.onProductAddClick(product.productId)
        }

        withSelectionTextView.setOnClickListener {
            // With nothing selected the click does nothing.
            flatEstimatesAdapter.selectedFlat?.let {
                flatEstimatesPresenter.onFlatEstimateSelected(it.id)
            }
        }

        errorEstimate.setErrorButtonRetry {
            // Retry repeats the initial load from the end of onCreate.
            flatEstimatesPresenter.loadFlatEstimates(recyclerViewEstimates)
        }

        flatEstimatesPresenter.loadFlatEstimates(recyclerViewEstimates)
    }

    override fun showFlatEstimates(flatEstimates: List<EstimateFlat>) {
        flatEstimatesAdapter.setItems(flatEstimates)
        // An empty result hides both containers, for example 0 items gives GONE for each, leaving
        // the empty view set on the recycler to show.
        constraintLayoutContainer.visibility = if (flatEstimatesAdapter.itemCount > 0) View.VISIBLE else View.GONE
        linearLayoutAddButtonContainer.visibility = if (flatEstimatesAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    override fun openEstimate(estimate: Estimate) {
        startActivity(EstimateActivity.newIntentWithEstimate(this, estimate))
        // Finishing means Back from the estimate does not return to this picker.
        finish()
    }

    override fun showQuantityDialog(estimateId: String) {
        // The amount dialog starts at 1 and gets the product's isUnitFloat flag; the chosen
        // quantity goes to the presenter together with the estimate id this method received.
        DialogUtils.createAmountDialog(
                this,
                1f, product.isUnitFloat
        ) { quantity ->
            flatEstimatesPresenter.addProductToEstimate(estimateId, product.productId, quantity)
        }.show()
    }

    override fun showSuccessDialog(estimate: Estimate) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.estimates_flat_success_dialog_message))
                .setPositiveButton(getString(R.string.estimates_flat_success_dialog_positive_button)) { dialog, _ ->
                    dialog.dismiss()
                    // The estimate is handed back to the presenter, which decides what follows the
                    // confirmation.
                    flatEstimatesPresenter.confirmAddToEstimate(estimate)
                }
                .setNegativeButton(getString(R.string.dialog_action_close)) { dialog, _ -> dialog.dismiss(); onBackPressed() }
                .show()
    }

    override fun openCreateEstimate(productId: String) {
        // Request code 1001 must match the check in onActivityResult.
        startActivityForResult(CreateEstimateActivity.createFromProductIntent(this, product), 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the create screen closes this one; a cancel leaves the
        // user on the list.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling into a destroyed
        // activity.
        flatEstimatesPresenter.detachView()
        super.onDestroy()
    }
}

// The views of activity_flat_estimate by their ids, as its synthetic properties gave them.
private val FlatEstimatesActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * Each getter calls findViewById on every access; nothing is cached.
 */
private val FlatEstimatesActivity.viewFlipper get() = findViewById<ViewFlipper>(R.id.viewFlipper)
private val FlatEstimatesActivity.viewBlockAddButton get() = findViewById<View>(R.id.viewBlockAddButton)
private val FlatEstimatesActivity.withSelectionTextView get() = findViewById<TextView>(R.id.withSelectionTextView)
private val FlatEstimatesActivity.recyclerViewEstimates get() = findViewById<EmptyRecyclerView>(R.id.recyclerViewEstimates)
private val FlatEstimatesActivity.emptyList get() = findViewById<View>(R.id.emptyList)
private val FlatEstimatesActivity.blockAddWithQuantity get() = findViewById<View>(R.id.blockAddWithQuantity)
private val FlatEstimatesActivity.blockAddButton get() = findViewById<View>(R.id.blockAddButton)
private val FlatEstimatesActivity.errorEstimate get() = findViewById<ErrorView>(R.id.errorEstimate)
private val FlatEstimatesActivity.constraintLayoutContainer get() = findViewById<View>(R.id.constraintLayoutContainer)
private val FlatEstimatesActivity.linearLayoutAddButtonContainer get() = findViewById<View>(R.id.linearLayoutAddButtonContainer)
