/*
 * Gives typed access to a linear root holding a state flipper, a toolbar and an Android WebView.
 * The constructor stores its four arguments as given, and every field, the root included, is
 * public and final.
 */
package Ek;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull StateViewFlipper stateFlipper,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.stateFlipper = stateFlipper;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
