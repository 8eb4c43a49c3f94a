/*
 * Inflates a three-view layout into a caller's parent and keeps typed references to the three
 * child views, with the parent itself as root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ThreeViewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  public ThreeViewsBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Adds the three typing dots (layout/view_typing_dots) to the parent, which stays the root. */
  @NonNull
  public static ThreeViewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    // With a non-null parent, this inflate call adds the new views to it right away.
    inflater.inflate(ru.cynetro.petrovich.R.layout.view_typing_dots, parent);
    // The ids are searched through the whole parent subtree after attaching, and parent, not the
    // inflated layout, becomes the root.
    return new ThreeViewsBinding(parent, parent.findViewById(ru.cynetro.petrovich.R.id.firstView),
        parent.findViewById(ru.cynetro.petrovich.R.id.secondView), parent.findViewById(ru.cynetro.petrovich.R.id.thirdView));
  }
}
