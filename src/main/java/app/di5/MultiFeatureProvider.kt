/*
 * Builds one of seven objects, picked by switchId. Six are use cases, a view model or a mapper
 * built from six dependencies each, and the seventh is a configured OkHttpClient. The first
 * constructor takes the id explicitly and stores extra as a provider, which the branches for ids 0
 * to 5 call get() on after resolving dependencyB through dependencyF. The second constructor fixes
 * the id at 6 and stores a TimeoutConfigurator itself as extra, which only the client branch
 * reads. Every get() call constructs a new object.
 */
package app.di5

/**
 * Dagger factory that builds one of several dependencies, selected by [switchId].
 */
class MultiFeatureProvider : dagger.internal.Factory<Any> {

    /**
     * The slots are filled by position, and what each must supply depends on switchId. For
     * example, dependencyB is a ProfileAuthService for ids 0 and 5 but an Android Context for the
     * client branch.
     */
    private val dependencyB: javax.inject.Provider<*>
    private val dependencyC: javax.inject.Provider<*>
    private val dependencyD: javax.inject.Provider<*>
    private val dependencyE: javax.inject.Provider<*>
    private val dependencyF: javax.inject.Provider<*>
    /**
     * Typed Any? because it holds either a provider, from the first constructor, or the
     * TimeoutConfigurator itself, from the second. get() casts it to whichever form its branch
     * expects.
     */
    private val extra: Any?
    private val switchId: Int

    /**
     * For ids 0 to 5, extra must be a provider whose get() yields the sixth constructor argument,
     * because those branches cast extra to javax.inject.Provider before calling it.
     */
    constructor(
        dependencyB: dagger.internal.Provider<*>,
        dependencyC: dagger.internal.Provider<*>,
        dependencyD: dagger.internal.Provider<*>,
        dependencyE: dagger.internal.Provider<*>,
        dependencyF: dagger.internal.Provider<*>,
        extra: dagger.internal.Provider<*>,
        switchId: Int
    ) {
        this.switchId = switchId
        this.dependencyB = dependencyB
        this.dependencyC = dependencyC
        this.dependencyD = dependencyD
        this.dependencyE = dependencyE
        this.dependencyF = dependencyF
        this.extra = extra
    }

    /**
     * Used for the HTTP client. switchId is fixed at 6, so get() takes the else branch, where
     * extra is cast straight to TimeoutConfigurator.
     */
    constructor(
        extra: app.network.di.TimeoutConfigurator,
        dependencyB: injection.providers.InfrastructureProviderFactory,
        dependencyC: dagger.internal.Provider<*>,
        dependencyD: dagger.internal.Provider<*>,
        dependencyE: dagger.internal.Provider<*>,
        dependencyF: dagger.internal.Provider<*>
    ) {
        this.switchId = 6
        this.extra = extra
        this.dependencyB = dependencyB
        this.dependencyC = dependencyC
        this.dependencyD = dependencyD
        this.dependencyE = dependencyE
        this.dependencyF = dependencyF
    }

