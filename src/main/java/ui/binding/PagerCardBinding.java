package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonui.presentation.views.pageindicator.PageIndicator;

/**
 * Card with a ViewPager2, a page indicator and two images. The root is not stored.
 */
public final class PagerCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final PageIndicator pageIndicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * imageFirst and imageSecond share a type, so their argument order decides which field gets
     * which view.
     */
    public PagerCardBinding(@NonNull View rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull MaterialCardView card,
            @NonNull PageIndicator pageIndicator, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.card = card;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
