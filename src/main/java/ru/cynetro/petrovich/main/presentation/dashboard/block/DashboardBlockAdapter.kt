/*
 * Builds the dashboard screen's outer RecyclerView list, in which each DashboardBlockItem becomes
 * one block view holder that wraps its own inner adapter. Submitted items are diffed by the
 * callback from the injected factory. getItemViewType turns an item's ItemType into an ordinal,
 * onCreateViewHolder maps that ordinal back to a factory method, and onBindViewHolder casts the
 * item to the subclass the created holder expects. Each factory method takes an inner adapter from
 * its provider and passes in the click listeners, shared state keepers and analytics lambdas that
 * the adapter's fields hold at that moment. For this reason, callers must assign the listener
 * fields and the lateinit keepers before the list is first laid out.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.presentation.views.DashboardArticleListViewHolder
import app.dashboard.DashboardArticle
import app.diffutil.DiffUtilItemCallbackFactory
import catalog.models.ProductItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.catalogcore.presentation.tags.TagsAdapter
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.main.presentation.dashboard.block.categories.DashboardCategoriesListViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.categories.DashboardCategoryAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.article.DashboardArticleAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionBlockViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.DashboardLoyaltyViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content.DashboardLoyaltyAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.orders.DashboardOrdersViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.ProductsByCategoryStateHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.DashboardProductsByCategoryViewHolder as ProductsByCategoryViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.section.DashboardProductShortAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.DashboardSpecialOffersListTypeOneViewHolder as SpecialOffersListTypeOneViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.DashboardSpecialOffersListTypeTwoViewHolder as SpecialOffersListTypeTwoViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one.SpecialForYouAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two.SpecialOffersTypeTwoAdapter
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import cart.viewpager.PagerPositionRestorer
import cart.viewpager.ScrollStateKeeper
import app.viewholder.BaseViewHolder

/**
 * Each provider is asked for an adapter once per created holder, so two holders of the same block
 * type each get their own get() result. The section and products holders both draw from
 * productShortAdapterProvider.
 */
class DashboardBlockAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val specialForYouAdapterProvider: javax.inject.Provider<SpecialForYouAdapter>,
    private val specialOffersTypeTwoAdapterProvider: javax.inject.Provider<SpecialOffersTypeTwoAdapter>,
    private val categoryAdapterProvider: javax.inject.Provider<DashboardCategoryAdapter>,
    private val articleAdapterProvider: javax.inject.Provider<DashboardArticleAdapter>,
    private val propositionAdapterProvider: javax.inject.Provider<DashboardPropositionAdapter>,
    private val productShortAdapterProvider: javax.inject.Provider<DashboardProductShortAdapter>,
    private val categoryTagAdapterProvider: javax.inject.Provider<TagsAdapter>,
    private val ordersAdapterProvider: javax.inject.Provider<OrdersAdapter>,
    private val loyaltyAdapterProvider: javax.inject.Provider<DashboardLoyaltyAdapter>,
) : ListAdapter<DashboardBlockItem, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read only when a special-offers-for-you holder is created and passed by value, so changing
     * it later does not reach holders that already exist.
     */
    var sliderPosition: Int = 0

    /**
     * Must be set before the first PRODUCTS holder is created, because createProductsViewHolder
     * reads it there and an unset lateinit throws.
     */
    lateinit var productsByCategoryStateHolder: ProductsByCategoryStateHolder

    // viewType элемента — ordinal его ItemType
    val itemTypes = DashboardBlockItem.ItemType.entries

    /**
     * Read by every holder factory except the orders one, so it must be assigned before the list
     * creates any holder of those types.
     */
    lateinit var scrollStateHolder: ScrollStateKeeper

    /**
     * Only the orders holder receives it, so it must be set before the first ORDERS block is laid
     * out.
     */
    lateinit var viewPagerPositionHolder: PagerPositionRestorer

    /**
     * One pool instance is handed to the proposition, section and products holders, so all three
     * receive the same pool.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Like the other listener fields, the current value is copied into a holder or inner adapter
     * when that holder is created. Reassigning it afterwards does not update holders that are
     * already built.
     */
    var onSpecialOffersClickListener: () -> Unit = {}

    /**
     * Also serves as the section holder's onAllGoodsClickListener and as the proposition holder's
     * click handler, not just the type-two offers handler.
     */
    var onSpecialOfferClickListener: (source: String, position: Int) -> Unit = { _, _ -> }

    var onSpecialOfferForYouClickListener: (SpecialForYou) -> Unit = {}

    var onCategoryClickListener: (Long) -> Unit = {}
    var onArticleClickListener: (DashboardArticle, Int) -> Unit = { _, _ -> }

    var onProductClickListener: (ProductShort, String, String) -> Unit = { _, _, _ -> }

    /**
     * These seven loyalty handlers are copied onto the loyalty inner adapter in
     * createLoyaltyViewHolder, one assignment each.
     */
    var onNoCardClick: () -> Unit = {}
    var onBothAvailableClick: () -> Unit = {}
    var onUbCardClick: () -> Unit = {}
    var onClubCardClick: () -> Unit = {}
    var onClubChangeClick: () -> Unit = {}
    var onBarcodeClick: (barcode: String, barcodeType: LoyaltyBarcodeType) -> Unit = { _, _ -> }

    var onLoyaltyAvailableClick: (LoyaltyType) -> Unit = {}

    var onShowAllOrdersClick: () -> Unit = {}

    var onOrderClick: (Order) -> Unit = {}

    /**
     * Passed to every block holder, so any block can report scroll analytics under its
     * AnalyticsBlockName.
     */
    var analyticsScrollEvents: (AnalyticsBlockName) -> Unit = {}

    /**
     * Given to the section and products holders only.
     */
    var onProductFullVisible: (ProductItem, DashboardBlockItem.TitledItem) -> Unit = { _, _ -> }

    /**
     * Given to the type-two special-offers and proposition holders only.
     */
    var trackPromoView: (type: String, title: String, position: Int) -> Unit = { _, _, _ -> }

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        // Forwards recycling to the holder itself, so each block type decides what to release or
        // save when its view leaves the screen.
        holder.onRecycle()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and onCreateViewHolder indexes itemTypes with it. Both
        // sides read the same entries list, so this pairing holds however the enum is ordered.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        // The holder class is the one created for this item's ItemType, so each cast holds as long
        // as every DashboardBlockItem subclass reports the matching type. For example, an item of
        // type LOYALTY gets a DashboardLoyaltyViewHolder and is cast to LoyaltyItem. A mismatch
        // throws ClassCastException, and a holder of any class not listed here is left unbound.
        when (holder) {
            is SpecialOffersListTypeOneViewHolder -> holder.bind(
                item as DashboardBlockItem.SpecialOffersForYouItem
            )

            is SpecialOffersListTypeTwoViewHolder -> holder.bind(
                item as DashboardBlockItem.SpecialOffersTypeTwoItem
            )

            is DashboardCategoriesListViewHolder -> holder.bind(
                item as DashboardBlockItem.CategoriesItem
            )

            is DashboardArticleListViewHolder -> holder.bind(
                item as DashboardBlockItem.ArticlesItem
            )

            is DashboardPropositionBlockViewHolder -> holder.bind(
                item as DashboardBlockItem.PropositionItem
            )

            is DashboardSectionItemViewHolder -> holder.bind(
                item as DashboardBlockItem.SectionItem
            )

            is ProductsByCategoryViewHolder -> holder.bind(item as DashboardBlockItem.ProductItem)

            is DashboardLoyaltyViewHolder -> holder.bind(item as DashboardBlockItem.LoyaltyItem)

            is DashboardOrdersViewHolder -> holder.bind(item as DashboardBlockItem.OrdersItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The when covers every ItemType without an else, so adding an enum entry forces a
        // matching factory method here.
        return when (itemTypes[viewType]) {
            DashboardBlockItem.ItemType.SPECIAL_OFFERS_FOR_YOU -> createSpecialOffersTypeOneViewHolder(parent)
            DashboardBlockItem.ItemType.SPECIAL_OFFERS_TYPE_TWO -> createSpecialOffersTypeTwoViewHolder(parent)
            DashboardBlockItem.ItemType.CATEGORIES -> createCategoriesViewHolder(parent)
            DashboardBlockItem.ItemType.ARTICLES -> createArticleViewHolder(parent)
            DashboardBlockItem.ItemType.PROPOSITION -> createPropositionViewHolder(parent)
            DashboardBlockItem.ItemType.SECTION -> createSectionViewHolder(parent)
            DashboardBlockItem.ItemType.PRODUCTS -> createProductsViewHolder(parent)
            DashboardBlockItem.ItemType.LOYALTY -> createLoyaltyViewHolder(parent)
            DashboardBlockItem.ItemType.ORDERS -> createOrdersViewHolder(parent)
        }
    }

    private fun createSpecialOffersTypeOneViewHolder(parent: ViewGroup): SpecialOffersListTypeOneViewHolder {
        // The parent cast requires this adapter to be attached to a RecyclerView; any other parent
        // throws. The same cast appears in every factory below.
        return SpecialOffersListTypeOneViewHolder(
            parent as RecyclerView,
            onSpecialOffersClickListener,
            onSpecialOfferForYouClickListener,
            specialForYouAdapterProvider.get(),
            scrollStateHolder,
            sliderPosition,
            analyticsScrollEvents,
        )
    }

    private fun createSpecialOffersTypeTwoViewHolder(parent: ViewGroup): SpecialOffersListTypeTwoViewHolder {
        // Unlike the type-one holder, this one gets no sliderPosition but does receive
        // trackPromoView.
        return SpecialOffersListTypeTwoViewHolder(
            parent as RecyclerView,
            onSpecialOffersClickListener,
            onSpecialOfferClickListener,
            specialOffersTypeTwoAdapterProvider.get(),
            scrollStateHolder,
            analyticsScrollEvents,
            trackPromoView,
        )
    }

    private fun createCategoriesViewHolder(parent: ViewGroup): DashboardCategoriesListViewHolder {
        val adapter = categoryAdapterProvider.get()
        // The listener is set on the inner adapter before it is passed to the holder, so category
        // taps go straight to the caller's lambda.
        adapter.onCategoryClickListener = onCategoryClickListener
        return DashboardCategoriesListViewHolder(
            parent as RecyclerView,
            adapter,
            scrollStateHolder,
            analyticsScrollEvents,
        )
    }

    private fun createArticleViewHolder(parent: ViewGroup): DashboardArticleListViewHolder {
        val adapter = articleAdapterProvider.get()
        // The article click handler is wired onto the inner adapter, and only scrollStateHolder is
        // shared with this holder.
        adapter.onArticleClickListener = onArticleClickListener
        return DashboardArticleListViewHolder(
            parent as RecyclerView,
            adapter,
            scrollStateHolder,
        )
    }

    private fun createPropositionViewHolder(parent: ViewGroup): DashboardPropositionBlockViewHolder {
        val adapter = propositionAdapterProvider.get()
        // No listener is set on this inner adapter. The click handler, the shared pool and promo
        // tracking go to the holder instead.
        return DashboardPropositionBlockViewHolder(
            parent as RecyclerView,
            adapter,
            scrollStateHolder,
            recycledViewPool,
            analyticsScrollEvents,
            trackPromoView,
            onSpecialOfferClickListener,
        )
    }

    private fun createSectionViewHolder(parent: ViewGroup): DashboardSectionItemViewHolder {
        val adapter = productShortAdapterProvider.get()
        // Named and positional arguments are mixed here. The positional ones must stay in the
        // constructor's own positions for this call to compile.
        return DashboardSectionItemViewHolder(
            parent = parent as RecyclerView,
            productShortAdapter = adapter,
            scrollStateHolder = scrollStateHolder,
            onAllGoodsClickListener = onSpecialOfferClickListener,
            recycledViewPool,
            onProductClickListener = onProductClickListener,
            onProductFullVisible,
            analyticsScrollEvents,
        )
    }

    private fun createProductsViewHolder(parent: ViewGroup): ProductsByCategoryViewHolder {
        val adapter = productShortAdapterProvider.get()
        // The tag adapter comes from a separate provider, so the products block gets both a
        // product list adapter and a category tag adapter.
        val tagAdapter = categoryTagAdapterProvider.get()
        return ProductsByCategoryViewHolder(
            parent as RecyclerView,
            adapter,
            tagAdapter,
            scrollStateHolder,
            productsByCategoryStateHolder,
            recycledViewPool,
            onProductClickListener,
            onProductFullVisible,
            analyticsScrollEvents,
        )
    }

    /**
     * Создает Holder блока лояльности и передает адаптеру обработчики нажатий
     * @param parent родительский ViewGroup
     * @return DashboardLoyaltyViewHolder
     */
    private fun createLoyaltyViewHolder(parent: ViewGroup): DashboardLoyaltyViewHolder {
        // All handlers are copied in before the holder is built, so the adapter has them before
        // any card is bound.
        val adapter = loyaltyAdapterProvider.get()
        adapter.onNoCardClick = onNoCardClick
        adapter.onBothAvailableClick = onBothAvailableClick
        adapter.onUbCardClick = onUbCardClick
        adapter.onClubCardClick = onClubCardClick
        adapter.onClubChangeClick = onClubChangeClick
        adapter.onBarcodeClick = onBarcodeClick
        adapter.onLoyaltyAvailableClick = onLoyaltyAvailableClick
        return DashboardLoyaltyViewHolder(
            parent as RecyclerView,
            adapter,
            scrollStateHolder,
            analyticsScrollEvents,
        )
    }

    private fun createOrdersViewHolder(parent: ViewGroup): DashboardOrdersViewHolder {
        val adapter = ordersAdapterProvider.get()
        // Individual order taps are wired onto the inner adapter, while the show-all handler goes
        // to the holder.
        adapter.onItemClick = onOrderClick
        // This is the only block that uses viewPagerPositionHolder instead of scrollStateHolder.
        return DashboardOrdersViewHolder(
            parent as RecyclerView,
            adapter,
            onShowAllOrdersClick,
            viewPagerPositionHolder,
            analyticsScrollEvents,
        )
    }
}
