/*
 * Holds the breadcrumb trail as a list that each setCategory rebuilds, and draws each entry as a
 * text row indented by its depth. The last row, the current category, is disabled. Taps go to the
 * listener given through setListener and are ignored while none is set.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Category;

/**
 * A category's breadcrumbs, one row each: the catalog's root, the categories above it (its
 * parents), the category itself; a tap hands the row's category to the listener.
 */
public class BreadcrumbsAdapter extends RecyclerView.Adapter<BreadcrumbsAdapter.BreadcrumbViewHolder> {

    private final List<Category> items = new ArrayList<>();
    private CatalogCategoryListener listener;

    @Inject
    public BreadcrumbsAdapter() {
    }

    public void setCategory(Category category) {
        items.clear();
        // The first entry is a placeholder that stands for the catalog's root. It is added even
        // when category is null, so the list always has at least one row.
        items.add(new Category(null, false));
        if (category != null) {
            items.addAll(category.getParents());
            items.add(category);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Category> getItems() {
        return items;
    }

    public void setListener(CatalogCategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BreadcrumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breadcrumb, parent, false));
    }

    @Override
    public void onBindViewHolder(BreadcrumbViewHolder holder, int position) {
        Category category = items.get(position);
        TextView title = (TextView) holder.itemView;
        // Row 0 always shows the catalog title string instead of the placeholder's title.
        title.setText(position == 0 ? title.getContext().getString(R.string.catalog_title) : category.getTitle());
        // The start padding grows 16 dp per level before conversion to pixels: row 0 gets 16 dp
        // and row 2 gets 48 dp.
        title.setPaddingRelative(ru.cynetro.petrovich.util.ViewUtils.dpToPx(16 * (position + 1)), title.getPaddingTop(), title.getPaddingEnd(), title.getPaddingBottom());
        // With the root, one parent and the category, rows 0 and 1 are enabled and row 2 is not.
        title.setEnabled(position != items.size() - 1);
        title.setOnClickListener(v -> {
            if (listener != null) listener.onCategorySelected(category);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
        BreadcrumbViewHolder(View itemView) {
            super(itemView);
        }
    }
}
