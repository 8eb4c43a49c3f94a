/*
 * Builds a new GetFilterDataUseCaseImpl on each get call from six injected providers. They supply
 * a filter properties helper plus use cases for category, brand and search catalogs and for promo
 * details and products. The providers are read in the order they are stored and passed
 * positionally to the implementation's constructor.
 */
package domain.filter;

import promos.GetPromoDetailsUseCase;
import promos.GetPromoProductsUseCase;

import catalog.usecase.BrandCatalogUseCase;
import catalog.usecase.CategoryCatalogUseCase;
import catalog.usecase.SearchCatalogUseCase;

import javax.inject.Provider;



import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper;
import ru.cynetro.petrovich.domain.filter.GetFilterDataUseCaseImpl;

public final class GetFilterDataUseCaseFactory implements Provider {
    /**
     * Field names do not follow the types they hold. propertiesProvider supplies the
     * CategoryCatalogUseCase and categoryProvider the BrandCatalogUseCase. resultProvider and
     * repositoryProvider supply the two promo use cases, and useCaseProvider the search use case.
     */
    public final javax.inject.Provider<FilterPropertiesHelper> helperProvider;
    public final javax.inject.Provider<CategoryCatalogUseCase> propertiesProvider;
    public final javax.inject.Provider<BrandCatalogUseCase> categoryProvider;
    public final javax.inject.Provider<GetPromoDetailsUseCase> resultProvider;
    public final javax.inject.Provider<GetPromoProductsUseCase> repositoryProvider;
    public final javax.inject.Provider<SearchCatalogUseCase> useCaseProvider;

    /**
     * Raw providers go into typed fields without a check. A provider of the wrong type is accepted
     * here and only fails with ClassCastException when get assigns its result to a typed local.
     */
    public GetFilterDataUseCaseFactory(
        final javax.inject.Provider helperProvider,
        final javax.inject.Provider propertiesProvider,
        final javax.inject.Provider categoryProvider,
        final javax.inject.Provider resultProvider,
        final javax.inject.Provider repositoryProvider,
        final javax.inject.Provider useCaseProvider
    ) {
        this.helperProvider = helperProvider;
        this.propertiesProvider = propertiesProvider;
        this.categoryProvider = categoryProvider;
        this.resultProvider = resultProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read exactly once per call, in field order. The local names, like the
        // field names, do not match the types they hold.
        final FilterPropertiesHelper filterPropertiesHelper = helperProvider.get();
        final CategoryCatalogUseCase filterPropertiesUseCase = propertiesProvider.get();
        final BrandCatalogUseCase catalogPropertiesUseCase = categoryProvider.get();
        final GetPromoDetailsUseCase filterPropertiesResultUseCase = resultProvider.get();
        final GetPromoProductsUseCase promoCodeRepository = repositoryProvider.get();
        final SearchCatalogUseCase getAutocompleteUUIDUseCase = useCaseProvider.get();

        // Arguments are positional, so their order must match the implementation's constructor
        // parameters.
        return new GetFilterDataUseCaseImpl(
            filterPropertiesHelper,
            filterPropertiesUseCase,
            catalogPropertiesUseCase,
            filterPropertiesResultUseCase,
            promoCodeRepository,
            getAutocompleteUUIDUseCase
        );
    }
}
