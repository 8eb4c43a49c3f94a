package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Container with a ViewPager2. Both the container and the pager are stored.
 */
public final class PagerBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(@NonNull View container, @NonNull ViewPager2 pager) {
        this.container = container;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
