/*
 * Fills the six attachment views of BaseAttachViewHolder from the item view by id and releases
 * them on unbind; ForeignAttachMessageViewHolder_ViewBinding extends it and calls this constructor
 * first.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BaseAttachViewHolder_ViewBinding implements Unbinder {
  private BaseAttachViewHolder target;

  /**
   * Runs once per bind call; each lookup throws if the layout lacks the id or the view has another
   * type, so an incomplete layout fails as soon as the holder is created.
   */
  public BaseAttachViewHolder_ViewBinding(BaseAttachViewHolder target, View source) {
    this.target = target;

    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", ViewGroup.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.textViewFileName = Utils.findRequiredViewAsType(source, R.id.textViewFileName, "field 'textViewFileName'", TextView.class);
    target.imageViewAttach = Utils.findRequiredViewAsType(source, R.id.imageViewAttach, "field 'imageViewAttach'", ImageView.class);
    target.textViewTimeFile = Utils.findRequiredViewAsType(source, R.id.textViewTimeFile, "field 'textViewTimeFile'", TextView.class);
    target.textViewTimeImage = Utils.findRequiredViewAsType(source, R.id.textViewTimeImage, "field 'textViewTimeImage'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseAttachViewHolder target = this.target;
    // Once target is null, any further unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.viewFlipper = null;
    target.textViewFileName = null;
    target.imageViewAttach = null;
    target.textViewTimeFile = null;
    target.textViewTimeImage = null;
  }
}
