/*
 * One Provider class serves many bindings: the index fixed at construction selects which object
 * get() builds, and the wrapped provider supplies that object's single constructor argument. Each
 * call asks the wrapped provider for a dependency, casts it to the type the chosen case expects
 * and returns a new instance, so nothing is cached here. The index and the wrapped provider have
 * to be paired so that the cast matches; otherwise get() throws ClassCastException.
 */
package providers;

import javax.inject.Provider;



import catalog.usecase.SearchCatalogUseCase;

import checkout.pickup.view2.CheckoutZalmeRoDestinations;

import app.delivery.mapper.MapDataMapper;

import network.HttpClient;

import app.cart.mapping2.MapDataMapperHolder;

import android.content.Context;

import productdelivery.ApiProductDelivery;

import app.calltime.mapping.RfVariantsItemWrapper;

import ru.cynetro.petrovich.auth.domain.ValidateEmailOrLoginUseCase;

import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase;
import ru.cynetro.petrovich.cart.domain.cart.GetCouponApplicableStateUseCase;
import ru.cynetro.petrovich.cart.domain.checkout.BuildDeliveryIntervalsScreenModelUseCase;
import ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase;
import ru.cynetro.petrovich.cartcore.domain.StoreCartUseCase;
import ru.cynetro.petrovich.catalog.data.repository.PhotosRepositoryImpl;
import ru.cynetro.petrovich.catalog.domain.CheckUrlContentTypeIsHtmlUseCase;
import ru.cynetro.petrovich.catalog.domain.GetDashboardFavoriteCategoriesUseCase;
import ru.cynetro.petrovich.catalog.domain.GetMarketingProductsUseCase;
import ru.cynetro.petrovich.catalog.domain.GetMarketingProductsWithFilteredByIdUseCase;
import ru.cynetro.petrovich.catalog.domain.GetTotalEstimatesCountUseCase;
import ru.cynetro.petrovich.catalog.domain.SetProductPickupLocationPermissionShownUseCase;
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository;

import api2.CatalogSearchRemoteSource;

import catalog.usecase.CatalogSearchUseCase;

import estimates.di.EstimatesRepository;

import app.profile.service.ProfileService;

import app.context.ContextHolder;

import app.question.QuestionViewModel;

import questions.QuestionRepository;

import app.catalog.search.SearchDestinations;

import app.catalog.search.SearchViewModel;

import app.product.mapping.FilterValueMapper;

import app.product.mapping.FilterMapper2;

import app.delivery.ui2.IntentHelperHolder;

import app.validation5.EmailOrLoginValidator;

import app.intents.IntentFactory;

import navigation.IntentHelper;

import schedule.CalendarItemMapper;

import schedule.CalendarItemMapping;

import profilecache.SettingsStorage;

import app.di2.SettingsMapUseCase;

import app.cart.presentation.RenbeVexClearer;

import app.cart.presentation.InnCartValidationUseCase;

import app.form.ValidatedFieldsForm;

import auth.profile.ProfileAuthService;

import app.di5.SignInUseCase;

import app.geo2.GeoPointRepository;

import app.usecase.params.DeliveryEstimateUseCase;

import app.di.factory2.CartRepository;

import app.di.factory2.CheckoutDataSource;

import cart3.RemoveFromCartUseCase;

import api.catalog.SubmissionsApiService;

