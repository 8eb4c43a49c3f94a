/*
 * Calls the base binding first, then looks up the activity's RecyclerView in the given view tree
 * and assigns it to the activity's field. Unbind clears that field and then the base bindings. A
 * second unbind throws IllegalStateException because the stored target was already set to null.
 */
package ru.cynetro.petrovich.ui.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;

public class InfoActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {

    private InfoActivity target;

    public InfoActivity_ViewBinding(InfoActivity target, View view) {
        super(target, view);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        super.unbind();
    }
}
