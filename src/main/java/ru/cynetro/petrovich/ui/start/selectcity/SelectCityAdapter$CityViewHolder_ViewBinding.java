/*
 * Fills a city row holder's name text and radio button from its row view, failing at construction
 * if either id is missing or has the wrong type. unbind clears both fields and rejects a second
 * call.
 */
package ru.cynetro.petrovich.ui.start.selectcity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class SelectCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.CityViewHolder target;

  public SelectCityAdapter$CityViewHolder_ViewBinding(SelectCityAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // source is the inflated row that CityViewHolder passes to ButterKnife.bind in its
    // constructor.
    target.textViewCityName = Utils.findRequiredViewAsType(source, R.id.textViewCityName, "field 'textViewCityName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCityName = null;
    target.radioButton = null;
  }
}
