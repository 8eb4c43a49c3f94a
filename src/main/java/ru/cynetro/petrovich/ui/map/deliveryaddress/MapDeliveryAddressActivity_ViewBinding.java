/*
 * Connects MapDeliveryAddressActivity's @BindView fields to views in the given layout. The
 * constructor looks up each id, casts the view to the field's type and assigns it straight to the
 * activity's package-private field. unbind reverses this by clearing every field, and it works
 * only once per binding. The field names passed in, such as "field 'toolbar'", appear in the error
 * message when a view is missing or has the wrong type.
 */
package ru.cynetro.petrovich.ui.map.deliveryaddress;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.cynetro.petrovich.R;

public class MapDeliveryAddressActivity_ViewBinding implements Unbinder {
    private MapDeliveryAddressActivity activity;

    public MapDeliveryAddressActivity_ViewBinding(MapDeliveryAddressActivity activity, View view) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.viewFlipper = Utils.findRequiredViewAsType(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBarAddress, "field 'progressBar'", ProgressBar.class);
        activity.fabShowMe = Utils.findRequiredViewAsType(view, R.id.fabShowMe, "field 'fabShowMe'", FloatingActionButton.class);
        activity.cardViewDeliveryZones = Utils.findRequiredViewAsType(view, R.id.cardViewDeliveryZones, "field 'cardViewDeliveryZones'", CardView.class);
        activity.viewFlipperDeliveryZones = Utils.findRequiredViewAsType(view, R.id.viewFlipperDeliveryZones, "field 'viewFlipperDeliveryZones'", ViewFlipper.class);
        activity.checkBoxDeliveryZones = Utils.findRequiredViewAsType(view, R.id.checkBoxDeliveryZones, "field 'checkBoxDeliveryZones'", CheckBox.class);
        activity.textViewAddress = Utils.findRequiredViewAsType(view, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
        activity.progressBarDeliveryAreas = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBarDeliveryAreas'", ProgressBar.class);
        activity.buttonRetry = Utils.findRequiredViewAsType(view, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        activity.linearLayoutContent = Utils.findRequiredViewAsType(view, R.id.linearLayoutContent, "field 'linearLayoutContent'", LinearLayoutCompat.class);
        activity.buttonDone = Utils.findRequiredViewAsType(view, R.id.buttonDone, "field 'buttonDone'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The activity reference is cleared before the fields are nulled. A second unbind call
        // then finds it null and throws IllegalStateException, so the bindings can be cleared only
        // once.
        MapDeliveryAddressActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Every bound view field is set to null so the activity no longer holds those views; each
        // field bound in the constructor has a matching line here.
        activity.toolbar = null;
        activity.viewFlipper = null;
        activity.progressBar = null;
        activity.fabShowMe = null;
        activity.cardViewDeliveryZones = null;
        activity.viewFlipperDeliveryZones = null;
        activity.checkBoxDeliveryZones = null;
        activity.textViewAddress = null;
        activity.progressBarDeliveryAreas = null;
        activity.buttonRetry = null;
        activity.linearLayoutContent = null;
        activity.buttonDone = null;
    }
}
