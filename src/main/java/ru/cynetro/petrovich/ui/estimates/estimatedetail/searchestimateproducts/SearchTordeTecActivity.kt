/*
 * Searches the product catalog and adds the results to the Estimate passed in the launching
 * intent, with a MaterialSearchView in the toolbar as the search box. Typing, submitting and
 * tapping a suggestion all go to the injected SearchTordeTecPresenter. The presenter calls back
 * through the SearchTordeTecView methods to fill the adapter, switch the ViewFlipper page and
 * update rows by position. Amount changes on result rows come back through the
 * EstimateCartListener callbacks, which forward the estimate id to the presenter. Each updated
 * estimate is stored as the activity result, so the caller receives the last one when this screen
 * finishes.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.miguelcatalan.materialsearchview.MaterialSearchView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateItem
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.SpecialTermAndService
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.remote.datamodels.SearchSuggestData
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder
import ru.cynetro.petrovich.ui.catalogcategory.SearchSuggestionsAdapter
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

/**
 * Acts as the presenter's view and as the listener for both row callbacks. The presenter is
 * attached in onCreate and detached in onDestroy, so view callbacks only arrive between those two
 * calls.
 */
class SearchTordeTecActivity : BaseActivity(), SearchTordeTecView,
        ProductViewHolder.ProductClickListener,
        ProductViewHolder.EstimateCartListener {
    @Inject
    lateinit var searchTordeTecPresenter: SearchTordeTecPresenter

    @Inject
    lateinit var searchTordeTecAdapter: SearchTordeTecAdapter

    private var searchSuggestionsAdapter: SearchSuggestionsAdapter? = null

    /**
     * Reads the extra that newIntent writes. It is first used in onCreate when seeding the
     * adapter, so an intent without the extra throws IllegalStateException right at startup.
     */
    private val estimate: Estimate by lazy {
        intent.getParcelableExtra<Estimate>(
                "ru.cynetro.petrovich.EXTRA.extraEstimate"
        )
                ?: throw IllegalStateException("Estimate may not be null")
    }

    /**
     * setContentView must come first because every later step looks up views by id. The toolbar
     * menu is inflated before setupSearchView, which looks up R.id.action_search in that menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_estimate_products)
        // Attached before any listener is wired, so the first query or row event already has a
        // view to call back.
        searchTordeTecPresenter.attachView(this)
        showEmpty()

        // Seeds the adapter with the items already in the estimate, so result rows can show their
        // current amounts.
        searchTordeTecAdapter.setEstimateItems(estimate.products)
        searchTordeTecAdapter.setProductClickListener(this)
        searchTordeTecAdapter.setEstimateCartListener(this)

        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_search)
        ViewUtils.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar))

        setupSearchView()

        setupRecyclerView()

        // Opens the keyboard on entry, together with the search box opened in setupSearchView.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The reset label is only visible after a search has been closed, and tapping it reopens
        // the search box with animation.
        findViewById<AppCompatTextView>(R.id.textViewResetSearch).setOnClickListener {
            if (findViewById<View>(R.id.searchView) != null) {
                findViewById<MaterialSearchView>(R.id.searchView).showSearch(true)
                findViewById<AppCompatTextView>(R.id.textViewResetSearch).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Detached before super so the presenter stops calling into a view that is being
        // destroyed.
        searchTordeTecPresenter.detachView()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        findViewById<EmptyRecyclerView>(R.id.recyclerViewProductsForEstimate).setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        findViewById<EmptyRecyclerView>(R.id.recyclerViewProductsForEstimate).setAdapter(
            searchTordeTecAdapter
        )
        // EmptyRecyclerView shows layoutEmpty in place of the list when the adapter has no rows.
        findViewById<EmptyRecyclerView>(R.id.recyclerViewProductsForEstimate).setEmptyView(findViewById<LinearLayout>(R.id.layoutEmpty))
    }

    private fun setupSearchView() {

        searchSuggestionsAdapter = SearchSuggestionsAdapter(
                this,
                R.drawable.ic_search_black,
                true
        )

        // Tapping the toolbar search item reopens the box prefilled with the toolbar title, which
        // setToolbarTitle keeps as the last query. The false argument fills the text without
        // submitting it, and returning true consumes the click.
        findViewById<MaterialSearchView>(R.id.searchView).setMenuItem(
            findViewById<Toolbar>(R.id.toolbar).menu.findItem(
                R.id.action_search
            ), { menuItem ->
            findViewById<MaterialSearchView>(R.id.searchView).showSearch()
            findViewById<AppCompatTextView>(R.id.textViewResetSearch).visibility = View.GONE
            findViewById<MaterialSearchView>(R.id.searchView).setQuery(
                findViewById<Toolbar>(R.id.toolbar).title,
                false
            )
            true
        })

        findViewById<AppCompatTextView>(R.id.textViewResetSearch).visibility = View.GONE

        findViewById<MaterialSearchView>(R.id.searchView).setVoiceSearch(true)
        findViewById<MaterialSearchView>(R.id.searchView).setSubmitOnClick(true)
        findViewById<MaterialSearchView>(R.id.searchView).setVoiceIcon(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_mic_search
            )
        )
        findViewById<MaterialSearchView>(R.id.searchView).setCloseIcon(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_close_black
            )
        )
        findViewById<MaterialSearchView>(R.id.searchView).setHint(getString(R.string.catalog_search_hint))
        // Opens the search box without animation as soon as the screen appears.
        findViewById<MaterialSearchView>(R.id.searchView).showSearch(false)
        findViewById<MaterialSearchView>(R.id.searchView).setBackIcon(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_arrow_back_black
            )
        ) {
            // An empty title means no search has set a title yet, so back leaves the screen.
            // Otherwise back closes the box and keeps the results, offering the reset label.
            if (TextUtils.isEmpty(findViewById<Toolbar>(R.id.toolbar).title)) {
                finish()
            } else {
                findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
                findViewById<AppCompatTextView>(R.id.textViewResetSearch).visibility = View.VISIBLE
            }
        }

        findViewById<MaterialSearchView>(R.id.searchView).setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewClosed() {
                // Clears the suggestions on close so stale entries are not shown when the box
                // reopens.
                searchSuggestionsAdapter?.setSuggestions(
                    emptyList()
                )
            }

            override fun onSearchViewShown() {
            }
        })

        findViewById<MaterialSearchView>(R.id.searchView).setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Every text change asks the presenter for suggestions, and the answer arrives in
                // showSearchSuggestions.
                searchTordeTecPresenter.loadSearchSuggestions(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // The recycler view is handed to the presenter together with the query, and the
                // results come back through showSearchResults.
                searchTordeTecPresenter.searchProducts(findViewById<EmptyRecyclerView>(R.id.recyclerViewProductsForEstimate), query)
                return true
            }
        })
        findViewById<MaterialSearchView>(R.id.searchView).getSearchSrcTextView()
                .setAdapter(searchSuggestionsAdapter)
        // Picking a suggestion puts its text in the box and submits it (true), which runs the same
        // path as onQueryTextSubmit.
        findViewById<MaterialSearchView>(R.id.searchView).getSearchSrcTextView()
                .onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    findViewById<MaterialSearchView>(R.id.searchView).setQuery(
                        searchSuggestionsAdapter?.getItem(position), true
                    )
                }

        findViewById<MaterialSearchView>(R.id.searchView).initSearchView()
    }

    override fun showSearchResults(products: List<Product>) {
        searchTordeTecAdapter.setSearchResults(products)
    }

    override fun showResetSearch() {
        findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
        findViewById<AppCompatTextView>(R.id.textViewResetSearch).visibility = View.VISIBLE
    }

    /**
     * An empty query sets the title to "", and that makes the back icon finish the activity
     * instead of closing the box.
     */
    override fun setToolbarTitle(searchQuery: String) {
        if (searchQuery.isEmpty()) {
            findViewById<Toolbar>(R.id.toolbar).title = ""
        } else
            findViewById<Toolbar>(R.id.toolbar).title = searchQuery
    }

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(this)
    }

    override fun clearProducts() {
        searchTordeTecAdapter.clearProducts()
    }

    override fun showEstimateItems(tordeTec: List<EstimateItem>) {
        searchTordeTecAdapter.setEstimateItems(tordeTec)
    }

    override fun returnUpdatedEstimate(updatedEstimate: Estimate) {
        // Only sets the result and does not finish. Each call replaces the previous one, so the
        // caller gets the estimate from the last change.
        setResult(Activity.RESULT_OK, Intent().putExtra("ru.cynetro.petrovich.EXTRA.updatedEstimate", updatedEstimate))
    }

    override fun showSearchSuggestions(searchSuggestData: SearchSuggestData?) {
        // Suggestions are applied only while the box is open, so a reply that arrives after
        // closing does not refill the list. A null reply becomes an empty list.
        if (findViewById<MaterialSearchView>(R.id.searchView).isSearchOpen())
            searchSuggestionsAdapter?.setSuggestions(searchSuggestData?.list ?: emptyList())
    }

    override fun onProductAdd(product: Product, position: Int) {
        // The row position travels through the presenter and back to updateProduct or
        // updateProductState, which refresh that same row.
        searchTordeTecPresenter.addProductToEstimate(estimate.id, product, position)
    }

    override fun updateProduct(product: Product, position: Int) {
        searchTordeTecAdapter.updateProduct(product, position)
    }

    override fun updateProductState(product: Product, position: Int) {
        searchTordeTecAdapter.updateProductState(product, position)
    }

    override fun injectDependencies() {
        getComponent().inject(this)
    }

    override fun onSpecialTermClick(specialTermAndService: SpecialTermAndService) {
        DialogUtils.createServiceDialog(this, specialTermAndService).show()
    }

    override fun onPromoClick(promo: Promo) {
        DialogUtils.createPromoDialog(this, promo).show()
    }

    override fun onSupplyDaysClick(supplyDays: Int) {
        // The day count is not used, so every row shows the same fixed message.
        DialogUtils.createMessageDialog(this, R.string.supply_days_message).show()
    }

    override fun onAmountInput(estimateItem: EstimateItem, currentAmount: Float, position: Int) {
        // The dialog callback receives the entered amount as it and passes it to the presenter
        // along with the item and row. isUnitFloat both configures the dialog and decides whether
        // the keyboard is forced open.
        DialogUtils.createAmountDialog(this, currentAmount, estimateItem.product.isUnitFloat) {
            searchTordeTecPresenter.setProductAmount(estimate.id, estimateItem, it, position)
        }.apply {
            window?.let {
                if (estimateItem.product.isUnitFloat) {
                    it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                }
            }
            show()
        }
    }

    override fun onItemIncrease(estimateItem: EstimateItem, position: Int) {
        searchTordeTecPresenter.increaseProductAmount(estimate.id, estimateItem, position)
    }

    override fun onItemDecrease(estimateItem: EstimateItem, position: Int) {
        searchTordeTecPresenter.decreaseProductAmount(estimate.id, estimateItem, position)
    }

    override fun onProductClick(product: Product) {
    }

    /**
     * The ViewFlipper children are used by index: 0 empty, 1 loading, 2 content, 3 error. Each
     * show method assigns the child only when it is not already displayed.
     */
    override fun showContent() {
        if (findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild != 2) {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 2
        }
    }

    override fun showLoading() {
        if (findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild != 1) {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        }
    }

    fun showEmpty() {
        if (findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild != 0) {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        }
    }

    override fun showError() {
        if (findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild != 3) {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 3
        }
    }

    override fun showMessage(message: String) {
        ViewUtils.showSnackbar(findViewById<CoordinatorLayout>(R.id.coordinatorLayout), message)
    }

    companion object {
        /**
         * Callers should start this screen with this intent, because the estimate property throws
         * without the extra.
         */
        fun newIntent(context: Context, estimate: Estimate): Intent {
            return Intent(context, SearchTordeTecActivity::class.java).apply {
                putExtra("ru.cynetro.petrovich.EXTRA.extraEstimate", estimate)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9999 is the voice search request code
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognizer match is used, and it is submitted (true), which triggers
            // onQueryTextSubmit and so searchProducts.
            if (matches?.isNotEmpty() == true) {
                val searchWrd = matches[0]
                if (searchWrd.isNotEmpty() && findViewById<MaterialSearchView>(R.id.searchView) != null) {
                    findViewById<MaterialSearchView>(R.id.searchView).setQuery(
                        searchWrd,
                        true
                    )
                }
            }
        }
        // Called for every request code, so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
