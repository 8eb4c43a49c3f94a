/*
 * Backs the city list: adapter row 0 is a header and rows 1 to n show cities, so row p shows
 * cities[p-1]. selectedIndex stores the selection as an adapter row. setCities sets it, and taps
 * change it through each holder's radio listener, which also refreshes the previously selected
 * row. The activity reads the result through getSelectedCity, getSelectedPosition and
 * isSelectionChanged.
 */
package ru.cynetro.petrovich.ui.start.selectcity;

import android.graphics.Color;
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

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.util.ViewUtils;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<City> cities = new ArrayList<>();
    /**
     * -1 means nothing is selected before setCities; it maps to list index -2.
     */
    private int selectedIndex = -1;
    private boolean selectionChanged = false;

    @Inject
    public SelectCityAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        if (itemType == 0) {
            return new CityViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_city, viewGroup, false));
        } else {
            return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_city_header, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            ((CityViewHolder) viewHolder).bind(cities.get(position-1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header (type 1); every other position is a city (type 0),
        // matching onCreateViewHolder.
        if (position < 1) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getSelectedPosition() {
        return selectedIndex-1;
    }

    public City getSelectedCity() {
        // An out-of-range index, such as -2 before setCities, is logged and answered with a new
        // empty City instead of an exception.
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

    public void setCities(List<City> cities, int activeIndex) {
        selectionChanged = false;
        // For example, activeIndex 3 gives row 4, which shows cities[3]; selectionChanged is reset
        // so a freshly set list counts as unchanged.
        selectedIndex = activeIndex+1; // потому что header находится на нулевой позиции
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty list still shows one row.
        return cities.size() + 1;
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewCityName)
        TextView textViewCityName;

        @BindView(R.id.radioButton)
        RadioButton radioButton;

        // false while bind() resets the radio button, so that reset is not treated as a selection
        boolean ignoreCheckChange = true;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(City city) {
            textViewCityName.setText(city.getTitle());
            itemView.setOnClickListener(this::onItemClick);
            // Listeners are set on every bind because holders are reused for other rows.
            radioButton.setOnCheckedChangeListener(this::onCheckedChanged);

            if (selectedIndex != getAdapterPosition()) {
                // The flag is false around the uncheck, so onCheckedChanged does nothing;
                // otherwise resetting a reused row would make it the selection.
                ignoreCheckChange = false;
                radioButton.setChecked(false);
                itemView.setBackgroundColor(Color.TRANSPARENT);
                ignoreCheckChange = true;
            }

            if (selectedIndex == getAdapterPosition() && !radioButton.isChecked()) {
                // The flag is true here, so the listener runs, but it finds selectedIndex already
                // equal to this row and leaves selectionChanged false.
                radioButton.setChecked(true);
                int color = ViewUtils.getColor(itemView.getContext(), R.color.colorPrimaryDark);
                itemView.setBackgroundColor(color);
            }
        }

        private void onItemClick(View view) {
            // If the button is already checked, no change event fires, so tapping the selected row
            // does nothing.
            radioButton.setChecked(true);
        }

        private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (ignoreCheckChange) {
                int oldIndex = selectedIndex;
                // Example: with row 2 selected and row 5 tapped, selectedIndex becomes 5 and row 2
                // is rebound and unchecked by bind. selectionChanged then turns true.
                selectedIndex = this.getAdapterPosition();

                if (oldIndex != selectedIndex) {
                    notifyItemChanged(oldIndex);
                    selectionChanged = true;
                }

                int color = ViewUtils.getColor(itemView.getContext(), R.color.colorPrimaryDark);
                itemView.setBackgroundColor(color);
            }
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
