/*
 * Builds one of thirty dependencies on each get() call, picked by the id given at construction:
 * ids 0 to 28 each map to a fixed constructor, and every other id falls through to
 * GetNearestCityUseCase. Each case reads two lazy providers by position, casts their values to
 * that constructor's parameter types, and passes them first then second. The types each provider
 * must yield therefore depend entirely on the id. One factory instance always produces the same
 * kind of object, creating a new one per call. Case 5 is the exception: it passes the second
 * provider itself rather than its value.
 */
package app.presentation;

import dagger.Lazy;

import provision.Provider;

import android.content.Context;

import app.location2.GeoRepository;
import app.location.LocationSource;
import location.CityByPointProvider;
import contacts.ContactsUseCase;
import contacts.repository.ContactRepository;
import app.delivery.args.DeliveryVariantsRfDestinations;
import app.delivery.args.DeliveryVariantsRfViewModel;
import app.ui.contacts.AddOrEditContactViewModel;
import app.di.factory2.CartRepository;
import app.format.PhoneParser;
import app.instruction.detail.InstructionDetailViewModel;
import app.loyalty.LoyaltyRepository;
import app.mapping.holders.ColorMapperHolder;
import app.mapping.holders.MetroMapperHolder;
import common.mapper.GeoPointMapper;
import api.catalog.ContactsApiService;
import subdivisions.mapping.SubdivisionsDataMapper;
import api2.BrandCatalogRemoteSource;
import api2.CompareRemoteSource;
import catalog.usecase.BrandProductsUseCase;
import catalog.usecase.QuestionsPagingUseCase;
import app.di.factory.ProfileScreen;
import app.di.factory.QuestionsViewModel;
import app.product.mapping.ProductDescriptionModule;
import app.product.mapping.ProductDetailsMapper;
import app.product.mapping.ProductPriceMapper;
import app.product.mapping.ProductUnitTitleFullMapper;
import app.product.mapping.SearchCategoryMapper;
import app.product.mapping.SearchMapper;
import app.product.mapping.SearchProductMapper;
import catalog.api.UserSettingsApi;
import widgets.WidgetsRepository;
import app.widget.url.WidgetUrlsKt;
import app.compare.network.CompareProductsApi;
import comparemapping.ComparisonGroupMapper;
import app.resources.ResourceProvider;
import app.usecases.ResettableAction;
import ru.cynetro.petrovich.data.network.ClearSessionUseCaseImpl;
import session2.SessionStorage;
import app.favorites2.FavoritesProductsPager;
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository;
import app.usecases2.PadCardNumberUseCase;
import app.validation4.LoyaltyCardInfo;
import app.warehouse.mapper.WarehouseMapper;
import warehouse.ProductsMapper;
import checkoutservices.CheckoutServicesHelper;
import session3.SessionApi;
import app.profile.data.SessionInteractorImpl;
import validation.PasswordValidator;
import intents.PasswordValidationRules;
import usersettings.GetUserSettingsSectionUseCase;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressViewModel;
import ru.cynetro.petrovich.cart.domain.checkout.BuildCheckoutServicesScreenModelUseCase;
import ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase;
import ru.cynetro.petrovich.cart.domain.checkout.LoadDefaultContactForCheckoutUseCase;
import ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesViewModel;
import ru.cynetro.petrovich.cartcore.domain.AddProductToCartUseCase;
import ru.cynetro.petrovich.catalog.data.repository.SubdivisionsRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.GetInstructionByteArrayUseCase;
import ru.cynetro.petrovich.catalog.domain.GetProductsAssocUseCase;
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository;
import ru.cynetro.petrovich.catalogcore.domain.GetProductPhotosUseCase;
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase;
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository;
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper;
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper;
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper;
import ru.cynetro.petrovich.compare.data.repository.CompareRepository;
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase;
import ru.cynetro.petrovich.domain.orders.GetSettingsOrdersUseCaseImpl;
import ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase;
import ru.cynetro.petrovich.loyalty.domain.GenerateCardBarcodeUseCase;
import ru.cynetro.petrovich.loyalty.domain.GetLoyaltyCardNumberUseCaseImpl;
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase;
import ru.cynetro.petrovich.main.presentation.dashboard.block.categories.DashboardCategoryAdapter;
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase;
import ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase;
import checkout.liftinglimit.CheckoutLiftingLimitAdapter;

public final class ServiceFactory implements Provider {
    // Selects which dependency get() builds
    private final int factoryId;
    /**
     * Two argument sources whose expected types change with factoryId: for id 7 the first must
     * yield a CartRepository and the second an AnalyticsManager, while for id 19 they must yield a
     * Context and a ResettableAction.
     */
    private final Lazy firstProvider;
    private final Lazy secondProvider;

