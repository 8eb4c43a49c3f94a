/*
 * Gives typed access to a screen whose root is a StateViewFlipper, holding an app bar with a
 * banner pager and its indicator, a toolbar with its background, a search bar and search button,
 * and a swipe-to-refresh list. inflate creates the view tree and delegates to bind, which checks
 * every required child in a fixed order and builds the binding only when all ten are present. A
 * missing child stops bind with a NullPointerException naming that child's resource, so a layout
 * change surfaces at bind time rather than at the first use of a field.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.main.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/** View binding of layout/dashboard.xml. */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final StateViewFlipper rootView;

  /**
   * Points to the same object as rootView: the constructor assigns both from one argument, so the
   * flipper is the root and not a separate child.
   */
  @NonNull
  public final StateViewFlipper stateViewFlipper;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  @NonNull
  public final ScrollingPagerIndicator scrollingIndicator;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CatalogSearchView searchBar;

  @NonNull
  public final MaterialCardView searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private FragmentDashboardBinding(@NonNull StateViewFlipper rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout headerContainer, @NonNull ViewPager2 viewPagerBanner, @NonNull ScrollingPagerIndicator scrollingIndicator, @NonNull View toolbarBackground, @NonNull MaterialToolbar toolbar, @NonNull CatalogSearchView searchBar, @NonNull MaterialCardView searchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.stateViewFlipper = rootView;
    this.appBarLayout = appBarLayout;
    this.headerContainer = headerContainer;
    this.viewPagerBanner = viewPagerBanner;
    this.scrollingIndicator = scrollingIndicator;
    this.toolbarBackground = toolbarBackground;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so it returns the layout's own root
    // instead of parent, and attaching is then done by hand. A true flag with a null parent throws
    // NullPointerException at addView. Passing parent still lets layout params be generated for
    // that container.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id names exactly that view. For example, with appBarLayout present but
    // headerContainer absent, the break leaves id equal to R.id.headerContainer and the message
    // names that resource.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      id = R.id.scrollingIndicator;
      ScrollingPagerIndicator scrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      CatalogSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialCardView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the root is not a StateViewFlipper.
      return new FragmentDashboardBinding((StateViewFlipper) rootView, appBarLayout, headerContainer, viewPagerBanner, scrollingIndicator, toolbarBackground, toolbar, searchBar, searchButton, swipeRefreshLayout, recycler);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
