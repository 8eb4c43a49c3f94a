/*
 * Links the four view fields of the city selection activity to views found by id under the given
 * root, and clears them again on unbind. The constructor fills the fields and unbind sets them
 * back to null.
 */
package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class SelectCityForProfileActivity_ViewBinding implements Unbinder {
  private SelectCityForProfileActivity target;

  public SelectCityForProfileActivity_ViewBinding(SelectCityForProfileActivity target, View source) {
    this.target = target;

    // The required lookups stop with an exception naming the field when an id is missing or its
    // view has another type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
  }

  @Override
  public void unbind() {
    SelectCityForProfileActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.viewError = null;
  }
}
