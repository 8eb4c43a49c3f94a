/*
 * Supplies one of two objects, picked once by the providerIndex given at construction. The
 * constructor only stores the eleven providers. get() asks each provider for a value and passes
 * the results, first through eleventh, as the arguments of a new object. Index 0 builds a
 * CheckoutRepositoryImpl and any other value builds a CatalogSearchViewModel. The same eleven
 * slots therefore feed two different constructors, and each slot must yield the type that the
 * chosen branch casts it to. No instance is kept here, so every call to get() constructs a fresh
 * object.
 */
package app.di.factory2;

import remote.api.CheckoutApiService;

import app.calltime.mapping.CallTimeWrapper;
import app.calltime.mapping.RfVariantsItemWrapper;

import app.cart.mapping2.DeliveryServicesMapper;
import app.cart.mapping2.LimitsMapperHolder;
import app.cart.mapping2.MapDataMapperHolder;
import app.cart.mapping2.MethodOfObtainingMapper;
import app.cart.mapping2.PaymentTypeMapper;

import common.mapper.GeoPointMapper;

import app.delivery.mapper.CheckoutServiceTypeMapping;

import estimate.cache.EstimateUpdatesHolder;

import app.mapping.holders.SubdivisionMapperHolder;

import injection.DependencyFactory;
import injection.DependencyProvider;

import javax.inject.Provider;

import app.resources.ResourceProvider;

import app.di.singleton.Requests;
import app.di.singleton.SearchTrackingHelper;

import catalog.usecase.CatalogSearchUseCase;
import catalog.usecase.SearchPagingUseCase;

import ru.cynetro.petrovich.cartcore.data.repository.CheckoutRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.DeleteSearchHistorySuggestionUseCase;
import ru.cynetro.petrovich.catalog.domain.GetSearchSuggestionsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase;
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchViewModel;
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

/**
 * A {@link DependencyFactory} that builds one of several dependencies, chosen by {@code providerIndex}.
 */
public final class CheckoutSearchProvider implements DependencyFactory {
    /**
     * First argument slot: cast to CheckoutApiService when providerIndex is 0 and to
     * SearchTrackingHelper otherwise.
     */
    public final Provider firstDependency;

    public final Provider secondDependency;

    public final Provider thirdDependency;

    public final Provider fourthDependency;

    public final Provider fifthDependency;

    public final Provider sixthDependency;

    /**
     * Seventh slot; unlike the others it is filled from a DependencyFactory, so another
     * index-switching factory like this one can feed it.
     */
    public final Provider seventhDependency;

    public final Provider eighthDependency;

    public final Provider ninthDependency;

    public final Provider tenthDependency;

    public final Provider eleventhDependency;

    /**
     * Selector read on every get(); only 0 is tested, so negative and larger values all take the
     * default branch.
     */
    public final int providerIndex;

    /**
     * Parameter names describe the index 0 use only; for any other index the same slots carry the
     * search screen's dependencies.
     */
    public CheckoutSearchProvider(
            DependencyProvider checkoutApiService,
            DependencyProvider mapDataMapperHolder,
            DependencyProvider paymentTypeMapper,
            DependencyProvider methodOfObtainingMapper,
            DependencyProvider deliveryServicesMapper,
            DependencyProvider limitsMapperHolder,
            DependencyFactory seventhDependency,
            DependencyProvider callTimeWrapper,
            DependencyProvider subdivisionMapperHolder,
            DependencyProvider rfVariantsItemWrapper,
            DependencyProvider mapper,
            int providerIndex
    ) {

        this.providerIndex = providerIndex;
        this.firstDependency = checkoutApiService;
        this.secondDependency = mapDataMapperHolder;
        this.thirdDependency = paymentTypeMapper;
        this.fourthDependency = methodOfObtainingMapper;
        this.fifthDependency = deliveryServicesMapper;
        this.sixthDependency = limitsMapperHolder;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = callTimeWrapper;
        this.ninthDependency = subdivisionMapperHolder;
        this.tenthDependency = rfVariantsItemWrapper;
        this.eleventhDependency = mapper;
    }

    @Override
    public final Object get() {
        // The locals only re-read the final fields, so they hold exactly the stored providers.
        int i = providerIndex;
        Provider lazy11 = eleventhDependency;
        Provider lazy10 = tenthDependency;
        Provider lazy9 = ninthDependency;
        Provider lazy8 = eighthDependency;
        Provider lazy7 = seventhDependency;
        Provider lazy6 = sixthDependency;
        Provider lazy5 = fifthDependency;
        Provider lazy4 = fourthDependency;
        Provider lazy3 = thirdDependency;
        Provider lazy2 = secondDependency;
        Provider lazy1 = firstDependency;
        switch (i) {
            case 0:
                // Java evaluates arguments left to right, so providers are queried first through
                // eleventh; if a provider returns an object of another type, the cast throws
                // ClassCastException before the constructor runs.
                return new CheckoutRepositoryImpl((CheckoutApiService) lazy1.get(), (MapDataMapperHolder) lazy2.get(), (PaymentTypeMapper) lazy3.get(), (MethodOfObtainingMapper) lazy4.get(), (DeliveryServicesMapper) lazy5.get(), (LimitsMapperHolder) lazy6.get(), (CheckoutServiceTypeMapping) lazy7.get(), (CallTimeWrapper) lazy8.get(), (SubdivisionMapperHolder) lazy9.get(), (RfVariantsItemWrapper) lazy10.get(), (GeoPointMapper) lazy11.get());
            default:
                // Reached for every index except 0; for example, providerIndex 1 or -1 both end
                // here, with lazy11 supplying the AnalyticsManager.
                return new CatalogSearchViewModel((SearchTrackingHelper) lazy1.get(), (Requests) lazy2.get(), (CatalogSearchUseCase) lazy3.get(), (GetSearchSuggestionsUseCase) lazy4.get(), (DeleteSearchHistorySuggestionUseCase) lazy5.get(), (SearchPagingUseCase) lazy6.get(), (ResourceProvider) lazy7.get(), (GetUserSettingsUseCase) lazy8.get(), (SaveUserProductSortSettingsUseCase) lazy9.get(), (EstimateUpdatesHolder) lazy10.get(), (AnalyticsManager) lazy11.get());
        }
    }
}
