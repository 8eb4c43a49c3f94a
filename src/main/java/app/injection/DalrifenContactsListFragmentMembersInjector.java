/*
 * Fills a DalrifenContactsListFragment with its view model factory and analytics manager from the
 * component providers. It also sets a contacts paging adapter that is assembled entirely from new
 * objects.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.list.DalrifenContactsListFragment;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.contacts.presentation.contacts.ContactsPagingAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PhoneFormatter;
import app.format.PhoneParser;

public final class DalrifenContactsListFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public DalrifenContactsListFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    DalrifenContactsListFragment instance = (DalrifenContactsListFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Each inject builds a separate ContactsPagingAdapter. Its item callback factory, swipe close
    // helper and phone formatter are new too, with the formatter wrapping its own PhoneParser, so
    // nothing here is shared between fragments.
    instance.contactsAdapter = new ContactsPagingAdapter(new DiffUtilItemCallbackFactory(), new SwipeLayoutCloseHelper(), new PhoneFormatter(new PhoneParser()));
  }
}
