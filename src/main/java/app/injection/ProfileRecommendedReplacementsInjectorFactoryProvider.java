package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * Each get() creates a new factory bound to appComponent.self; no instance is reused.
 */
public final class ProfileRecommendedReplacementsInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public ProfileRecommendedReplacementsInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new ProfileRecommendedReplacementsInjectorFactory(this.appComponent.self);
    }
}