    override fun get(): Any {
        return when (switchId) {
            // Ids 0 and 5 share several dependency types but in different slots. Refreshable comes
            // from dependencyE for id 0 and from dependencyF for id 5, and
            // SignInOrUpFlowCompletedUseCase is swapped the other way.
            0 -> ru.cynetro.petrovich.auth.domain.SignUpUseCase(
                dependencyB.get() as auth.profile.ProfileAuthService,
                dependencyC.get() as session2.SessionStorage,
                dependencyD.get() as ru.cynetro.petrovich.profile.domain.StoreProfileUseCase,
                dependencyE.get() as app.usecases.Refreshable,
                dependencyF.get() as ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase,
                (extra as javax.inject.Provider<*>).get() as ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
            )
            1 -> ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase(
                dependencyB.get() as app.validation5.ExactNineDigitValidator,
                dependencyC.get() as app.validation5.DefaultFieldValidator,
                dependencyD.get() as app.validation.usecase.PhoneValidationUseCase,
                dependencyE.get() as app.validation.RatingValidator,
                dependencyF.get() as app.validation5.LongTextValidator,
                (extra as javax.inject.Provider<*>).get() as app.validation.ReviewsRulesValidator
            )
            2 -> ru.cynetro.petrovich.main.presentation.dashboard.DashboardViewModel(
                dependencyB.get() as ru.cynetro.petrovich.main.domain.GetDashboardUseCase,
                dependencyC.get() as dashboard.DashboardRouter,
                dependencyD.get() as dashboard.DashboardFragmentDirections,
                dependencyE.get() as ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase,
                dependencyF.get() as app.throttle.Throttle,
                (extra as javax.inject.Provider<*>).get() as ru.cynetro.petrovich.main.domain.DashboardRefreshDataUseCase
            )
            3 -> app.mapping.OrderDetailsMapper(
                dependencyB.get() as ordermapping.OrderDeliveryMapper,
                dependencyC.get() as ordermapping.OrderPaymentMapper,
                dependencyD.get() as app.mapping.OrderStatusMapper,
                dependencyE.get() as app.mapping.OrderOriginMapper,
                dependencyF.get() as ordermapping.OrderProjectMapper,
                (extra as javax.inject.Provider<*>).get() as ordermapping.OrderProductMapper
            )
            4 -> phoneverification.PhoneVerificationUseCase(
                dependencyB.get() as app.format.PhoneParser,
                dependencyC.get() as app.validation.usecase.PhoneValidationUseCase,
                dependencyD.get() as ru.cynetro.petrovich.profile.domain.GetProfileDataUseCase,
                dependencyE.get() as app.usecases.PhoneProfileUseCase,
                dependencyF.get() as app.usecases.SendCodeAction,
                (extra as javax.inject.Provider<*>).get() as phoneverification.PhoneVerificationHelper
            )
            5 -> ru.cynetro.petrovich.verification.domain.LoginByPhoneAndPinCodeUseCase(
                dependencyB.get() as auth.profile.ProfileAuthService,
                dependencyC.get() as session.VerificationRepository,
                dependencyD.get() as ru.cynetro.petrovich.profile.domain.StoreProfileUseCase,
                dependencyE.get() as ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase,
                dependencyF.get() as app.usecases.Refreshable,
                (extra as javax.inject.Provider<*>).get() as ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
            )
            else -> {
                // This branch expects extra to be the configurator object itself, as the second
                // constructor stores it. The cast runs before any provider is queried, so a
                // mismatch throws without resolving anything.
                val timeoutConfigurator = extra as app.network.di.TimeoutConfigurator
                val context = dependencyB.get() as android.content.Context
                val errorInterceptor = dependencyC.get() as app.di.network.ApiInterceptor
                // Resolved and null-checked only; it is not added to the builder here
                dependencyD.get() as okhttp3.Interceptor
                val httpLoggingInterceptor = dependencyE.get() as okhttp3.Interceptor
                val notValidErrorCodeInterceptor = dependencyF.get() as app.di.network.RetryInterceptor
                // All steps mutate this one builder in order: timeouts, defaults,
                // errorInterceptor, context settings, logging, then notValidErrorCodeInterceptor.
                // OkHttp runs application interceptors in the order they were added, so
                // errorInterceptor comes before notValidErrorCodeInterceptor in the chain.
                // Reordering these calls changes that chain.
                val builder = okhttp3.OkHttpClient.Builder()
                // The configurator is passed explicitly along with the builder. It is applied
                // first, so any later setup call that writes the same builder settings takes
                // precedence.
                app.network.di.TimeoutConfigurator.applyTimeouts(timeoutConfigurator, builder, 2000L, 2000L, 2000L, 8)
                network.ClientBuilderSetup.applyDefaults(builder)
                builder.addInterceptor(errorInterceptor)
                network.ClientBuilderSetup.applyContextSettings(builder, context)
                network.ClientBuilderSetup.addLoggingInterceptor(builder, context, httpLoggingInterceptor)
                builder.addInterceptor(notValidErrorCodeInterceptor)
                // A new client is created on every get(). If callers need one shared client, that
                // sharing has to come from scoping around this factory, not from the factory
                // itself.
                okhttp3.OkHttpClient(builder)
            }
        }
    }
}
