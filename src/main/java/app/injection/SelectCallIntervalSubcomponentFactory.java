/*
 * Returns a SelectCallIntervalInjector for a SelectCallIntervalDialogFragment, and throws
 * NullPointerException first if the dialog is null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval.SelectCallIntervalDialogFragment;

public final class SelectCallIntervalSubcomponentFactory implements AndroidInjector.Factory<SelectCallIntervalDialogFragment> {
    public final AppComponentImpl component;
    public SelectCallIntervalSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<SelectCallIntervalDialogFragment> create(SelectCallIntervalDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        // Creates a fresh injector each time. It holds the component and nothing about the dialog
        // passed in.
        return new SelectCallIntervalInjector(component);
    }
}
