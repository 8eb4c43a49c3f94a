package app.injection;

import providers.Provider2;

public final class PhoneInputFragmentSubcomponentFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public PhoneInputFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Every get() builds a new PhoneInputFragmentSubcomponentFactory around component.self.
        return new PhoneInputFragmentSubcomponentFactory(component.self);
    }
}
