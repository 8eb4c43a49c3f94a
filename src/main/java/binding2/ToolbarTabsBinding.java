/*
 * Binding for a screen with a LinearLayout root holding a TabLayout, a toolbar and a ViewPager2.
 * The root is exposed both as the public rootView field and through getRoot.
 */
package binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarTabsBinding implements ViewBinding {
    /**
     * Stores the views as given; the viewPager2 argument lands in the viewPager field.
     */
    public ToolbarTabsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager2
    ) {
                        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public final @NonNull LinearLayout rootView;

    public final @NonNull TabLayout tabLayout;

    public final @NonNull MaterialToolbar toolbar;

    public final @NonNull ViewPager2 viewPager;

            @Override
            @NonNull
            public LinearLayout getRoot() {
                        return rootView;
            }
}
