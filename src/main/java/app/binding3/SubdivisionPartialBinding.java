/*
 * Binds a list row that reuses the full panel's header, address, work time and metro station
 * views, without parking or popular times, inside a linear layout root. bind casts the view to
 * LinearLayout and looks up each child by ID in one step, passing the results straight to the
 * constructor. Only getRoot exposes the root; the five children are public fields.
 */
package app.binding3;

import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;
import ru.cynetro.petrovich.service.R;
import androidx.annotation.NonNull;

import ru.cynetro.petrovich.commonui.presentation.views.metrostation.SubdivisionMetroStationsView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionAddressView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionHeaderView;
import ru.cynetro.petrovich.service.presentation.views.SubdivisionWorkTimeView;

import androidx.viewbinding.ViewBinding;

public final class SubdivisionPartialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final SubdivisionAddressView addressView;

    @NonNull
    public final SubdivisionHeaderView headerView;

    @NonNull
    public final SubdivisionMetroStationsView metroStationsView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SubdivisionWorkTimeView workTimeView;

    public SubdivisionPartialBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull SubdivisionAddressView subdivisionAddressView,
            @NonNull SubdivisionHeaderView subdivisionHeaderView,
            @NonNull SubdivisionMetroStationsView subdivisionMetroStationsView,
            @NonNull SubdivisionWorkTimeView subdivisionWorkTimeView,
            @NonNull TextView textView
    ) {
        this.rootView = linearLayout;
        this.addressView = subdivisionAddressView;
        this.headerView = subdivisionHeaderView;
        this.metroStationsView = subdivisionMetroStationsView;
        this.workTimeView = subdivisionWorkTimeView;
        this.textView = textView;
    }

    /** Binds layout/item_subdivision.xml, a row of the shops list. */
    @NonNull
    public static SubdivisionPartialBinding bind(@NonNull View view) {
        // These are plain findViewById calls with no null checks, unlike RootListBinding.bind, so
        // an ID absent from the row leaves that field null instead of throwing. findViewById also
        // tests view itself, so the root would match if it carried one of these IDs.
        return new SubdivisionPartialBinding((LinearLayout) view, view.findViewById(R.id.addressView), view.findViewById(R.id.headerView),
                view.findViewById(R.id.metroStationsView), view.findViewById(R.id.workTimeView), view.findViewById(R.id.textView));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
