/*
 * Holds a photo list and binds it to RecyclerView rows, loading each image with Glide. setPhotos,
 * addPhoto, removePhoto and updatePhoto each change or point into the list and send the matching
 * notify call, so the RecyclerView stays in step with it. The delete mark inside a row edits the
 * same list directly. getPhotoIds yields only sent photos while getPhotoPaths yields all of them,
 * so a shorter id list means some photos are still pending.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.ReviewPhoto;
import ru.cynetro.petrovich.data.model.ReviewPhotoState;

/**
 * A review's photos in a row. A tap hands all the photos' addresses and the tapped one's index to
 * the listener; where photos are deletable each has a delete mark that takes it out of the row.
 */
public class ReviewPhotosAdapter extends RecyclerView.Adapter<ReviewPhotosAdapter.PhotoViewHolder> {

    private final List<ReviewPhoto> photos = new ArrayList<>();
    /**
     * Starts true. The reviews header turns it off for its read-only row.
     */
    private boolean deletable = true;
    private ReviewPhotoListener listener;

    @Inject
    public ReviewPhotosAdapter() {
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        // Every row is rebound because bind reads this flag to show or hide each delete mark.
        notifyDataSetChanged();
    }

    public void setPhotos(List<ReviewPhoto> photos) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list don't reach the adapter.
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    /** A photo picked for a new review; it shows at once, while it is still being sent. */
    public boolean addPhoto(ReviewPhoto photo) {
        // ArrayList.add returns true, so the result is true unless an exception is thrown.
        boolean added = photos.add(photo);
        // The new photo is last, so its position is size minus one. For example, the third photo
        // goes in at 2.
        notifyItemInserted(photos.size() - 1);
        return added;
    }

    public void updatePhoto(ReviewPhoto photo) {
        // Finds the row with equals. The photo's fields may have changed in place, so the same
        // object must still be in the list.
        notifyItemChanged(photos.indexOf(photo));
    }

    public void removePhoto(int index) {
        // List.remove(int) throws unless the index is in 0..size-1.
        photos.remove(index);
        notifyItemRemoved(index);
    }

    public int getPhotoCount() {
        return photos.size();
    }

    /** The server's ids of the photos sent so far. */
    public ArrayList<String> getPhotoIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ReviewPhoto photo : photos) {
            // A photo counts only once it is LOADED and has a non-empty id, so photos still
            // LOADING are left out.
            if (photo.getState() == ReviewPhotoState.LOADED && !photo.getPhotoId().isEmpty()) {
                ids.add(photo.getPhotoId());
            }
        }
        return ids;
    }

    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ReviewPhoto photo : photos) {
            paths.add(photo.getPhoto());
        }
        return paths;
    }

    public void setListener(ReviewPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewPhoto;
        private final View imageViewDelete;

        PhotoViewHolder(View view) {
            super(view);
            imageViewPhoto = view.findViewById(R.id.imageViewPhoto);
            imageViewDelete = view.findViewById(R.id.imageViewDelete);
        }

        void bind(ReviewPhoto photo) {
            // getPhoto may hold a local file path for a newly picked photo or an address from a
            // review, and Glide loads either.
            Glide.with(itemView.getContext()).load(photo.getPhoto()).into(imageViewPhoto);
            imageViewDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
            // Position is read when the tap happens, not at bind time, because the row may have
            // moved since it was bound.
            imageViewDelete.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder has no current row, and the tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    photos.remove(position);
                    notifyItemRemoved(position);
                }
            });
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // The address list is built fresh at each tap, so it reflects deletions made
                    // since binding.
                    ArrayList<String> urls = new ArrayList<>();
                    for (ReviewPhoto p : photos) {
                        urls.add(p.getPhoto());
                    }
                    listener.onPhotoClick(urls, position);
                }
            });
        }
    }

    public interface ReviewPhotoListener {
        /**
         * urls holds every photo in row order, and position is the tapped photo's index into it.
         */
        void onPhotoClick(ArrayList<String> urls, int position);
    }
}
