/*
 * Binds a paged product list to product_detail rows in one of two ways, chosen by mode. In cart
 * mode each row gets cart info from cartStorage and the CartItemUpdater set through
 * setItemListener. In estimate mode the TordeTecController supplies the row state and the
 * operations listener. At construction the controller receives callbacks to read the loaded items
 * and refresh a position, so it can redraw rows itself. removeItem sends an ItemCartInfo payload,
 * which the payload bind turns into a redraw of the cart state only.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ProductDetailBinding
import app.cart.CartStorage
import app.tormelin.CartItemListener
import app.tormelin.CartItemUpdater
import app.diffutil.DiffUtilItemCallbackFactory
import tordetec.TordeTecController
import app.format.PriceFormatter
import catalog.models.ProductItem
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

open class ProductsAdapter(
    private val cartStorage: CartStorage,
    protected val productHelper: ProductPriceFormatter,
    protected val reviewsHelper: RatingBinder,
    val productEstimateStateAdapterHelper: TordeTecController,
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    protected val priceFormatter: PriceFormatter
) : BasePagingDataAdapter<Product, ProductViewHolder>(diffUtilItemCallbackFactory), CartItemListener {

    /**
     * Null until setItemListener is called.
     */
    protected var view: CartItemUpdater? = null
    lateinit var screenName: FbAmAnalyticScreenName

    override fun setItemListener(v: CartItemUpdater?) {
        this.view = v
    }

    override fun bindPlugin(result: CartItemState) {
        // not implemented
    }

    /**
     * first throws NoSuchElementException when no loaded item has that guid, so call this only for
     * a guid that is currently in the list.
     */
    fun getEstimateProductInfo(productGuid: String): ItemEstimateProductInfo =
        snapshot().items.first { it.guid == productGuid }.let { (productEstimateStateAdapterHelper.getItemInfo(it)) }

    /**
     * The lambdas read the snapshot at call time, so the controller also sees items that are
     * loaded later.
     */
    init {
        productEstimateStateAdapterHelper.setAdapterCallbacks(
            itemsList = { snapshot().items },
            notifyItemChanged = { position: Int -> notifyItemChanged(position) }
        )
    }

    var mode = CatalogMode.CART
    var onProductClick: (product: Product, position: Int) -> Unit = { _, _ -> }
    var onProductAmountClick: (itemCartInfo: ItemCartInfo) -> Unit = {}
    var onCalculateClick: (productGuid: String) -> Unit = {}
    var onProductUnitChange: (productGuid: String) -> Unit = {}
    var onProductFullVisible: (productItem: ProductItem) -> Unit = {}

    /**
     * Skips positions outside the current item count and null placeholder items.
     */
    fun onItemClick(position: Int) {
        if (position in 0 until itemCount) {
            val product = getItem(position) ?: return
            onProductFullVisible(product)
        }
    }

    /**
     * Every view holder shares both maps by reference. amounts is keyed by adapter position rather
     * than guid, and a position with no entry binds as 0.
     */
    protected val checkedStates = hashMapOf<String, Boolean>()
    protected val amounts = hashMapOf<Int, Int>()

    var onProductEstimateAmountClick: (itemEstimateProductInfo: ItemEstimateProductInfo) -> Unit = {}

    /**
     * Each holder captures mode, view and the callback lambdas once, when it is created, so set
     * them before rows are created; later changes reach only new holders. In estimate mode the
     * holder gets the controller listener and no cart updater, and in any other mode it gets the
     * updater and no listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(
            ProductDetailBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_detail, parent, false)
            ),
            priceFormatter,
            reviewsHelper,
            productHelper,
            onProductClick,
            onCalculateClick,
            checkedStates,
            amounts,
            onProductAmountClick,
            onProductEstimateAmountClick,
            if (CatalogMode.isEstimate(mode)) null else view,
            if (CatalogMode.isEstimate(mode)) productEstimateStateAdapterHelper.onTordeTecOperationsClickListener else null,
            onProductUnitChange = onProductUnitChange
        )

    /**
     * Builds the same cart info that a cart-mode bind builds. Does nothing if the guid is not
     * loaded or no updater is set, and screenName must be initialized first or the lateinit read
     * throws.
     */
    fun addToCart(productGuid: String, amount: Double) {
        val product = snapshot().items.find { it.guid == productGuid }
        product?.let {
            val item = cartStorage.buildCartItemInfo(
                productGuid = product.guid,
                incrementStep = product.incrementStep,
                info = null,
                remains = product.toRemainInfo(),
                analyticInfo = product.toAnalyticInfo(),
                screenName = screenName
            )
            view?.updatePrice(item, amount)
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.product_detail

    /**
     * Null placeholder items stay unbound. Cart info is rebuilt from cartStorage on each full
     * bind, which also needs screenName to be initialized.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        getItem(position)?.let { product ->
            if (CatalogMode.isEstimate(mode)) {
                productEstimateStateAdapterHelper.getItemInfo(product).let {
                    holder.bindEstimate(product, it, amounts[position] ?: 0)
                }
            } else {
                holder.bindCart(
                    product,
                    cartStorage.buildCartItemInfo(
                        productGuid = product.guid,
                        incrementStep = product.incrementStep,
                        info = null,
                        remains = product.toRemainInfo(),
                        analyticInfo = product.toAnalyticInfo(),
                        screenName = screenName
                    ),
                    amounts[position] ?: 0
                )
            }
        }
    }

    /**
     * Only in CART mode with an ItemCartInfo payload is just the cart state redrawn, using the
     * first such payload; every other case does a full bind.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.run {
            if (mode != CatalogMode.CART) {
                onBindViewHolder(this, position)
                return
            }

            val item = payloads.filterIsInstance<ItemCartInfo>().firstOrNull()
            if (item == null) {
                onBindViewHolder(this, position)
                return
            }

            bindCartState(item)
        }
    }

    /**
     * Notifies only the first row whose guid matches and passes the ItemCartInfo as payload, so
     * the partial bind handles it. A guid that is not in the list changes nothing.
     */
    override fun removeItem(itemCartInfo: ItemCartInfo) {
        for (index in 0 until itemCount) {
            val product = getItem(index)
            if (product != null && product.guid == itemCartInfo.productGuid) {
                notifyItemChanged(index, itemCartInfo)
                return
            }
        }
    }
}
