/*
 * Looks up PrintActivity's WebView and toolbar by id in the given view and assigns them to its
 * fields. unbind clears those fields once and throws if it is called again.
 */
package ru.cynetro.petrovich.ui.print;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class PrintActivity_ViewBinding implements Unbinder {
  private PrintActivity activity;

  public PrintActivity_ViewBinding(PrintActivity activity, View view) {
    this.activity = activity;

    activity.dialogWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'dialogWebView'", WebView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PrintActivity activity = this.activity;
    // A null activity means unbind has already run, so a second call fails instead of passing
    // silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.dialogWebView = null;
    activity.toolbar = null;
  }
}
