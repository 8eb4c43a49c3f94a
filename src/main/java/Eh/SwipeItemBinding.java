/*
 * Describes a row rooted in a SwipeLayout whose parts are held as nested bindings rather than raw
 * views: one for a two-frame action area and one for the content row. Callers reach the inner
 * views through those bindings.
 */
package Eh;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final SplitContainerBinding actionsContainer;

  @NonNull
  public final ListItemBinding contentContainer;

  public SwipeItemBinding(@NonNull SwipeLayout rootView,
      @NonNull SplitContainerBinding actionsContainer, @NonNull ListItemBinding contentContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}
