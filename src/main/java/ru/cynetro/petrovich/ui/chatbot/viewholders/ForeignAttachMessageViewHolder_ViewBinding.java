/*
 * Extends the attachment binding with the avatar view: the parent fills its six views first, then
 * this adds the avatar, and unbind clears the avatar before calling the parent.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ForeignAttachMessageViewHolder_ViewBinding extends BaseAttachViewHolder_ViewBinding {
  private ForeignAttachMessageViewHolder target;

  public ForeignAttachMessageViewHolder_ViewBinding(ForeignAttachMessageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForeignAttachMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each level keeps its own target, so the parent's check still guards its fields.
    this.target = null;

    target.imageViewAvatar = null;

    super.unbind();
  }
}
