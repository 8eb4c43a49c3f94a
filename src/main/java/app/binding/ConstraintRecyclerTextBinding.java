package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.LayoutBinding;

/**
 * Holds a RecyclerView and a TextView from a layout under a ConstraintLayout root.
 */
public final class ConstraintRecyclerTextBinding implements LayoutBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public ConstraintRecyclerTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
