package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import p1.a_2;

/**
 * Container with a ViewPager2. Both the container and the pager are stored.
 */
public final class PagerBinding implements a_2 {
    @NonNull
    public final View container;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(@NonNull View container, @NonNull ViewPager2 pager) {
        this.container = container;
        this.pager = pager;
    }
}
