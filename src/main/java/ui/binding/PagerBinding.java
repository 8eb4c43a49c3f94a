/*
 * Binds the single ViewPager2 of a merge layout. inflate adds it to parent, and bind looks it up
 * by id, keeping parent as the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ru.cynetro.petrovich.R;

/** View binding of layout/view_pager_kits.xml, a merge layout. */
public final class PagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 viewPagerKits;

  /**
   * The constructor is private, so instances come only from inflate or bind, and both of those
   * check that the pager exists.
   */
  private PagerBinding(@NonNull View rootView, @NonNull ViewPager2 viewPagerKits) {
    this.rootView = rootView;
    this.viewPagerKits = viewPagerKits;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_pager_kits, parent);
    return bind(parent);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.viewPagerKits;
    ViewPager2 viewPagerKits = ViewBindings.findChildViewById(rootView, id);
    // Success returns early. Falling through means the pager was not found, and the throw names
    // viewPagerKits.
    if (viewPagerKits != null) {
      return new PagerBinding(rootView, viewPagerKits);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
