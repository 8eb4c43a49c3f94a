/*
 * Builds one of fourteen objects (view models, mappers, use cases, a repository, an adapter) or,
 * in a network branch, the result of a configured builder, from four held dependencies picked by
 * id. A constructor sets id and the held values. get() then switches on id, asks each provider for
 * its value, casts it to the type the target constructor needs and passes it on. Nothing is cached
 * here: every get() repeats the provider calls and, for ids 0..13, constructs a new object.
 */
package app.ui

import android.content.Context
import app.di3.CallIntervalsUseCase
import app.catalog.domain.GetFilterDataUseCase
import app.catalog.domain.ResetAllFiltersUseCase
import app.catalog.filter.CatalogFilterInDestinations
import app.catalog.filter.CatalogFilterViewModel
import app.catalog.product.FilterValuesHelper
import app.catalog.product.ProductHelper
import app.checkout.CheckoutDestinations
import app.checkout2.CheckoutViewModel
import app.date.DateLabelFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.favorites.RepositoryFavoritesStateUseCase
import app.favorites.StaleEventRule
import app.favorites3.FavoritesCacheDefault
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.location.LocationSource
import app.network.di.NetworkModule
import app.product.mapping.SearchCategoryMapper
import app.product.mapping.SearchMappers
import app.product.mapping.SearchProductMapper
import app.product.mapping.SearchResultMapper
import app.product.mapping.SearchSuggestionMapper
import app.scanbarcode.presentation.ScanBarcodeOutDestinations
import app.scanbarcode.presentation.ScanBarcodeRouter
import app.scanbarcode.presentation.ScanBarcodeViewModel
import barcode.CameraOnboardingRepository
import com.google.gson.Gson
import crypto.AesKeyProvider
import domain.estimates.AddTordeTecUseCase
import domain.estimates.RemoveTordeTecUseCase
import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository
import favorites2.FavoriteCategoriesChangeableViewModelDelegate
import json.JsonConverter
import network.converter.ResponseConverterFactory
import orders.estimate.context.EstimateItemGrouper
import app.preferences.LikeDislikeStorage
import profile.mapper.ProfileMapper
import profile.mapper.ProfileSettingsMapper
import profile.mapper.SubscriptionMapper
import reviews.domain.ReviewsRepository
import catalog.mapper.AuthorDetailsParamMapper
import reviews.mapper.ReviewMapper
import reviews.mapper.ReviewsPageMapper
import reviews.remote.ReviewsApi
import reviews.vote.ReviewVoteNotifier
import session2.SessionStorage
import subdivisions.SubdivisionsFilterUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.cart.domain.cart.SaveCartSelectedContractorUseCase
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutPaymentTypesUseCase
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.data.repository.ReviewsRepositoryImpl
import ru.cynetro.petrovich.catalog.domain.ReviewVoteUseCase
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.TordeTecOperationsViewModel
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase
import ru.cynetro.petrovich.service.domain.GetSubdivisionsDataUseCase
import ru.cynetro.petrovich.service.domain.GetSubdivisionsDataWithCalculatedDistanceUseCase
import ru.cynetro.petrovich.service.presentation.services.subdivisions.SubdivisionsSharedViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import java.util.Objects

/**
 * Builds one of several dependencies; [id] selects which one is created from the held providers.
 */
public class ProviderFactory : javax.inject.Provider<Any> {

    /**
     * Picks the branch of get(). Each of 0..13 maps to one constructor, while 14 and every other
     * value fall into the network branch, which needs fourth to hold a NetworkModule.
     */
    public val id: Int

    /**
     * Gives the first constructor argument in branches 0..13. In the network branch it gives the
     * EndpointRepository whose base URL is used.
     */
    public val first: javax.inject.Provider<*>

    /**
     * Gives the second argument in branches 0..13. In the network branch it yields the Gson
     * instance the converter factory is made from.
     */
    public val second: javax.inject.Provider<*>

    /**
     * Gives the third dependency. In branch 9 its TextHelper is passed last to OrdersAdapter, and
     * in the network branch it yields the client set on the builder.
     */
    public val third: javax.inject.Provider<*>

    /** A provider for ids 0..13, the network module for id 14. */
    public val fourth: Any

    /**
     * Always sets id to 14 so get() takes the network branch. The module itself goes into fourth,
     * which is why fourth is typed Any rather than Provider.
     */
    public constructor(module: NetworkModule, repository: javax.inject.Provider<*>, gson: javax.inject.Provider<*>, client: javax.inject.Provider<*>) {
        this.id = 14
        this.fourth = module
        this.first = repository
        this.second = gson
        this.third = client
    }

