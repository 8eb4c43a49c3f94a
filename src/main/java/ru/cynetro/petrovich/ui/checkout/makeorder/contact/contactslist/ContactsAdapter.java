/*
 * Shows a list of user profiles as selectable rows, with two selection modes kept apart by a flag.
 * In normal mode one row is marked by its index and a radio button, and taps report the contact to
 * the selection listener. In delete mode taps toggle contact ids in a set, recolor the row and
 * report the set's size. A long tap outside delete mode starts a selection with that contact and
 * notifies the listener. deleteSelected later removes every contact whose id is in the set while
 * keeping the marked index on a surviving row.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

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
import ru.cynetro.petrovich.data.model.UserProfile;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ContactSelectionListener {

        void onContactSelected(UserProfile userProfile, int position);

        void onSelectionStarted();
    }

    public interface SelectionCountListener {
        void onSelectionCountChanged(int count);
    }

    public class UserProfileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewPhoneNumber)
        TextView textViewPhoneNumber;
        @BindView(R.id.textViewEmail)
        TextView textViewEmail;
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public UserProfileViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * 'selected' is the value captured at bind time. Both listeners are called without null
         * checks, so setListener must run before rows are tapped, and setSelectionListener before
         * taps in delete mode. The marked index is not moved here; selectPosition has to be called
         * for the radio state to follow.
         */
        private void onItemClick(boolean selected, UserProfile contact, View v) {
            if (!selected) {
                radioButton.setChecked(true);
            }
            if (!deleteMode) {
                listener.onContactSelected(contact, getAdapterPosition());
            } else {
                if (!selectedIds.contains(contact.getId())) {
                    itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
                    selectedIds.add(contact.getId());
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
                    selectedIds.remove(contact.getId());
                }

                selectionListener.onSelectionCountChanged(selectedIds.size());
            }

        }

        /**
         * Returning true consumes the long tap so no click follows it. Outside delete mode it
         * replaces any earlier id selection with this contact alone; it does not change deleteMode
         * itself.
         */
        private boolean onItemLongClick(UserProfile contact, View v) {
            if (!deleteMode) {
                selectedIds.clear();
                selectedIds.add(contact.getId());
                itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
                listener.onSelectionStarted();
            }

            return true;
        }

        /**
         * Rows are recycled, so visibility, check state and background are each assigned in both
         * branches. The click handlers are replaced on each bind so they capture this row's
         * contact. Email is hidden when it is null or empty, and the highlight follows selectedIds
         * in either mode.
         */
        public void bind(UserProfile contact, boolean selected) {

            textViewName.setText(contact.getName());

            if (TextUtils.isEmpty(contact.getEmail())) {
                textViewEmail.setVisibility(View.GONE);
            } else {
                textViewEmail.setVisibility(View.VISIBLE);
                textViewEmail.setText(contact.getEmail());
            }
            final String phone = contact.getPhone();
            textViewPhoneNumber.setText(phone);

            if (deleteMode) {
                radioButton.setVisibility(View.GONE);
            } else {
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setChecked(selected);
            }

            if (selectedIds.contains(contact.getId())) {
                itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
            }

            itemView.setOnClickListener(v -> {
                onItemClick(selected, contact, v);
            });

            itemView.setOnLongClickListener(v -> {
                return onItemLongClick(contact, v);
            });
        }
    }

    /**
     * Held by reference: setContacts stores the caller's list, and addContact and deleteSelected
     * change that same list.
     */
    private List<UserProfile> contacts = new ArrayList<>();
    private ContactSelectionListener listener;
    private SelectionCountListener selectionListener;
    private HashSet<String> selectedIds = new HashSet<>();

    private boolean deleteMode = false;

    @Inject
    public ContactsAdapter() {
    }

    /**
     * Index of the row with the checked radio, or -1 for none.
     */
    private int selectedPosition = -1;

    public void setContacts(List<UserProfile> contacts, int selection) {
        this.contacts = contacts;
        this.selectedPosition = selection;
        notifyDataSetChanged();
    }

    void addContact(UserProfile contact) {
        contacts.add(0, contact);
        listener.onContactSelected(contact, 0);
        notifyDataSetChanged();
    }

    public List<UserProfile> getContacts() {
        return contacts;
    }

    public void setListener(ContactSelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectionListener(SelectionCountListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Both rows are flagged before the index changes, but they are rebound later, when
     * selectedPosition already holds the new value, so the old row binds unchecked and the new one
     * checked.
     */
    public void selectPosition(int position) {
        notifyItemChanged(position);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
    }

    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_profile, parent, false));
    }

    /**
     * Returns null when nothing is marked or the index is past the end, e.g. selectedPosition 3
     * with three contacts left.
     */
    public UserProfile getSelectedContact() {
        if (selectedPosition != -1 && contacts.size() > selectedPosition) {
            return contacts.get(selectedPosition);
        }

        return null;
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Trace: contacts A,B,C,D with C marked at 2 and the ids of A and C selected. A goes at i=0,
     * and since 0<2 the mark moves to 1, still C. C then goes at i=1, which equals the mark, so
     * the mark falls to 0, and B is reported at 0.
     */
    public void deleteSelected() {
        for (int i = 0; i < contacts.size(); i++) {
            final String id = contacts.get(i).getId();

            if (selectedIds.contains(id)) {

                // a removed selection falls back to the first item, earlier removals shift it down
                if (i == selectedPosition) {
                    selectedPosition = 0;
                }
                if (i < selectedPosition) {
                    selectedPosition--;
                }
                contacts.remove(i);
                // Stepping back keeps i on the element that slid into the removed slot.
                i--;
            }
        }

        // An empty list or no chosen row is reported as a null contact.
        if (contacts.size() == 0 || selectedPosition == -1) {
            listener.onContactSelected(null, selectedPosition);
        } else {
            listener.onContactSelected(contacts.get(selectedPosition), selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserProfileViewHolder) holder).bind(contacts.get(position), position == selectedPosition);
    }

    public void setDeleteMode(boolean mode) {
        deleteMode = mode;
        notifyDataSetChanged();
    }
}
