/*
 * Adds the avatar and this class's own message view field on top of
 * BaseTextViewHolder_ViewBinding, whose constructor runs first; unbind nulls these two before the
 * parent's.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;

public class ForeignTextMessageViewHolder_ViewBinding extends BaseTextViewHolder_ViewBinding {
  private ForeignTextMessageViewHolder target;

  public ForeignTextMessageViewHolder_ViewBinding(ForeignTextMessageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
    // The parent has already set the base class field with this id; this line sets the subclass
    // field, so both point to one view.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", MessageTextView.class);
  }

  @Override
  public void unbind() {
    ForeignTextMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewMessage = null;

    super.unbind();
  }
}
