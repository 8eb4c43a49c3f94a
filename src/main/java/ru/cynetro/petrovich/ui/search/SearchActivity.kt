/*
 * Activity side of the product search. It attaches itself to the presenter, reads the query and
 * category from its intent, and forwards typing, the keyboard's search action, hint taps and
 * product taps. The presenter answers with hints, products, progress, an empty state or an error.
 * After each show call exactly one of the list, the progress and the empty view is visible. Views
 * are found by id through the private extension properties at the end, on every access.
 */
package ru.cynetro.petrovich.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.util.ViewUtils

/**
 * The product search that the side menu's search item and the chat bot open: the query (given or
 * typed) is searched (within the given category, if any), hints show while typing, and a product
 * found opens its card.
 */
class SearchActivity : BaseActivity(), SearchView, SearchAdapter.Listener {

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var adapter: SearchAdapter

    private var categoryId: String? = null

    override fun injectDependencies() {
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Attached before the first hint load or search below, so their replies find this screen
        // as the view.
        presenter.attachView(this)
        categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
        toolbar.setNavigationOnClickListener { finish() }
        adapter.listener = this
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        editTextSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(editTextSearch.text.toString())
            // Reports the action as handled only for the search key; other editor actions keep
            // their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        val query = intent.getStringExtra(EXTRA_QUERY)
        // With no query, hints for empty text load; with one, the text is filled in and searched
        // at once.
        if (query.isNullOrBlank()) presenter.loadHints("") else {
            editTextSearch.setText(query)
            search(query)
        }
        // Registered after the initial setText, so a query from the intent starts no hint load.
        // Typing loads hints only while the field has focus, which search() clears.
        editTextSearch.doAfterTextChanged { if (editTextSearch.hasFocus()) presenter.loadHints(it.toString()) }
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, so coming back to the screen logs it again.
        presenter.logScreen(ScreenEvent(AnalyticsScreen.SEARCH, sourceScreen))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun search(query: String) {
        // Clearing focus stops later text changes from loading hints over the results.
        editTextSearch.clearFocus()
        ViewUtils.hideKeyboard(this)
        // A null category searches every category.
        presenter.search(query, categoryId)
    }

    /**
     * If the field has focus, setText starts a hint load. The search that follows cancels it in
     * the presenter.
     */
    override fun onHintClick(hint: String) {
        editTextSearch.setText(hint)
        search(hint)
    }

    override fun onProductClick(product: Product) {
        startActivity(ProductV2Activity.newIntentForProduct(this, product))
    }

    override fun showHints(hints: List<String>) {
        show(recyclerView)
        adapter.setHints(hints)
    }

    override fun showProducts(products: List<Product>) {
        show(recyclerView)
        adapter.setProducts(products)
    }

    override fun showProgress() = show(viewProgress)

    override fun showEmpty() = show(viewEmpty)

    override fun showError(message: String) {
        // The empty view replaces stale results while the snackbar shows the message.
        show(viewEmpty)
        ViewUtils.showSnackbar(recyclerView, message)
    }

    private fun show(shown: View) {
        // For example, show(viewProgress) makes the progress visible and sets the list and the
        // empty view to GONE.
        for (view in listOf(recyclerView, viewProgress, viewEmpty)) view.visibility = if (view == shown) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_QUERY = "ru.cynetro.petrovich.EXTRA.searchQuery"
        private const val EXTRA_CATEGORY_ID = "ru.cynetro.petrovich.EXTRA.categoryId"

        /**
         * The query and category may be null: a null or blank query opens with hints, and a null
         * category searches all of them.
         */
        fun createIntent(context: Context, query: String?, categoryId: String?, sourceScreen: AnalyticsScreen?): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_CATEGORY_ID, categoryId)
                .putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen)
    }
}

/**
 * Each property calls findViewById on every access; nothing is cached.
 */
private val SearchActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
private val SearchActivity.editTextSearch get() = findViewById<EditText>(R.id.editTextSearch)
private val SearchActivity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
private val SearchActivity.viewProgress get() = findViewById<View>(R.id.viewProgress)
private val SearchActivity.viewEmpty get() = findViewById<TextView>(R.id.viewEmpty)
