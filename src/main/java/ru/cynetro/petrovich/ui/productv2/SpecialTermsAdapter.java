/*
 * Feeds a ViewPager with one inflated page per special term, showing the term's title, description
 * and an icon loaded by Glide. Each page also carries a close button that reports to a single
 * optional listener. setItems replaces the whole list, and because getItemPosition answers
 * POSITION_NONE, the pager rebuilds every page after each replacement.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;

/** The v2 product card's special terms and services pager: a page a term (icon, title, description) with its close button. */
public class SpecialTermsAdapter extends PagerAdapter {

    /**
     * The adapter's own list: setItems copies the caller's elements into it, so later changes to
     * the caller's list do not reach the pager.
     */
    private final List<SpecialTermAndService> items = new ArrayList<>();
    private Listener listener;

    @Inject
    public SpecialTermsAdapter() {
    }

    public void setItems(List<SpecialTermAndService> items) {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh; combined with POSITION_NONE below, pages already on screen are destroyed
        // and inflated again with the new terms.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a page matches its
        // key only when they are the same instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SpecialTermAndService item = items.get(position);
        // Inflated without attaching (false); the page is added by hand below, because
        // PagerAdapter expects instantiateItem to place the page into the container itself.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_product_special_term, container, false);
        ((TextView) page.findViewById(R.id.textViewSpecialTermTitle)).setText(item.getTitle());
        ((TextView) page.findViewById(R.id.textViewSpecialTermDescription)).setText(item.getDescription());
        Glide.with(container.getContext()).load(item.getIcon()).into((ImageView) page.findViewById(R.id.imageViewSpecialTerm));
        page.findViewById(R.id.imageViewSpecialTermClose).setOnClickListener(v -> {
            // Taps that come before setListener, or after the listener is cleared with null, are
            // ignored.
            if (listener != null) listener.onCloseSuggestion();
        });
        // The page must be added here, and destroyItem removes it; skipping either step would
        // leave the pager's children out of step with its pages.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as changed, so the pager never keeps a page whose term may have moved
        // or disappeared after setItems.
        return POSITION_NONE;
    }

    public interface Listener {
        void onCloseSuggestion();
    }
}
