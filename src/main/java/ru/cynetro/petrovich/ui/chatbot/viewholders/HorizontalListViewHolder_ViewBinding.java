/*
 * Adds the nested RecyclerView to the foreign text message binding chain; its constructor runs the
 * parent first, and unbind clears the list view before passing up.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class HorizontalListViewHolder_ViewBinding extends ForeignTextMessageViewHolder_ViewBinding {
  private HorizontalListViewHolder target;

  public HorizontalListViewHolder_ViewBinding(HorizontalListViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HorizontalListViewHolder target = this.target;
    // A repeat unbind throws here before the parent is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
