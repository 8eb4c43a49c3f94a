/*
 * Binds the header row's nested RecyclerView to HeaderViewHolder.recyclerViewTrackType and clears
 * it on unbind. The lookup throws if the view is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class DeliveryTypeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DeliveryTypeAdapter.HeaderViewHolder target;

  public DeliveryTypeAdapter$HeaderViewHolder_ViewBinding(DeliveryTypeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.recyclerViewTrackType = Utils.findRequiredViewAsType(source, R.id.recyclerViewTrackType, "field 'recyclerViewTrackType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryTypeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTrackType = null;
  }
}
