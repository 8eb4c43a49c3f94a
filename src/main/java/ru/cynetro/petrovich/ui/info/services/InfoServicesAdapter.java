/*
 * Lists the services as rows below one header row and forwards taps to a ServiceListener. The
 * eight ServiceItems are built once in the constructor from resources. getItemViewType marks
 * adapter position 0 as the header and every later position as a service row, and
 * onCreateViewHolder and onBindViewHolder choose the holder and the data from that type. Because
 * of the header, position p shows item p - 1 and the row count is one more than the list size.
 * Service rows offer a detail button only when their item has button text, and the whole header
 * row is clickable.
 */
package ru.cynetro.petrovich.ui.info.services;

import javax.inject.Inject;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;

public class InfoServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ServiceItem> items = new ArrayList<>();

    private ServiceListener listener;

    @Inject
    public InfoServicesAdapter(Context context) {

        // Only this entry uses the constructor with button text, so it is the only row whose
        // detail button shows. The rest use the four-argument form and leave buttonText null.
        items.add(new ServiceItem(0, context.getString(R.string.info_service_delivery_title), context.getString(R.string.info_service_delivery_description), context.getString(R.string.info_service_delivery_button_text), R.drawable.ic_services_car_32_px));
        items.add(new ServiceItem(1, context.getString(R.string.info_service_saw_title), context.getString(R.string.info_service_saw_description), R.drawable.ic_services_saw_32_px));
        items.add(new ServiceItem(2, context.getString(R.string.info_service_trash_removal_title), context.getString(R.string.info_service_trash_removal_description), R.drawable.ic_services_trash_32_px));
        items.add(new ServiceItem(3, context.getString(R.string.info_service_staff_calculation_title), context.getString(R.string.info_service_staff_calculation_description), R.drawable.ic_services_roof_32_px));
        items.add(new ServiceItem(4, context.getString(R.string.info_service_staff_recycle_title), context.getString(R.string.info_service_staff_recycle_description), R.drawable.ic_services_wood_32_px));
        items.add(new ServiceItem(5, context.getString(R.string.info_service_coloring_title), context.getString(R.string.info_service_coloring_description), R.drawable.ic_services_paint_32_px));
        items.add(new ServiceItem(6, context.getString(R.string.info_service_rent_title), context.getString(R.string.info_service_rent_description), R.drawable.ic_services_tool_rental_32_px));
        items.add(new ServiceItem(7, context.getString(R.string.info_service_notes_title), context.getString(R.string.info_service_notes_description), R.drawable.ic_services_book_32_px));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 and gets the header layout; every other type gets a
        // service row.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info_service_header, parent, false));
        } else {
            return new InfoServiceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info_service, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position shifts by one for the header. With eight items, position 1 binds items[0]
        // (delivery) and position 8 binds items[7]; position 0 takes the else branch and binds the
        // header.
        if (getItemViewType(position) == 1) {
            ((InfoServiceViewHolder) holder).bind(items.get(position - 1));
        } else {
            ((HeaderViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so eight items give nine rows, and an empty list would still
        // show the header.
        return items.size() + 1;
    }

    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods are called from row clicks with no null check, so setListener must run before
     * any row can be tapped.
     */
    public interface ServiceListener {
        void onServiceClicked(ServiceItem item);

        void onSupportClicked();
    }

    public class InfoServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        @BindView(R.id.buttonDetail)
        Button button;

        public InfoServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onButtonClick(ServiceItem item, View v) {
            listener.onServiceClicked(item);
        }

        public void bind(ServiceItem item) {
            imageViewIcon.setImageResource(item.iconRes);
            textViewName.setText(item.title);
            textViewDescription.setText(item.description);

            // TextUtils.isEmpty is also true for null, so items built without button text hide the
            // button.
            if (!TextUtils.isEmpty(item.buttonText)) {
                button.setVisibility(View.VISIBLE);
                button.setText(item.buttonText);
                button.setOnClickListener(v -> onButtonClick(item, v));
            } else {
                // Needed for recycled holders: a view that last showed the delivery row would
                // otherwise keep its visible button.
                button.setVisibility(View.GONE);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onSupportClick(View v) {
            listener.onSupportClicked();
        }

        public void bind() {
            // The whole header view is the click target, and any tap on it reports a support
            // click.
            itemView.setOnClickListener(v -> onSupportClick(v));
        }
    }

    public class ServiceItem {
        public int id;
        public String title;
        public String description;
        public String buttonText;
        public int iconRes;

        /**
         * Leaves buttonText null, which bind treats as no button.
         */
        public ServiceItem(int id, String title, String description, int iconRes) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.iconRes = iconRes;
        }

        public ServiceItem(int id, String title, String description, String buttonText, int iconRes) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.iconRes = iconRes;
        }
    }

    // Position 0 is the header, the rest are service items
    @Override
    public int getItemViewType(int position) {
        // Any position other than 0, including out-of-range ones, is reported as a service row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
