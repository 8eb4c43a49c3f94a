/*
 * Binds the results block: two sections that use the header layout, and a list between them. bind
 * resolves the children by id in the order header, list, message, and the first one missing
 * throws. Each included section is found as a plain View and then passed to
 * DeliveryCalculatorHeaderBinding.bind, so a text view missing inside either one also throws, with
 * that inner id in the message.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.calculator.R;

/**
 * Binding of layout/delivery_calculator_results.xml.
 */
public final class DeliveryCalculatorResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and messageLayout are header bindings, so each has its own textViewInfo, reached as
   * headerSection.textViewInfo or messageLayout.textViewInfo.
   */
  @NonNull
  public final DeliveryCalculatorHeaderBinding headerSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DeliveryCalculatorHeaderBinding messageLayout;

  private DeliveryCalculatorResultsBinding(@NonNull LinearLayout rootView, @NonNull DeliveryCalculatorHeaderBinding headerSection, @NonNull RecyclerView recyclerView, @NonNull DeliveryCalculatorHeaderBinding messageLayout) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.recyclerView = recyclerView;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCalculatorResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that missing reports the view that was not found.
    id = R.id.headerSection;
    View headerSectionView = ViewBindings.findChildViewById(rootView, id);
    if (headerSectionView == null) return missing(rootView, id);
    // Binding the include here means a failure inside it throws before the list is looked up.
    DeliveryCalculatorHeaderBinding headerSection = DeliveryCalculatorHeaderBinding.bind(headerSectionView);
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) return missing(rootView, id);
    id = R.id.messageLayout;
    View messageLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (messageLayoutView == null) return missing(rootView, id);
    DeliveryCalculatorHeaderBinding messageLayout = DeliveryCalculatorHeaderBinding.bind(messageLayoutView);
    // The root is cast to LinearLayout; a root of another type throws ClassCastException.
    return new DeliveryCalculatorResultsBinding((LinearLayout) rootView, headerSection, recyclerView, messageLayout);
  }

  private static DeliveryCalculatorResultsBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
