/*
 * Fills a CheckoutContactListFragment with the provided view model factory and analytics manager,
 * plus a contacts paging adapter built on every inject call. Only those two provider-backed fields
 * depend on the component, while the adapter and all of its collaborators are local objects.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.list.CheckoutContactListFragment;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.contacts.presentation.contacts.ContactsPagingAdapter;

public final class CheckoutContactListFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CheckoutContactListFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        CheckoutContactListFragment fragment = (CheckoutContactListFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The adapter receives a new DiffUtilItemCallbackFactory, a SwipeLayoutCloseHelper and a
        // PhoneFormatter over a new PhoneParser. No two injected fragments share an adapter or any
        // of these helpers.
        fragment.contactsAdapter = new ContactsPagingAdapter(new DiffUtilItemCallbackFactory(), new SwipeLayoutCloseHelper(), new PhoneFormatter(new PhoneParser()));
    }
}
