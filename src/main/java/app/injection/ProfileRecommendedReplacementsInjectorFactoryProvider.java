/*
 * Provider that returns a new ProfileRecommendedReplacementsInjectorFactory on every get(), built
 * from the component's self field rather than the stored reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileRecommendedReplacementsInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public ProfileRecommendedReplacementsInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new ProfileRecommendedReplacementsInjectorFactory(this.appComponent.self);
    }
}
