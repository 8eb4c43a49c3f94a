/*
 * Shows one promotion screen. The promo's badges, description, gifts, paged products, paging
 * footer and rules are stacked in a single RecyclerView through a ConcatAdapter, with the banner
 * in a collapsing app bar above it. setupContent attaches the promo and cart presenters, builds
 * the toolbar and list, then asks for products, the promo and the cart. The presenter answers
 * through the PromoView callbacks, which fill the adapters and switch a ViewFlipper between
 * loading, error, content and empty pages. Every product reload passes the same shared promoId,
 * sortOrder, filtersHandler and promoCategoryId, so sorting, filter results, retry and clearing
 * filters all request the list with the current state.
 */
package ru.cynetro.petrovich.ui.promos.promodetail

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.catalog.event.CartItemsEvent
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.cart.CartItemDb
import ru.cynetro.petrovich.data.model.cart.SmallCart
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.filter.FiltersHandler
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.PromoGift
import ru.cynetro.petrovich.analytics.tracking.CartEvent
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen as Screen
import ru.cynetro.petrovich.extensions.toFormattedText as fromHtml
import ru.cynetro.petrovich.extensions.screenY
import ru.cynetro.petrovich.extensions.setDraggable
import ru.cynetro.petrovich.util.DialogUtils.createProgressDialog
import ru.cynetro.petrovich.util.DialogUtils.createAmountDialog as createSetProductAmountDialog
import ru.cynetro.petrovich.util.getStatusBarHeight
import ru.cynetro.petrovich.util.getToolbarHeight
import ru.cynetro.petrovich.util.ViewUtils.setupToolbar as initToolbar
import ru.cynetro.petrovich.util.ViewUtils.showSnackbar
import ru.cynetro.petrovich.util.paging.PagingFooterAdapter
import ru.cynetro.petrovich.util.paging.PagingFooterState
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity
import ru.cynetro.petrovich.ui.cart.CartListener
import ru.cynetro.petrovich.ui.cart.CartPresenter2
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryAdapter
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity
import ru.cynetro.petrovich.ui.filter.FiltersActivity
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoBadgesAdapter
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoDescriptionAdapter
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftAdapter
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftItemDecoration
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftListener
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoRulesAdapter
import ru.cynetro.petrovich.ui.promos.promogiftproducts.PromoGiftProductsActivity
import ru.cynetro.petrovich.ui.views.ErrorView
import java.util.ArrayList
import javax.inject.Inject

class PromoActivity : BaseNavigationActivity(), PromoView, CartListener, PromoGiftListener, ProductViewHolder.CartEventListener, CatalogCategoryAdapter.CatalogSelectionListener, MediumProductViewHolder.OnProductClickListener, AnalyticsTracker {

