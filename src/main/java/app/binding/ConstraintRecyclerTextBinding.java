/*
 * Wraps a ConstraintLayout root with a RecyclerView and one text view. It can build itself from an
 * inflated root through bind, which looks both children up by id.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public ConstraintRecyclerTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds layout/constraint_recycler_text.xml (a lifting limit's group: its title and products). */
  @NonNull
  public static ConstraintRecyclerTextBinding bind(@NonNull android.view.View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout. The children come
    // from findViewById, which searches the root's tree, and they are passed on without the
    // presence check that the ViewBindings-based bind methods make.
    return new ConstraintRecyclerTextBinding((ConstraintLayout) rootView,
        rootView.findViewById(ru.cynetro.petrovich.R.id.recyclerView), rootView.findViewById(ru.cynetro.petrovich.R.id.textView));
  }
}
