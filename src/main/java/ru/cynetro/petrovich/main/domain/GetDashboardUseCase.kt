/*
 * Builds the dashboard screen model. It loads a model through getCurrentCity on
 * dashboardRepository, refreshes the products in its section and product blocks, and then fetches
 * orders in progress and loyalty items at the same time. It rebuilds the block list with special
 * offers first. Loyalty and orders blocks are replaced by the fetched data, and all other blocks
 * are kept as received. The result is stored in an in-memory map keyed by the session's name,
 * login state and locale, which getCachedDashboardScreenModel reads.
 */
package ru.cynetro.petrovich.main.domain

import dashboard.DashboardScreenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import location.CurrentCityProvider
import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardSpecialForYouItem
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import session2.SessionStorage
import validation3.NoParams

class GetDashboardUseCase(
    private val dashboardRepository: CurrentCityProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val authorizedManager: SessionStorage,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
    private val getOrdersInProgressUseCase: GetOrdersInProgressUseCase
) : UseCaseUnary<NoParams, DashboardScreenModel>() {

    /**
     * Written only by execute and read only by getCachedDashboardScreenModel, so an entry exists
     * only after a build has finished for that same session key.
     */
    private val cachedScreenModels: MutableMap<String, DashboardScreenModel> = mutableMapOf()

    override suspend fun execute(params: NoParams): DashboardScreenModel = coroutineScope {
        val dashboardScreenModel = dashboardRepository.getCurrentCity()
        // Finishes refreshing the products of every block, one block at a time, before any block
        // is read below.
        updateProductsReviewData(dashboardScreenModel.blocks)

        val banners = dashboardScreenModel.banners

        val listItems = mutableListOf<DashboardBlockItem>()

        // Holds the block types this response contains. The orders and loyalty fetches check it
        // and make no request when their block type is absent.
        val enabledTypes: Set<DashboardBlockItem.ItemType> = dashboardScreenModel.blocks.map { it.type }.toSet()

        // Both fetches start here and run in parallel inside coroutineScope. An exception from the
        // orders call is not caught, so it cancels the scope and leaves execute, while the loyalty
        // fetch falls back to an empty list.
        val ordersAsync = async {
            if (DashboardBlockItem.ItemType.ORDERS !in enabledTypes) return@async emptyList()
            getOrdersInProgressUseCase.execute(NoParams)
        }

        val deferredLoyalty = async {
            // Loyalty is fetched only for a logged-in session. A null card or any exception gives
            // an empty list, and the loyalty block is then dropped below.
            if (!authorizedManager.isLoggedIn) return@async emptyList<DashboardLoyaltyItem>()
            if (DashboardBlockItem.ItemType.LOYALTY !in enabledTypes) return@async emptyList<DashboardLoyaltyItem>()

            try {
                val loyaltyCard = loyaltyRepository.getLoyaltyCard() ?: return@async emptyList<DashboardLoyaltyItem>()
                buildLoyaltyItems(loyaltyCard)
            } catch (e: Exception) {
                emptyList<DashboardLoyaltyItem>()
            }
        }

        val orders = ordersAsync.await()
        val loyaltyItems: List<DashboardLoyaltyItem> = deferredLoyalty.await()

        val specialForYou = dashboardScreenModel.specialForYou

        val specialOfferItems = mutableListOf<DashboardSpecialForYouItem.SpecialOfferItem>()

        // A single offer gets SINGLE_SPECIAL_OFFER, while for example three offers give three
        // SPECIAL_OFFER items. The offers block goes before all received blocks and is left out
        // when the list is empty.
        if (specialForYou.isNotEmpty()) {
            if (specialForYou.size == 1) {
                specialOfferItems.add(
                    DashboardSpecialForYouItem.SpecialOfferItem(
                        specialForYou.first(),
                        DashboardSpecialForYouItem.ItemType.SINGLE_SPECIAL_OFFER
                    )
                )
            } else {
                specialForYou.forEach { specialOfferItems.add(DashboardSpecialForYouItem.SpecialOfferItem(it, DashboardSpecialForYouItem.ItemType.SPECIAL_OFFER)) }
            }

            listItems.add(
                DashboardBlockItem.SpecialOffersForYouItem(
                    items = specialOfferItems
                )
            )
        }

        // Keeps the received block order. A LOYALTY or ORDERS block whose fetched list is empty is
        // dropped rather than shown empty.
        for (block in dashboardScreenModel.blocks) {
            when (block.type) {
                DashboardBlockItem.ItemType.LOYALTY -> {
                    if (loyaltyItems.isNotEmpty()) {
                        listItems.add(DashboardBlockItem.LoyaltyItem(loyaltyItems))
                    }
                }

                DashboardBlockItem.ItemType.ORDERS -> {
                    if (orders.isNotEmpty()) {
                        listItems.add(DashboardBlockItem.OrdersItem(orders))
                    }
                }

                else -> {
                    listItems.add(block)
                }
            }
        }

        val screenModel =
            DashboardScreenModel(
                banners = banners,
                blocks = listItems
            )

        // Replaces any earlier model for the same key, so the cache holds only the latest build
        // per session key.
        cachedScreenModels[cacheKey()] = screenModel

        screenModel
    }

    /**
     * Reads the cache for the current session key without loading anything, and returns null if
     * execute has not completed for that key.
     */
    suspend fun getCachedDashboardScreenModel(): DashboardScreenModel? = coroutineScope {
        cachedScreenModels[cacheKey()]
    }

    /**
     * Собирает элементы лояльности: основную карточку по состоянию карты
     * и плашки с предложением присоединиться к доступным программам.
     */
    private fun buildLoyaltyItems(loyaltyData: LoyaltyCardData): ArrayList<DashboardLoyaltyItem> {
        val items = mutableListOf<DashboardLoyaltyItem>()
        val loyaltySettings = loyaltyData.loyalty

        // The checks run in order and the first match wins. UnionBraveItem and ClubItem need both
        // the card and the program data, and if either is null there is no primary item.
        val primaryItem: DashboardLoyaltyItem? = when {
            LoyaltyCardData.isUbWithCard(loyaltyData) -> DashboardLoyaltyItem.NoCardItem

            LoyaltyCardData.isNeedChoose(loyaltyData) -> DashboardLoyaltyItem.BothAvailableItem

            LoyaltyCardData.isUbWithoutCard(loyaltyData) -> {
                val card = loyaltyData.card
                val ubCard = loyaltyData.ub
                if (card != null && ubCard != null) DashboardLoyaltyItem.UnionBraveItem(card, ubCard, loyaltySettings.title) else null
            }

            LoyaltyCardData.isClub(loyaltyData) -> {
                val card = loyaltyData.card
                val clubData = loyaltyData.club
                if (card != null && clubData != null) DashboardLoyaltyItem.ClubItem(card, clubData) else null
            }

            else -> null
        }

        if (primaryItem != null) {
            items.add(primaryItem)
        }

        // Join offers follow the primary item with UB before CLUB, whatever their order in
        // available. For example, available [CLUB, UB] gives primary, UB, CLUB.
        if (loyaltySettings.available.contains(LoyaltyType.UB)) {
            items.add(DashboardLoyaltyItem.AvailableItem(LoyaltyType.UB))
        }
        if (loyaltySettings.available.contains(LoyaltyType.CLUB)) {
            items.add(DashboardLoyaltyItem.AvailableItem(LoyaltyType.CLUB))
        }

        return ArrayList(items)
    }

    /**
     * Joins the three values with no separator, so a user named "user", logged in, with locale
     * "ru" gives "usertrueru".
     */
    private fun cacheKey(): String = authorizedManager.name + authorizedManager.isLoggedIn + authorizedManager.locale

    private suspend fun updateProductsReviewData(dashboardBlockItem: List<DashboardBlockItem>) {
        dashboardBlockItem.forEach { item ->
            val products = when (item) {
                is DashboardBlockItem.SectionItem -> item.products
                is DashboardBlockItem.ProductItem -> item.products
                else -> return@forEach
            }

            // Skips blocks without products. Each remaining list is passed as a new ArrayList
            // copy.
            if (products.isEmpty()) return@forEach

            updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(ArrayList(products)))
        }
    }
}
