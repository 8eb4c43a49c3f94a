/*
 * Binds the contacts screen: a CoordinatorLayout root with a toolbar, a search field and its
 * layout, a StateViewFlipper, the contacts list, two empty views and an add button. bind casts the
 * root, and the private constructor resolves each of the eight children by id with findViewById,
 * which searches the root and all its descendants. The two empty views share one class and are
 * told apart only by their ids.
 */
package ru.cynetro.petrovich.contacts.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.contacts.R;

/** View binding of layout/fragment_contacts.xml (the contacts' search, list, empty views and add button). */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutSearch;
  @NonNull public final TextInputEditText textInputEditTextSearch;
  @NonNull public final StateViewFlipper stateFlipper;
  @NonNull public final RecyclerView recyclerViewContacts;
  @NonNull public final EmptyView emptyViewContacts;
  @NonNull public final EmptyView emptyViewSearchContacts;
  @NonNull public final MaterialButton buttonAddContact;

  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once here, so later reads of the fields do not search the tree again. The
    // ids come from the contacts module's R class.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutSearch = rootView.findViewById(R.id.textInputLayoutSearch);
    this.textInputEditTextSearch = rootView.findViewById(R.id.textInputEditTextSearch);
    this.stateFlipper = rootView.findViewById(R.id.stateFlipper);
    this.recyclerViewContacts = rootView.findViewById(R.id.recyclerViewContacts);
    this.emptyViewContacts = rootView.findViewById(R.id.emptyViewContacts);
    this.emptyViewSearchContacts = rootView.findViewById(R.id.emptyViewSearchContacts);
    this.buttonAddContact = rootView.findViewById(R.id.buttonAddContact);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout throws ClassCastException before any lookup runs.
    return new FragmentContactsBinding((CoordinatorLayout) rootView);
  }
}
