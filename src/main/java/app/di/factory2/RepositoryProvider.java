/*
 * Supplies one of six objects chosen by a providerIndex fixed at construction, all built from the
 * same six providers. Each call to get() queries the six providers in slot order and passes the
 * results, after casting, to the chosen constructor. Indices 0 to 4 each select one type and every
 * other value falls through to GuestProfileViewModel. Because the slots are shared across
 * branches, each provider must yield the type its branch expects, or the cast fails at runtime.
 * Nothing is cached, so each get() returns a newly constructed object.
 */
package app.di.factory2;

import remote.api.CartApiService;

import app.cart.CartStorage;

import cart.mapper.DiscountsMapper;

import app.cart.mapping2.CartCouponMapper;
import app.cart.mapping2.CheckContractorMapper;
import app.cart.mapping2.SmallCartMapper;

import catalog.mapper.CatalogMappers;

import common.mapper.PromoMapper;

import app.coroutines.SuspendDispatcher;

import catalog.createreview.CreateReviewViewModel;

import app.format.PhoneParser;

import guestprofile.GuestProfileDestinations;
import guestprofile.GuestProfileViewModel;

import injection.DependencyFactory;
import injection.DependencyProvider;

import javax.inject.Provider;

import navigation.BaseOutDestinations;
import navigation.ProfileDestinations;

import app.onboarding.SecondOnboardingViewModel;

import onboarding.ui.OnboardingOutDestinations;

import app.product.mapping.CategoryMapper;
import app.product.mapping.FilterMapper2;
import app.product.mapping.ProductDeliveryModule;
import app.product.mapping.ProductMapper;
import app.product.mapping.SortLocalMapper;

import app.providers.GetProfileUseCase;

import app.review.create.OutDestinations;

import session2.SessionStorage;

import app.theme.ThemeProvider;

import app.throttle.Throttle;

import catalog.usecase.UploadPhotoUseCase;

import ru.cynetro.petrovich.cartcore.data.repository.CartRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase;
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase;
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase;
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper;
import ru.cynetro.petrovich.main.domain.SetOnboardingLocationPermissionShowUseCase;
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase;
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase;
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase;
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase;

/**
 * A {@link DependencyFactory} that builds one of several dependencies, chosen by {@code providerIndex}.
 */
public final class RepositoryProvider implements DependencyFactory {
    /**
     * First slot: CartApiService for index 0, ProductMapper for 1, SessionStorage for 3,
     * GuestProfileDestinations for the default branch, and so on per branch.
     */
    public final Provider firstDependency;

    public final Provider secondDependency;

    public final Provider thirdDependency;

    public final Provider fourthDependency;

    public final Provider fifthDependency;

    public final Provider sixthDependency;

    /**
     * Only 0 through 4 are matched explicitly; any other value, including negatives, yields a
     * GuestProfileViewModel.
     */
    public final int providerIndex;

    /**
     * Parameter names fit index 0 only; the third slot, for instance, is cast to CartStorage there
     * but to SortLocalMapper for index 1.
     */
    public RepositoryProvider(
            DependencyProvider cartApiService,
            DependencyProvider smallCartMapper,
            DependencyProvider cartViewModelMapper,
            DependencyProvider userSettingsMapper,
            DependencyProvider cartCouponMapper,
            DependencyProvider checkContractorMapper,
            int providerIndex
    ) {

        this.providerIndex = providerIndex;
        this.firstDependency = cartApiService;
        this.secondDependency = smallCartMapper;
        this.thirdDependency = cartViewModelMapper;
        this.fourthDependency = userSettingsMapper;
        this.fifthDependency = cartCouponMapper;
        this.sixthDependency = checkContractorMapper;
    }

    @Override
    public final Object get() {
        // Reads the selector and copies the six final fields into locals; the locals always equal
        // the fields.
        int i = providerIndex;
        Provider lazy6 = sixthDependency;
        Provider lazy5 = fifthDependency;
        Provider lazy4 = fourthDependency;
        Provider lazy3 = thirdDependency;
        Provider lazy2 = secondDependency;
        Provider lazy1 = firstDependency;
        switch (i) {
            case 0:
                // Arguments are evaluated left to right, so provider one is asked first; a
                // mismatched provider type surfaces here as ClassCastException.
                return new CartRepositoryImpl((CartApiService) lazy1.get(), (SmallCartMapper) lazy2.get(), (CartStorage) lazy3.get(), (DiscountsMapper) lazy4.get(), (CartCouponMapper) lazy5.get(), (CheckContractorMapper) lazy6.get());
            case 1:
                return new CatalogMappers((ProductMapper) lazy1.get(), (CategoryMapper) lazy2.get(), (SortLocalMapper) lazy3.get(), (FilterMapper2) lazy4.get(), (ProductDeliveryModule) lazy5.get(), (PromoMapper) lazy6.get());
            case 2:
                return new CreateReviewViewModel((GetCreateReviewOrQuestionDataUseCase) lazy1.get(), (PhoneParser) lazy2.get(), (ValidateCreateReviewFieldsUseCase) lazy3.get(), (CreateReviewUseCase) lazy4.get(), (OutDestinations) lazy5.get(), (UploadPhotoUseCase) lazy6.get());
            case 3:
                // Example: with providerIndex 3, lazy1 must return a SessionStorage and lazy6 a
                // TimestampHelper to build the AuthInterceptor.
                return new AuthInterceptor((SessionStorage) lazy1.get(), (AppInfoRepository) lazy2.get(), (EndpointRepository) lazy3.get(), (ThemeProvider) lazy4.get(), (SuspendDispatcher) lazy5.get(), (TimestampHelper) lazy6.get());
            case 4:
                return new SecondOnboardingViewModel((GetNearestCityUseCase) lazy1.get(), (StoreLocalCityUseCase) lazy2.get(), (GetLocalCityUseCase) lazy3.get(), (OnboardingOutDestinations) lazy4.get(), (GetProfileUseCase) lazy5.get(), (SetOnboardingLocationPermissionShowUseCase) lazy6.get());
            default:
                // Default branch: GetLocalCityUseCase is taken from slot four here, whereas index
                // 4 takes that type from slot three.
                return new GuestProfileViewModel((GuestProfileDestinations) lazy1.get(), (ProfileDestinations) lazy2.get(), (BaseOutDestinations) lazy3.get(), (GetLocalCityUseCase) lazy4.get(), (GetOrdersInProgressUseCase) lazy5.get(), (Throttle) lazy6.get());
        }
    }
}
