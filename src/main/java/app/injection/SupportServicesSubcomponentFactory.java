/*
 * Confirms it was given the support services dialog and returns a SupportServicesMembersInjector
 * that holds this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment;

public final class SupportServicesSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SupportServicesSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((SupportServicesDialogFragment) obj).getClass();
        return new SupportServicesMembersInjector(component);
    }
}
