/*
 * Assigns the services activity's toolbar and RecyclerView from the given view tree, and on unbind
 * sets both fields back to null.
 */
package ru.cynetro.petrovich.ui.info.services;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class InfoServicesActivity_ViewBinding implements Unbinder {

    private InfoServicesActivity activity;

    public InfoServicesActivity_ViewBinding(InfoServicesActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws an error naming the quoted field if the layout lacks the id or the
        // view is of another type.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InfoServicesActivity activity = this.activity;
        // The activity reference is cleared on the first unbind, so a repeat call throws here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.toolbar = null;
        activity.recyclerView = null;
    }
}