    /**
     * Lazy, so the dialog is built on the first showProgress or hideProgress call, when the
     * activity context exists. The single instance is reused, so hideProgress dismisses the same
     * dialog that showProgress opened.
     */
    private val progressDialog: Dialog by lazy {
        createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    /**
     * ид категории акции, может отсутствовать
     */
    private val promoCategoryId: String? by lazy { intent.getStringExtra("ru.cynetro.petrovich.EXTRA.promoCategoryId") }

    /**
     * Read lazily from the launching intent under the key written by createIntent. If the extra is
     * missing, first access throws IllegalStateException. That first access is the loadProducts
     * call in setupContent.
     */
    private val promoId: String by lazy { intent.getStringExtra("ru.cynetro.petrovich.EXTRA.promoId") ?: throw IllegalStateException("promoId not may be null") }

    /**
     * Holds the available and selected filters. Each product load and FiltersActivity receive it,
     * and its contents are replaced by deep-link filters, by showFilters and by the
     * FiltersActivity result.
     */
    private val filtersHandler: FiltersHandler = FiltersHandler()

    /**
     * null means the default popular order; otherwise it holds one of the string keys set by the
     * sort menu items. The value is passed unchanged to every loadProducts call.
     */
    private var sortOrder: String? = null

    /**
     * Non-null only while multi-select mode is active: startSelectionMode sets it and
     * clearSelection clears it.
     */
    private var actionMode: ActionMode? = null

    private var actionModeTitle: TextView? = null

    /**
     * Despite its name, this is true only while the fade-in started by animateTitle is running. It
     * stops each scroll event from restarting that fade.
     */
    private var appBarExpanded: Boolean = false

    /**
     * True only while the fade-out started by hideTitle is running. It keeps repeated scroll
     * events from restarting the fade-out.
     */
    private var promoTitleVisible: Boolean = false

    @Inject lateinit var promoPresenter: PromoPresenter

    @Inject lateinit var cartPresenter: CartPresenter2

    @Inject lateinit var catalogCategoryAdapter: CatalogCategoryAdapter

    @Inject lateinit var promoDescriptionAdapter: PromoDescriptionAdapter

    @Inject lateinit var promoRulesAdapter: PromoRulesAdapter

    @Inject lateinit var promoGiftAdapter: PromoGiftAdapter

    @Inject lateinit var promoBadgesAdapter: PromoBadgesAdapter

    @Inject lateinit var pagingFooterAdapter: PagingFooterAdapter

    /**
     * The last promo delivered by showPromo. openGift and openFilters do nothing while it is still
     * null.
     */
    private var promo: Promo? = null

    override fun getContentLayoutId(): Int = R.layout.activity_promo

    override fun getSelectedMenuId(): Int = -1

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Presenters are attached before any load so their callbacks have a view to reach.
     * setupToolbar inflates the menu before showFilters looks up its items, and it also installs
     * the list's layout manager and adapter before the RecyclerView is handed to loadProducts.
     * Deep-link filters come from createIntentWithFilters. A missing extra becomes an empty list,
     * which hides the filter and sort items when the handler holds no filters either.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        promoPresenter.attach(this)
        cartPresenter.attach(this)
        navigationSource = Screen.PROMO_ITEM
        setupToolbar()
        showFilters(intent.getParcelableArrayListExtra<Filter>("ru.cynetro.petrovich.EXTRA.promoFiltersFromDeeplink") ?: emptyList())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
        promoPresenter.loadProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
        promoPresenter.loadPromo()
        cartPresenter.loadCart()
    }

    /**
     * On API 21 and later, the toolbar is drawn under a coloured status bar. The layout flags let
     * content extend behind the status bar, and the toolbar's height and top padding both grow by
     * the status bar height so its items stay below it. The method then wires the menu, the error
     * retry, the clear-filters button and the list.
     */
    private fun setupToolbar() {
        drawerLayout.fitsSystemWindows = false

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayoutPromo)
        appBarLayout.setDraggable(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Worked example: with a toolbar height of 168 px and a status bar of 72 px, the
            // toolbar becomes 240 px tall with 72 px of top padding. That leaves 168 px for its
            // content.
            toolbar.layoutParams = (toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).also { it.height = getToolbarHeight(this) + getStatusBarHeight(this) }
            toolbar.setPadding(0, getStatusBarHeight(this), 0, 0)

            val window = window
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_promo_color)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        hideSearchMenuItem()

        initToolbar(this, toolbar)

        // The menu must be inflated here, because showFilters and updateFilterIcon find
        // action_filter and action_sort in toolbar.menu and would get null items before this.
        toolbar.inflateMenu(R.menu.menu_promo)
        // The filter item only asks the presenter, which later calls openFilters. Each sort item
        // stores its key, marks itself checked and triggers a reload from the first page. The
        // listener returns true for every id, including unknown ones, so every click is consumed.
        toolbar.setOnMenuItemClickListener {
            var needReloadProducts = false
            when (it.itemId) {
                R.id.action_filter -> {
                    promoPresenter.showFilters()
                }
                R.id.action_sort_popular -> {
                    sortOrder = null
                    needReloadProducts = true
                    it.isChecked = true
                }
                R.id.action_sort_price_asc -> {
                    sortOrder = "price_asc"
                    needReloadProducts = true
                    it.isChecked = true
                }
                R.id.action_sort_price_desc -> {
                    sortOrder = "price_desc"
                    needReloadProducts = true
                    it.isChecked = true
                }
                R.id.action_sort_title_asc -> {
                    sortOrder = "title_asc"
                    needReloadProducts = true
                    it.isChecked = true
                }
                R.id.action_sort_title_desc -> {
                    sortOrder = "title_desc"
                    needReloadProducts = true
                    it.isChecked = true
                }
                else -> Unit
            }
            if (needReloadProducts) {
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
                promoPresenter.loadProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
            }
            true
        }

