/*
 * Builds one of eleven objects from four injected providers, and a fixed index given at
 * construction picks which one. Each index maps to a constructor with four arguments, and the four
 * provider slots are read first to fourth. The same slot therefore yields a different type
 * depending on the index. Each get call reads every slot once and constructs a new object, passing
 * the slot results straight in. Indexes 0 through 9 each have their own case. Any other value,
 * negative ones included, falls to the replacements analogue view model.
 */
package app.cart.analogues;

import api.catalog.CatalogApi;
import app.catalog.domain.ProductsRepository;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import app.contacts.edit.AddOrEditContactViewModel;
import app.delivery.mapper.DeliveryMapperBundle;
import app.delivery.mapper.DeliveryTypeMapper;
import app.delivery.mapper.MapDataMapper;
import app.delivery.mapper.VehicleTypeMapper;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PhoneParser;
import app.format.PriceFormatter;
import app.providers.secondary.ClubBonusesMapper;
import app.providers.secondary.ClubChildCardMapper;
import app.providers.secondary.ClubCouponsDataMapper;
import app.providers.secondary.ClubGetPointByPurchaseMapper;
import app.providers.secondary.ClubLoyaltyDataMapper;
import app.resources.ResourceProvider;
import app.usecases.EstimateBroProductsPagingFactory;
import app.usecases.EstimateBroServicesPagingFactory;
import app.usecases.TordeTecPagingFactory;
import app.usecases.EstimateServicesPagingFactory;
import app.validation.usecase.EmailValidationUseCase;
import cardactivation.CardActivationDestinations;
import cardactivation.CardActivationViewModel;
import cardvalidation.ValidateCardUseCase;
import catalog.mapper.BrandDataMapper;
import catalog.mapper.CatalogMappers;
import catalog.mapper.CategoryWithProductsMapper;
import common.mapper.GeoPointMapper;
import contacts.repository.ContactRepository;
import javax.inject.Provider;

import profile.replacements.ChangeQuantityDestinations;
import profile.replacements.OutDestinations;
import profile.replacements.ReplacementsAnalogueViewModel;
import subdivisions.mapping.SubdivisionTimeLoadMapper;
import subdivisions.mapping.SubdivisionTransportInfoMapper;
import subdivisions.mapping.SubdivisionTypeMapper;
import subdivisions.mapping.SubdivisionsMapper;
import validation3.FirstNameValidationUseCase;
import validation3.LastNameValidationUseCase;
import validation3.LoginValidationUseCase;

import ru.cynetro.petrovich.catalog.data.repository.CatalogRepositoryImpl;
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase;
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase;
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase;
import ru.cynetro.petrovich.main.presentation.dashboard.block.section.DashboardProductShortAdapter;
import ru.cynetro.petrovich.profile.domain.ValidateEditProfileFieldsUseCase;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListViewModel;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

/**
 * Implements the raw Provider type, so get returns Object and callers cast the result to the type
 * their index selects.
 */
public final class CompositeProvider implements Provider {
    // selects which of the dependencies below this provider builds
    public final int index;

    /**
     * The slots carry no fixed type, and the index decides what each must supply. For example,
     * with index 3 the first slot must yield a SubdivisionTypeMapper and the second a
     * GeoPointMapper, while with index 2 the GeoPointMapper comes from the first slot instead.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * The index comes last in the parameter list. The providers are only stored here and no get is
     * called, so nothing is built until get runs.
     */
    public CompositeProvider(
            final javax.inject.Provider firstProvider,
            final javax.inject.Provider secondProvider,
            final javax.inject.Provider thirdProvider,
            final javax.inject.Provider fourthProvider,
            final int index
    ) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // The fields are final, so these locals hold the same values the fields do for the whole
        // call.
        final int index = this.index;
        final javax.inject.Provider fourthProvider = this.fourthProvider;
        final javax.inject.Provider thirdProvider = this.thirdProvider;
        final javax.inject.Provider secondProvider = this.secondProvider;
        final javax.inject.Provider firstProvider = this.firstProvider;
        Object result = null;

