/*
 * A RecyclerView adapter that shows one row per category, with its title and an icon loaded by
 * Glide from category.getIcon(). The list is replaced as a whole through setCategories, which
 * redraws every row. A row click is passed to the CategoryListener that the screen registers with
 * setListener.
 */
package ru.cynetro.petrovich.ui.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Category;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CategoryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setCategories is called.
     */
    private List<Category> categories = new ArrayList<>();
    private CategoryListener listener;

    @Inject
    public CatalogAdapter() {
    }

    @Override
    public CatalogAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CatalogAdapter.CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.bind(category);
    }

    /**
     * Keeps a reference to the given list rather than a copy; notifyDataSetChanged then redraws
     * every row.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Has to be set before a row is clicked, because onItemClick calls the listener directly;
     * CatalogActivity sets it in setupRecyclerView.
     */
    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        public CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onItemClick(Category category, View view) {
            listener.onCategoryClick(category);
        }

        /**
         * The click listener is set again on every bind, so a recycled holder reports the category
         * currently shown in it and not an earlier one.
         */
        public void bind(Category category) {
            textViewTitle.setText(category.getTitle());
            Glide.with(itemView.getContext())
                .load(category.getIcon())
                .into(imageViewIcon);
            itemView.setOnClickListener(view -> onItemClick(category, view));
        }
    }

    public interface CategoryListener {
        void onCategoryClick(Category category);
    }
}
