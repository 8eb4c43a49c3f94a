/*
 * Wires the views of a BaseNavigationActivity layout into that activity's fields, then clears them
 * again. The constructor finds each view by id inside the given source view and casts it to the
 * field's type. unbind undoes this by nulling the same fields. Bind first, then unbind once.
 */
package ru.cynetro.petrovich.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.BottomCartView;

public class BaseNavigationActivity_ViewBinding implements Unbinder {
    private BaseNavigationActivity activity;

    /**
     * The seven required views make the lookup throw if their id is missing or the view has the
     * wrong type. The two counter text views are optional, so their fields stay null when the
     * layout lacks those ids, and code using them must check for null.
     */
    public BaseNavigationActivity_ViewBinding(BaseNavigationActivity activity, View source) {
        this.activity = activity;
        activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        activity.viewBottomCart = Utils.findRequiredViewAsType(source, R.id.viewBottomCart, "field 'viewBottomCart'", BottomCartView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
        activity.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
        activity.imageViewPhone = Utils.findRequiredViewAsType(source, R.id.imageViewPhone, "field 'imageViewPhone'", ImageView.class);
        activity.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'", ViewGroup.class);
        // The chat counter field is filled from the id textViewCounter, not from an id matching
        // the field's name.
        activity.textViewChatCounter = Utils.findOptionalViewAsType(source, R.id.textViewCounter, "field 'textViewChatCounter'", TextView.class);
        activity.textViewEyezonCounter = Utils.findOptionalViewAsType(source, R.id.textViewEyezonCounter, "field 'textViewEyezonCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseNavigationActivity target = this.activity;
        // A null activity means unbind has already run, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling every bound field stops the activity from holding on to views from a layout it
        // no longer uses.
        target.drawerLayout = null;
        target.viewBottomCart = null;
        target.toolbar = null;
        target.recyclerViewSideMenu = null;
        target.textViewNumber = null;
        target.imageViewPhone = null;
        target.layoutPhoneNumber = null;
        target.textViewChatCounter = null;
        target.textViewEyezonCounter = null;
    }
}
