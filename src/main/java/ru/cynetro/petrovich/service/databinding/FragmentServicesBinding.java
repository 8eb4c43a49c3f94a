/*
 * Binding for the services screen: a toolbar, a StateViewFlipper and a RecyclerView under a
 * LinearLayout root. bind casts the root and finds each child with ViewBindings.findChildViewById,
 * then passes the results straight to the private constructor.
 */
package ru.cynetro.petrovich.service.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.service.R;

/** View binding of layout/fragment_services.xml. */
public final class FragmentServicesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final StateViewFlipper viewFlipper;
  @NonNull public final RecyclerView recyclerView;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private FragmentServicesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull StateViewFlipper viewFlipper, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentServicesBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.viewFlipper), ViewBindings.findChildViewById(rootView, R.id.recyclerView));
  }
}
