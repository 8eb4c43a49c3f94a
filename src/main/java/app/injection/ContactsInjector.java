/*
 * Supplies a ContactsFragment with a provider-backed view-model factory and analytics manager, and
 * a contacts paging adapter built from a chain of new objects.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.contacts.presentation.contacts.ContactsPagingAdapter;
import ru.cynetro.petrovich.profile.presentation.contacts.ContactsFragment;

public final class ContactsInjector implements AndroidInjector<ContactsFragment> {
    public final AppComponentImpl component;

    public ContactsInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final ContactsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter gets its own DiffUtilItemCallbackFactory, its own SwipeLayoutCloseHelper and
        // a PhoneFormatter that wraps a new PhoneParser. None of these come from the component, so
        // no fragment shares them with another.
        instance.contactsAdapter =
                new ContactsPagingAdapter(
                        new DiffUtilItemCallbackFactory(),
                        new SwipeLayoutCloseHelper(),
                        new PhoneFormatter(new PhoneParser())
                );
    }
}
