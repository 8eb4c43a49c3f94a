/*
 * Wraps one instruction page whose root is an ImageView, and bind only casts it, with no inflate
 * method and no child lookup.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One page image of an instruction. */
public final class ItemProductInstructionDetailBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemProductInstructionDetailBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInstructionDetailBinding bind(@NonNull View rootView) {
    return new ItemProductInstructionDetailBinding((ImageView) rootView);
  }
}
