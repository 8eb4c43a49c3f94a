/*
 * Holds one document row: a LinearLayout root and its title TextView. With no inflate method,
 * callers inflate the row themselves and either pass the root to bind or use the public
 * constructor directly.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** One document row: its name. */
public final class ItemProductInstructionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Being public, the constructor accepts any pair of views; only bind checks that the title sits
   * under the root.
   */
  public ItemProductInstructionBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInstructionBinding bind(@NonNull View rootView) {
    int id = R.id.textViewTitle;
    TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
    // The null check comes before the cast, so a row without textViewTitle fails with the missing
    // id even if its root is also the wrong type.
    if (textViewTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemProductInstructionBinding((LinearLayout) rootView, textViewTitle);
  }
}
