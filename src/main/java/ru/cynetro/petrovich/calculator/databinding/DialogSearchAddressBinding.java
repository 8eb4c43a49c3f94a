/*
 * Binds the address search dialog: an input layout, the address field, a state flipper, the result
 * list and an empty-state block. bind looks up the five children by id in declaration order,
 * beneath the root, and stops at the first one missing with a NullPointerException naming that
 * resource. The root is cast to LinearLayout, so it must be one. Everything is resolved once in
 * bind and then kept in final fields.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.calculator.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * Binding of layout/dialog_search_address.xml.
 */
public final class DialogSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextFieldEditText editTextAddress;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field keeps the layout id's spelling, since view binding names fields after ids.
   */
  @NonNull
  public final LinearLayout linerLayoutEmptyState;

  private DialogSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull TextFieldEditText editTextAddress, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linerLayoutEmptyState) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editTextAddress = editTextAddress;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
    this.linerLayoutEmptyState = linerLayoutEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAddressBinding bind(@NonNull View rootView) {
    // One id variable is reused across the lookups so that the failure path reports whichever
    // lookup came back null.
    int id;
    id = R.id.inputLayout;
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) return missing(rootView, id);
    id = R.id.editTextAddress;
    TextFieldEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
    if (editTextAddress == null) return missing(rootView, id);
    id = R.id.stateFlipper;
    StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
    if (stateFlipper == null) return missing(rootView, id);
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) return missing(rootView, id);
    id = R.id.linerLayoutEmptyState;
    LinearLayout linerLayoutEmptyState = ViewBindings.findChildViewById(rootView, id);
    if (linerLayoutEmptyState == null) return missing(rootView, id);
    // Reached only when all five lookups found their views.
    return new DialogSearchAddressBinding((LinearLayout) rootView, inputLayout, editTextAddress, stateFlipper, recyclerView, linerLayoutEmptyState);
  }

  private static DialogSearchAddressBinding missing(View rootView, int id) {
    // The message carries the resource name of the id, which lets a layout mismatch be traced to
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
