package app.injection;

import providers.Provider2;

public final class ActionsOnEstimateDialogFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public ActionsOnEstimateDialogFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // No caching here: each get() constructs a separate factory over component.self.
        return new ActionsOnEstimateDialogFragmentInjectorFactory(component.self);
    }
}
