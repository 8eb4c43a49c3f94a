/*
 * A ViewPager adapter over image URLs. setImages replaces the list and rebuilds every page. Each
 * page is an ImageView that Glide loads from its URL. A tap reports a copy of the whole list, plus
 * the tapped index, to the listener.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;

/** A product card's image pager: one page an image; a tap opens the images full screen from that one. */
public class ProductImagesAdapter extends PagerAdapter {

    /**
     * The adapter owns this list. setImages copies the elements in, so later changes to the
     * caller's list don't reach the pager.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private ProductImageListener listener;

    @Inject
    public ProductImagesAdapter() {
    }

    public void setImages(List<String> images) {
        this.images.clear();
        // An empty list leaves the pager with no pages.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setImageListener(ProductImageListener listener) {
        this.listener = listener;
    }

    /**
     * Does the same as setImageListener; whichever is called last sets the listener.
     */
    public void setListener(ProductImageListener listener) {
        setImageListener(listener);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_product_image, container, false);
        Glide.with(container.getContext()).load(images.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            // The listener is read at tap time, and receives its own copy of the list, so changing
            // that copy can't alter the pages. With no listener set, the tap does nothing.
            if (listener != null) listener.openPhotos(new ArrayList<>(images), position);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page from the new list instead of
        // keeping pages that show old images.
        return POSITION_NONE;
    }

    public interface ProductImageListener {
        void openPhotos(ArrayList<String> images, int position);
    }
}
