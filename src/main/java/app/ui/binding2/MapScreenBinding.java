/*
 * Gathers the views of a screen that combines a MapKit map, a search field, tabs, a toolbar and a
 * list of results behind a LinearLayout root. Callers reach each view through the public final
 * fields. The results area is a nested RecyclerContainerBinding rather than separate fields, so
 * its list and header are reached through resultsSection. Three StateViewFlipper fields are kept
 * apart so that the content, loading and error areas can be switched independently. The
 * constructor only stores references, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * A {@link LayoutBinding} for a screen module layout.
 */
public final class MapScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A CoordinatorLayout inside the screen; it is not the binding root, which is rootLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextFieldEditText searchEditText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The Yandex MapKit map view; its lifecycle is not driven by this binding.
     */
    @NonNull
    public final MapView mapView;

    /**
     * A RecyclerView held directly on this screen, separate from the list inside resultsSection.
     */
    @NonNull
    public final RecyclerView resultsRecyclerView;

    @NonNull
    public final StateViewFlipper contentFlipper;

    @NonNull
    public final LocationStatefulButton locationButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Nested binding: the list inside it is resultsSection.recyclerView, and its header text is
     * resultsSection.headerSection.messageText.
     */
    @NonNull
    public final RecyclerContainerBinding resultsSection;

    /**
     * loadingFlipper and errorFlipper are distinct StateViewFlipper instances from contentFlipper,
     * each switched on its own.
     */
    @NonNull
    public final StateViewFlipper loadingFlipper;

    @NonNull
    public final StateViewFlipper errorFlipper;

    /**
     * Sixteen references are stored in the same order they are declared; nothing is validated or
     * inflated here.
     */
    public MapScreenBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextFieldEditText searchEditText,
            @NonNull ImageView logoImage,
            @NonNull NestedScrollView scrollView,
            @NonNull MapView mapView,
            @NonNull RecyclerView resultsRecyclerView,
            @NonNull StateViewFlipper contentFlipper,
            @NonNull LocationStatefulButton locationButton,
            @NonNull TabLayout tabLayout,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView titleText,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerContainerBinding resultsSection,
            @NonNull StateViewFlipper loadingFlipper,
            @NonNull StateViewFlipper errorFlipper
    ) {

        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.searchEditText = searchEditText;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.mapView = mapView;
        this.resultsRecyclerView = resultsRecyclerView;
        this.contentFlipper = contentFlipper;
        this.locationButton = locationButton;
        this.tabLayout = tabLayout;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.resultsSection = resultsSection;
        this.loadingFlipper = loadingFlipper;
        this.errorFlipper = errorFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // getRoot returns rootLayout, not coordinatorLayout or scrollView.
        return rootLayout;
    }
}
