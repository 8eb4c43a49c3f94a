/*
 * Holds a LinearLayoutCompat root with a Material switch and a text view. The root is public as
 * rootLayout and is also returned by getRoot, and the switch's on/off state lives in the view
 * itself.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchTextBinding implements ViewBinding {

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public SwitchTextBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull SwitchMaterial switchView, @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }
}
