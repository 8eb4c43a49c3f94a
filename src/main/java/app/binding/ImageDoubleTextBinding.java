/*
 * Binds a linear-layout root with an image and title and subtitle text views. bind builds the
 * binding from an inflated root by looking each child up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageDoubleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ImageDoubleTextBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Binds a LinearLayout root with its imageView, titleView and subtitleView. */
  @NonNull
  public static ImageDoubleTextBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout. Each child is fetched
    // with findViewById, which searches the root's whole tree, and the results are passed on
    // without the null check that the ViewBindings-based bind methods make.
    return new ImageDoubleTextBinding((LinearLayout) rootView, rootView.findViewById(ru.cynetro.petrovich.R.id.imageView),
        rootView.findViewById(ru.cynetro.petrovich.R.id.titleView), rootView.findViewById(ru.cynetro.petrovich.R.id.subtitleView));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
