/*
 * Holds a linear-layout root and four text views: title, subtitle, detail and footer. The
 * constructor takes them in that order, which differs from the field declaration order, and the
 * root is reached only through getRoot.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class QuadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public QuadTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView, @NonNull TextView footerView) {
    this.rootView = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
