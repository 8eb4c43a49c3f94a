package ru.cynetro.petrovich.ui.chatbot;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.chatbot.adapters.ProductAdapter;
import ru.cynetro.petrovich.ui.chatbot.model.ChatItem;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;
import ru.cynetro.petrovich.ui.chatbot.viewholders.DateViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.ForeignTextMessageViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.HorizontalListViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.LoadingViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.OwnTextMessageViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.ProductListViewHolder;
import ru.cynetro.petrovich.ui.chatbot.viewholders.RetryListener;
import ru.cynetro.petrovich.ui.chatbot.viewholders.VerticalListViewHolder;

/**
 * The chat's message list: the loading row while the history is read (its retry after a failed
 * read), then the messages oldest first, each day's first message under a row with its date. The
 * user's own texts stand apart from the bot's; the bot's product, vertical and horizontal lists
 * show their items under the text.
 */
public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_LOADING = 0;
    private static final int VIEW_DATE = 1;
    private static final int VIEW_OWN_TEXT = 2;
    private static final int VIEW_FOREIGN_TEXT = 3;
    private static final int VIEW_PRODUCTS = 4;
    private static final int VIEW_VERTICAL_LIST = 5;
    private static final int VIEW_HORIZONTAL_LIST = 6;

    private final Context context;
    private final ProductViewHolder.ProductClickListener productClickListener;
    private final ProductAdapter.ValueClickListener valueClickListener;
    private final RetryListener retryListener;
    private final List<ChatItem> items = new ArrayList<>();
    private boolean isLoadingFailed = false;

    public MessagesAdapter(Context context, ProductViewHolder.ProductClickListener productClickListener,
                           ProductAdapter.ValueClickListener valueClickListener, RetryListener retryListener) {
        this.context = context;
        this.productClickListener = productClickListener;
        this.valueClickListener = valueClickListener;
        this.retryListener = retryListener;
        items.add(new ChatItem(ChatItem.TYPE_LOADING, null));
    }

    /** The stored messages, oldest first, in place of the list's rows. */
    public void setHistory(List<BotMessage> messages) {
        isLoadingFailed = false;
        items.clear();
        for (BotMessage message : messages) append(message);
        notifyDataSetChanged();
    }

    /** A message sent or received, at the end (the loading row gives way to it). */
    public void addMessage(BotMessage message) {
        if (!items.isEmpty() && items.get(0).getType() == ChatItem.TYPE_LOADING) items.clear();
        append(message);
        notifyDataSetChanged();
    }

    /** The message's row shows it as it now is (a sent message, once the server has it). */
    public void changeMessage(BotMessage oldMessage, BotMessage newMessage) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == ChatItem.TYPE_MESSAGE && items.get(i).getMessage().isOf(oldMessage)) {
                items.set(i, new ChatItem(ChatItem.TYPE_MESSAGE, new ChatMessage(newMessage)));
                notifyItemChanged(i);
            }
        }
    }

    /** The message at the end, after a day row when it is the first of its day. */
    private void append(BotMessage message) {
        ChatItem last = items.isEmpty() ? null : items.get(items.size() - 1);
        Calendar previousDay = null;
        if (last != null) {
            previousDay = Calendar.getInstance();
            previousDay.setTimeInMillis(last.getMessage().getTimestamp());
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(message.getTimestamp());
        if (previousDay == null || previousDay.get(Calendar.YEAR) != day.get(Calendar.YEAR)
                || previousDay.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
            BotMessage date = new BotMessage();
            date.setTimestamp(message.getTimestamp());
            date.setText(DateFormat.getLongDateFormat(context).format(day.getTime()));
            items.add(new ChatItem(ChatItem.TYPE_DATE, new ChatMessage(date)));
        }
        items.add(new ChatItem(ChatItem.TYPE_MESSAGE, new ChatMessage(message)));
    }

    /** The history could not be read: the loading row offers its retry. */
    public void showLoadingError() {
        isLoadingFailed = true;
        items.clear();
        items.add(new ChatItem(ChatItem.TYPE_LOADING, null));
        notifyDataSetChanged();
    }

    public ChatItem getItem(int position) {
        return items.get(position);
    }

    /** Only a message with text can be selected (its text copied); the date and loading rows can't. */
    public boolean isMessageSelectable(int position) {
        ChatItem item = items.get(position);
        return item.getType() == ChatItem.TYPE_MESSAGE && !TextUtils.isEmpty(item.getMessage().getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatItem item = items.get(position);
        if (item.getType() == ChatItem.TYPE_LOADING) return VIEW_LOADING;
        if (item.getType() == ChatItem.TYPE_DATE) return VIEW_DATE;
        if (item.getMessage().isOutgoing()) return VIEW_OWN_TEXT;
        switch (messageType(item)) {
            case BotMessage.TYPE_PRODUCTS_LIST:
                return VIEW_PRODUCTS;
            case BotMessage.TYPE_VERTICAL_LIST:
                return VIEW_VERTICAL_LIST;
            case BotMessage.TYPE_HORIZONTAL_LIST:
                return VIEW_HORIZONTAL_LIST;
            default:
                return VIEW_FOREIGN_TEXT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.item_bot_loading, parent, false), retryListener);
            case VIEW_DATE:
                return new DateViewHolder(inflater.inflate(R.layout.item_bot_date, parent, false));
            case VIEW_OWN_TEXT:
                return new OwnTextMessageViewHolder(inflater.inflate(R.layout.item_bot_message_own, parent, false));
            case VIEW_PRODUCTS:
                return new ProductListViewHolder(listRow(inflater, parent), productClickListener, valueClickListener);
            case VIEW_VERTICAL_LIST:
                return new VerticalListViewHolder(listRow(inflater, parent));
            case VIEW_HORIZONTAL_LIST:
                return new HorizontalListViewHolder(listRow(inflater, parent));
            default:
                return new ForeignTextMessageViewHolder(inflater.inflate(R.layout.item_bot_message_foreign, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatItem item = items.get(position);
        if (holder instanceof LoadingViewHolder) {
            // The row's second child, the retry, shows and takes taps only after a failed read.
            ((LoadingViewHolder) holder).setLoading(isLoadingFailed);
        } else if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).bind(item.getMessage());
        } else if (holder instanceof VerticalListViewHolder) {
            ((VerticalListViewHolder) holder).bind(item.getMessage(), position);
        } else if (holder instanceof OwnTextMessageViewHolder) {
            ((OwnTextMessageViewHolder) holder).bindMessage(item.getMessage(), position);
        } else {
            ((ForeignTextMessageViewHolder) holder).bindMessage(item.getMessage(), position);
        }
    }

    private View listRow(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_bot_message_list, parent, false);
    }

    private int messageType(ChatItem item) {
        return item.getMessage().getType();
    }
}
