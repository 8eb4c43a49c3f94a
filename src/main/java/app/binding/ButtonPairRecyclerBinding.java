/*
 * Groups a linear-layout root with two Material buttons and a RecyclerView. All four views are
 * passed in already found, and the root is a public field as well as the value getRoot returns.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairRecyclerBinding implements ViewBinding {

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object that getRoot returns, exposed directly instead of through a private field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ButtonPairRecyclerBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
