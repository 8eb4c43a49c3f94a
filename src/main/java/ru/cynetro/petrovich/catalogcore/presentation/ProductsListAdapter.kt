/*
 * Binds a ListAdapter-held product list to product_detail rows, choosing cart or estimate binding
 * by mode. Items come from currentList and are never null. Each full bind also reports its product
 * to onBindProduct. The TordeTecController gets callbacks at construction to read currentList and
 * refresh a position. removeItem triggers a redraw of the cart state only, through an ItemCartInfo
 * payload.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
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
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class ProductsListAdapter(
    val cartStorage: CartStorage,
    private val productHelper: ProductPriceFormatter,
    private val reviewsHelper: RatingBinder,
    val productEstimateStateAdapterHelper: TordeTecController,
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter
) : ListAdapter<Product, ProductViewHolder>(diffUtilItemCallbackFactory.create()), CartItemListener {

    /**
     * Can be set only through setItemListener; while it is null, cart-mode rows get no updater.
     */
    var view: CartItemUpdater? = null
        private set
    lateinit var screenName: FbAmAnalyticScreenName

    override fun setItemListener(v: CartItemUpdater?) {
        this.view = v
    }

    override fun bindPlugin(result: CartItemState) {
        // not implemented
    }

    /**
     * currentList is read when the controller calls the lambda, so it reflects the most recently
     * submitted list.
     */
    init {
        productEstimateStateAdapterHelper.setAdapterCallbacks(
            itemsList = { currentList },
            notifyItemChanged = { position: Int -> notifyItemChanged(position) }
        )
    }

    var mode = CatalogMode.CART
    var onProductClick: (product: Product, position: Int) -> Unit = { _, _ -> }
    var onProductAmountClick: (itemCartInfo: ItemCartInfo) -> Unit = {}
    private val onCalculateClick: (productGuid: String) -> Unit = {}
    var onBindProduct: (productItem: ProductItem) -> Unit = {}

    /**
     * Every holder shares these maps by reference. amounts is keyed by position, and a position
     * with no entry binds as 0.
     */
    private val checkedStates = hashMapOf<String, Boolean>()
    private val amounts = hashMapOf<Int, Int>()

    var onProductEstimateAmountClick: (itemEstimateProductInfo: ItemEstimateProductInfo) -> Unit = {}

    override fun getItemViewType(position: Int): Int = R.layout.product_detail

    /**
     * Each holder captures mode, view and the callbacks at creation, so set them before the list
     * first shows rows. In estimate mode the holder gets the controller listener and no updater,
     * and in other modes it gets the updater and no listener.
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
            if (CatalogMode.isEstimate(mode)) productEstimateStateAdapterHelper.onTordeTecOperationsClickListener else null
        )

    /**
     * getItem returns a non-null product here, so every position binds. onBindProduct runs on each
     * full bind, including payload fallbacks, so it can fire more than once for the same product.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)
        onBindProduct.invoke(product)
        if (CatalogMode.isEstimate(mode)) {
            productEstimateStateAdapterHelper.getItemInfo(product).let {
                holder.bindEstimate(product, it, amounts[position] ?: 0)
            }
        } else {
            // Cart info is rebuilt from cartStorage on each full bind. The lateinit screenName
            // must be set first or this call throws.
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

    /**
     * Only CART mode with an ItemCartInfo payload takes the partial path, using the first such
     * payload; everything else falls back to a full bind.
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
     * Scans rows in order and notifies only the first row with a matching guid, passing the
     * ItemCartInfo payload. A guid that is not in the list causes no update.
     */
    override fun removeItem(itemCartInfo: ItemCartInfo) {
        for (index in 0 until itemCount) {
            val product: Product? = getItem(index)
            if (product != null && product.guid == itemCartInfo.productGuid) {
                notifyItemChanged(index, itemCartInfo)
                return
            }
        }
    }
}
