/*
 * Binds the links web view layout: a LinearLayout root holding a state flipper, a toolbar and a
 * WebView. bind checks the three children in that order and returns a binding only when each one
 * is found. There is no inflate here, so the caller must inflate the view before calling bind.
 */
package ru.cynetro.petrovich.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/fragment_links_web_view.xml. */
public final class FragmentLinksWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateViewFlipper stateViewFlipper;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentLinksWebViewBinding(@NonNull LinearLayout rootView, @NonNull StateViewFlipper stateViewFlipper,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.stateViewFlipper = stateViewFlipper;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinksWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return with break, leaving id set to
    // the lookup that failed. For example, a missing toolbar leaves the block with id equal to
    // R.id.toolbar.
    missingId: {
      id = R.id.stateViewFlipper;
      StateViewFlipper stateViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateViewFlipper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLinksWebViewBinding((LinearLayout) rootView, stateViewFlipper, toolbar, webView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
