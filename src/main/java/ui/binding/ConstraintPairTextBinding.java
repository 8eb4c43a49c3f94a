/*
 * Wraps a ConstraintLayout section that holds an inner contentLayout and a textView. bind is the
 * entry point: it looks up both ids under the given root, fails early if either is absent, and
 * casts the results into the constructor. After that the final fields serve callers directly.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ru.cynetro.petrovich.R;

public final class ConstraintPairTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  public ConstraintPairTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an included section: its root and the views inside it. */
  @NonNull
  public static ConstraintPairTextBinding bind(@NonNull View rootView) {
    // The order here fixes the slots: views[0] must be contentLayout and views[1] the textView,
    // matching the casts on the return line.
    int[] ids = {R.id.contentLayout, R.id.textView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the missing id, so a layout that drops or renames a view fails at bind
        // time instead of leaving a null in a NonNull field.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // If rootView is not a ConstraintLayout, or either found view has another type, the cast
    // throws ClassCastException.
    return new ConstraintPairTextBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (TextView) views[1]);
  }
}
