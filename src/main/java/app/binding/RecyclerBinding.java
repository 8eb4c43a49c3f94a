package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.LayoutBinding;

/**
 * Binding that holds one RecyclerView, set once and never null.
 */
public final class RecyclerBinding implements LayoutBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
