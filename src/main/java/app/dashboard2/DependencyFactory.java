/*
 * Builds one object per call for a dependency-injection graph, choosing what to build from an
 * integer id fixed at construction. Each get() call asks the shared Container for one dependency
 * and casts it to the type the chosen constructor needs. It then returns a newly constructed
 * object, so nothing is cached here. Many providers can share this class and differ only in id.
 * Callers receive an untyped Object and must cast it themselves. Ids 0 to 26 select explicit
 * cases, and every other id builds a SendPinCodeUseCase.
 */
package app.dashboard2;

import app.config.data.ConfigRepository;
import app.config.domain.ConfigUseCase;
import app.context.ContextHolder;
import app.mapping.CartMapper;
import app.mapping.OrderDocumentMapper;
import app.navigation.links.NotAuthorizedLinkProvider;
import app.navigation3.IntentHelperAction;
import app.intents.IntentFactory;
import app.profile.service.CompanyService;
import app.profile.service.ProfileService;
import app.promos.PromosApi;
import app.routing.IntentRouter;
import app.subdivisions.SubdivisionsRepository;
import app.throttle.Throttle;
import app.throttle.ThrottleSettings;

import android.content.Context;

import cart2.CartDialogViewModel;
import cart2.OutDestinations;

import common.mapper.ActionCampaignTypeMapper;

import app.estimate.api.Container;

import domain.verification.BuyCouponConfig;

import javax.inject.Provider;

import loyalty.deeplinks.DefaultUriProvider;

import orders.GetOrderStatusUseCase;
import orders.RegisterSbpPaymentUseCase;
import orders.GetPaymentOptionsUseCase;

import order.repository.OrderRepository;

import pincode.config.PinCodeFirebaseConfig;

import profile.mapper.CompanyHolder;
import profile.mapper.CompanyMapper;

import promos.GetPromoDetailsUseCase;

import remoteconfig.RemoteConfigSource;

import session.VerificationRepository;

import appinfo.usecase.AppInfoUseCase;

import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.main.domain.SetRequestPermissionNotificationsOnboardingPassedUseCase;
import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository;
import ru.cynetro.petrovich.orders.domain.order.RepeatOrderUseCase;
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentViewModel;
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository;
import ru.cynetro.petrovich.profile.domain.DeleteCompanyUseCase;
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase;
import ru.cynetro.petrovich.profile.domain.GetProfileDataUseCase;
import ru.cynetro.petrovich.profile.domain.SetUserOpenedProfileWithoutPincodeUseCase;
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase;
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByCodeUseCase;
import ru.cynetro.petrovich.service.domain.GetSubdivisionsDataUseCase;
import ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase;

/**
 * Raw Provider, so get() returns Object; the id, not a generic type, decides what comes back.
 */
public final class DependencyFactory implements Provider {
    /**
     * Selects the branch in get(); it never changes after construction, so one instance always
     * yields the same kind of object.
     */
    public final int id;

    /**
     * Source of every constructor argument; get() reads it once per call without passing the id,
     * so the value it returns must already be of the type the chosen case casts to.
     */
    public final Container container;

    public DependencyFactory(Container container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object get() {
        // If the container's value does not match the cast in the chosen case, a
        // ClassCastException is thrown when get() runs, not at construction. Example: id 3 casts
        // to PaymentRepository and wraps it in GetPaymentOptionsUseCase, while id 4 casts the same
        // type but wraps it in GetOrderStatusUseCase.
        switch (this.id) {
            case 0:
                return new SpecialForYouMapper((ActionCampaignTypeMapper) this.container.get());
            case 1:
                // Cases 1 and 14 to 17 all consume a ProfileService, each wrapping it in a
                // different use case.
                ProfileService profileService = (ProfileService) this.container.get();
                return new SetRequestPermissionNotificationsOnboardingPassedUseCase(profileService);
            case 2:
                AppInfoRepository appInfoRepository = (AppInfoRepository) this.container.get();
                return new AppInfoUseCase(appInfoRepository);
            case 3:
                PaymentRepository paymentRepository = (PaymentRepository) this.container.get();
                return new GetPaymentOptionsUseCase(paymentRepository);
            case 4:
                PaymentRepository paymentRepository2 = (PaymentRepository) this.container.get();
                return new GetOrderStatusUseCase(paymentRepository2);
            case 5:
                OrderRepository orderRepository = (OrderRepository) this.container.get();
                return new RepeatOrderUseCase(orderRepository);
            case 6:
                return new SbpPaymentViewModel((RegisterSbpPaymentUseCase) this.container.get());
            case 7:
                return new CartMapper((OrderDocumentMapper) this.container.get());
            case 8:
                return new Throttle((ThrottleSettings) this.container.get());
            case 9:
                // Cases 9, 10 and 11 all take an Android Context from the container and build
                // different wrappers around it.
                return new DefaultUriProvider((Context) this.container.get());
            case 10:
                return new NotAuthorizedLinkProvider((Context) this.container.get());
            case 11:
                return new ContextHolder((Context) this.container.get());
            case 12:
                return new CompanyHolder((CompanyMapper) this.container.get());
            case 13:
                CompanyService companyService = (CompanyService) this.container.get();
                return new DeleteCompanyUseCase(companyService);
            case 14:
                ProfileService profileService2 = (ProfileService) this.container.get();
                return new GetLocalCityUseCase(profileService2);
            case 15:
                ProfileService profileService3 = (ProfileService) this.container.get();
                return new GetProfileDataUseCase(profileService3);
            case 16:
                ProfileService profileService4 = (ProfileService) this.container.get();
                return new SetUserOpenedProfileWithoutPincodeUseCase(profileService4);
            case 17:
                ProfileService profileService5 = (ProfileService) this.container.get();
                return new StoreProfileUseCase(profileService5);
            case 18:
                PromosApi promosApi = (PromosApi) this.container.get();
                return new GetPromoDetailsUseCase(promosApi);
            case 19:
                FenvaLinRepository fenvaLinRepository = (FenvaLinRepository) this.container.get();
                return new FindWarehouseByCodeUseCase(fenvaLinRepository);
            case 20:
                return new CartDialogViewModel((OutDestinations) this.container.get());
            case 21:
                // Cases 21 and 24 both take an IntentFactory; 21 wraps it in IntentHelperAction
                // and 24 in IntentRouter.
                IntentFactory intentFactory = (IntentFactory) this.container.get();
                return new IntentHelperAction(intentFactory);
            case 22:
                SubdivisionsRepository subdivisionsRepository = (SubdivisionsRepository) this.container.get();
                return new GetSubdivisionsDataUseCase(subdivisionsRepository);
            case 23:
                ConfigRepository configRepository = (ConfigRepository) this.container.get();
                return new ConfigUseCase(configRepository);
            case 24:
                IntentFactory intentFactory2 = (IntentFactory) this.container.get();
                return new IntentRouter(intentFactory2);
            case 25:
                // Case 25 produces a PinCodeFirebaseConfig, the same type that case 26 expects to
                // read from the container.
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.container.get();
                return new PinCodeFirebaseConfig(remoteConfigSource);
            case 26:
                PinCodeFirebaseConfig pinCodeFirebaseConfig = (PinCodeFirebaseConfig) this.container.get();
                return new BuyCouponConfig(pinCodeFirebaseConfig);
            // Catches every id outside 0 to 26, including negative ones, so an unexpected id still
            // returns an object instead of failing; example: id 27 or -1 both yield a
            // SendPinCodeUseCase.
            default:
                VerificationRepository verificationRepository = (VerificationRepository) this.container.get();
                return new SendPinCodeUseCase(verificationRepository);
        }
    }
}
