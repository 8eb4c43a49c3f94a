/*
 * Applies each product load result to the product screen: it updates the fragment's views and the
 * view model's cart or estimate item, and sends product-view analytics. A Partial result that
 * still has more to load hides the menu and footer and shows the loading state. A Success result
 * fills the whole screen: the header, the price-and-unit block, the remains block,
 * characteristics, quick links, special terms, reviews, questions, kits and selector groups. It
 * then updates the cart or estimate item, resets the refresh, loading and scroll state, and
 * reports the view. A Failure result hides the menu and footer and shows the error state with the
 * failure trace. The price block and the cart footer both read pricesAndUnitsView.savedSelected,
 * so both follow the same unit choice.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.forEach
import app.analytics.toEstimateAnalyticInfo
import app.numeric.approxEquals
import app.numeric.doubleOrZero
import app.numeric.epochToLocalDate
import app.numeric.epochToLocalDateTime
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import app.format.PriceFormatter
import kotlin.math.roundToInt
import loading.LoadResult
import product.view.listeners.ProductPointsSelectClickListener
import product.view.listeners.ProductPriceSelectClickListener
import app.catalog.product.ProductPriceFormatter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.domain.GetProductFullDataUseCase
import ru.cynetro.petrovich.catalogcore.data.model.ProductAvailability
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDeliveryType
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.presentation.views.base.submitItems
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.product.AmProductViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfContentViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.product.FbProductViewEvent
import widgetsstate.ProductDetailsWidgetsState

/**
 * Implements the function type (LoadResult) -> Unit, so an instance can be passed wherever a
 * product load callback is expected. Every view it touches is reached through productFragment's
 * binding. Inside the with(rootActivity) blocks, viewModel means the fragment's own property. The
 * productViewModel passed to the constructor is used only for favoriteDelegate.
 */
