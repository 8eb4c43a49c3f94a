/*
 * Issues a ContactsInjector backed by the stored app component on each create call. The
 * ContactsFragment argument is cast only to check its type and is then dropped.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.contacts.ContactsFragment;

public final class ContactsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ContactsSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((ContactsFragment) instance).getClass();
        return new ContactsInjector(component);
    }
}
