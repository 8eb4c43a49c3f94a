/*
 * Links a city row holder's name text and radio button to views found by id in the row, and clears
 * both fields on unbind.
 */
package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class SelectCityForProfileAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SelectCityForProfileAdapter.CityViewHolder target;

  public SelectCityForProfileAdapter$CityViewHolder_ViewBinding(SelectCityForProfileAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail at bind time, naming the field, if the row layout lacks the id or the
    // view has another type.
    target.textViewCityName = Utils.findRequiredViewAsType(source, R.id.textViewCityName, "field 'textViewCityName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectCityForProfileAdapter.CityViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCityName = null;
    target.radioButton = null;
  }
}