internal class BindProductResultHandler(
    val productFragment: ProductFragment,
    val productViewModel: ProductViewModel
) : (LoadResult<GetProductFullDataUseCase.ProductData>) -> Unit {

    /**
     * Branches on the kind of result. Any LoadResult kind other than Partial, Success and Failure
     * falls into the final else and leaves the screen unchanged.
     */
    override fun invoke(result: LoadResult<GetProductFullDataUseCase.ProductData>) {
        // Despite its name, this is the fragment itself, and all binding, navArgs, catalogMode and
        // tooltip calls below go through it.
        val rootActivity = productFragment
        when (result) {
            is LoadResult.Partial -> {
                // A Partial result without hasMore changes nothing. Only an unfinished load hides
                // the menu items and footer and shows the loading state.
                if (result.hasMore) {
                    rootActivity.binding.toolbar.menu.forEach { item ->
                        item.isVisible = false
                    }
                    rootActivity.binding.footerView.setFooterVisibility(false)
                    rootActivity.binding.stateFlipper.showLoading()
                }
            }
            is LoadResult.Success -> {
                // Closes any open tooltip before rebinding, so none from an earlier bind stays
                // over views that are about to change.
                rootActivity.dismissSpecialsTooltip()
                rootActivity.dismissInfoTooltip()
                rootActivity.dismissPromoTooltip()

                // Reverses the hiding done on Partial and Failure, so every toolbar item becomes
                // visible again before the share item's own rule is applied below.
                rootActivity.binding.toolbar.menu.forEach { item ->
                    item.isVisible = true
                }
                // The footer is touched only outside preview and outside estimate mode. In those
                // two cases it keeps its previous visibility, for example hidden by an earlier
                // Partial.
                if (!rootActivity.navArgs.isPreview) {
                    if (!CatalogMode.isEstimate(rootActivity.catalogMode)) {
                        rootActivity.binding.footerView.setFooterVisibility(
                            rootActivity.isPriceOutOfView()
                        )
                    }
                }

                val data = result.value
                with(rootActivity) {
                    // The raw retail value is divided by 100.0 for the favorite delegate. For
                    // example, a value of 12990 becomes 129.9.
                    productViewModel.favoriteDelegate.retailPrice = data.product.price.retail.value / 100.0
                    val product = data.product
                    val duration = binding.toolbar.menu.findItem(R.id.menuShare)
                    duration?.let {
                        // Share stays visible only when the product has a non-empty link. The
                        // click listener is replaced on each bind, so it always refers to the
                        // latest product.
                        it.isVisible = product.link.isNotEmpty()
                        it.setOnMenuItemClickListener(
                            ProductMenuClickListener(
                                rootActivity,
                                product
                            )
                        )
                    }
                    // The slider and the header content are bound from the same product before any
                    // price logic runs.
                    binding.includedHeader.headerSliderView.bind(data.product, data.sliderImages)
                    binding.includedHeader.headerContentView.bindProduct(
                        data.product,
                        data.reviewsResult
                    )
                    // The whole price-and-unit block is hidden for products whose checkout is
                    // disabled or whose checkout type is WAIT_SUPPLY. In that case none of the
                    // unit buttons below are rebound.
                    val isNotCheckout = data.product.isCheckoutDisabled()
                    val type = data.product.checkoutType
                    val price = data.product.price
                    val pricesAndUnitsView = binding.includedHeader.productPricesAndUnitsView
                    val unitTitle = data.product.unitTitle
                    val remains = data.product.remains
                    if (isNotCheckout || type == ProductCheckoutType.WAIT_SUPPLY) {
                        pricesAndUnitsView.visibility = View.GONE
                    } else {
                        pricesAndUnitsView.visibility = View.VISIBLE
                        val pointsUnits = catalogMode
                        // savedSelected true means the main unit is the chosen one, and it mirrors
                        // unitTitleButton.isSelected further down. The first price then comes from
                        // the main price; otherwise it comes from the alternative-unit chain.
                        val firstPrice = if (pricesAndUnitsView.savedSelected) {
                            ProductPriceFormatter.getActualPrice(price)
                        } else {
                            // Alternative unit: gold price, then retail, then the actual main price
                            var altPrice = data.product.priceAlt.gold
                            // For example, a gold value of 0 and a retail value of 4500 make the
                            // retail price the first price. If both are 0 or less, the actual main
                            // price is used.
                            if (altPrice.value <= 0L) {
                                altPrice = data.product.priceAlt.retail
                            }
                            if (altPrice.value <= 0L) {
                                altPrice = ProductPriceFormatter.getActualPrice(price)
                            }
                            altPrice
                        }
                        // The discount price is taken from priceAlt, through the nullable variant,
                        // only when the product has an alternative unit and that unit is selected.
                        // In every other case it comes from the main price. So a product without
                        // an alternative unit and with savedSelected false gets its first price
                        // from the alternative chain but its second price from the main price.
                        val secondPrice = if (data.product.hasAltUnit && !pricesAndUnitsView.savedSelected) {
                            ProductPriceFormatter.findDiscountPriceNullable(data.product.priceAlt)
                        } else {
                            ProductPriceFormatter.findDiscountPrice(price)
                        }
                        pricesAndUnitsView.bindPrices(firstPrice, secondPrice)
                        val hasAltUnit = data.product.hasAltUnit

                        // The unit switch is shown only for products that have an alternative
                        // unit.
                        pricesAndUnitsView.binding.layoutUnits.visibility =
                            if (hasAltUnit) View.VISIBLE else View.GONE

                        // The points label always uses price.points from the main price, whichever
                        // unit is selected.
                        val pointsPrice = price.points
                        pricesAndUnitsView.binding.priceText.text =
                            pricesAndUnitsView.context.resources.getString(
                                R.string.points_label,
                                PriceFormatter.formatPriceValue(pointsPrice)
                            )

                        // Gets the same points value and alternative-unit flag that are passed to
                        // both click listeners below, so the visibility rules and the later
                        // switching use the same inputs.
                        pricesAndUnitsView.updatePriceVisibility(pointsPrice, hasAltUnit)
                        pricesAndUnitsView.bindProduct(data.product, null)
                        pricesAndUnitsView.updateSelfDeliveryVisibility(
                            remains?.accessibility,
                            data.product.deliveryDays,
                            pointsUnits
                        )

                        // The two unit buttons take opposite isSelected values from savedSelected,
                        // so exactly one of them shows as selected after each bind.
                        pricesAndUnitsView.binding.unitTitleAltButton.let {
                            it.isSelected = !pricesAndUnitsView.savedSelected
                            it.text = data.product.unitTitleAlt
                            it.setOnClickListener(
                                ProductPriceSelectClickListener(it, pricesAndUnitsView, data.product, pointsPrice, hasAltUnit)
                            )
                        }
                        pricesAndUnitsView.binding.unitTitleButton.let {
                            it.isSelected = pricesAndUnitsView.savedSelected
                            it.text = unitTitle
                            // Only products with an alternative unit get a listener on the
                            // main-unit button. Otherwise its listener is cleared, so a
                            // single-unit product has nothing to switch to.
                            if (hasAltUnit) {
                                it.setOnClickListener(
                                    ProductPointsSelectClickListener(
                                        it,
                                        pricesAndUnitsView,
                                        data.product,
                                        pointsPrice,
                                        hasAltUnit
                                    )
                                )
                            } else {
                                it.setOnClickListener(null)
                            }
                        }
                    }
                    binding.includedHeader.customerPhotosView.bind(data.customerPhotos)

                    val remainsView = binding.includedHeader.remainsView
                    // Calculate and wait-supply types count here only for inactive products. An
                    // active product with either type leaves these two flags false.
                    val isCalculateType =
                        !data.product.isActive && type == ProductCheckoutType.CALCULATE
                    val isSupplyWaitType =
                        !data.product.isActive && type == ProductCheckoutType.WAIT_SUPPLY
                    // Applies to active products whose remains report NOT_AVAILABLE. For inactive
                    // products it is always false.
                    val isPreviewNotAvailableType =
                        data.product.isActive && remains?.availability == ProductAvailability.NOT_AVAILABLE

                    // Any one of the four conditions hides the remains block. For example, a
                    // preview screen hides it even when remains data is present.
                    val shouldHideRemainsView = listOf(
                        rootActivity.navArgs.isPreview,
                        isCalculateType,
                        isSupplyWaitType,
                        isPreviewNotAvailableType
                    ).any { it }

                    // This first visibility is set again near the end of the remains binding, once
                    // the sections are known.
                    remainsView.visibility = if (!shouldHideRemainsView) View.VISIBLE else View.GONE

                    // True when any supply way is ONLY_SELF_DELIVERY. Null remains or a null
                    // supplyWays list give false through the elvis operator.
                    val hasSelfDelivery =
                        remains?.supplyWays?.any { it.supplyWayType == BelleNixWayType.ONLY_SELF_DELIVERY }
                            ?: false

                    remainsView.binding.let { binding ->
                        if (hasSelfDelivery) {
                            // In the self-delivery case the first and third sections are hidden,
                            // and only bindRemains fills the rest of the block.
                            binding.sectionFirst.root.hide()
                            binding.sectionThird.root.hide()

                            remainsView.bindRemains(remains, unitTitle)
                        } else {
                            // The else branch never sets the visibility of the first and third
                            // section roots themselves, only of their inner layouts.
                            val delivery = remains?.delivery
                            val section = binding.sectionFirst
                            val deliveries = delivery?.deliveries
                            // Null and empty lists are treated the same: the delivery layout is
                            // hidden.
                            if (!deliveries.isNullOrEmpty()) {
                                // Picks the delivery whose supplyDate, passed through longOrZero,
                                // is the smallest. minBy is safe here because the list was checked
                                // to be non-empty.
                                val nearestDelivery =
                                    deliveries.minBy { it.supplyDate.longOrZero() }
                                // TODAY and TOMORROW map to fixed strings. DATE_TIME gives day,
                                // month name and time, and DATE gives day and month name only.
                                // AVAILABLE and IN_STOCK map to the available string. Other types,
                                // or a date type without supplyDate, give null, which
                                // stringOrEmpty turns into a String.
                                val deliveryText =
                                    when (nearestDelivery.type) {
                                        ProductDeliveryType.TODAY ->
                                            section.root.context.getString(R.string.product_remains_today)
                                        ProductDeliveryType.TOMORROW ->
                                            section.root.context.getString(R.string.product_remains_tomorrow)
                                        ProductDeliveryType.DATE_TIME ->
                                            nearestDelivery.supplyDate?.let {
                                                remainsView.context.getString(
                                                    R.string.product_remains_date_time,
                                                    remainsView.dateFormatter.formatDayMonthName(
                                                        it.epochToLocalDate()
                                                    ),
                                                    remainsView.dateFormatter.formatTime(
                                                        it.epochToLocalDateTime()
                                                    )
                                                )
                                            }
                                        ProductDeliveryType.DATE ->
                                            nearestDelivery.supplyDate?.let {
                                                remainsView.dateFormatter.formatDayMonthName(
                                                    it.epochToLocalDate()
                                                )
                                            }
                                        ProductDeliveryType.AVAILABLE, ProductDeliveryType.IN_STOCK ->
                                            section.root.context.getString(R.string.product_remains_available)
                                        else -> null
                                    }.stringOrEmpty()
                                // The quantity is added only when the delivery total is not
                                // approximately zero and a unit title is present. The total is
                                // rounded, so 12.6 becomes 13 and fills the delivery template
                                // together with deliveryText and the unit.
                                section.titleText.text =
                                    if (!nearestDelivery.total.doubleOrZero().approxEquals(0.0) &&
                                        !unitTitle.isBlank()
                                    ) {
                                        section.root.context.getString(
                                            R.string.product_remains_delivery,
                                            deliveryText,
                                            nearestDelivery.total.doubleOrZero().roundToInt(),
                                            unitTitle
                                        )
                                    } else {
                                        deliveryText
                                    }
                                // The delivery row inside the first section is shown only when at
                                // least one delivery was found.
                                section.constraintLayoutDelivery.show()
                            } else {
                                section.constraintLayoutDelivery.hide()
                            }

                            // Runs after the first section's delivery row is prepared, in both
                            // branches. The divider and final visibility checks below read the
                            // state it leaves.
                            remainsView.bindRemains(remains, unitTitle)
                            // Only the first IN_STOCK_AT_CENTRAL_WAREHOUSE way counts. Its total
                            // feeds the warehouse text below.
                            val centralWarehouseWay =
                                remains
                                    ?.supplyWays
                                    .orEmpty()
                                    .firstOrNull {
                                        it.supplyWayType ==
                                                BelleNixWayType.IN_STOCK_AT_CENTRAL_WAREHOUSE
                                    }
                            val hasCentralWarehouse: Boolean = centralWarehouseWay != null
                            val section3 = binding.sectionThird
                            // Cases are checked in order. Warehouse stock combined with the
                            // on-time delivery program wins over either one alone. For example, a
                            // warehouse total of 7.4 with the program yields the combined text
                            // with 7 and the unit title.
                            section3.textView.text =
                                when {
                                    hasCentralWarehouse &&
                                            data.product.hasProgramOfDeliveryOnTime -> {
                                        remainsView.context.getString(
                                            R.string.product_remains_less_central_warehouse_less_delivery,
                                            centralWarehouseWay?.total.doubleOrZero().roundToInt(),
                                            unitTitle
                                        )
                                    }
                                    // The on-time program without warehouse stock uses a text that
                                    // takes no arguments.
                                    data.product.hasProgramOfDeliveryOnTime -> {
                                        remainsView.context.getString(
                                            R.string.product_remains_less_time_delivery_less_delivery
                                        )
                                    }
                                    hasCentralWarehouse -> {
                                        remainsView.context.getString(
                                            R.string.product_remains_less_central_warehouse,
                                            centralWarehouseWay?.total.doubleOrZero().roundToInt(),
                                            unitTitle
                                        )
                                    }
                                    else -> null
                                }
                            // Uses the same condition that produces a non-null text, so the layout
                            // is hidden exactly when the when falls through to null.
                            section3.constraintLayoutWarehouse.visibility =
                                if (hasCentralWarehouse || data.product.hasProgramOfDeliveryOnTime)
                                    View.VISIBLE
                                else View.GONE
                        }

                        // The divider appears only when both the first and second sections are
                        // visible. It reads their visibility after bindRemains and the branch
                        // above have run.
                        binding.divider.visibility =
                            if (binding.sectionFirst.root.visibility == View.VISIBLE &&
                                binding.sectionSecond.root.visibility == View.VISIBLE
                            )
                                View.VISIBLE
                            else
                                View.GONE

                        // Final visibility for the remains block. It stays hidden under the four
                        // hide conditions and also when none of the three sections ended up
                        // visible.
                        remainsView.visibility =
                            if (shouldHideRemainsView) View.GONE
                            else if (binding.sectionFirst.root.visibility == View.VISIBLE ||
                                binding.sectionSecond.root.visibility == View.VISIBLE ||
                                binding.sectionThird.root.visibility == View.VISIBLE)
                                View.VISIBLE
                            else View.GONE
                    }
                    val baseCharacteristicsView = binding.includedHeader.baseCharacteristicsView
                    // Only properties flagged as description are used. At most six of them are
                    // shown in the block.
                    val productDescription = data.product.properties.filter { it.isDescription }
                    // For example, 9 matching properties show the first 6 and turn on the show-all
                    // button. Exactly 6 show all of them with the button hidden.
                    val propertiesItems = productDescription.take(6)

                    val hasPropertiesTab = propertiesItems.isNotEmpty()
                    // The description entry counts as present if either the HTML text or the
                    // plain-text version is non-empty.
                    val hasDescriptionTab =
                        data.product.extendedDescription.text
                            .isNotEmpty() ||
                                data.product.extendedDescriptionNoHtml.isNotEmpty()

                    // Certificates or instructions alone are enough to show the combined entry.
                    val hasCertificateOrInstrTab =
                        data.product.certificates.isNotEmpty() ||
                                data.product.instructions.isNotEmpty()
                    with(baseCharacteristicsView.binding) {
                        // The characteristics block is hidden entirely when there are no
                        // properties, no description and no certificates or instructions.
                        if (hasPropertiesTab || hasDescriptionTab || hasCertificateOrInstrTab) {
                            root.visibility = View.VISIBLE
                            if (hasPropertiesTab) {
                                groupProperties.visibility = View.VISIBLE
                                buttonPropertiesShowAll.visibility =
                                    if (productDescription.size > 6) View.VISIBLE else View.GONE
                                baseCharacteristicsView.propertiesAdapter.submitItems(
                                    propertiesItems
                                )
                            } else {
                                groupProperties.visibility = View.GONE
                            }

                            // The description and certificates entries share one container. Each
                            // title inside it is shown only when it has content.
                            if (hasDescriptionTab || hasCertificateOrInstrTab) {
                                linearLayoutDescriptionAndCertificatesAndInstructions.visibility = View.VISIBLE
                                simpleTitleWithArrowDescription.visibility =
                                    if (hasDescriptionTab) View.VISIBLE else View.GONE
                                simpleTitleWithArrowCertificatesAndInstructions.visibility =
                                    if (hasCertificateOrInstrTab) View.VISIBLE else View.GONE
                            } else {
                                linearLayoutDescriptionAndCertificatesAndInstructions.visibility = View.GONE
                            }
                        } else {
                            root.visibility = View.GONE
                        }
                    }
                    val quickLinksView = binding.includedHeader.fastLinksView
                    // The adapter gets items only when there are quick links. With none, the view
                    // is hidden and the adapter is not cleared.
                    val quickPriceVisible = data.product.fastLinks.isNotEmpty()
                    quickLinksView.visibility = if (quickPriceVisible) View.VISIBLE else View.GONE
                    if (quickPriceVisible) {
                        quickLinksView.fastLinksAdapter.submitItems(data.product.fastLinks)
                    }
                    // Depends only on the checkout type being CALCULATE. Unlike isCalculateType
                    // above, it does not check isActive.
                    binding.includedHeader.layoutCalculationInfoBlock.visibility =
                        if (type == ProductCheckoutType.CALCULATE) View.VISIBLE else View.GONE

                    // The cart footer price uses the same savedSelected flag as the price block,
                    // so both show the same unit.
                    bindCartFooterPrice(data.product, pricesAndUnitsView.savedSelected)

                    // Estimate mode updates the estimate item from the estimate storage. Every
                    // other mode updates the cart item from the small-cart storage.
                    if (CatalogMode.isEstimate(rootActivity.catalogMode)) {
                        viewModel.mutableEstimateItem.k(
                            viewModel.tordeTecStorage.getProductInfo(
                                savedAt = viewModel.lastUpdateTime,
                                smallCartItem = null,
                                productId = data.product.guid,
                                priceCode = data.product.getPriceCode(),
                                incrementStep = data.product.incrementStep,
                                itemInfo = viewModel.mutableEstimateItem.value.takeIf {
                                    // The current estimate item is passed on only when it belongs
                                    // to this product code. Otherwise null is passed, so an item
                                    // left from another product is not reused.
                                    it?.productCode == viewModel.productId
                                },
                                productCode = data.product.code,
                                analytic = data.product.toEstimateAnalyticInfo()
                            )
                        )
                    } else {
                        // The screen name comes from the fragment and is handed to the cart
                        // storage together with the product details.
                        val screenName = analyticsScreenName
                        viewModel.mutableCartItem.k(
                            viewModel.smallCartStorage.addProductToCart(
                                viewModel.requireProductDetails().guid,
                                viewModel.requireProductDetails().incrementStep,
                                viewModel.mutableCartItem.value.takeIf {
                                    // As with the estimate branch, the existing cart item is
                                    // passed only when its guid matches the product being shown.
                                    it?.productGuid == viewModel.requireProductDetails().guid
                                },
                                viewModel.requireProductDetails().getRemainShortInfo(),
                                viewModel.requireProductDetails().toAnalyticInfo(),
                                screenName
                            )
                        )
                    }

                    // Called a second time, after the cart or estimate update, before the special
                    // terms are rebound.
                    rootActivity.dismissSpecialsTooltip()
                    val specialTermsView = binding.includedHeader.specialTermsView
                    // Special terms are submitted only when the list is non-empty. With none, the
                    // view is hidden and its adapter keeps what it had.
                    specialTermsView.binding.let { binding ->
                        if (data.specialTerms.isNotEmpty()) {
                            specialTermsView.specialTermsAdapter.submitItems(data.specialTerms)
                            binding.root.visibility = View.VISIBLE
                        } else {
                            binding.root.visibility = View.GONE
                        }
                    }
                    val reviewsResult = data.reviewsResult
                    val reviewsView = binding.includedHeader.reviewsView
                    // A Success state shows and fills the reviews block, and Failure hides it. Any
                    // other state leaves the block as it was.
                    reviewsView.binding.let { binding ->
                        when (reviewsResult) {
                            is ProductDetailsWidgetsState.Success -> {
                                binding.root.visibility = View.VISIBLE

                                val rating = reviewsResult.rating
                                val reviews = reviewsResult.reviews

                                // The view switches to child 1 when there are reviews and to child
                                // 0 when the list is empty.
                                reviewsView.displayedChild = if (reviews.isNotEmpty()) 1 else 0

                                // A null reviewsCount is treated as 0, which hides the show-all
                                // button. The button text is still set with the count.
                                val count = reviewsResult.reviewsCount ?: 0

                                binding.buttonReviewsShowAll.visibility =
                                    if (count > 0) View.VISIBLE else View.GONE
                                binding.buttonReviewsShowAll.text =
                                    binding.root.context.getString(R.string.all_reviews_button, count.toString())

                                binding.ratingDetail.bind(rating, reviewsResult.facet)

                                reviewsView.reviewsAdapter.submitList(reviews)
                            }
                            is ProductDetailsWidgetsState.Failure -> {
                                binding.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                    val questionsView = binding.includedHeader.questionsView
                    // Questions come from the same reviewsResult as reviews, so both blocks show
                    // or hide together on Success and Failure.
                    questionsView.binding.let { binding ->
                        when (reviewsResult) {
                            is ProductDetailsWidgetsState.Success -> {
                                binding.root.visibility = View.VISIBLE

                                val productId = reviewsResult.productId
                                val questions = reviewsResult.questions
                                // The show-all button for questions uses the size of the loaded
                                // questions list as its count, through the same string resource as
                                // the reviews button.
                                if (questions.isNotEmpty()) {
                                    binding.textViewQuestionsEmptyMessage.visibility = View.GONE
                                    binding.buttonQuestionsShowAll.visibility = View.VISIBLE
                                    binding.buttonQuestionsShowAll.text =
                                        binding.root.context.getString(R.string.all_reviews_button, questions.size.toString())
                                    binding.recyclerViewQuestions.visibility = View.VISIBLE
                                    questionsView.questionsAdapter.submitItems(questions)
                                } else {
                                    binding.textViewQuestionsEmptyMessage.visibility = View.VISIBLE
                                    binding.buttonQuestionsShowAll.visibility = View.GONE
                                    binding.recyclerViewQuestions.visibility = View.GONE
                                }
                            }
                            is ProductDetailsWidgetsState.Failure -> {
                                binding.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                    // Kits are bound on every Success, whatever their contents, and the view
                    // handles them itself.
                    binding.includedHeader.kitsView.bind(data.kits)

                    rootActivity.hideStickyViews()

                    // A missing group submits an empty list, so selectors from an earlier product
                    // do not remain.
                    selectorGroupsAdapter.submitItems(data.group?.selectors ?: emptyList())

                    // Scroll back to the top once the content has been laid out after a reload
                    binding.includedHeader.nestedScrollView.doOnLayout {
                        // Runs after the next layout of the scroll view. The view is scrolled back
                        // to the top only while viewModel.isLoading is true, and false is then
                        // passed to mutableIsLoading.
                        if (viewModel.isLoading.value == true) {
                            viewModel.mutableIsLoading.k(false)
                            binding.includedHeader.nestedScrollView.scrollTo(0, 0)
                        }
                    }
                    // Stops the pull-to-refresh indicator and switches the state flipper to the
                    // content after everything above is bound.
                    binding.refreshLayout.isRefreshing = false
                    binding.stateFlipper.showContent()

                    // Looked up after the cart item update above. When the product is in the cart,
                    // its price and total are used in the analytics events.
                    val cartProduct =
                        viewModel.smallCartStorage.findProduct(
                            viewModel.requireProductDetails().guid
                        )

                    val analyticsInfo = data.product.toAnalyticInfo()
                    // Retail price is divided by 100 as a float for this model. For example, 12990
                    // becomes 129.9.
                    val singleCartProductModel =
                        AfCartProductModel(
                            price = analyticsInfo.retailPrice.toFloat() / 100,
                            code = analyticsInfo.productCode
                        )

                    // The content-view event carries only this price and the product code.
                    analyticsManager.trackEvent(AfContentViewEvent(singleCartProductModel))

                    val brandsLabel = data.product.brandName()

                    // Both product-view events are sent in one call. Each uses the cart price when
                    // the product is in the cart and the product's retail value otherwise, and
                    // takes its discount price from the cart total through longOrZero.
                    analyticsManager.trackEvent(
                        FbProductViewEvent(
                            name = analyticsScreenName,
                            discountPrice = cartProduct?.totalPrice.longOrZero(),
                            code = data.product.code,
                            title = data.product.title,
                            brand = brandsLabel,
                            categories = data.product.breadcrumbs.map { it.code },
                            priceAltGold = data.product.price.gold.value,
                            retailPrice = cartProduct?.price ?: data.product.price.retail.value,
                            productSku = viewModel.productSku,
                            pageTitle = viewModel.pageTitle
                        ),
                        AmProductViewEvent(
                            name = analyticsScreenName,
                            code = data.product.code.toString(),
                            title = data.product.title,
                            categories = data.product.breadcrumbs.map { it.code },
                            price = cartProduct?.price ?: data.product.price.retail.value,
                            retailPrice = data.product.price.retail.value,
                            discountPrice = cartProduct?.totalPrice.longOrZero(),
                            brand = brandsLabel,
                            priceAltGold = data.product.price.gold.value,
                            productSku = viewModel.productSku,
                            pageTitle = viewModel.pageTitle
                        )
                    )
                }
            }
            is LoadResult.Failure -> {
                // Failure mirrors Partial: the toolbar items and the footer are hidden.
                with(rootActivity) {
                    binding.toolbar.menu.forEach { item ->
                        item.isVisible = false
                    }
                    binding.footerView.setFooterVisibility(false)
                    no.a_2.a.c(result.trace.describe())
                    binding.refreshLayout.isRefreshing = false
                    // Stops the refresh indicator and shows the error state, built from the same
                    // trace that was described on the line before.
                    binding.stateFlipper.setStateError(result.trace)
                }
            }
            else -> Unit
        }
    }
}
