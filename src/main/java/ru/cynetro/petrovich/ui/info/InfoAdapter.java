/*
 * Holds the six entries of the info screen and shows each one as a row with an icon and a title,
 * passing taps to a listener. The list is built once in the constructor from string and drawable
 * resources. Each InfoItem's id is the value the listener switches on, so ids and order must stay
 * in step with the activity's handler. Every bound row gets a click handler that forwards its own
 * item.
 */
package ru.cynetro.petrovich.ui.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed after construction, and list index equals adapter position. For example, position 3 is
     * the addresses entry, which has id 3.
     */
    private List<InfoItem> items = new ArrayList<>();

    private InfoItemListener listener;

    @Inject
    public InfoAdapter(Context context) {
        items.add(new InfoItem(0, context.getString(R.string.info_calculator), R.drawable.ic_info_kalkulator));
        items.add(new InfoItem(1, context.getString(R.string.info_return_condition), R.drawable.ic_info_uslovija));
        items.add(new InfoItem(2, context.getString(R.string.info_all_services), R.drawable.ic_info_uslugi));
        items.add(new InfoItem(3, context.getString(R.string.info_addresses), R.drawable.ic_info_map));
        items.add(new InfoItem(4, context.getString(R.string.info_about), R.drawable.ic_info_statji_about));
        items.add(new InfoItem(5, context.getString(R.string.info_articles), R.drawable.ic_info_statji));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new InfoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((InfoViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be set before rows are tapped, since row clicks call the listener directly.
     */
    public void setListener(InfoItemListener listener) {
        this.listener = listener;
    }

    public interface InfoItemListener{
        void onItemClick2(InfoItem item);
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;


        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(InfoItem item, View v){
            listener.onItemClick2(item);
        }

        public void bind(InfoItem item) {
            imageViewIcon.setImageResource(item.iconRes);
            textViewName.setText(item.title);
            // Replaced on every bind, so a recycled row never reports the item it showed before.
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    /**
     * Plain value holder: id selects the action, title is the shown text, and iconRes is a
     * drawable resource id.
     */
    public class InfoItem{
        public int id;
        public String title;
        public int iconRes;

        public InfoItem(int id, String title, int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }
    }
}
