/*
 * Looks up the message text view by id for BaseTextViewHolder and nulls it on unbind; the foreign
 * text holder's binding extends this class and runs it first.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;

public class BaseTextViewHolder_ViewBinding implements Unbinder {
  private BaseTextViewHolder target;

  public BaseTextViewHolder_ViewBinding(BaseTextViewHolder target, View source) {
    this.target = target;

    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", MessageTextView.class);
  }

  @Override
  public void unbind() {
    BaseTextViewHolder target = this.target;
    // A repeat unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
  }
}
