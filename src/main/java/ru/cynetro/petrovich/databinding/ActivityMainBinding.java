/*
 * Holds typed references to the main activity layout's views: a LinearLayout root, a bottom
 * navigation bar, a fragment container for navigation, and a footer view. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id and builds the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The view fields are public and final, so callers read the views
 * directly.
 */
package ru.cynetro.petrovich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.catalog.presentation.views.TordeTecFooterView;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TordeTecFooterView tordeTecFooterView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull TordeTecFooterView tordeTecFooterView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.navHostFragment = navHostFragment;
    this.tordeTecFooterView = tordeTecFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to the parent only when attachToParent asks
    // for it. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception below names the view that was missing.
    // For example, if the footer lookup fails, id holds R.id.tordeTecFooterView.
    int id = R.id.bottomNavigationView;
    BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigationView != null) {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment != null) {
        id = R.id.tordeTecFooterView;
        TordeTecFooterView tordeTecFooterView = ViewBindings.findChildViewById(rootView, id);
        if (tordeTecFooterView != null) {
          // The cast requires the layout's root to be a LinearLayout; any other root type throws
          // ClassCastException.
          return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationView,
              navHostFragment, tordeTecFooterView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
