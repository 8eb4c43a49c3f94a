/*
 * Gives typed access to the nested filter screen's root LinearLayout and to six children: the
 * apply button, the search-empty text, the list, the search edit field, its input layout and the
 * toolbar. A caller passes an inflated root to bind, which checks the six ids one after another.
 * bind builds the binding only when every view is found; the first miss ends the checks and is
 * reported by resource name in a NullPointerException.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/fragment_filter_nested.xml: one filter's values with a search field and the apply button.
 */
public final class FragmentFilterNestedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final TextView emptyViewSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText textInputEditTextSearch;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFilterNestedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonApply, @NonNull TextView emptyViewSearch, @NonNull RecyclerView recyclerView, @NonNull TextInputEditText textInputEditTextSearch, @NonNull TextInputLayout textInputLayoutSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.emptyViewSearch = emptyViewSearch;
    this.recyclerView = recyclerView;
    this.textInputEditTextSearch = textInputEditTextSearch;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterNestedBinding bind(@NonNull View rootView) {
    // Because the lookups are nested, later views are not searched once one is absent. id is set
    // just before each lookup, so it still holds that absent view's id when control reaches the
    // throw.
    int id = R.id.buttonApply;
    MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
    if (buttonApply != null) {
      id = R.id.emptyViewSearch;
      TextView emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSearch != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.textInputEditTextSearch;
          TextInputEditText textInputEditTextSearch = ViewBindings.findChildViewById(rootView, id);
          if (textInputEditTextSearch != null) {
            // The edit field and the input layout are looked up separately, each by its own id, so
            // bind succeeds only if the layout carries both ids.
            id = R.id.textInputLayoutSearch;
            TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSearch != null) {
              id = R.id.toolbar;
              MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                // The root is cast to LinearLayout, so a layout with a different root type throws
                // ClassCastException here instead of the missing-view error.
                return new FragmentFilterNestedBinding((LinearLayout) rootView, buttonApply, emptyViewSearch, recyclerView, textInputEditTextSearch, textInputLayoutSearch, toolbar);
              }
            }
          }
        }
      }
    }
    // This line is reached only after a failed lookup. getResourceName turns the id into a
    // readable name, for example one ending in id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
