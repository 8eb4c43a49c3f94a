/*
 * Holds a linear-layout root with an icon and a nested ContentBinding. The views that the nested
 * binding covers are reached through that object, not as fields here, and the root is public as
 * well as getRoot's result.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.binding.ContentBinding;
import androidx.viewbinding.ViewBinding;

public final class ImageContentBinding implements ViewBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ContentBinding contentBinding;

  @NonNull
  public final LinearLayout rootLayout;

  public ImageContentBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView,
      @NonNull ContentBinding contentBinding) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
