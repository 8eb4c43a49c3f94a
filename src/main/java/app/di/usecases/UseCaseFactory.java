/*
 * One provider class stands in for many object kinds: switchIndex, fixed at construction, picks
 * which of 24 constructors get() calls, and the two Lazy fields supply that constructor's two
 * arguments. Each get() builds a new object, pulling from firstProvider before secondProvider, and
 * casts each value to the type the chosen constructor needs. The caller must pair the index with
 * Lazy holders of matching types, since the same two fields feed every case.
 */
package app.di.usecases;

import android.content.Context;

import session.SessionRepository;

import barcodeapi.BarcodeApiService;

import changepassword.ChangePasswordWithProfileUseCase;

import app.intents.GmsCheckManager;
import app.intents.IntentFactory;
import app.intents.PasswordValidator;

import app.companysearch.CompanySearchViewModel;

import app.links.LinkResultFactory;

import app.navigation.deeplink.DocumentDeeplinkCommands;

import estimate.cache.EstimateProductCache;

import estimates.di.EstimatesRepository;

import formatting.PhoneFormatter;
import app.format.PriceFormatter;

import images.ProductImageLoader;

import intents.IntentActions;

import lazy.Lazy;

import app.navigation.links.LoyaltyLinkProvider;

import orders.filter.OrderFilterFactory;

import app.deeplink2.OrderDeeplinks;

import order.repository.OrderRepository;

import validation.PasswordConfirmValidator;

import app.validation.usecase.PhoneValidationUseCase;

import phone.PhoneValidationViewModel;

import app.product.mapping.ProductMapper;

import app.profile.service.ProfileService;

import profile.mapper.ProfileSettingsMapper;
import profile.mapper.ProfileSettingsOrderMapper;
import profile.mapper.ProfileSettingsPaymentMapper;

import app.usecases.DeleteEstimateUseCase;
import app.usecases.GetCompanyByNameUseCase;
import app.usecases.GetProfileUseCase;
import app.usecases.ValidateInnUseCase;

import promos.GetPromoDataPagingUseCase;
import promos.GetPromosPagingUseCase;

import app.promos.PromosApi;

import promosui.PromosDestinations;
import app.promos2.PromosViewModel;

import provider.Provider;

import app.resources.ResourceProvider;

import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase;
import ru.cynetro.petrovich.orders.domain.GetOrdersFilterDataUseCase;
import ru.cynetro.petrovich.orders.presentation.order.content.products.OrderProductAdapter;
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase;
import ru.cynetro.petrovich.profile.domain.CheckPasswordConfirmUseCase;
import ru.cynetro.petrovich.profile.domain.GetCombinedProfileUseCase;
import ru.cynetro.petrovich.profile.domain.GetProfileContactUseCaseImpl;
import ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase;
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase;
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase;
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase;
import ru.cynetro.petrovich.profile.domain.ValidateChangePasswordFieldsUseCase;
import ru.cynetro.petrovich.scanbarcode.data.repository.ProductBarCodeRepository;
import ru.cynetro.petrovich.service.data.repository.RemoteServicesRepository;
import ru.cynetro.petrovich.service.data.repository.SubdivisionsRepositoryImpl;
import ru.cynetro.petrovich.service.domain.GetServicesUseCase;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase;

import servicelink.ServiceDeeplinkMapper;

import session2.SessionStorage;

import subdivisionsapi.SubdivisionsApiService;

import subdivisions.mapping.SubdivisionsDataMapper;

import validation3.PasswordValidationUseCase;

public final class UseCaseFactory implements Provider {
    /**
     * Selects the case: indices 0 to 22 name a specific object, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int switchIndex;
    /**
     * Supplies the first value each case pulls; its expected type changes with switchIndex, for
     * example an OrderRepository for index 0 but a Context for index 4.
     */
    public final Lazy firstProvider;
    /**
     * Supplies the second value each case pulls; for index 0 it must yield an OrderFilterFactory,
     * and for index 7 a Context.
     */
    public final Lazy secondProvider;

