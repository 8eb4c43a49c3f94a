/*
 * Binds the INN search screen. `bind` casts the root to LinearLayout, and the private constructor
 * looks up the input field, the state flipper, the results list, the info block, its two texts and
 * the manual-input button. Three fields are copies of lookups rather than lookups. So the eleven
 * fields hold the root, seven looked-up views and three aliases of them.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.profile.R;

/**
 * View binding of layout/fragment_search_companies_by_inn.xml (the search of companies by their INN). The base dialog
 * and its screens name the INN field and the info block's two lines differently: editField, firstText and secondText
 * are the same views as editTextInn, textViewInfoDescription and textViewInfoTitle.
 */
public final class FragmentSearchCompaniesByInnBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextFieldEditText editTextInn;
  @NonNull public final TextFieldEditText editField;
  @NonNull public final StateViewFlipper stateViewFlipper;
  @NonNull public final RecyclerView recyclerViewSearchCompanies;
  @NonNull public final LinearLayout linearLayoutSearchCompaniesInfo;
  @NonNull public final TextView textViewInfoTitle;
  @NonNull public final TextView secondText;
  @NonNull public final TextView textViewInfoDescription;
  @NonNull public final TextView firstText;
  @NonNull public final MaterialButton buttonManualInput;

  private FragmentSearchCompaniesByInnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.editTextInn = rootView.findViewById(R.id.editTextInn);
    // The alias must follow the lookup it copies. Reading the blank final `editTextInn` by its
    // simple name before it is assigned does not compile, so this order is fixed.
    this.editField = editTextInn;
    this.stateViewFlipper = rootView.findViewById(R.id.stateViewFlipper);
    this.recyclerViewSearchCompanies = rootView.findViewById(R.id.recyclerViewSearchCompanies);
    this.linearLayoutSearchCompaniesInfo = rootView.findViewById(R.id.linearLayoutSearchCompaniesInfo);
    this.textViewInfoTitle = rootView.findViewById(R.id.textViewInfoTitle);
    // `secondText` and `textViewInfoTitle` are one object, so text or visibility set through
    // either name changes the other. No second view exists that could hold a different title.
    this.secondText = textViewInfoTitle;
    this.textViewInfoDescription = rootView.findViewById(R.id.textViewInfoDescription);
    this.firstText = textViewInfoDescription;
    this.buttonManualInput = rootView.findViewById(R.id.buttonManualInput);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCompaniesByInnBinding bind(@NonNull View rootView) {
    return new FragmentSearchCompaniesByInnBinding((LinearLayout) rootView);
  }
}
