/*
 * Android screen where the user edits filters for one of three contexts: a catalog category, a
 * promo or a search. A mode extra in the launching intent picks the context, and the companion's
 * factories build those intents. onCreate attaches the presenter, wires the toolbar and list,
 * seeds the presenter with the incoming filters and then loads the filters for the mode. Each edit
 * in the adapter comes back through onFiltersChanged, which hands the list to the presenter and
 * asks it for a fresh result count. applyFilters returns the adapter's selected filters as the
 * activity result, and the presenter is detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.filter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

/**
 * Implements FiltersView so the attached presenter can drive progress, errors, counts and the
 * final apply, and implements FiltersAdapter.Listener so list edits reach onFiltersChanged.
 */
class FiltersActivity : BaseActivity(), FiltersView, FiltersAdapter.Listener {

    @Inject
    lateinit var filtersPresenter: FiltersPresenter

    @Inject
    lateinit var filtersAdapter: FiltersAdapter

    /**
     * Created on first use, so a hideProgress call before any showProgress builds the dialog just
     * to dismiss it.
     */
    private val progressDialog: Dialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    /**
     * Held as Serializable and matched by equality against FilterMode constants in the when
     * blocks. A missing extra throws on first access, and a value matching none of the three
     * constants runs no branch.
     */
    private val filterMode: Serializable by lazy {
        intent.getSerializableExtra(EXTRA_FILTER_MODE)
            ?: throw IllegalStateException("FilterMode may not be null")
    }

    /**
     * Read only inside PROMO branches, so catalog and search intents, which never carry this
     * extra, don't trigger the exception.
     */
    private val promo: Promo by lazy {
        intent.getParcelableExtra<Promo>(EXTRA_PROMO)
            ?: throw IllegalStateException("Promo may not be null")
    }

    /**
     * Null when the promo intent was built without a category id, because createPromoIntent skips
     * the extra in that case.
     */
    private val promoCategoryId: String? by lazy {
        intent.getStringExtra(EXTRA_PROMO_CATEGORY_ID)
    }

    private val searchQuery: String? by lazy {
        intent.getStringExtra(EXTRA_SEARCH_QUERY)
    }

    private val searchCategoryId: String? by lazy {
        intent.getStringExtra(EXTRA_SEARCH_CATEGORY_ID)
    }

    /**
     * Like promo, this is only touched in CATALOG branches, so it is never forced in the other
     * modes.
     */
    private val category: Category by lazy {
        intent.getParcelableExtra<Category>(EXTRA_CATEGORY)
            ?: throw IllegalStateException("Category may not be null")
    }

    override fun showFilters(filters: List<Filter>) {
        filtersAdapter.setFilters(filters)
    }

