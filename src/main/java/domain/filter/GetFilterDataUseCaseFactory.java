package domain.filter;

import promos.GetPromoDetailsUseCase;
import promos.GetPromoProductsUseCase;

import catalog.usecase.BrandCatalogUseCase;
import catalog.usecase.CategoryCatalogUseCase;
import catalog.usecase.SearchCatalogUseCase;

import h8.c_2;
import h8.f_2;
import k8.a_2;

import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper;
import ru.cynetro.petrovich.domain.filter.GetFilterDataUseCaseImpl;

/**
 * Match slots by their type parameters, not their names. For example, categoryProvider supplies
 * BrandCatalogUseCase and repositoryProvider supplies GetPromoProductsUseCase.
 */
public final class GetFilterDataUseCaseFactory implements c_2 {
    public final a_2<FilterPropertiesHelper> helperProvider;
    public final a_2<CategoryCatalogUseCase> propertiesProvider;
    public final a_2<BrandCatalogUseCase> categoryProvider;
    public final a_2<GetPromoDetailsUseCase> resultProvider;
    public final a_2<GetPromoProductsUseCase> repositoryProvider;
    public final a_2<SearchCatalogUseCase> useCaseProvider;

    /**
     * Arguments map to fields one to one in the order listed, so callers must pass the providers
     * in the type order of the fields.
     */
    public GetFilterDataUseCaseFactory(
        final f_2 helperProvider,
        final f_2 propertiesProvider,
        final f_2 categoryProvider,
        final f_2 resultProvider,
        final f_2 repositoryProvider,
        final f_2 useCaseProvider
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
        // Each call reads every provider once, top to bottom, and builds a new
        // GetFilterDataUseCaseImpl. The argument order below must follow its constructor.
        final FilterPropertiesHelper filterPropertiesHelper = helperProvider.get();
        final CategoryCatalogUseCase filterPropertiesUseCase = propertiesProvider.get();
        final BrandCatalogUseCase catalogPropertiesUseCase = categoryProvider.get();
        final GetPromoDetailsUseCase filterPropertiesResultUseCase = resultProvider.get();
        final GetPromoProductsUseCase promoCodeRepository = repositoryProvider.get();
        final SearchCatalogUseCase getAutocompleteUUIDUseCase = useCaseProvider.get();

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