    /**
     * Copies the fields into locals, then in each branch calls get() once on each provider, in the
     * order first, second, third, fourth, and casts every result. A provider that yields null or
     * the wrong type makes that cast throw here, on the first get(), not when the factory is
     * created.
     */
    override fun get(): Any {
        val id = this.id
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        return when (id) {
            0 -> {
                // Branches 0..13 cast fourth to a Provider, which holds only for objects made by
                // the five-argument constructor.
                val fourthProvider = fourth as javax.inject.Provider<*>
                RenbeVexViewModel(first.get() as CartTotalsMapper, second.get() as GetCompaniesUseCase, third.get() as GetRenbeVexUseCase, fourthProvider.get() as SaveCartSelectedContractorUseCase)
            }
            1 -> {
                val fourthProvider = fourth as javax.inject.Provider<*>
                CheckoutViewModel(first.get() as GetCheckoutPaymentTypesUseCase, second.get() as CallIntervalsUseCase, third.get() as SessionStorage, fourthProvider.get() as CheckoutDestinations)
            }
            2 -> ReviewsRepositoryImpl(first.get() as ReviewsApi, second.get() as AuthorDetailsParamMapper, third.get() as ReviewMapper, (fourth as javax.inject.Provider<*>).get() as ReviewsPageMapper)
            3 -> ReviewVoteUseCase(first.get() as ReviewsRepository, second.get() as LikeDislikeStorage, third.get() as ReviewsVotesStorage, (fourth as javax.inject.Provider<*>).get() as ReviewVoteNotifier)
            4 -> CatalogFilterViewModel(first.get() as GetFilterDataUseCase, second.get() as ResetAllFiltersUseCase, third.get() as FilterValuesHelper, (fourth as javax.inject.Provider<*>).get() as CatalogFilterInDestinations)
            5 -> SearchMappers(first.get() as SearchResultMapper, second.get() as SearchSuggestionMapper, third.get() as SearchCategoryMapper, (fourth as javax.inject.Provider<*>).get() as SearchProductMapper)
            // ProductHelper is the only branch whose fourth provider yields an Android Context.
            6 -> ProductHelper(first.get() as PriceFormatter, second.get() as DateLabelFormatter, third.get() as NumberFormatter, (fourth as javax.inject.Provider<*>).get() as Context)
            7 -> TordeTecOperationsViewModel(first.get() as AddTordeTecUseCase, second.get() as RemoveTordeTecUseCase, third.get() as EstimateProductCache, (fourth as javax.inject.Provider<*>).get() as AnalyticsManager)
            8 -> FavoriteCategoriesChangeableViewModelDelegate(first.get() as RepositoryFavoritesStateUseCase, second.get() as StaleEventRule, third.get() as ConnectivityRepository, (fourth as javax.inject.Provider<*>).get() as FavoritesCacheDefault)
            9 -> {
                val diffCallbackFactory = first.get() as DiffUtilItemCallbackFactory
                val dateFormatters = second.get() as DateFormatters
                val textHelper = third.get() as TextHelper
                val priceFormatter = (fourth as javax.inject.Provider<*>).get() as PriceFormatter
                // The fourth provider's PriceFormatter is passed third and the third provider's
                // TextHelper last, so the provider order does not match OrdersAdapter's parameter
                // order.
                OrdersAdapter(diffCallbackFactory, dateFormatters, priceFormatter, textHelper)
            }
            10 -> ProfileMapper(first.get() as JsonConverter, second.get() as AesKeyProvider, third.get() as SubscriptionMapper, (fourth as javax.inject.Provider<*>).get() as ProfileSettingsMapper)
            11 -> GetEstimateItemsOnRoomsOrWorkTypesUseCase(first.get() as EstimatesRepository, second.get() as ProductDetailsRepository, third.get() as EstimateProductCache, (fourth as javax.inject.Provider<*>).get() as EstimateItemGrouper)
            12 -> ScanBarcodeViewModel(first.get() as FindProductByBarcodeUseCase, second.get() as ScanBarcodeOutDestinations, third.get() as ScanBarcodeRouter, (fourth as javax.inject.Provider<*>).get() as CameraOnboardingRepository)
            13 -> SubdivisionsSharedViewModel(first.get() as GetSubdivisionsDataUseCase, second.get() as SubdivisionsFilterUseCase, third.get() as GetSubdivisionsDataWithCalculatedDistanceUseCase, (fourth as javax.inject.Provider<*>).get() as LocationSource)
            else -> {
                // Reached for id 14 and for any id outside 0..13. If fourth holds a Provider
                // instead of a NetworkModule, this cast throws.
                val module = fourth as NetworkModule
                val repository = first.get() as EndpointRepository
                val gson = second.get() as Gson
                val client = third.get() as Y9.r_2
                val builder = Qa.y_2.b_2()
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                // The client is stored straight into the builder's field, then the repository's
                // base URL is read. That read happens on every get(), not once when the factory is
                // made.
                builder.a(repository.baseUrl())
                val gsonConverterFactory = Ra.a_2.d(gson)
                val converterFactories = builder.c
                // The Gson-based factory is added to the builder's list before
                // ResponseConverterFactory, so it comes first in that list.
                converterFactories.add(gsonConverterFactory)
                converterFactories.add(ResponseConverterFactory())
                builder.b()
            }
        }
    }

    /**
     * Stores id without a range check. A value outside 0..13, including 14, sends get() into the
     * network branch, where casting the Provider in fourth to NetworkModule throws.
     */
    public constructor(first: javax.inject.Provider<*>, second: javax.inject.Provider<*>, third: javax.inject.Provider<*>, fourth: javax.inject.Provider<*>, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
