package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Holds four TextViews from a layout under a LinearLayout root.
 */
public final class QuadTextBinding implements LayoutBinding {

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Order is title, subtitle, detail, footer; all are TextView, so a swap still compiles.
   */
  public QuadTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView, @NonNull TextView footerView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }
}
