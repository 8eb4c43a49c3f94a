/*
 * Supplies the intro pager's three pages as plain coloured ImageViews, created and removed as the
 * pager asks, and lets the screen read each page's text by position.
 */
package ru.cynetro.petrovich.ui.start.intro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;

/** The intro's pages: a picture each (a plain shape of the page's colour), and the text shown under the pager. */
public class IntroPagerAdapter extends PagerAdapter {

    /**
     * TEXTS and COLORS are parallel by index. The count follows TEXTS, so a shorter COLORS would
     * throw in instantiateItem.
     */
    private static final int[] TEXTS = {R.string.intro_page_catalog, R.string.intro_page_cart, R.string.intro_page_delivery};
    private static final int[] COLORS = {R.color.colorPrimary, R.color.warm_grey, R.color.greyish_brown};

    @Inject
    public IntroPagerAdapter() {
    }

    @StringRes
    public int getPageText(int position) {
        // A position outside 0 to count − 1 throws.
        return TEXTS[position];
    }

    @Override
    public int getCount() {
        return TEXTS.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setBackgroundColor(ContextCompat.getColor(container.getContext(), COLORS[position]));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
        // The page object is the view itself, so identity is the match.
        return view == page;
    }
}
