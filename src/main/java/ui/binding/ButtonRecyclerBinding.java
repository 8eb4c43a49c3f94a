/*
 * Holds a LinearLayout root together with a MaterialButton and a RecyclerView, so callers reach
 * these views through fields instead of repeated lookups. All three come in through the
 * constructor and never change afterwards.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRecyclerBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  public ButtonRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