    /**
     * Providers must be given in the order the selected constructor lists its parameters. Nothing
     * validates the pairing of id and providers here, so a mismatch surfaces only when get() casts
     * a value, as a ClassCastException.
     */
    public ServiceFactory(Lazy first, Lazy second, int id) {
        this.factoryId = id;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public Object get() {
        int id = this.factoryId;
        Lazy second = this.secondProvider;
        Lazy first = this.firstProvider;
        // Example: with id 13, first.get() is cast to ProductUnitTitleFullMapper and second.get()
        // to ProductPriceMapper, and a fresh ProductDetailsMapper is returned. Under the Lazy
        // contract, repeated get() calls on the same provider yield the same value, so successive
        // products share their arguments. Java evaluates arguments left to right, so the first
        // provider is always resolved before the second.
        switch (id) {
            case 0:
                return new SearchAddressViewModel((GeoRepository) first.get(), (ConnectivityRepository) second.get());
            case 1:
                return new LoadDefaultContactForCheckoutUseCase((ContactRepository) first.get(), (ContactsUseCase) second.get());
            case 2:
                return new DeliveryVariantsRfViewModel((DeliveryVariantsRfDestinations) first.get(), (GetDeliveryPriceRfUseCase) second.get());
            case 3:
                return new AddOrEditContactViewModel((PhoneParser) first.get(), (ValidateAddOrEditContactFieldsUseCase) second.get());
            case 4:
                return new CheckoutServicesViewModel((BuildCheckoutServicesScreenModelUseCase) first.get(), (CheckoutServicesHelper) second.get());
            // Because only first.get() runs in this case, the second provider is neither resolved
            // nor cast here; its value type is never checked by this factory.
            case 5:
                // The second provider itself is handed over, not its value
                return new CheckoutLiftingLimitAdapter((GetUserSettingsSectionUseCase) first.get(), second);
            case 6:
                return new MetroMapperHolder((ColorMapperHolder) first.get(), (GeoPointMapper) second.get());
            case 7:
                return new AddProductToCartUseCase((CartRepository) first.get(), (AnalyticsManager) second.get());
            case 8:
                return new SubdivisionsRepositoryImpl((ContactsApiService) first.get(), (SubdivisionsDataMapper) second.get());
            case 9:
                // Cases 9, 10 and 21 all take UpdateProductsByWidgetsProductsUseCase as the second
                // argument, each paired with a different first source.
                return new BrandProductsUseCase((BrandCatalogRemoteSource) first.get(), (UpdateProductsByWidgetsProductsUseCase) second.get());
            case 10:
                return new GetProductsAssocUseCase((CompareRemoteSource) first.get(), (UpdateProductsByWidgetsProductsUseCase) second.get());
            case 11:
                return new InstructionDetailViewModel((GetInstructionByteArrayUseCase) first.get(), (FilesHelper) second.get());
            case 12:
                return new QuestionsViewModel((ProfileScreen) first.get(), (QuestionsPagingUseCase) second.get());
            case 13:
                return new ProductDetailsMapper((ProductUnitTitleFullMapper) first.get(), (ProductPriceMapper) second.get());
            case 14:
                return new SearchMapper((SearchCategoryMapper) first.get(), (SearchProductMapper) second.get());
            case 15:
                return new UserSettingsRepository((UserSettingsApi) first.get(), (ProductDescriptionModule) second.get());
            case 16:
                return new GetProductPhotosUseCase((WidgetsRepository) first.get(), (WidgetUrlsKt) second.get());
            case 17:
                return new PasswordValidator((ResourceProvider) first.get(), (PasswordValidationRules) second.get());
            case 18:
                return new CompareRepository((CompareProductsApi) first.get(), (ComparisonGroupMapper) second.get());
            case 19:
                // Cases 19 and 23 both expect the first provider to yield a Context, so a factory
                // for either id needs a provider that can supply one.
                return new ClearSessionUseCaseImpl((Context) first.get(), (ResettableAction) second.get());
            case 20:
                return new GetSettingsOrdersUseCaseImpl((SessionStorage) first.get(), (GetProfileFromApiUseCase) second.get());
            case 21:
                return new FavoritesProductsPager((FavoritesProductsRepository) first.get(), (UpdateProductsByWidgetsProductsUseCase) second.get());
            case 22:
                // LoyaltyRepository is the first argument for ids 22 and 25 but the second for id
                // 24, so a provider pair built for one of these ids cannot be reused unchanged for
                // the others.
                return new ChangeLoyaltyUseCase((LoyaltyRepository) first.get(), (AnalyticsManager) second.get());
            case 23:
                return new GenerateCardBarcodeUseCase((Context) first.get(), (PadCardNumberUseCase) second.get());
            case 24:
                return new GetLoyaltyCardNumberUseCaseImpl((LoyaltyCardInfo) first.get(), (LoyaltyRepository) second.get());
            case 25:
                return new CheckExistCardUseCase((LoyaltyRepository) first.get(), (ResourceProvider) second.get());
            case 26:
                return new DashboardCategoryAdapter((GetUserSettingsSectionUseCase) first.get(), (ScreenSizeHelper) second.get());
            case 27:
                return new WarehouseMapper((GeoPointMapper) first.get(), (ProductsMapper) second.get());
            case 28:
                return new SessionInteractorImpl((TimestampHelper) first.get(), (SessionApi) second.get());
            // Any id outside 0 to 28, including negative values, lands here and builds
            // GetNearestCityUseCase rather than failing.
            default:
                return new GetNearestCityUseCase((LocationSource) first.get(), (CityByPointProvider) second.get());
        }
    }
}