    /**
     * The argument order differs from the field order: the two Lazy holders come first and the
     * index last.
     */
    public UseCaseFactory(Lazy lazy, Lazy lazy2, int i) {
        this.switchIndex = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        // If a holder's value has the wrong type for the chosen case, the cast throws
        // ClassCastException when get() is called, not at construction.
        switch (this.switchIndex) {
            case 0:
                return new GetOrdersFilterDataUseCase((OrderRepository) this.firstProvider.get(), (OrderFilterFactory) this.secondProvider.get());
            case 1:
                return new OrderProductAdapter((ProductImageLoader) this.firstProvider.get(), (PriceFormatter) this.secondProvider.get());
            case 2:
                return new PhoneValidationViewModel((PhoneValidationUseCase) this.firstProvider.get(), (PhoneFormatter) this.secondProvider.get());
            case 3:
                // Index 3 takes the OrderRepository from the second holder, whereas index 0 takes
                // it from the first.
                return new GetOrdersInProgressUseCase((SessionStorage) this.firstProvider.get(), (OrderRepository) this.secondProvider.get());
            case 4:
                // Indices 4 to 6 share one shape: a Context from the first holder and a
                // LinkResultFactory from the second, passed in that order.
                return new DocumentDeeplinkCommands((Context) this.firstProvider.get(), (LinkResultFactory) this.secondProvider.get());
            case 5:
                return new OrderDeeplinks((Context) this.firstProvider.get(), (LinkResultFactory) this.secondProvider.get());
            case 6:
                return new LoyaltyLinkProvider((Context) this.firstProvider.get(), (LinkResultFactory) this.secondProvider.get());
            case 7: {
                // Providers are resolved in order, but the mapper takes the context first
                LinkResultFactory linkResultFactory = (LinkResultFactory) this.firstProvider.get();
                // Index 7 reverses the holder roles of indices 4 to 6: the first holder must
                // supply the LinkResultFactory and the second the Context.
                return new ServiceDeeplinkMapper((Context) this.secondProvider.get(), linkResultFactory);
            }
            case 8:
                return new ProfileSettingsMapper((ProfileSettingsOrderMapper) this.firstProvider.get(), (ProfileSettingsPaymentMapper) this.secondProvider.get());
            // Indices 9 and 11 both take a GetProfileFromApiUseCase, but from the second holder
            // for 9 and from the first for 11.
            case 9:
                return new GetCombinedProfileUseCase((GetProfileUseCase) this.firstProvider.get(), (GetProfileFromApiUseCase) this.secondProvider.get());
            case 10:
                return new DeleteEstimateUseCase((EstimateProductCache) this.firstProvider.get(), (EstimatesRepository) this.secondProvider.get());
            case 11:
                return new GetProfileContactUseCaseImpl((GetProfileFromApiUseCase) this.firstProvider.get(), (PhoneFormatter) this.secondProvider.get());
            case 12:
                return new StoreLocalCityUseCase((ProfileService) this.firstProvider.get(), (StoreCityUseCase) this.secondProvider.get());
            case 13:
                return new ValidateChangePasswordFieldsUseCase((PasswordValidationUseCase) this.firstProvider.get(), (CheckPasswordConfirmUseCase) this.secondProvider.get());
            case 14:
                return new PasswordConfirmValidator((ResourceProvider) this.firstProvider.get(), (PasswordValidator) this.secondProvider.get());
            // Index 15 takes the type that index 13 builds, so its first holder must yield a
            // ValidateChangePasswordFieldsUseCase.
            case 15:
                return new ChangePasswordWithProfileUseCase((ValidateChangePasswordFieldsUseCase) this.firstProvider.get(), (UpdateProfileUseCase) this.secondProvider.get());
            case 16:
                return new CompanySearchViewModel((GetCompanyByNameUseCase) this.firstProvider.get(), (ValidateInnUseCase) this.secondProvider.get());
            case 17:
                return new IntentActions((Context) this.firstProvider.get(), (IntentFactory) this.secondProvider.get());
            case 18:
                return new GetPromoDataPagingUseCase((PromosApi) this.firstProvider.get(), (UpdateProductsByWidgetsProductsUseCase) this.secondProvider.get());
            case 19:
                return new PromosViewModel((PromosDestinations) this.firstProvider.get(), (GetPromosPagingUseCase) this.secondProvider.get());
            case 20:
                return new ProductBarCodeRepository((BarcodeApiService) this.firstProvider.get(), (ProductMapper) this.secondProvider.get());
            case 21:
                return new SubdivisionsRepositoryImpl((SubdivisionsApiService) this.firstProvider.get(), (SubdivisionsDataMapper) this.secondProvider.get());
            case 22:
                return new GetServicesUseCase((RemoteServicesRepository) this.firstProvider.get(), (GmsCheckManager) this.secondProvider.get());
            default:
                // Any index outside 0 to 22 builds this object, so a mistyped index yields a
                // SendPinCodeForCouponsUseCase or a ClassCastException rather than an error naming
                // the index.
                return new SendPinCodeForCouponsUseCase((SessionRepository) this.firstProvider.get(), (AnalyticsManager) this.secondProvider.get());
        }
    }
}