        // Retry after a full-screen error reloads with the current sort order and filters.
        findViewById<ErrorView>(R.id.error).setErrorButtonRetry {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
            promoPresenter.loadProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
        }

        // The selection is cleared and the icon refreshed before the reload, so the request and
        // the toolbar agree.
        findViewById<AppCompatTextView>(R.id.clearFilters).setOnClickListener {
            filtersHandler.clearSelectedFilters()
            updateFilterIcon()
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
            promoPresenter.loadProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
        }

        setupList()
    }

    private fun setupList() {

        // The adapters report gift picks, product clicks, cart changes and selection back to this
        // activity. These listeners are set before the list is attached.
        promoGiftAdapter.giftListener = this
        promoGiftAdapter.productClickListener = this

        // Tapping a subcategory opens another PromoActivity for the same promo, narrowed to that
        // category's id.
        catalogCategoryAdapter.setSubcategoryListener {
            startActivity(PromoActivity.createIntent(this, promoId, it.id))
        }

        catalogCategoryAdapter.setProductListener(this)
        catalogCategoryAdapter.setProductEventListener(this)
        catalogCategoryAdapter.setSelectionListener(this)
        catalogCategoryAdapter.setUnitHandler(this)
        // Retrying the next page passes the number of products already in the adapter, so loading
        // continues after the last loaded item instead of starting over.
        pagingFooterAdapter.retryListener = {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
            promoPresenter.loadMoreProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId, catalogCategoryAdapter.products.size)
        }

        findViewById<RecyclerView>(R.id.recyclerViewTestPromo).apply {
            layoutManager = LinearLayoutManager(this@PromoActivity)
            // Adapter order is the visual order from top to bottom, so the rules block always sits
            // below the paging footer, after all loaded products.
            adapter = ConcatAdapter(
                promoBadgesAdapter,
                promoDescriptionAdapter,
                promoGiftAdapter,
                catalogCategoryAdapter,
                pagingFooterAdapter,
                promoRulesAdapter,
            )
            val spaceDecoration = PromoGiftItemDecoration(this@PromoActivity)
            addItemDecoration(spaceDecoration)
            // The scroll listener receives both this RecyclerView and the activity, and drives the
            // toolbar title fades on every scroll.
            addOnScrollListener(ScrollListener(this, this@PromoActivity))
        }
    }

    // Показывает заголовок акции в тулбаре, когда заголовок описания уходит под тулбар
    private inner class ScrollListener(private val rv: RecyclerView, private val activity: PromoActivity) : RecyclerView.OnScrollListener() {
        /**
         * Scans the visible children for the description row. If its title's screen Y is at or
         * above the toolbar's, the title fades in; otherwise it fades out. For example, with the
         * toolbar at y = 0, a title at y = 150 fades the toolbar title out, while a title at y =
         * -20 fades it in. When no description row is on screen, the title is made fully opaque at
         * once.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var isGone = false
            if (rv.childCount > 0) {
                for (i in 0 until rv.childCount) {
                    val view = rv.getChildAt(i)
                    if (view != null && rv.getChildViewHolder(view) is PromoDescriptionAdapter.ViewHolder) {
                        val itemTitle = rv.getChildViewHolder(view).itemView.findViewById<AppCompatTextView>(R.id.promoDescriptionTitle)
                        val top = activity.toolbar

                        // A difference of zero or less means the description title has reached or
                        // passed the toolbar's top edge.
                        val isCollision = itemTitle.screenY() - top.screenY() <= 0
                        if (isCollision) {
                            activity.animateTitle()
                        } else {
                            activity.hideTitle()
                        }
                        isGone = true
                        break
                    }
                }
            }
            // No description row among the attached children means it is not on screen, so the
            // title is forced fully visible without animation.
            if (!isGone) {
                activity.animateTitle(false)
            }
        }
    }

    /**
     * With show = true, this fades the title to alpha 1 over 100 ms, unless such a fade is already
     * running. With show = false, it cancels any animation on the title view and sets alpha to 1
     * immediately.
     */
    private fun animateTitle(show: Boolean = true) {
        if (show) {
            if (!appBarExpanded) {
                findViewById<AppCompatTextView>(R.id.titleVisibility).animate().alpha(1.0f).setDuration(100).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        appBarExpanded = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        appBarExpanded = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        appBarExpanded = true
                    }
                }).start()
            }
        } else {
            val view = findViewById<AppCompatTextView>(R.id.titleVisibility)
            view.animate().cancel()
            view.alpha = 1.0f
        }
    }

    /**
     * Fades the toolbar title to alpha 0 over 100 ms. The call is skipped while a previous
     * fade-out is still running.
     */
    private fun hideTitle() {
        if (!promoTitleVisible) {
            findViewById<AppCompatTextView>(R.id.titleVisibility).animate().alpha(0.0f).setDuration(100).setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    promoTitleVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    promoTitleVisible = false
                }

                override fun onAnimationStart(animation: Animator) {
                    promoTitleVisible = true
                }
            }).start()
        }
    }

    /**
     * The flipper children are used by index across these methods: 0 is loading, 1 is error, 2 is
     * content and 3 is empty.
     */
    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 0
    }

    override fun showError(error: String) {
        // The app bar is collapsed so the banner does not stay expanded above the error page.
        findViewById<AppBarLayout>(R.id.appBarLayoutPromo).setExpanded(false)
        findViewById<ErrorView>(R.id.error).setErrorMessage(error)
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 1
    }

    override fun showErrorMessage(error: String) {
        showSnackbar(toolbar, error)
    }

    override fun showContent() {
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 2
    }

    override fun showEmpty() {
        findViewById<AppBarLayout>(R.id.appBarLayoutPromo).setExpanded(false)
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 3
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Stores the promo for openGift and openFilters, sets the toolbar title text and feeds the
     * badge, description and rules adapters. Link taps in the description go through the
     * presenter, which answers via openLink. TextUtils.isEmpty treats both null and "" as no
     * banner. In that case the banner view is removed. Otherwise Glide loads it with a stub
     * drawable as placeholder and error, and the app bar is expanded without animation.
     */
    override fun showPromo(promo: Promo) {
        this.promo = promo
        findViewById<AppCompatTextView>(R.id.titleVisibility).text = promo.title
        promoBadgesAdapter.setPromo(promo)
        promoDescriptionAdapter.setPromo(promo)
        promoDescriptionAdapter.onLinkClick = {
            promoPresenter.openLink(it)
        }
        promoRulesAdapter.setRules(promo.rules.fromHtml())
        if (!TextUtils.isEmpty(promo.mainBanner)) {
            Glide
                .with(this)
                .load(promo.mainBanner)
                .placeholder(AppCompatResources.getDrawable(this, R.drawable.bg_banners_stub_big))
                .error(AppCompatResources.getDrawable(this, R.drawable.bg_banners_stub_big))
                .into(findViewById<AppCompatImageView>(R.id.mainBanner))
            findViewById<AppBarLayout>(R.id.appBarLayoutPromo).setExpanded(true, false)
        } else {
            findViewById<AppCompatImageView>(R.id.mainBanner).visibility = View.GONE
        }
    }

    override fun showCategories(categories: List<Category>) {
        catalogCategoryAdapter.setCategories(categories, 0)
    }

    /**
     * The filter and sort items stay hidden only when both the incoming list and the handler's
     * current filters are empty. For example, the first call from setupContent with no deep-link
     * extra and an empty handler hides both items. In every other case, the incoming list is
     * passed to setFilters and both items are shown.
     */
    override fun showFilters(filters: List<Filter>) {
        val filter = toolbar.menu.findItem(R.id.action_filter)
        val sort = toolbar.menu.findItem(R.id.action_sort)

        if (filters.isEmpty() && filtersHandler.getFilters().isEmpty()) {
            filter.isVisible = false
            sort.isVisible = false
        } else {
            filtersHandler.setFilters(filters)
            filter.isVisible = true
            sort.isVisible = true
        }

        updateFilterIcon()
    }

    override fun showAddedProduct(product: Product) {
        catalogCategoryAdapter.updateProduct(product)
    }

    /**
     * The CartItemsEvent is sent only when the adapter holds no products yet, listing the codes of
     * that batch. For example, a first page of 20 products sends one event with 20 codes, and
     * later pages are only appended.
     */
    override fun showProducts(products: List<Product>) {
        if (catalogCategoryAdapter.products.isEmpty()) {
            val productCodes = ArrayList<String>(products.size)
            for (product in products) {
                productCodes.add(product.code)
            }
            promoPresenter.trackEvent(CartItemsEvent(productCodes))
        }
        catalogCategoryAdapter.addProducts(products)
    }

    override fun showGifts(gifts: List<PromoGift>) {
        promoGiftAdapter.setGifts(gifts)
    }

    /**
     * Does nothing until showPromo has stored a promo, since the gift products screen needs the
     * whole promo.
     */
    override fun openGift(promoGift: PromoGift) {
        promo?.let {

            startActivity(
                PromoGiftProductsActivity.createIntent(
                    this,
                    it,
                    promoGift,
                )
            )
        }
    }

    override fun showPagingFooter(pagingFooterState: PagingFooterState) {
        pagingFooterAdapter.setState(pagingFooterState)
    }

    /**
     * Finishing the action mode also runs onDestroyActionMode, which unlocks the drawer and clears
     * the adapter selection. The references are then dropped so a later onCheckedCountChanged does
     * not update a stale title.
     */
    override fun clearSelection() {
        actionMode?.finish()
        actionMode = null
        actionModeTitle = null
        catalogCategoryAdapter.clearSelection()
    }

    /**
     * Handles the FiltersActivity result started by openFilters with request code 100. On
     * RESULT_OK, a result list under the key replaces the filters, with a null list treated as
     * empty. Extras without that key clear the selected filters, and missing data or extras leave
     * the filters as they were. In all three cases the icon is refreshed and products reload.
     * super is called for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    if (extras.containsKey("ru.cynetro.petrovich.EXTRA.filtersResult")) {
                        val filters = data.getParcelableArrayListExtra<Filter>("ru.cynetro.petrovich.EXTRA.filtersResult")
                        filtersHandler.setFilters(filters ?: emptyList())
                    } else {
                        filtersHandler.clearSelectedFilters()
                    }
                }
            }

            updateFilterIcon()

            val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewTestPromo)
            promoPresenter.loadProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Presenters are detached before the activity is torn down, so late callbacks do not reach a
     * destroyed view.
     */
    override fun onDestroy() {
        promoPresenter.detach()
        cartPresenter.detach()
        super.onDestroy()
    }

    /**
     * Runs on every onStart, so the screen event is sent again each time the user returns from
     * another activity.
     */
    override fun onStart() {
        super.onStart()
        promoPresenter.trackEvent(ScreenEvent(Screen.PROMO_ITEM, sourceScreen))
    }

    override fun updateCartItems(cartItems: List<CartItemDb>) {
        catalogCategoryAdapter.setCartItems(cartItems)
    }

    override fun refreshCart() {
        catalogCategoryAdapter.clearCategories()
    }

    override fun openProduct(product: Product) {
        startActivity(ProductV2Activity.newIntent(this, product.title, product.code))
    }

    override fun onProductClick2(product: Product) {
        promoPresenter.openProduct(product)
    }

    /**
     * Cart changes name PROMO_ITEM as the source screen, which matches navigationSource set in
     * setupContent.
     */
    override fun onAddToCart(product: Product, position: Int, currentAmount: Float) {
        cartPresenter.addToCart(product, Screen.PROMO_ITEM, currentAmount)
    }

    override fun onDecrement(product: Product, position: Int, currentAmount: Float) {
        cartPresenter.decrement(product, currentAmount)
    }

    /**
     * The dialog callback passes the chosen amount together with the amount shown when it opened.
     * For products with fractional units, the soft keyboard is requested visible when the dialog
     * appears.
     */
    override fun onAmountEdit(product: Product, currentAmount: Float, position: Int) {
        val dialog = createSetProductAmountDialog(this, currentAmount, product.isUnitFloat) { amount: Float ->
            cartPresenter.setProductAmount(product, amount, currentAmount, Screen.PROMO_ITEM)
        }
        dialog.window?.let {
            if (product.isUnitFloat) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
        dialog.show()
    }

    override fun onAmountChanged(product: Product, newAmount: Float, currentAmount: Float) {
        cartPresenter.setProductAmount(product, newAmount, currentAmount, Screen.PROMO_ITEM)
    }

    override fun onProductRemoved(product: Product?) {
        catalogCategoryAdapter.clearProductFlag(product)
    }

    override fun onUpdatesNowChanged(updatesNow: Boolean) { }

    override fun onCartUpdated(cart: SmallCart) { }

    override fun onSelectionChanged() {
        promoPresenter.onSelectionChanged()
    }

    /**
     * Starts an action mode on the toolbar with the add-to-favorites menu. The drawer stays locked
     * closed until the mode is destroyed, which then unlocks it and clears the selection.
     * onPrepareActionMode returns false, so the menu is not changed after creation. The custom
     * title starts at a count of 1, and onCheckedCountChanged keeps it current.
     */
    override fun startSelectionMode() {
        actionMode = toolbar.startActionMode(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.add_favorites -> {
                        val selectedItems = catalogCategoryAdapter.selectedItems
                        promoPresenter.addToFavorites(selectedItems)
                        return true
                    }
                    else -> return false
                }
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.menu_add_favorites, menu)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                catalogCategoryAdapter.clearSelection()
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        })
        // The inflated layout must have a TextView as its root, or the cast below throws
        // ClassCastException.
        val view = LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null)
        actionModeTitle = view as TextView
        actionMode?.customView = actionModeTitle
        actionModeTitle?.text = getString(R.string.action_mode_title, 1)
    }

    /**
     * When the count reaches zero, selection mode ends entirely instead of showing a zero title.
     */
    override fun onCheckedCountChanged(checkedCount: Int) {
        if (checkedCount == 0) {
            clearSelection()
        } else {
            actionModeTitle?.text = getString(R.string.action_mode_title, checkedCount)
        }
    }

    override fun onGiftSelected(promoGift: PromoGift) {
        promoPresenter.selectGift(promoGift)
    }

    /**
     * Request code 100 is the value onActivityResult checks to apply the returned filters. Nothing
     * opens until the promo has loaded.
     */
    override fun openFilters() {
        promo?.let {
            val intent = FiltersActivity.createPromoIntent(this, it, promoCategoryId, filtersHandler.getFilters())
            startActivityForResult(intent, 100)
        }
    }

    override fun showFavoritesSuccess() {
        showSnackbar(toolbar, getString(R.string.favorites_success))
    }

    override fun addGiftToFavorites(gift: Product) {
        promoPresenter.openProduct(gift)
    }

    override fun openLink(link: String) {
        startActivity(ChromeTabResolverActivity.createIntent(this, link))
    }

    /**
     * Shows the on or off icon depending on whether any filter is applied. It must be called after
     * each filtersHandler change, because nothing else refreshes the icon.
     */
    private fun updateFilterIcon() {
        val action = toolbar.menu.findItem(R.id.action_filter)
        if (filtersHandler.isFiltersApplied()) {
            action.setIcon(R.drawable.ic_filters_on)
        } else {
            action.setIcon(R.drawable.ic_filters_off)
        }
    }

    override fun trackEvent(event: CartEvent) {
        promoPresenter.trackEvent(event)
    }

    companion object IntentFactory {
        /**
         * The extra keys must match those read by the lazy promoId and promoCategoryId properties.
         * promoCategoryId may be null for the whole promo.
         */
        fun createIntent(context: Context, promoId: String, promoCategoryId: String?): Intent {
            return Intent(context, PromoActivity::class.java).apply {
                putExtra("ru.cynetro.petrovich.EXTRA.promoId", promoId)
                putExtra("ru.cynetro.petrovich.EXTRA.promoCategoryId", promoCategoryId)
            }
        }

        /**
         * Adds the deep-link filter list that setupContent passes to showFilters on start.
         */
        fun createIntentWithFilters(context: Context, promoId: String, promoCategoryId: String?, filtersFromDeeplink: ArrayList<Filter>): Intent {
            return createIntent(context, promoId, promoCategoryId).apply {
                putExtra("ru.cynetro.petrovich.EXTRA.promoFiltersFromDeeplink", filtersFromDeeplink)
            }
        }
    }

}
