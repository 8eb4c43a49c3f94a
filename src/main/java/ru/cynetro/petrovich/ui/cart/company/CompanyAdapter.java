/*
 * Holds the company list and two kinds of selection: one chosen position shown by a radio button,
 * and a set of company ids marked for deletion while selection mode is on. Rows report taps
 * through CompanyListener and changes in the marked count through SelectionCountListener. Both
 * listeners have to be set before rows are tapped or companies added or removed.
 * removeSelectedItems drops marked companies, moves the chosen position so it follows its company,
 * and reports the new choice.
 */
package ru.cynetro.petrovich.ui.cart.company;

import javax.inject.Inject;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Company;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<Company> companies = new ArrayList<>();
  private CompanyListener listener;
  /**
   * Marks are kept by company id rather than position, so removing rows does not shift them;
   * getSelectedIds hands out this set itself.
   */
  private HashSet<String> selectedIds = new HashSet<>();
  private boolean selectionMode = false;
  /**
   * -1 means no company is chosen; no row position equals it, so every radio button shows
   * unchecked.
   */
  private int selectedPosition = -1;
  private SelectionCountListener selectionListener;

  @Inject
  public CompanyAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CompanyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
  }

  /**
   * The new company goes to the top and is reported as chosen at 0; selectedPosition is left
   * unchanged here and moves only through setSelectedPosition or setCompanies.
   */
  void addCompany(Company company) {
    companies.add(0, company);
    listener.onCompanySelected(company, 0);
    notifyDataSetChanged();
  }

  public HashSet<String> getSelectedIds() {
    return selectedIds;
  }

  /**
   * Empties the same set that getSelectedIds returned to callers.
   */
  public void clearSelection() {
    selectedIds.clear();
    notifyDataSetChanged();
  }

  public void removeSelectedItems() {

    for (int i = 0; i < companies.size(); i++) {
      if (selectedIds.contains(companies.get(i).getId())) {

        // a removed selected company moves the selection to the first item
        if (i == selectedPosition) {
          // Example: A,B,C,D with C chosen at 2 and A, C marked. Removing A gives 0<2, so the
          // position becomes 1, still C. At C, i equals 1, so the position becomes 0 and B, D
          // remain with B chosen.
          selectedPosition = 0;
        }

        // keep the selection on the same company after items before it are removed
        if (i < selectedPosition) {
          selectedPosition--;
        }

        companies.remove(i);
        // Steps back so the next pass reads the company that moved into this index.
        i--;

      }
    }

    // With no companies left or none chosen, the listener gets null and the last computed position.
    if (companies.size() == 0 || selectedPosition < 0) {
      listener.onCompanySelected(null, selectedPosition);
    } else {
      listener.onCompanySelected(companies.get(selectedPosition), selectedPosition);
    }

  }

  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    notifyDataSetChanged();
  }

  public void setListener(CompanyListener listener) {
    this.listener = listener;
  }

  public void setCompanies(List<Company> companies, int selectedPos) {
    // The given list is kept as is, so later adds and removes change it too.
    this.companies = companies;
    this.selectedPosition = selectedPos;
    notifyDataSetChanged();
  }

  public void setSelectionListener(SelectionCountListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  public void setSelectedPosition(int position) {
    // Both the new and the old row are redrawn so the radio mark moves; the old position is used
    // before it is overwritten.
    notifyItemChanged(position);
    notifyItemChanged(selectedPosition);
    selectedPosition = position;
  }

  @Override
  public int getItemCount() {
    return companies.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
    companyViewHolder.bind(companies.get(position), selectedPosition == position);
  }

  public interface CompanyListener {
    void onCompanySelected(Company company, int position);

    void onSelectionStarted();
  }

  public interface SelectionCountListener {
    void onSelectionCountChanged(int count);
  }

  public class CompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewName) TextView textViewName;
    @BindView(R.id.textViewINN) TextView textViewINN;
    @BindView(R.id.textViewKPP) TextView textViewKPP;
    @BindView(R.id.radioButton) RadioButton radioButton;

    public CompanyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * checked is the state at bind time; an unchecked row is ticked at once before the presenter
     * hears of it.
     */
    private void onItemClicked(boolean checked, Company company, View view) {
      if (!checked) {
        radioButton.setChecked(true);
      }

      if (!selectionMode) {
        // getAdapterPosition may be -1 (NO_POSITION) while the row is being removed or changed.
        listener.onCompanySelected(company, getAdapterPosition());
      } else {
        if (!selectedIds.contains(company.getId())) {
          itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
          selectedIds.add(company.getId());
        } else {
          itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
          selectedIds.remove(company.getId());
        }

        // Reports the count after the toggle, e.g. 1 becomes 2 after marking a second company.
        selectionListener.onSelectionCountChanged(selectedIds.size());
      }
    }

    private boolean onItemLongClicked(Company company, View view) {
      if (!selectionMode) {
        // Outside selection mode a long press starts over with only this company marked; inside it
        // the press is taken and does nothing.
        selectedIds.clear();
        selectedIds.add(company.getId());
        itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
        listener.onSelectionStarted();
      }
      // Always true, so a long press never also fires the click.
      return true;
    }

    public void bind(Company company, boolean checked) {
      textViewName.setText(company.getTitle());
      textViewINN.setText(itemView.getContext().getString(R.string.companies_inn, company.getItn()));
      // TextUtils.isEmpty is true for null and for an empty string, so the second number line
      // hides in both cases.
      if (!TextUtils.isEmpty(company.getIec())) {
        textViewKPP.setText(itemView.getContext().getString(R.string.companies_kpp, company.getIec()));
        textViewKPP.setVisibility(View.VISIBLE);
      } else {
        textViewKPP.setVisibility(View.GONE);
      }

      // Both branches set a background because a recycled row still has the one from its last
      // company.
      if (selectedIds.contains(company.getId())) {
        itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
      } else {
        itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
      }

      if (selectionMode) {
        radioButton.setVisibility(View.GONE);
      } else {
        radioButton.setVisibility(View.VISIBLE);
        radioButton.setChecked(checked);
      }

      // Listeners are set again on every bind so they use this row's company and checked state.
      itemView.setOnClickListener(view -> onItemClicked(checked, company, view));
      itemView.setOnLongClickListener(view -> onItemLongClicked(company, view));
    }

  }
}
