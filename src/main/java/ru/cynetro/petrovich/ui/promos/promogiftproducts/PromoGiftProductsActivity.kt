/*
 * Shows the products that qualify for a promo's gift in one list, where a ConcatAdapter stacks the
 * gift card from PromoGiftAdapter above the product rows of CatalogCategoryAdapter. The Promo and
 * PromoGift come in as Intent extras and are read lazily, throwing if missing. setupContent
 * attaches two presenters, one for gift products and favorites and one for the cart, registers
 * this activity as the adapters' listener, and starts both loads. Row amount events go to the cart
 * presenter, while multi-selection opens an action mode that adds the checked products to
 * favorites. Both presenters are detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.promos.promogiftproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker
import ru.cynetro.petrovich.analytics.tracking.CartEvent
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.cart.CartItemDb
import ru.cynetro.petrovich.data.model.cart.SmallCart
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.PromoGift
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity
import ru.cynetro.petrovich.ui.cart.CartListener
import ru.cynetro.petrovich.ui.cart.CartPresenter2
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryAdapter
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.ui.promos.promodetail.PromoActivity
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftAdapter
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftItemDecoration
import ru.cynetro.petrovich.ui.promos.promodetail.gifts.PromoGiftListener
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class PromoGiftProductsActivity : BaseNavigationActivity(), CartListener, PromoGiftProductsView,
    ProductViewHolder.CartEventListener, CatalogCategoryAdapter.CatalogSelectionListener, PromoGiftListener,
    AnalyticsTracker {

    companion object Launcher {

        /**
         * Extra keys shared by createIntent and the lazy promo and promoGift readers; both sides
         * must use the same strings.
         */
        private const val INTENT_PROMO = "ru.cynetro.petrovich.Promo"
        private const val INTENT_GIFT = "ru.cynetro.petrovich.PromoGift"

        fun createIntent(context: Context, promo: Promo, gift: PromoGift): Intent {
            val intent = Intent(context, PromoGiftProductsActivity::class.java)
            intent.putExtra(INTENT_PROMO, promo)
            intent.putExtra(INTENT_GIFT, gift)
            return intent
        }

    }

    @Inject
    lateinit var promoGiftProductsPresenter: PromoGiftProductsPresenter
    @Inject
    lateinit var cartPresenter: CartPresenter2
    @Inject
    lateinit var promoGiftAdapter: PromoGiftAdapter
    @Inject
    lateinit var catalogCategoryAdapter: CatalogCategoryAdapter

    /**
     * Created on the first showProgress or hideProgress call and reused afterwards; a hideProgress
     * before any show creates the dialog only to dismiss it.
     */
    private val progressDialog by lazy {
        DialogUtils.createProgressDialog(
            this,
            getString(R.string.dialog_progress_message)
        )
    }
    private val promo: Promo by lazy {
        // A missing extra makes error() throw IllegalStateException on first access, which is the
        // toolbar title in setupContent.
        intent.getParcelableExtra<Promo>(INTENT_PROMO) ?: error("Promo not may be null")
    }
    private val promoGift: PromoGift by lazy {
        // The PromoGift itself must be present, but its gift field may still be null; the loads
        // below then pass an empty code.
        intent.getParcelableExtra<PromoGift>(INTENT_GIFT) ?: error("PromoGift not may be null")
    }

    /**
     * Both are set by startSelectionMode and reset to null by clearSelection, so null means no
     * selection mode is running.
     */
    private var actionMode: ActionMode? = null
    private var actionModeTitle: TextView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_promo_gift_products
    }

    override fun getSelectedMenuId(): Int {
        return -1
    }

    override fun injectDependencies() {
        component().inject(this)
    }

    override fun trackEvent(event: CartEvent) {
        // Cart analytics events received through the tracker interface are routed to the
        // gift-products presenter.
        promoGiftProductsPresenter.handleCartEvent(event)
    }

    override fun clearSelection() {
        // finish() triggers onDestroyActionMode, which unlocks the drawer and clears the adapter
        // selection; the adapter is cleared again here so the selection also resets when no action
        // mode was running.
        actionMode?.finish()
        actionMode = null
        actionModeTitle = null
        catalogCategoryAdapter.clearSelection()
    }

    override fun onCheckedCountChanged(count: Int) {
        // A count of 0 leaves selection mode; for example, a count of 3 sets the title from
        // action_mode_title with 3, and nothing changes if no title view exists.
        if (count == 0) {
            clearSelection()
        } else {
            actionModeTitle?.text = getString(R.string.action_mode_title, count)
        }
    }

    override fun showAddedProduct(product: Product) {
        // Pairs with onProductRemoved: an added product has its adapter flag cleared and a removed
        // one has it set.
        catalogCategoryAdapter.clearProductFlag(product)
    }

    override fun showProducts(products: List<Product>) {
        catalogCategoryAdapter.addProducts(products)
    }

    override fun startSelectionMode() {
        // The action mode starts on the toolbar, and while it is shown the navigation drawer stays
        // locked closed until onDestroyActionMode unlocks it.
        actionMode = toolbar.startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.menu_add_favorites, menu)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                //Do nothing
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
                // Only add_favorites is handled, passing the adapter's current selection to the
                // presenter; the action mode stays open afterwards, and other items return false
                // as unhandled.
                return when (item.itemId) {
                    R.id.add_favorites -> {
                        promoGiftProductsPresenter.addSelectedToFavorites(catalogCategoryAdapter.selectedItems)
                        true
                    }
                    else -> false
                }
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                catalogCategoryAdapter.clearSelection()
            }
        })
        // Inflated with a null parent and cast, so the layout's root must be a TextView; the title
        // starts at 1 and later counts arrive through onCheckedCountChanged.
        actionModeTitle = LayoutInflater.from(this)
            .inflate(R.layout.view_delete_items_action_mode, null) as TextView
        actionMode?.customView = actionModeTitle
        actionModeTitle?.text = getString(R.string.action_mode_title, 1)
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun onProductRemoved(product: Product?) {
        catalogCategoryAdapter.setProductFlag(product)
    }

    override fun updateCartItems(cartItems: List<CartItemDb>) {
        catalogCategoryAdapter.setCartItems(cartItems)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        hideSearchMenuItem()
        // Both presenters are attached before the loads at the end of this method so their results
        // have a view to reach.
        promoGiftProductsPresenter.attach(this)
        cartPresenter.attach(this)
        ViewUtils.setupToolbar(this, toolbar)
        // This is the first access to the lazy promo, so a missing Promo extra fails here.
        toolbar.title = getString(R.string.promo_gift_products_title, promo.title)
        promoGiftAdapter.setGiftListener(this)

        // Tapping a subcategory opens the promo detail screen with this promo's id and the tapped
        // category's id.
        catalogCategoryAdapter.setSubcategoryListener { category ->
            startActivity(
                    PromoActivity.IntentFactory.createIntent(
                        this,
                        promo.id,
                        category.id
                    )
            )
        }
        catalogCategoryAdapter.setProductListener(this)
        catalogCategoryAdapter.setProductEventListener(this)
        catalogCategoryAdapter.setSelectionListener(this)
        catalogCategoryAdapter.setUnitHandler(this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewPromoGift)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter puts every promoGiftAdapter item before the catalog items in one list,
        // keeping the gift card at the top.
        recyclerView.adapter = ConcatAdapter(promoGiftAdapter, catalogCategoryAdapter)
        recyclerView.addItemDecoration(PromoGiftItemDecoration(this))
        promoGiftAdapter.setGift(promoGift.gift)

        findViewById<ErrorView>(R.id.errorViewPromoGift).setErrorButtonRetry {
            // Retry repeats the initial load below; a null gift falls back to an empty code, and
            // the recycler view is passed to the presenter along with the ids.
            promoGiftProductsPresenter.loadGiftProducts(recyclerView, promo.id, promoGift.gift?.code ?: "")
        }
        promoGiftProductsPresenter.loadGiftProducts(recyclerView, promo.id, promoGift.gift?.code ?: "")
        // The cart load runs independently of the gift products load.
        cartPresenter.loadCart()
    }

    override fun showLoading() {
        // Here the flipper order is 0 loading, 1 error, 2 content, unlike the campaigns screen;
        // each setter skips the assignment when that child is already displayed.
        if (findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild != 0) {
            findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild = 0
        }
    }

    override fun showContent() {
        if (findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild != 2) {
            findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild = 2
        }
    }

    override fun onSelectionChanged() {
        promoGiftProductsPresenter.handleSelectionChanged()
    }

    override fun showError() {
        if (findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild != 1) {
            findViewById<ViewFlipper>(R.id.viewFlipperPromoGift).displayedChild = 1
        }
    }

    override fun onAmountEdit(product: Product, currentAmount: Float, position: Int) {
        // The dialog's result goes to the cart presenter together with the amount shown before
        // editing.
        val dialog = DialogUtils.createAmountDialog(this, currentAmount, product.isUnitFloat) {
            cartPresenter.setProductAmount(product, it, currentAmount, null)
        }
        // The soft keyboard is requested visible only when product.isUnitFloat is true; a null
        // window leaves the input mode untouched.
        dialog.window?.let {
            if (product.isUnitFloat) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }

        dialog.show()
    }

    override fun onAmountChanged(
        product: Product,
        newAmount: Float,
        currentAmount: Float
    ) {
        cartPresenter.setProductAmount(product, newAmount, currentAmount, null)
    }

    override fun onAddToCart(
        product: Product,
        position: Int,
        currentAmount: Float
    ) {
        // Adding passes a null second argument, the same null that the amount setters pass as
        // their last argument.
        cartPresenter.addProduct(product, null, currentAmount)
    }

    override fun showErrorMessage(error: String) {
        ViewUtils.showMessage(toolbar, error)
    }

    override fun onUpdatesNowChanged(updatesNow: Boolean) {
    }

    override fun onDecrement(product: Product, position: Int, currentAmount: Float) {
        // A decrement goes straight to the cart presenter with the amount currently displayed.
        cartPresenter.decrementProduct(product, currentAmount)
    }

    override fun onDestroy() {
        // Both presenters are detached before super.onDestroy, mirroring the two attach calls in
        // setupContent.
        promoGiftProductsPresenter.detach()
        cartPresenter.detach()
        super.onDestroy()
    }

    override fun onCartUpdated(cart: SmallCart) {
    }

    override fun openProduct(gift: Product) {
        // Opens the product details screen using only the product's title and code.
        startActivity(ProductV2Activity.newIntent(this, gift.title, gift.code))
    }

    override fun addGiftToFavorites(gift: Product) {
        // A single gift goes through addToFavorites, whereas the action mode uses
        // addSelectedToFavorites for the checked rows.
        promoGiftProductsPresenter.addToFavorites(gift)
    }

    override fun showFavoritesSuccess() {
        // The success message is anchored on the toolbar, like showErrorMessage.
        ViewUtils.showMessage(toolbar, getString(R.string.favorites_success))
    }
}
