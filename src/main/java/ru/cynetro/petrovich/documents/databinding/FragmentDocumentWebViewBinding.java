/*
 * Binds the document web view layout. The constructor finds the flipper, the toolbar and the
 * WebView under a LinearLayout root. Each field holds whatever findViewById returns for its id,
 * searching the root and all of its descendants.
 */
package ru.cynetro.petrovich.documents.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.documents.R;

/** View binding of layout/fragment_document_web_view.xml. */
public final class FragmentDocumentWebViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final StateViewFlipper flipper;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final WebView webView;

  private FragmentDocumentWebViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.flipper = rootView.findViewById(R.id.flipper);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.webView = rootView.findViewById(R.id.webView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentWebViewBinding bind(@NonNull View rootView) {
    // The cast requires the root view to be a LinearLayout. bind does no inflating, so the view
    // must already exist.
    return new FragmentDocumentWebViewBinding((LinearLayout) rootView);
  }
}
