/*
 * Fills the icon view of a horizontal list holder after the parent binding class fills its text
 * view, and on unbind clears the icon before handing off to the parent.
 */
package ru.cynetro.petrovich.ui.chatbot.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class GeneralListAdapter$HorizontalViewHolder_ViewBinding extends GeneralListAdapter$VerticalViewHolder_ViewBinding {
  private GeneralListAdapter.HorizontalViewHolder target;

  public GeneralListAdapter$HorizontalViewHolder_ViewBinding(GeneralListAdapter.HorizontalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralListAdapter.HorizontalViewHolder target = this.target;
    // A second unbind call fails here; the parent keeps its own target and check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;

    super.unbind();
  }
}
