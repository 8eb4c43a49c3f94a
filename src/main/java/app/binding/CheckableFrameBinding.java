/*
 * Pairs a FrameLayout root with a Material checkbox inside it. The frame is both the public
 * frameLayout field and the value getRoot returns, so the two always refer to one view.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckableFrameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialCheckBox checkBox;

  public CheckableFrameBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialCheckBox checkBox) {
    this.frameLayout = frameLayout;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return frameLayout;
  }
}
