/*
 * Builds the dashboard screen model from a single dashboard API response, requested with the
 * device UUID. Banners, blocks and "special for you" entries are mapped separately from nullable
 * API entries into view models. Missing values fall back to resource colours, resource strings or
 * fixed ids. Entries that would render empty, have expired, or lack a required field are dropped.
 * The injected mappers supply lookup tables, sub-mappers and the resource context used for those
 * fallbacks.
 */
package ru.cynetro.petrovich.main.data.repository

import android.graphics.Color
import androidx.core.content.ContextCompat
import catalog.models.Tag
import common.mapper.ColorParser
import app.dashboard.DashboardArticle
import app.dashboard.DashboardBannerItem
import app.dashboard.DashboardModel
import app.dashboard.DashboardProposition
import app.dashboard.DashboardSpecialOfferTypeTwoItem
import app.dashboard2.DashboardBannerMapper
import app.dashboard2.DashboardBlockMapper
import app.dashboard2.SpecialForYouMapper
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.numeric.normalizeSiteUrl
import app.numeric.stringOrEmpty
import remote.DashboardApi
import location.CurrentCityProvider
import java.time.LocalDateTime
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.main.data.remote.model.block.ApiDashboardBlockType

class DashboardRepositoryImpl(
    private val apiService: DashboardApi,
    private val appInfoRepository: AppInfoRepository,
    private val bannerMapper: DashboardBannerMapper,
    private val blocksMapper: DashboardBlockMapper,
    private val specialForYouMapper: SpecialForYouMapper,
) : CurrentCityProvider {
    /**
     * Shared by banner and SECTION mapping; a null result from it always triggers that call site's
     * fallback colour.
     */
    private val colorParser = ColorParser()

    /**
     * Each call makes one network request, and any exception from the fetch propagates to the
     * caller. Banners, blocks and specials are built independently of each other, in that order,
     * from the same response.
     */
    override suspend fun getCurrentCity(): DashboardModel {
        val response = apiService.fetchDashboard(appInfoRepository.getDeviceUuid()).data
        // A banner whose type is null or absent from the mapper's table becomes URL. Only URL
        // banners have their value run through normalizeSiteUrl; other types keep the raw value,
        // or an empty string when it is null. Null banner entries still produce an item, made
        // entirely of defaults.
        val banners = response.banners.orEmpty().map { ban ->
            val type = bannerMapper.bannerTypeMap.map[ban?.type] ?: DashboardBannerType.URL
            // missing colors fall back to the app's color resources
            DashboardBannerItem(
                backgroundColor = colorParser.parseColorOrNull(ban?.backgroundColor)
                    ?: ContextCompat.getColor(bannerMapper.resourcesRepository.context, R.color.card_background_primary),
                image = ban?.image,
                title = ban?.title.stringOrEmpty(),
                titleColor = colorParser.parseColorOrNull(ban?.titleColor)
                    ?: ContextCompat.getColor(bannerMapper.resourcesRepository.context, R.color.filter_title_active),
                description = ban?.description.stringOrEmpty(),
                descriptionColor = colorParser.parseColorOrNull(ban?.descriptionColor)
                    ?: ContextCompat.getColor(bannerMapper.resourcesRepository.context, R.color.filter_title_inactive),
                type = type,
                value = if (type == DashboardBannerType.URL) ban?.value.normalizeSiteUrl() else ban?.value.stringOrEmpty(),
            )
        }

        // Blocks are dropped when their type is null or their required list maps to empty. When
        // the API omits an id, a constant per type is used, so two id-less blocks of the same type
        // share one id.
        val blocks = response.blocks.orEmpty().mapNotNull {
            when (it?.type) {
                ApiDashboardBlockType.ARTICLE -> {
                    val values = it?.values.orEmpty().map { pr ->
                        DashboardArticle(
                            id = pr?.id.stringOrEmpty(),
                            imageUrl = pr?.image,
                            url = pr?.url.stringOrEmpty()
                        )
                    }
                    // An article block with no values is skipped rather than shown empty.
                    if (values.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.ArticlesItem(
                        id = it?.id ?: "ARTICLES",
                        items = values
                    )
                }

                ApiDashboardBlockType.CATEGORIES -> {
                    val values = it?.categories.orEmpty().map(blocksMapper.categoryMapper::mapToViewModel)
                    if (values.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.CategoriesItem(
                        id = it?.id ?: "CATEGORIES",
                        items = values,
                    )
                }

                // LOYALTY and ORDERS blocks carry no data from the response and are emitted
                // whenever their type appears.
                ApiDashboardBlockType.LOYALTY -> {
                    DashboardBlockItem.LoyaltyItem()
                }

                ApiDashboardBlockType.ORDERS -> {
                    DashboardBlockItem.OrdersItem()
                }

                // A products block needs both a non-empty product list and a non-empty category
                // list; if either is empty, the whole block is dropped.
                ApiDashboardBlockType.PRODUCTS -> {
                    val products = it?.products.orEmpty().map(blocksMapper.productShortMapper::toProduct)
                    if (products.isEmpty()) return@mapNotNull null
                    val categories = it?.categories.orEmpty().map(blocksMapper.categoryMapper::mapToViewModel)
                        .map { cat -> Tag(cat.id, cat.title, false) }
                    if (categories.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.ProductItem(
                        id = it?.id ?: "PRODUCTS",
                        title = it?.title?.takeIf { title -> !title.isBlank() }
                            ?: blocksMapper.resourcesRepository.getString(R.string.dashboard_products_title),
                        categories = categories,
                        products = products
                    )
                }

                ApiDashboardBlockType.PROPOSITION -> {
                    val values = it?.values.orEmpty().map { item -> DashboardProposition(item?.id.stringOrEmpty(), item?.image) }
                    if (values.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.PropositionItem(
                        id = it?.id ?: "PROPOSITION",
                        items = values
                    )
                }

                ApiDashboardBlockType.SECTION -> {
                    val products = it?.products.orEmpty().map(blocksMapper.productShortMapper::toProduct)
                    if (products.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.SectionItem(
                        id = it?.id ?: "SECTION",
                        title = it?.title.stringOrEmpty(),
                        imageUrl = it?.image,
                        backgroundColor = colorParser.parseColorOrNull(it?.backgroundColor) ?: Color.GRAY,
                        products = products
                    )
                }

                ApiDashboardBlockType.SPECIAL_OFFERS -> {
                    // Each offer starts from the card_background_primary colour and only replaces
                    // it after a successful parse. A null offer entry still yields an item with an
                    // empty id and title.
                    val values = it?.values.orEmpty().map { item ->
                        var backgroundColor = ContextCompat.getColor(
                            blocksMapper.specialOfferTypeTwoMapper.resourcesRepository.context,
                            R.color.card_background_primary
                        )
                        val rawColor = item?.backgroundColor
                        if (rawColor != null && !rawColor.isBlank()) {
                            try {
                                // A leading '#' is added when absent, so "FF8800" is parsed as
                                // "#FF8800". Color.parseColor throws on malformed input, and that
                                // exception is caught below.
                                backgroundColor = Color.parseColor(if (rawColor.startsWith("#")) rawColor else "#$rawColor")
                            } catch (e: Exception) {
                                // an unparsable color keeps the default one
                            }
                        }
                        DashboardSpecialOfferTypeTwoItem(
                            id = item?.id.stringOrEmpty(),
                            backgroundColor = backgroundColor,
                            imageUrl = item?.image,
                            title = item?.title.stringOrEmpty(),
                            start = item?.start?.dateTime,
                            end = item?.end?.dateTime
                        )
                    }
                    if (values.isEmpty()) return@mapNotNull null
                    DashboardBlockItem.SpecialOffersTypeTwoItem(
                        id = it?.id ?: "SPECIAL_OFFERS_TYPE_TWO",
                        title = it?.title.stringOrEmpty(),
                        items = values
                    )
                }

                null -> null
            }

        }
        // An entry is dropped when its end date has passed, when its name is null, or when its
        // profitType has no match in profitTypeMap. Arguments are evaluated in order, so the type
        // mapper runs before a null name discards the entry.
        val special = response.specialForYou.orEmpty().mapNotNull { s ->
            val endDate = s?.endDate?.dateTime
            // A null end date never expires the entry. For example, an end date of yesterday is
            // dropped, while an end date later today is kept.
            if(endDate != null) {
                // LocalDateTime.now() reads the system default zone, and it is called again for
                // each entry.
                if(LocalDateTime.now().isAfter(endDate)) {
                    return@mapNotNull null
                }
            }
            SpecialForYou(
                type = specialForYouMapper.actionCampaignTypeMapper.toActionCampaignType(s?.type),
                startDate = s?.startDate?.dateTime,
                endDate = endDate,
                name = s?.name ?: return@mapNotNull null,
                isActive = s?.participating.booleanOrDefault(false),
                description = s?.description.stringOrEmpty(),
                value = s?.availableActivations,
                cities = s?.cities.orEmpty(),
                minAmount = s?.accountedSum.intOrDefault(),
                maxAmount = s?.accountedAmount.intOrDefault(),
                quantity = s?.accountedLimit.intOrDefault(),
                accountedLimitType = specialForYouMapper.accountedLimitTypeMap.map[s?.accountedLimitType],
                profitValue = s?.profitValue.doubleOrZero(),
                profitType = specialForYouMapper.profitTypeMap.map[s?.profitType] ?: return@mapNotNull null,
                isPersonal = s?.isCumulative.booleanOrDefault(false),
                isMultiUse = s?.isAnyCity.booleanOrDefault(true)
            )
        }

        return DashboardModel(
            banners = banners,
            blocks = blocks,
            specialForYou = special
        )
    }
}
