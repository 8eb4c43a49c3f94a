/*
 * Groups a scrolling details panel: a NestedScrollView root holding header, address, work time,
 * metro station, free parking and popular times views, plus a title text. Every part arrives
 * through the constructor. MapBinding holds one of these as a nested binding, so the panel is
 * reached from the map screen through that field. The constructor puts the work time view and then
 * the title text last, which callers must follow.
 */
package app.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import ru.cynetro.petrovich.commonui.presentation.views.metrostation.SubdivisionMetroStationsView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionAddressView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionFreeParkingView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionHeaderView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionPopularTimesView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionWorkTimeView;

import androidx.viewbinding.ViewBinding;

public final class SubdivisionBinding implements ViewBinding {

    @NonNull
    public final SubdivisionAddressView addressView;

    @NonNull
    public final SubdivisionFreeParkingView freeParkingView;

    @NonNull
    public final SubdivisionHeaderView headerView;

    @NonNull
    public final SubdivisionMetroStationsView metroStationsView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SubdivisionPopularTimesView popularTimesView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SubdivisionWorkTimeView workTimeView;

    public SubdivisionBinding(
            @NonNull NestedScrollView nestedScrollView,
            @NonNull SubdivisionAddressView subdivisionAddressView,
            @NonNull SubdivisionFreeParkingView subdivisionFreeParkingView,
            @NonNull SubdivisionHeaderView subdivisionHeaderView,
            @NonNull SubdivisionMetroStationsView subdivisionMetroStationsView,
            @NonNull SubdivisionPopularTimesView subdivisionPopularTimesView,
            @NonNull SubdivisionWorkTimeView subdivisionWorkTimeView,
            @NonNull TextView textView
    ) {
        this.scrollView = nestedScrollView;
        this.addressView = subdivisionAddressView;
        this.freeParkingView = subdivisionFreeParkingView;
        this.headerView = subdivisionHeaderView;
        this.metroStationsView = subdivisionMetroStationsView;
        this.popularTimesView = subdivisionPopularTimesView;
        this.workTimeView = subdivisionWorkTimeView;
        // titleText comes from the last parameter and is the only plain TextView among the panel's
        // parts.
        this.titleText = textView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollView;
    }
}