        // If a slot returns an object of the wrong type for the chosen index, its cast throws
        // ClassCastException before the constructor runs. Any slots read before it have already
        // been called by then.
        switch (index) {
            // Index 0 and the default branch both take a ProductsRepository from the first slot
            // and a ResourceProvider from the third. They differ only in the destination and
            // action types from the second and fourth slots.
            case 0: {
                final ProductsRepository productsRepository = (ProductsRepository) firstProvider.get();
                final CartAnaloguesChangeQuantityActionProvider changeQuantityActionProvider = (CartAnaloguesChangeQuantityActionProvider) secondProvider.get();
                final ResourceProvider resourceProvider = (ResourceProvider) thirdProvider.get();
                final CartAnaloguesOutDestinations outDestinations = (CartAnaloguesOutDestinations) fourthProvider.get();

                result = new CartAnaloguesViewModel(
                        productsRepository,
                        changeQuantityActionProvider,
                        resourceProvider,
                        outDestinations
                );

                break;
            }

            // Cases 1 to 9 cast inline as constructor arguments. Java evaluates arguments left to
            // right, so the slots are still read first to fourth, matching the parameter order.
            case 1: {
                result = new CatalogRepositoryImpl(
                        (CatalogApi) firstProvider.get(),
                        (CategoryWithProductsMapper) secondProvider.get(),
                        (CatalogMappers) thirdProvider.get(),
                        (BrandDataMapper) fourthProvider.get()
                );

                break;
            }

            case 2: {
                result = new DeliveryMapperBundle(
                        (GeoPointMapper) firstProvider.get(),
                        (DeliveryTypeMapper) secondProvider.get(),
                        (VehicleTypeMapper) thirdProvider.get(),
                        (MapDataMapper) fourthProvider.get()
                );

                break;
            }

            case 3: {
                result = new SubdivisionsMapper(
                        (SubdivisionTypeMapper) firstProvider.get(),
                        (GeoPointMapper) secondProvider.get(),
                        (SubdivisionTimeLoadMapper) thirdProvider.get(),
                        (SubdivisionTransportInfoMapper) fourthProvider.get()
                );

                break;
            }

            case 4: {
                result = new ClubLoyaltyDataMapper(
                        (ClubGetPointByPurchaseMapper) firstProvider.get(),
                        (ClubBonusesMapper) secondProvider.get(),
                        (ClubChildCardMapper) thirdProvider.get(),
                        (ClubCouponsDataMapper) fourthProvider.get()
                );

                break;
            }

            // The fourth slot supplies the navigation destinations the activation view model uses,
            // next to the three card use cases.
            case 5: {
                result = new CardActivationViewModel(
                        (ValidateCardUseCase) firstProvider.get(),
                        (CheckExistCardUseCase) secondProvider.get(),
                        (RegisterCardUseCase) thirdProvider.get(),
                        (CardActivationDestinations) fourthProvider.get()
                );

                break;
            }

            case 6: {
                result = new DashboardProductShortAdapter(
                        (DiffUtilItemCallbackFactory) firstProvider.get(),
                        (ProductPriceFormatter) secondProvider.get(),
                        (PriceFormatter) thirdProvider.get(),
                        (RatingBinder) fourthProvider.get()
                );

                break;
            }

            case 7: {
                result = new ValidateEditProfileFieldsUseCase(
                        (FirstNameValidationUseCase) firstProvider.get(),
                        (LastNameValidationUseCase) secondProvider.get(),
                        (LoginValidationUseCase) thirdProvider.get(),
                        (EmailValidationUseCase) fourthProvider.get()
                );

                break;
            }

            case 8: {
                result = new AddOrEditContactViewModel(
                        (PhoneParser) firstProvider.get(),
                        (ValidateAddOrEditContactFieldsUseCase) secondProvider.get(),
                        (ContactRepository) thirdProvider.get(),
                        (AnalyticsManager) fourthProvider.get()
                );

                break;
            }

            case 9: {
                result = new EstimateListViewModel(
                        (TordeTecPagingFactory) firstProvider.get(),
                        (EstimateBroProductsPagingFactory) secondProvider.get(),
                        (EstimateServicesPagingFactory) thirdProvider.get(),
                        (EstimateBroServicesPagingFactory) fourthProvider.get()
                );

                break;
            }

            // Reached for every index outside 0 to 9, for example 10 or -1. Such an index builds a
            // ReplacementsAnalogueViewModel, provided the slots yield the types cast here.
            default: {
                final ProductsRepository productsRepository = (ProductsRepository) firstProvider.get();
                final ChangeQuantityDestinations quantityDestinations = (ChangeQuantityDestinations) secondProvider.get();
                final ResourceProvider resourceProvider = (ResourceProvider) thirdProvider.get();
                final OutDestinations outDestinations = (OutDestinations) fourthProvider.get();

                result = new ReplacementsAnalogueViewModel(
                        productsRepository,
                        quantityDestinations,
                        resourceProvider,
                        outDestinations
                );

                break;
            }
        }

        // Every branch, default included, assigns a newly constructed object, so the initial null
        // is never returned.
        return result;
    }
}