    override fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    /**
     * Works on the result-count text view, not textViewEmptyHint. The visibility check starts the
     * animated transition in layoutShowResults only when the view is really changing state.
     */
    override fun showEmptyHint() {
        val emptyHintView = findViewById<AppCompatTextView>(R.id.textViewResultCount)
        if (emptyHintView.visibility != View.VISIBLE) {
            androidx.transition.TransitionManager.beginDelayedTransition(findViewById<LinearLayout>(R.id.layoutShowResults))
            emptyHintView.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    /**
     * resultCount chooses the plural form and also fills the format argument, so 1 and 5 can give
     * differently worded strings holding the same number.
     */
    override fun showResultCount(resultCount: Int) {
        findViewById<AppCompatTextView>(R.id.textViewResultCount).text =
            resources.getQuantityString(R.plurals.filters_results_plural, resultCount, resultCount)
    }

    /**
     * The presenter receives the edited list first, then the count request for the current mode,
     * using the same ids read from the launch intent.
     */
    override fun onFiltersChanged(filters: ArrayList<Filter>) {
        filtersPresenter.updateFilters(filters)
        when (filterMode) {
            FilterMode.PROMO ->
                filtersPresenter.loadPromoResultCount(promo.id, promoCategoryId)
            FilterMode.SEARCH ->
                filtersPresenter.loadSearchResultCount(searchQuery, searchCategoryId)
            FilterMode.CATALOG ->
                filtersPresenter.loadCategoryResultCount(category.id)
        }
    }

    override fun showError(error: String) {
        ViewUtils.showMessage(findViewById(R.id.toolbar), error)
    }

    override fun hideEmptyHint() {
        val emptyHintView = findViewById<AppCompatTextView>(R.id.textViewResultCount)
        if (emptyHintView.visibility != View.GONE) {
            androidx.transition.TransitionManager.beginDelayedTransition(findViewById<LinearLayout>(R.id.layoutShowResults))
            emptyHintView.visibility = View.GONE
        }
    }

    /**
     * The order matters here. setContentView must come before any findViewById, attachView comes
     * before any presenter call, and setupToolbar inflates the menu before initToolbarForMode
     * looks up action_clear. Without that menu, findItem would return null and the listener call
     * would fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters)
        filtersPresenter.attachView(this)
        setupToolbar()
        setupResultsList()
        findViewById<AppCompatTextView>(R.id.textViewEmptyHint).setText(R.string.filters_empty_hint)
        findViewById<LinearLayout>(R.id.layoutShowResults).setOnClickListener {
            filtersPresenter.onShowResultsClick()
        }
        // Each factory always puts this extra, so an intent built some other way without it makes
        // onCreate throw.
        filtersPresenter.setInitialFilters(
            intent.getParcelableArrayListExtra(EXTRA_FILTERS)
                ?: throw IllegalStateException("Filters may not be null")
        )
        initToolbarForMode()
    }

    override fun onDestroy() {
        filtersPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Takes the selection from the adapter, not from the presenter, and ends the screen with
     * RESULT_OK. Leaving by back instead gives no result intent.
     */
    override fun applyFilters() {
        val result = Intent().apply {
            putExtra(EXTRA_FILTERS_RESULT, filtersAdapter.getSelectedFilters())
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Each branch sets a title, wires "clear" to reset the filters and reload the count for that
     * mode, and then starts loading that mode's filters.
     */
    private fun initToolbarForMode() {
        when (filterMode) {
            FilterMode.CATALOG -> {
                findViewById<Toolbar>(R.id.toolbar).run {
                    title = category.title
                    // Returning true marks the menu click as handled.
                    menu.findItem(R.id.action_clear).setOnMenuItemClickListener {
                        filtersPresenter.clearFilters()
                        filtersPresenter.loadCategoryResultCount(category.id)
                        true
                    }
                }
                filtersPresenter.loadCategoryFilters(category.id)
            }
            FilterMode.PROMO -> {
                findViewById<Toolbar>(R.id.toolbar).run {
                    title = promo.title
                    menu.findItem(R.id.action_clear).setOnMenuItemClickListener {
                        filtersPresenter.clearFilters()
                        filtersPresenter.loadPromoResultCount(promo.id, promoCategoryId)
                        true
                    }
                }
                filtersPresenter.loadPromoFilters(promo.id, promoCategoryId)
            }
            FilterMode.SEARCH -> {
                findViewById<Toolbar>(R.id.toolbar).run {
                    title = getString(R.string.filters_title)
                    menu.findItem(R.id.action_clear).setOnMenuItemClickListener {
                        filtersPresenter.clearFilters()
                        filtersPresenter.loadSearchResultCount(searchQuery, searchCategoryId)
                        true
                    }
                }
                filtersPresenter.loadSearchFilters(searchQuery, searchCategoryId)
            }
        }
    }

    /**
     * The adapter listener is set to this activity so edits reach onFiltersChanged. layoutEmpty is
     * registered as the list's empty view.
     */
    private fun setupResultsList() {
        filtersAdapter.setListener(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerViewFilters).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerViewFilters).adapter = filtersAdapter
        findViewById<EmptyRecyclerView>(R.id.recyclerViewFilters).setEmptyView(findViewById<LinearLayout>(R.id.layoutEmpty))
    }

    private fun setupToolbar() {
        ViewUtils.setToolbar(this, findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_clear)
    }

    /**
     * The keys are private, so callers launch this screen only through the factory functions
     * below. Each factory writes the mode constant that the lazy properties branch on.
     */
    companion object FiltersIntentFactory {

        private const val EXTRA_CATEGORY = "ru.cynetro.petrovich.EXTRA.category"
        private const val EXTRA_FILTERS = "ru.cynetro.petrovich.EXTRA.filters"
        private const val EXTRA_FILTERS_RESULT = "ru.cynetro.petrovich.EXTRA.filtersResult"
        private const val EXTRA_SEARCH_CATEGORY_ID = "ru.cynetro.petrovich.EXTRA.searchCategoryId"
        private const val EXTRA_PROMO = "ru.cynetro.petrovich.EXTRA.promo"
        private const val EXTRA_PROMO_CATEGORY_ID = "ru.cynetro.petrovich.EXTRA.promoCategoryId"
        private const val EXTRA_SEARCH_QUERY = "ru.cynetro.petrovich.EXTRA.searchQuery"
        private const val EXTRA_FILTER_MODE = "ru.cynetro.petrovich.EXTRA.filterMode"

        fun createCatalogIntent(
            context: Context,
            category: Category,
            filters: ArrayList<Filter>
        ) = Intent(context, FiltersActivity::class.java).apply {
            putExtra(EXTRA_FILTERS, filters)
            putExtra(EXTRA_CATEGORY, category)
            putExtra(EXTRA_FILTER_MODE, FilterMode.CATALOG)
        }

        fun createPromoIntent(
            context: Context,
            promo: Promo,
            promoCategoryId: String?,
            filters: ArrayList<Filter>
        ) = Intent(context, FiltersActivity::class.java).apply {
            putExtra(EXTRA_PROMO, promo)
            putExtra(EXTRA_FILTERS, filters)
            putExtra(EXTRA_FILTER_MODE, FilterMode.PROMO)
            // A null id is left out rather than stored, so promoCategoryId later reads back as
            // null.
            if (promoCategoryId != null) putExtra(EXTRA_PROMO_CATEGORY_ID, promoCategoryId)
        }

        fun createSearchIntent(
            context: Context,
            searchQuery: String?,
            searchCategoryId: String?,
            filters: ArrayList<Filter>
        ) = Intent(context, FiltersActivity::class.java).apply {
            putExtra(EXTRA_FILTERS, filters)
            // Stored even when null, and read back as null in searchQuery.
            putExtra(EXTRA_SEARCH_QUERY, searchQuery)
            putExtra(EXTRA_FILTER_MODE, FilterMode.SEARCH)
            if (searchCategoryId != null) putExtra(EXTRA_SEARCH_CATEGORY_ID, searchCategoryId)
        }
    }
}
