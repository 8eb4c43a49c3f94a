/*
 * Shows the cart screen as one RecyclerView list of CartScreenItem rows, with a separate view
 * holder class for each row kind. A row's view type is the ordinal of its CartScreenItemType, and
 * onCreateViewHolder turns that ordinal back into an enum entry to build the matching holder with
 * the callbacks, formatters and nested adapters it needs. Rows are bound either in full or through
 * payload keys that refresh only part of a row, such as checkboxes, favorites, coupon input,
 * loyalty card state or a cart operation result. The host must assign the callback properties, the
 * lateinit handlers and compactMode before the first holders are built, because each holder
 * receives these values when it is created.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cart.holders.CartAvailableCampaignsViewHolder
import app.cart.holders.CartAvailableHeaderViewHolder
import app.cart.holders.CartProductAbsentViewHolder
import app.cart.holders.CartProductAvailableViewHolder
import app.cart.holders.CartProductSummaryViewHolder
import app.cart.holders.CartSelectedAllProductsViewHolder as CartSelectAllViewHolder
import app.tormelin.CartItemUpdater
import app.coupon.GroupedCodePattern as CartCouponNumberFormatter
import app.cart.coupon.CouponView
import app.date.DateLabelFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.favorites3.FavoritesCacheAlternate as FavoritesProductsCache
import app.format.NumberFormatter
import app.format.PriceFormatter
import javax.inject.Inject
import javax.inject.Provider
import app.loyalty2.CodeFormatter as LoyaltyCardNumberFormatter
import app.cart.loyalty.LoyaltyCardClubState as LoyaltyCardClubHandler
import app.cart.loyalty.LoyaltyCardCallbacks as LoyaltyCardInputHandler
import cart.viewpager.PagerPositionRestorer as ViewPagerPositionHolder
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.data.models.CartScreenItemType
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignsAdapter
import ru.cynetro.petrovich.cart.presentation.cart.content.checkout.CheckoutCartAbsentHeaderViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.checkout.CheckoutCartAbsentProductViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.CartLoyaltyAddButtonViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartInputCardLoyaltyViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardUbViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon.CartCouponViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon.CartInputCouponViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.CartSummaryAdapter
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType
import app.cart.CartStorage
import app.placeholder.CartSummaryButtonViewHolder
import app.cart.term.CartProductTermAdapter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

/**
 * The item callback from the injected factory drives submitList diffing, so it decides which rows
 * are inserted, removed or changed. Each lambda property starts as a no-op. A holder created
 * before the host assigns a callback keeps that no-op.
 */
class CartAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateHelper: DateLabelFormatter,
    private val summaryAdapterProvider: Provider<CartSummaryAdapter>,
    private val campaignsAdapterProvider: Provider<CartActionCampaignsAdapter>,
    private val productTermAdapterProvider: Provider<CartProductTermAdapter>,
    private val priceFormatter: PriceFormatter,
    private val decimalFormatter: NumberFormatter,
    private val cartStorage: CartStorage,
    private val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
    private val favoritesProductsCacheProvider: FavoritesProductsCache,
    private val cartCouponNumberFormatter: CartCouponNumberFormatter,
    private val loyaltyCardNumberFormatter: LoyaltyCardNumberFormatter
) : ListAdapter<CartScreenItem, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create()) {
    /**
     * Cached entries in declaration order, so entries[viewType] gives back the entry whose ordinal
     * getItemViewType returned. For example, an item whose type has ordinal 3 is built from
     * entries[3].
     */
    private val cartScreenItemTypes = CartScreenItemType.entries
    /**
     * Each callback is read once in onCreateViewHolder and passed to the new holder. Reassigning
     * one later does not reach holders that already exist.
     */
    var onCompanyClick: () -> Unit = {}
    var onProductClick: (SmallCartProduct) -> Unit = {}
    var removeAllAbsentProductStateClickListener: () -> Unit = {}
    var onNotActiveProductClick: (Long) -> Unit = {}
    var onChangeSelectionAllProducts: (Boolean) -> Unit = {}
    var onChangeSelectionProduct: (String, Boolean) -> Unit = { _, _ -> }
    var onFieldClickListener: (CartSummaryItem.BaseItem.Discount) -> Unit = {}
    var onCampaignsClickListener: (CartActionCampaign) -> Unit = {}
    var onRemoveProductClick: (String) -> Unit = {}
    var removeAllAbsentProducts: () -> Unit = {}
    var onProductAmountClick: (ItemCartInfo) -> Unit = {}
    var onAddLoyaltyButtonClick: (CartScreenItem.LoyaltyButton) -> Unit = {}
    var onCouponCloseClick: (CartCoupon) -> Unit = {}
    var onFavoriteClick: (Long, Boolean) -> Unit = { _, _ -> }
    /**
     * Returns true unless the host assigns a check. The select-all, available-product and
     * absent-product holders receive it at creation.
     */
    var checkInternAvailable: () -> Boolean = { true }
    var onCloseLoyaltyCard: () -> Unit = {}
    var onPointsSummaryInfoClick: (List<CartDiscountFieldItem>, CartDiscountDialogType) -> Unit = { _, _ -> }
    /**
     * Must be assigned before any INPUT_COUPON row is created. Otherwise reading it in
     * onCreateViewHolder throws UninitializedPropertyAccessException.
     */
    lateinit var cartInputCouponHandler: CouponView
    var onAccruePointsInfoClick: () -> Unit = {}
    /**
     * Must be assigned before an AVAILABLE_CAMPAIGNS row is created, because it is passed to that
     * holder.
     */
    lateinit var viewPagerPositionHolder: ViewPagerPositionHolder
    /**
     * Must be assigned before a PRODUCT_AVAILABLE row is created. removeProduct also sends its
     * price update through it.
     */
    lateinit var onCartOperationsClickListener: CartItemUpdater
    /**
     * Must be assigned before an INPUT_LOYALTY_CARD row is created.
     */
    lateinit var cartInputLoyaltyCardHandler: LoyaltyCardInputHandler
    /**
     * Must be assigned before a LOYALTY_CARD_CLUB row is created. That holder later reads the
     * resend timer state from it.
     */
    lateinit var cartLoyaltyCardClubHandler: LoyaltyCardClubHandler
    /**
     * Read only when holders are built. Existing product, header, coupon and loyalty card rows
     * keep the value they were created with, so changing it affects newly created rows only.
     */
    var compactMode = false

    /**
     * The ordinal ties an item to its holder class. An item whose type names a holder that expects
     * a different item class makes the cast in onBindViewHolder throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Picks the branch by holder class and casts the item at the same position to the class
        // that holder expects. A holder that no branch matches, such as the one built for
        // CAMPAIGNS_HEADER, gets no bind call and keeps its inflated layout unchanged.
        when (holder) {
            is CartProductAvailableViewHolder -> {
                val item = getItem(position) as CartScreenItem.ProductAvailable
                holder.bind(item)
            }
            is CartProductAbsentViewHolder -> {
                val item = getItem(position) as CartScreenItem.ProductAbsent
                holder.bind(item)
            }
            is CartAvailableHeaderViewHolder -> {
                val item = getItem(position) as CartScreenItem.AvailableHeader
                holder.bind(item)
            }
            is CartSelectAllViewHolder -> {
                val item = getItem(position) as CartScreenItem.SelectedAllProducts
                holder.bind(item)
            }
            is CartProductSummaryViewHolder -> {
                val summary = getItem(position) as CartScreenItem.Summary
                holder.bind(summary)
            }
            is CartAvailableCampaignsViewHolder -> {
                val item = getItem(position) as CartScreenItem.AvailableCampaigns
                holder.bind(item)
            }
            is CartActionCampaignViewHolder -> {
                val item = getItem(position) as CartScreenItem.AppliedCampaign
                // Only the campaign inside the item is handed to the holder, not the whole item.
                holder.bind(item.campaign)
            }
            is CartAbsentHeaderViewHolder -> {
                val item = getItem(position) as CartScreenItem.AbsentHeader
                holder.bind(item)
            }
            is RenbeVexViewHolder -> {
                val item = getItem(position) as CartScreenItem.CompanyBlock
                holder.bind(item)
            }
            is CartLoyaltyAddButtonViewHolder -> {
                val item = getItem(position) as CartScreenItem.LoyaltyButton
                holder.bind(item)
            }
            is CartInputCouponViewHolder -> {
                val item = getItem(position) as CartScreenItem.CouponInput
                holder.bind(item)
            }
            is CartCouponViewHolder -> {
                val item = getItem(position) as CartScreenItem.Coupon
                holder.bind(item)
            }
            is CartInputCardLoyaltyViewHolder -> {
                val item = getItem(position) as CartScreenItem.LoyaltyCardInput
                holder.bind(item)
            }
            is CartLoyaltyCardUbViewHolder -> {
                val item = getItem(position) as CartScreenItem.LoyaltyCardUb
                holder.bind(item)
            }
            is CartLoyaltyCardClubViewHolder -> {
                val item = getItem(position) as CartScreenItem.LoyaltyCardClub
                holder.bind(item)
            }
            is CheckoutCartAbsentHeaderViewHolder -> {
                val item = getItem(position) as CartScreenItem.CheckoutAbsentHeader
                holder.bind(item)
            }
            is CheckoutCartAbsentProductViewHolder -> {
                val item = getItem(position) as CartScreenItem.CheckoutProductAbsent
                holder.bind(item)
            }
        }
    }

    /**
     * RecyclerView passes the payloads collected for this position since its last bind. An empty
     * list asks for a full rebind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload keys are checked in this order, and only the first key found is handled, even
        // when several notifications were merged into one list. If a key matches but the holder is
        // of another class, nothing is bound. The full bind runs only when no case matches,
        // including for an empty list.
        when {
            payloads.contains(CART_UPDATE_PAYLOAD) -> when (holder) {
                is BaseCartProductViewHolder<*> -> {
                    // The holder's type argument is erased at runtime, so it is cast to the
                    // ProductWithDetails variant to call bindChecked with the current item.
                    @Suppress("UNCHECKED_CAST")
                    (holder as BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>).bindChecked(getItem(position) as CartScreenItem.ProductWithDetails)
                }
                is CartSelectAllViewHolder -> {
                    val item = getItem(position) as CartScreenItem.SelectedAllProducts
                    holder.bind(item)
                }
            }
            payloads.contains(UPDATE_FAVORITES_PAYLOAD) -> when (holder) {
                is BaseCartProductViewHolder<*> -> {
                    val item = getItem(position) as CartScreenItem.ProductWithDetails
                    // Only the product code goes to bindFavorites, and the rest of the row stays
                    // as last bound.
                    holder.bindFavorites(item.product.productCode)
                }
            }
            payloads.contains(UPDATE_COUPON_INPUT_PAYLOAD) -> when (holder) {
                is CartInputCouponViewHolder -> {
                    val item = getItem(position) as CartScreenItem.CouponInput
                    holder.bind(item)
                }
            }
            payloads.contains(CART_UPDATE_LOYALTY_CARD_CLUB) -> when (holder) {
                is CartLoyaltyCardClubViewHolder -> {
                    val item = getItem(position) as CartScreenItem.LoyaltyCardClub
                    holder.bind(item)
                }
            }
            payloads.contains(CART_UPDATE_LOYALTY_CARD_CLUB_RESEND_TIMER) -> when (holder) {
                is CartLoyaltyCardClubViewHolder -> {
                    // The timer state comes from the handler held by the holder, not from the list
                    // item, so this refresh never reads the item at this position.
                    val pointsState = holder.cartLoyaltyCardClubHandler.getPointsState()
                    holder.updatePinTimer(pointsState)
                }
            }
            payloads.contains(CART_UPDATE_LOYALTY_CARD_INPUT) -> when (holder) {
                is CartInputCardLoyaltyViewHolder -> {
                    val item = getItem(position) as CartScreenItem.LoyaltyCardInput
                    holder.bind(item)
                }
            }
            // A cart operation result only refreshes the product row's quantity and price
            payloads.isNotEmpty() && payloads.firstOrNull() is ItemCartInfo -> {
                // The condition above has already checked the first payload, so the elvis return
                // does not fire here. Holders other than product rows are left untouched by the
                // else return.
                val updatePrice = payloads.firstOrNull() as? ItemCartInfo ?: return
                when (holder) {
                    is BaseCartProductViewHolder<*> -> holder.applyCartInfo(updatePrice)
                    else -> return
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // RecyclerView passes itself as the parent, so this cast holds, and every holder below is
        // built with the RecyclerView-typed parent.
        val parent = parent as RecyclerView
        // With no else branch, this when must cover every CartScreenItemType entry, so adding an
        // entry requires adding a branch here.
        return when (cartScreenItemTypes[viewType]) {
            CartScreenItemType.COMPANY -> RenbeVexViewHolder(parent, onCompanyClick)
            CartScreenItemType.SELECT_ALL_PRODUCTS -> CartSelectAllViewHolder(
                parent,
                checkInternAvailable,
                onChangeSelectionAllProducts
            )

            // Captures the current callbacks, cart storage, cart operations listener and
            // compactMode. productTermAdapterProvider.get() is called once for each holder
            // created.
            CartScreenItemType.PRODUCT_AVAILABLE -> CartProductAvailableViewHolder(
                parent,
                onChangeSelectionProduct,
                onProductClick,
                priceFormatter,
                decimalFormatter,
                productTermAdapterProvider.get(),
                cartStorage,
                onCartOperationsClickListener,
                onProductAmountClick,
                swipeLayoutCloseHelper.onSwipeLayoutStartOpen,
                favoritesProductsCacheProvider,
                onRemoveProductClick,
                onFavoriteClick,
                checkInternAvailable,
                compactMode
            )

            // The campaigns adapter gets the click callback that is current when this holder is
            // created. Later assignments to onCampaignsClickListener do not reach it.
            CartScreenItemType.AVAILABLE_CAMPAIGNS -> CartAvailableCampaignsViewHolder(
                parent,
                campaignsAdapterProvider.get().apply { onCampaignsClickListener = this@CartAdapter.onCampaignsClickListener },
                viewPagerPositionHolder
            )

            CartScreenItemType.PRODUCT_ABSENT -> CartProductAbsentViewHolder(
                parent,
                onChangeSelectionProduct,
                onProductClick,
                onNotActiveProductClick,
                onRemoveProductClick,
                favoritesProductsCacheProvider,
                onFavoriteClick,
                swipeLayoutCloseHelper.onSwipeLayoutStartOpen,
                checkInternAvailable,
                compactMode
            )

            CartScreenItemType.APPLIED_CAMPAIGN -> CartActionCampaignViewHolder(parent)
            CartScreenItemType.ABSENT_HEADER -> CartAbsentHeaderViewHolder(
                parent,
                removeAllAbsentProductStateClickListener
            )

            CartScreenItemType.AVAILABLE_HEADER -> CartAvailableHeaderViewHolder(
                parent,
                dateHelper,
                compactMode
            )

            CartScreenItemType.LOYALTY_BUTTON -> CartLoyaltyAddButtonViewHolder(
                parent,
                onAddLoyaltyButtonClick
            )

            CartScreenItemType.INPUT_COUPON -> CartInputCouponViewHolder(
                parent,
                cartInputCouponHandler
            )

            CartScreenItemType.COUPON -> CartCouponViewHolder(
                parent,
                cartCouponNumberFormatter,
                priceFormatter,
                compactMode,
                onCouponCloseClick
            )

            CartScreenItemType.INPUT_LOYALTY_CARD -> CartInputCardLoyaltyViewHolder(
                parent,
                cartInputLoyaltyCardHandler
            )

            CartScreenItemType.LOYALTY_CARD_UB -> CartLoyaltyCardUbViewHolder(
                parent,
                loyaltyCardNumberFormatter,
                onCloseLoyaltyCard,
                onPointsSummaryInfoClick,
                compactMode
            )

            CartScreenItemType.LOYALTY_CARD_CLUB -> CartLoyaltyCardClubViewHolder(
                parent,
                loyaltyCardNumberFormatter,
                decimalFormatter,
                cartLoyaltyCardClubHandler,
                compactMode,
                onPointsSummaryInfoClick,
                onAccruePointsInfoClick
            )

            // The summary adapter gets the field click callback that is current at creation, the
            // same way the campaigns adapter does.
            CartScreenItemType.SUMMARY -> CartProductSummaryViewHolder(
                parent,
                summaryAdapterProvider.get().apply { onFieldClickListener = this@CartAdapter.onFieldClickListener }
            )

            // Built only from an inflated layout and matched by no bind branch, so it never
            // receives item data.
            CartScreenItemType.CAMPAIGNS_HEADER -> CartSummaryButtonViewHolder(parent.inflate(R.layout.cart_item_summary_button_delivery))
            CartScreenItemType.CHECKOUT_ABSENT_HEADER -> CheckoutCartAbsentHeaderViewHolder(
                parent,
                removeAllAbsentProducts
            )

            CartScreenItemType.CHECKOUT_ABSENT_PRODUCT -> CheckoutCartAbsentProductViewHolder(
                parent,
                priceFormatter,
                decimalFormatter,
                onRemoveProductClick,
                swipeLayoutCloseHelper.onSwipeLayoutStartOpen
            )
        }
    }

    /**
     * Scans from the top and sends the favorites payload only to the first ProductWithDetails row
     * with this code, then stops. Nothing is sent if no code matches. For example, if product 42
     * sits at index 5, only notifyItemChanged(5, UPDATE_FAVORITES_PAYLOAD) is issued, and the
     * partial bind then calls bindFavorites(42).
     */
    fun notifyFavoritesChanged(productCode: Long) {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item is CartScreenItem.ProductWithDetails) {
                if (productCode == item.product.productCode) {
                    notifyItemChanged(i, UPDATE_FAVORITES_PAYLOAD)
                    return
                }
            }
        }
    }

    /**
     * Notifies only the first club card row. indexOfFirst returns -1 when the list has none, and
     * then nothing is sent.
     */
    fun notifyLoyaltyCardClubChanged() {
        val index = currentList.indexOfFirst { it is CartScreenItem.LoyaltyCardClub }
        if (index == -1) return
        notifyItemChanged(index, CART_UPDATE_LOYALTY_CARD_CLUB)
    }

    /**
     * Looks up the product row by GUID, builds its cart item info and passes it with the given
     * quantity to the cart operations listener. If no product row has this GUID, it returns
     * without doing anything.
     */
    fun removeProduct(
        productGuid: String,
        quantity: Double,
        removeType: RemoveFromCartUiInputType
    ) {
        val productWithDetails =
            currentList.filterIsInstance<CartScreenItem.ProductWithDetails>()
                .find { it.product.productGuid == productGuid } ?: return
        val details = productWithDetails.details
        // The third argument is passed as null, and the screen name is fixed to CART for every
        // removal started here.
        val itemCartInfo = cartStorage.buildCartItemInfo(
            details.guid,
            details.incrementStep,
            null,
            details.toRemainShortInfo(),
            details.toAnalyticInfo(),
            FbAmAnalyticScreenName.CART
        )

        // copy keeps every other field of the built info and changes only the remove type reported
        // with this removal.
        val cartItemInfo = itemCartInfo.copy(
            removeType = removeType
        )
        // Throws UninitializedPropertyAccessException if onCartOperationsClickListener has not
        // been assigned yet.
        onCartOperationsClickListener.updatePrice(cartItemInfo, quantity)
    }

    /**
     * Payload keys are matched by equality in payloads.contains. Each value must differ from the
     * others so that one partial update is not mistaken for another.
     */
    companion object {
        private const val CART_UPDATE_PAYLOAD = "cart_update_checkboxes"
        private const val UPDATE_FAVORITES_PAYLOAD = "cart_update_favorites"
        private const val UPDATE_COUPON_INPUT_PAYLOAD = "cart_update_coupon_input"
        private const val CART_UPDATE_LOYALTY_CARD_CLUB = "update_loyalty_card_club"
        private const val CART_UPDATE_LOYALTY_CARD_CLUB_RESEND_TIMER = "update_loyalty_card_club_resend_timer"
        private const val CART_UPDATE_LOYALTY_CARD_INPUT = "update_loyalty_card_input"
    }
}
