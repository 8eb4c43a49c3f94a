/*
 * Binds the fixed sort and filter bar: a filter icon with a badge for the count of selected
 * filters, a sort click area with the selected sort text, the enclosing row and a RecyclerView of
 * top filters. The layout is merged, so inflate puts its children into the parent and binds the
 * parent as the root. bind finds six children in a fixed order and throws on the first that is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/sort_and_filters_fixed_layout.xml, a merge layout: the root is the
 * SortAndFiltersFixedView it was merged into.
 */
public final class SortAndFiltersFixedLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The lookups below search beneath this view, so the root itself is never
   * matched by an id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final LinearLayout layoutSortAndFilter;

  @NonNull
  public final RecyclerView recyclerViewTopFilters;

  @NonNull
  public final TextView textViewSelectedFiltersCountBadge;

  @NonNull
  public final TextView textViewSelectedSort;

  @NonNull
  public final LinearLayout viewSortClick;

  private SortAndFiltersFixedLayoutBinding(@NonNull View rootView,
      @NonNull ImageView imageViewFilter, @NonNull LinearLayout layoutSortAndFilter,
      @NonNull RecyclerView recyclerViewTopFilters,
      @NonNull TextView textViewSelectedFiltersCountBadge, @NonNull TextView textViewSelectedSort,
      @NonNull LinearLayout viewSortClick) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.layoutSortAndFilter = layoutSortAndFilter;
    this.recyclerViewTopFilters = recyclerViewTopFilters;
    this.textViewSelectedFiltersCountBadge = textViewSelectedFiltersCountBadge;
    this.textViewSelectedSort = textViewSelectedSort;
    this.viewSortClick = viewSortClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortAndFiltersFixedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate(resource, parent) attaches to a non-null parent by default, which a merge root
    // requires. The call returns the parent, so the result is not kept.
    inflater.inflate(R.layout.sort_and_filters_fixed_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SortAndFiltersFixedLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order imageViewFilter, layoutSortAndFilter, recyclerViewTopFilters,
    // textViewSelectedFiltersCountBadge, textViewSelectedSort, viewSortClick. id always holds the
    // one under test, so if the fourth lookup fails, the throw reports
    // textViewSelectedFiltersCountBadge.
    int id = R.id.imageViewFilter;
    ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
    if (imageViewFilter != null) {
      id = R.id.layoutSortAndFilter;
      LinearLayout layoutSortAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortAndFilter != null) {
        id = R.id.recyclerViewTopFilters;
        RecyclerView recyclerViewTopFilters = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTopFilters != null) {
          id = R.id.textViewSelectedFiltersCountBadge;
          TextView textViewSelectedFiltersCountBadge = ViewBindings.findChildViewById(rootView, id);
          if (textViewSelectedFiltersCountBadge != null) {
            id = R.id.textViewSelectedSort;
            TextView textViewSelectedSort = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectedSort != null) {
              id = R.id.viewSortClick;
              LinearLayout viewSortClick = ViewBindings.findChildViewById(rootView, id);
              if (viewSortClick != null) {
                return new SortAndFiltersFixedLayoutBinding(rootView, imageViewFilter,
                    layoutSortAndFilter, recyclerViewTopFilters, textViewSelectedFiltersCountBadge,
                    textViewSelectedSort, viewSortClick);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
