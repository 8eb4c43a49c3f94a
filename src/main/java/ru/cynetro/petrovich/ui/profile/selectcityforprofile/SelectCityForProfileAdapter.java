/*
 * Shows the cities as radio button rows and keeps a single selection as an index into the list. A
 * holder's check listener moves that index and refreshes the previously selected row, and bind
 * unchecks every row that is not the selected one. setCities replaces the list and resets
 * selectionChanged, which becomes true only when the user picks a different row.
 */
package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import javax.inject.Inject;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.City;

public class SelectCityForProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<City> cities = new ArrayList<>();
  /**
   * NO_POSITION (-1) until setCities supplies an index; reading the city at that point reaches the
   * catch in getSelectedCity.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;
  private boolean selectionChanged = false;

  @Inject
  public SelectCityForProfileAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CityViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_city_for_profile, parent, false));
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Never throws for a bad index: a selected position of -1, or any index beyond the list, is
   * logged and replaced with a new empty City.
   */
  public City getSelectedCity() {
    try {
      return cities.get(getSelectedPosition());
    } catch (IndexOutOfBoundsException e) {
      timber.log.Timber.e(e);
      return new City();
    }
  }

  public boolean isSelectionChanged() {
    return selectionChanged;
  }

  @Override
  public int getItemCount() {
    return cities.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    City city = cities.get(position);
    ((CityViewHolder) holder).bind(city);
  }

  /**
   * Called for every new list; the given index becomes the selection without marking it as a user
   * change.
   */
  public void setCities(List<City> cities, int selectedPosition) {
    this.selectionChanged = false;
    this.selectedPosition = selectedPosition;
    this.cities = cities;
    notifyDataSetChanged();
  }

  class CityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewCityName)
    TextView textViewCityName;
    @BindView(R.id.radioButton)
    RadioButton radioButton;

    /**
     * Turned off while bind unchecks a radio button in code, so that unchecking does not move the
     * selection.
     */
    boolean checkListenerEnabled = true;

    public CityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * A tap anywhere on the row checks its radio button, which runs onCheckedChanged.
     */
    private void onItemClick(View view) {
      radioButton.setChecked(true);
    }

    /**
     * Example: selection at 2, the user taps row 5, the index becomes 5, row 2 is rebound and
     * unchecked in bind, and selectionChanged turns true. Tapping the row already selected changes
     * nothing.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if (checkListenerEnabled) {
        final int prevPos = selectedPosition;
        selectedPosition = getAdapterPosition();
        if (prevPos != selectedPosition) {
          SelectCityForProfileAdapter.this.notifyItemChanged(prevPos);
          selectionChanged = true;
        }
      }
    }

    /**
     * Listeners are set again on every bind because holders are reused for other positions.
     */
    public void bind(City city) {
      textViewCityName.setText(city.getTitle());
      itemView.setOnClickListener(this::onItemClick);
      radioButton.setOnCheckedChangeListener(this::onCheckedChanged);

      if (selectedPosition != getAdapterPosition()) {
        checkListenerEnabled = false;
        radioButton.setChecked(false);
        checkListenerEnabled = true;
      }

      // Checking the selected row fires onCheckedChanged, but the position is unchanged, so
      // nothing is refreshed or flagged.
      if (selectedPosition == getAdapterPosition() && !radioButton.isChecked()) {
        radioButton.setChecked(true);
      }
    }
  }
}
