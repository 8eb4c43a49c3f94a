/*
 * Fills the activity's toolbar and recyclerView fields from the given root view by id, failing
 * with the quoted field name if a view is missing or has another type. unbind clears both fields
 * and may run only once: a second call throws IllegalStateException because target is already
 * null.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BaseDetailsActivity_ViewBinding implements Unbinder {
    private BaseDetailsActivity target;

    public BaseDetailsActivity_ViewBinding(BaseDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
