/*
 * Java view binding for the companies screen, rooted in a CoordinatorLayout. It holds a search box
 * with its TextInputLayout, a state flipper, the companies RecyclerView, two EmptyView widgets and
 * an add button. bind casts the root, and the private constructor finds the eight children by id
 * on it. All lookups therefore happen once, when the binding is created, and getRoot returns the
 * CoordinatorLayout type.
 */
package ru.cynetro.petrovich.profile.databinding;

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
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_companies.xml (the user's companies: search, list, empty views and add button). */
public final class FragmentCompaniesBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutSearch;
  @NonNull public final TextInputEditText textInputEditTextSearch;
  @NonNull public final StateViewFlipper stateFlipper;
  @NonNull public final RecyclerView recyclerViewCompanies;
  @NonNull public final EmptyView emptyViewCompanies;
  @NonNull public final EmptyView emptyViewSearchCompanies;
  @NonNull public final MaterialButton buttonAddCompany;

  /**
   * emptyViewCompanies and emptyViewSearchCompanies are separate views. The binding shows or hides
   * neither, nor any other view, and only stores whatever findViewById returns, null included.
   */
  private FragmentCompaniesBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutSearch = rootView.findViewById(R.id.textInputLayoutSearch);
    this.textInputEditTextSearch = rootView.findViewById(R.id.textInputEditTextSearch);
    this.stateFlipper = rootView.findViewById(R.id.stateFlipper);
    this.recyclerViewCompanies = rootView.findViewById(R.id.recyclerViewCompanies);
    this.emptyViewCompanies = rootView.findViewById(R.id.emptyViewCompanies);
    this.emptyViewSearchCompanies = rootView.findViewById(R.id.emptyViewSearchCompanies);
    this.buttonAddCompany = rootView.findViewById(R.id.buttonAddCompany);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root has to be a CoordinatorLayout; any other class throws ClassCastException before a
   * lookup.
   */
  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View rootView) {
    return new FragmentCompaniesBinding((CoordinatorLayout) rootView);
  }
}
