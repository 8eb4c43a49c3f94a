/*
 * Binds a screen layout whose CoordinatorLayout root holds a toolbar, tabs with a ViewPager2,
 * title and subtitle texts, a state flipper, an empty view, an EstimateTotalPricesFooterView
 * footer, a container and a button. bind is the entry point from an already inflated view. It
 * looks up each child by its resource ID from this module's R class and hands the results to the
 * constructor, which only stores them for later field access.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateTotalPricesFooterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ru.cynetro.petrovich.profile.R;

public final class FragmentEstimateBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EstimateTotalPricesFooterView footer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Eleven views arrive in the order bind supplies them, which is not the field declaration
     * order. titleText and subtitleText share a type, so swapping them would compile.
     */
    public FragmentEstimateBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button,
            @NonNull EmptyView emptyView,
            @NonNull EstimateTotalPricesFooterView footer,
            @NonNull LinearLayout container,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull TabLayout tabs,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.button = button;
        this.emptyView = emptyView;
        this.footer = footer;
        this.container = container;
        this.stateFlipper = stateFlipper;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The cast means a root that is not a CoordinatorLayout fails here with a ClassCastException.
     * Each ViewBindings.findChildViewById call searches the root's descendants for one ID and
     * yields null when none matches. The results go straight into the constructor in its parameter
     * order, so adding a view means adding an ID lookup and a constructor parameter in the same
     * position.
     */
    @NonNull
    public static FragmentEstimateBinding bind(@NonNull View rootView) {
        return new FragmentEstimateBinding((CoordinatorLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button),
                ViewBindings.findChildViewById(rootView, R.id.emptyView),
                ViewBindings.findChildViewById(rootView, R.id.footer),
                ViewBindings.findChildViewById(rootView, R.id.container),
                ViewBindings.findChildViewById(rootView, R.id.stateFlipper),
                ViewBindings.findChildViewById(rootView, R.id.tabs),
                ViewBindings.findChildViewById(rootView, R.id.titleText),
                ViewBindings.findChildViewById(rootView, R.id.subtitleText),
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.pager));
    }
}
