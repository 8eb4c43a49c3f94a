/*
 * ButterKnife-style binder for a track-type row holder: the constructor looks up the weight text
 * and track icon in the row view and stores them in the holder's fields, and unbind() clears those
 * fields again. A single binder instance can be unbound only once.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class TrackTypeAdapter$TrackTypeViewHolder_ViewBinding implements Unbinder {
  private TrackTypeAdapter.TrackTypeViewHolder target;

  public TrackTypeAdapter$TrackTypeViewHolder_ViewBinding(TrackTypeAdapter.TrackTypeViewHolder target,
      View source) {
    this.target = target;

    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.imageViewTrack = Utils.findRequiredViewAsType(source, R.id.imageViewTrack, "field 'imageViewTrack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackTypeAdapter.TrackTypeViewHolder target = this.target;
    // A second unbind() call fails here because the target reference was cleared to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewWeight = null;
    target.imageViewTrack = null;
  }
}
