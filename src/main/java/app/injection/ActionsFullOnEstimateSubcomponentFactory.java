/*
 * Turns a request for an ActionsFullOnEstimateDialogFragment injector into a new
 * ActionsFullOnEstimateDialogFragmentInjector bound to the app component. create only checks the
 * argument's type, throwing ClassCastException for any other class, and never keeps it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment;

public final class ActionsFullOnEstimateSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ActionsFullOnEstimateSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((ActionsFullOnEstimateDialogFragment) instance).getClass();
        return new ActionsFullOnEstimateDialogFragmentInjector(component);
    }
}
