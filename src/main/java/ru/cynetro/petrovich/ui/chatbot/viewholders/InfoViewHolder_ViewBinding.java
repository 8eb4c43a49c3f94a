/*
 * Connects the info label to InfoViewHolder by id, failing if the layout lacks it, and disconnects
 * it on unbind.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class InfoViewHolder_ViewBinding implements Unbinder {
  private InfoViewHolder target;

  public InfoViewHolder_ViewBinding(InfoViewHolder target, View source) {
    this.target = target;

    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoViewHolder target = this.target;
    // target is nulled before the field, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfo = null;
  }
}