public final class ServiceProvider
implements Provider {
    /**
     * Selects the case in get(): 0 through 28 map to specific types, and any other value maps to
     * FilterMapper2.
     */
    public final int index;
    /**
     * Its result type has to match the type the chosen index casts to.
     */
    public final javax.inject.Provider provider;

    public ServiceProvider(javax.inject.Provider lazy, int i) {
        this.index = i;
        this.provider = lazy;
    }

    /**
     * lazy.get() runs on every invocation, so whether the dependency is shared depends only on how
     * the wrapped provider scopes it.
     */
    @Override // h8.c_2
    public final Object get() {
        int i = this.index;
        javax.inject.Provider lazy = this.provider;
        switch (i) {
            // Any index outside 0 to 28, negative ones included, builds a FilterMapper2 from a
            // FilterValueMapper.
            default: {
                return new FilterMapper2((FilterValueMapper)lazy.get());
            }
            // Cases are listed from 28 downward; their order has no effect because each one
            // returns.
            case 28: {
                return new SearchViewModel((SearchDestinations)lazy.get());
            }
            case 27: {
                return new QuestionViewModel((QuestionRepository)lazy.get());
            }
            case 26: {
                // The cast accepts any Context subclass that the provider returns.
                return new ContextHolder((Context)lazy.get());
            }
            case 25: {
                return new SetProductPickupLocationPermissionShownUseCase((ProfileService)lazy.get());
            }
            case 24: {
                return new GetTotalEstimatesCountUseCase((EstimatesRepository)lazy.get());
            }
            case 23: {
                return new SearchCatalogUseCase((CatalogSearchRemoteSource)lazy.get());
            }
            case 22: {
                return new GetMarketingProductsWithFilteredByIdUseCase((GetMarketingProductsUseCase)lazy.get());
            }
            // Cases 21 and 23 both take a CatalogSearchRemoteSource, and each builds a different
            // use case from it.
            case 21: {
                return new CatalogSearchUseCase((CatalogSearchRemoteSource)lazy.get());
            }
            case 20: {
                return new GetDashboardFavoriteCategoriesUseCase((FavoritesCategoriesRepository)lazy.get());
            }
            case 19: {
                return new CheckUrlContentTypeIsHtmlUseCase((HttpClient)lazy.get());
            }
            case 18: {
                return new PhotosRepositoryImpl((SubmissionsApiService)lazy.get());
            }
            // Indexes 8, 16 and 17 all take a CartRepository, so one repository provider can back
            // three bindings that differ only by index.
            case 17: {
                return new StoreCartUseCase((CartRepository)lazy.get());
            }
            case 16: {
                return new RemoveFromCartUseCase((CartRepository)lazy.get());
            }
            case 15: {
                return new RfVariantsItemWrapper((ApiProductDelivery)lazy.get());
            }
            case 14: {
                return new MapDataMapperHolder((MapDataMapper)lazy.get());
            }
            // Indexes 5, 12 and 13 share an IntentFactory dependency and build three different
            // types.
            case 13: {
                return new CheckoutZalmeRoDestinations((IntentFactory)lazy.get());
            }
            case 12: {
                return new IntentHelper((IntentFactory)lazy.get());
            }
            case 11: {
                return new GetDeliveryPriceRfUseCase((CheckoutDataSource)lazy.get());
            }
            // Indexes 4 and 10 both take a GeoPointRepository.
            case 10: {
                return new BuildDeliveryIntervalsScreenModelUseCase((GeoPointRepository)lazy.get());
            }
            case 9: {
                return new InnCartValidationUseCase((ValidatedFieldsForm)lazy.get());
            }
            case 8: {
                return new GetCouponApplicableStateUseCase((CartRepository)lazy.get());
            }
            case 7: {
                return new RenbeVexClearer((GetRenbeVexUseCase)lazy.get());
            }
            case 6: {
                return new SettingsMapUseCase((SettingsStorage)lazy.get());
            }
            case 5: {
                return new IntentHelperHolder((IntentFactory)lazy.get());
            }
            case 4: {
                return new DeliveryEstimateUseCase((GeoPointRepository)lazy.get());
            }
            case 3: {
                return new CalendarItemMapping((CalendarItemMapper)lazy.get());
            }
            case 2: {
                return new ValidateEmailOrLoginUseCase((EmailOrLoginValidator)lazy.get());
            }
            case 1: {
                return new SignInUseCase((ProfileAuthService)lazy.get());
            }
            // Case 0 has no body: it leaves the switch and reaches the return below.
            case 0: 
        }
        // Reached only for index 0; it builds the view model from a CartTotalsMapper, the type
        // InstanceProvider creates.
        return new CheckoutDeliveryDateTimeViewModel((CartTotalsMapper)lazy.get());
    }
}
