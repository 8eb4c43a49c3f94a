/*
 * Pager adapter whose pages are plain ImageViews, created per position and loaded by Glide from
 * the stored link; the ImageView itself is the page's key object.
 */
package ru.cynetro.petrovich.ui.photosfullscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** One page per photo link, each loaded into a full-size image. */
public class PhotoPagerAdapter extends PagerAdapter {

    private final List<String> photos = new ArrayList<>();

    /**
     * Copies into the adapter's own list, so a later change to the caller's list does not alter
     * the pages; null leaves the list empty.
     */
    public void setPhotos(List<String> photos) {
        this.photos.clear();
        if (photos != null) this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // PagerAdapter expects the page to be added to the container here; destroyItem removes the
        // same view.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(imageView).load(photos.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check works because instantiateItem returns the very view it added.
        return view == object;
    }
}
