/*
 * Provider that builds a new FeedbackChooseDialogFragmentInjectorFactory on every get(), handing
 * it the component's self field rather than the reference stored here.
 */
package app.injection;

import javax.inject.Provider;

public final class FeedbackChooseDialogFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public FeedbackChooseDialogFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new FeedbackChooseDialogFragmentInjectorFactory(this.appComponent.self);
    }
}
