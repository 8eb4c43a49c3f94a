package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * Hands out a separate factory on every get(), bound to appComponent.self.
 */
public final class FeedbackChooseDialogFragmentInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public FeedbackChooseDialogFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new FeedbackChooseDialogFragmentInjectorFactory(this.appComponent.self);
    }
}
