/*
 * Links the six view fields of DescriptionPropertiesActivity to views under a given root and
 * clears them again. The constructor looks up each view by id and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and its
 * message names the quoted field. unbind nulls every field so the activity no longer holds its
 * views.
 */
package ru.cynetro.petrovich.ui.productv2.descriptionproperties;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class DescriptionPropertiesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks bindings that have already
     * been released.
     */
    private DescriptionPropertiesActivity target;

    public DescriptionPropertiesActivity_ViewBinding(DescriptionPropertiesActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPropertiesContainer = Utils.findRequiredViewAsType(view, R.id.viewPropertiesContainer, "field 'viewPropertiesContainer'", ViewGroup.class);
        target.viewSpecificationContainer = Utils.findRequiredViewAsType(view, R.id.viewSpecificationContainer, "field 'viewSpecificationContainer'", ViewGroup.class);
        target.textViewDescription = Utils.findRequiredViewAsType(view, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        target.linearLayoutSupplierContainer = Utils.findRequiredViewAsType(view, R.id.linearLayoutSupplierContainer, "field 'linearLayoutSupplierContainer'", LinearLayout.class);
        target.textViewSupplierInfo = Utils.findRequiredViewAsType(view, R.id.textViewSupplierInfo, "field 'textViewSupplierInfo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DescriptionPropertiesActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding instance can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewPropertiesContainer = null;
        target.viewSpecificationContainer = null;
        target.textViewDescription = null;
        target.linearLayoutSupplierContainer = null;
        target.textViewSupplierInfo = null;
    }
}
