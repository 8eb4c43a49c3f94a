/*
 * Drives a selectable list of track types in a RecyclerView, one row per TrackType, showing its
 * title and an icon loaded with Glide. The adapter holds the list and the index of the selected
 * row. Tapping a row moves that index, asks the RecyclerView to redraw the old and new rows, and
 * tells the listener. Each row gets its colours during binding by comparing its own position with
 * the shared selected index. Callers read the current choice back through getSelectedTrackType().
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.TrackType;
import ru.cynetro.petrovich.util.ViewUtils;

public class TrackTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TrackType> trackTypes = new ArrayList<>();
    /**
     * Index into trackTypes of the highlighted row. It is shared by every holder and compared with
     * each holder's position in bind().
     */
    private int selectedPosition;
    private boolean loaded = false;
    private TrackTypeListener listener;

    @Inject
    public TrackTypeAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_type, parent, false));
    }

    public List<TrackType> getTrackTypes() {
        return trackTypes;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * When selectedPosition is outside the list, for example because the list is empty, the
     * exception goes to the log and a new TrackType is returned instead of throwing.
     */
    public TrackType getSelectedTrackType() {
        try {
            return trackTypes.get(selectedPosition);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.e(e);
            return new TrackType();
        }
    }

    /**
     * The given list is stored by reference, not copied, so later changes to it show up in the
     * adapter.
     */
    public void setTrackTypes(List<TrackType> types, int selectedPosition) {
        trackTypes = types;
        this.selectedPosition = selectedPosition;
    }

    public void setListener(TrackTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trackTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrackTypeViewHolder holder = (TrackTypeViewHolder) viewHolder;

        TrackType trackType = trackTypes.get(i);
        holder.bind(trackType);
    }

    public class TrackTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewWeight)
        TextView textViewWeight;
        @BindView(R.id.imageViewTrack)
        ImageView imageViewTrack;

        public TrackTypeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        private void onItemClicked(View view) {
            // Both rows are redrawn: the old row loses the highlight and the new row gains it. For
            // example, moving from 0 to 2 rebinds rows 0 and 2, and every other row is left alone.
            int prevPosition = selectedPosition;
            selectedPosition = getAdapterPosition();
            if (prevPosition != selectedPosition) {
                notifyItemChanged(prevPosition);
                notifyItemChanged(selectedPosition);
                // setListener must have been called before any row is tapped. The listener is
                // called only when the selection actually changes, so tapping the already selected
                // row does nothing.
                listener.onTrackTypeSelected();
            }
        }

        public void bind(final TrackType trackType) {

            textViewWeight.setText(trackType.getTitle());
            Glide.with(itemView.getContext()).load(trackType.getIcon()).into(imageViewTrack);

            // The click listener is set again on every bind, because recycled holders are reused
            // for other positions.
            itemView.setOnClickListener(v -> onItemClicked(v));

            // The two checks are exclusive. A row not at selectedPosition gets the normal
            // background and warm grey tint; the row at selectedPosition gets the selected
            // background and greyish brown tint. Both are set explicitly so a recycled view never
            // keeps the previous row's styling.
            if (selectedPosition != getAdapterPosition()) {
                itemView.setBackgroundResource(R.drawable.bg_track_type_normal);
                imageViewTrack.setColorFilter(ViewUtils.getColor(itemView.getContext(), R.color.warm_grey));
                textViewWeight.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.warm_grey));
            }

            if (selectedPosition == getAdapterPosition()) {
                itemView.setBackgroundResource(R.drawable.bg_track_type_selected);
                imageViewTrack.setColorFilter(ViewUtils.getColor(itemView.getContext(), R.color.greyish_brown));
                textViewWeight.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.greyish_brown));
            }
        }
    }
}
