/*
 * Runs the chat bot screen as a passive view. Typing, send, attach, scrolling, quick-action taps,
 * product values and retries are forwarded to ChatBotPresenter, and the presenter calls back
 * through the ChatBotView methods. Those callbacks change the toolbar title, animate the send and
 * attach buttons, show or hide the scroll-down button, and update the message list. The activity
 * attaches to the presenter in setupContent, detaches in onDestroy, and mirrors onStart and onStop
 * to it. A connectivity receiver with the same lifetime reports network changes, while scroll
 * offsets are summed here and passed on.
 */
package ru.cynetro.petrovich.ui.chatbot;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.components.PhotoPickerListener;
import ru.cynetro.petrovich.components.ToolbarController;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.domain.analytics.events.chat.message.ChatMessageEvent;
import ru.cynetro.petrovich.domain.analytics.events.chat.message.ChatMessageType;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.chatbot.listener.ChatActionListener;
import ru.cynetro.petrovich.ui.chatbot.actions.ChatActionsAdapter;
import ru.cynetro.petrovich.ui.chatbot.adapters.ProductAdapter;
import ru.cynetro.petrovich.ui.chatbot.model.ChatItem;
import ru.cynetro.petrovich.ui.chatbot.viewholders.RetryListener;
import ru.cynetro.petrovich.ui.search.SearchActivity;
import ru.cynetro.petrovich.util.ViewUtils;

public class ChatBotActivity extends BaseNavigationActivity implements ChatBotView, ChatActionListener, RetryListener, ProductAdapter.ValueClickListener, PhotoPickerListener {
    /**
     * Fills the injected presenter and actionsAdapter fields; both are used in setupContent, so
     * injection has to run before it.
     */
    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Records that a hide was requested, so showSendButton still restores the button when the
     * shrink animation has not yet moved its scale below 1.
     */
    private boolean isSendHidden = false;
    /**
     * Matching flag for the attach button, read by hideAttachButton together with the current
     * scale.
     */
    private boolean isAttachShown = false;
    /**
     * Sum of vertical scroll deltas since the last reset; scrolls of -30 then -20 give -50. It is
     * reset to 0 in scrollToLastMessage and resetScrollOffset.
     */
    private int totalScrollY = 0;
    /**
     * Delta of the most recent scroll event, sent to the presenter along with the total.
     */
    private int lastScrollDy = 0;

    @BindView(R.id.buttonSend)
    ImageButton buttonSend;

    @BindView(R.id.buttonAttach)
    ImageButton buttonAttach;

    @BindView(R.id.editTextMessage)
    EditText editTextMessage;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewMessages;

    @BindView(R.id.recyclerViewActions)
    RecyclerView recyclerViewActions;

    @BindView(R.id.layoutActions)
    ViewGroup layoutActions;

    @BindView(R.id.textViewDebug)
    TextView textViewDebug;

    @BindView(R.id.layoutSendMessage)
    ViewGroup layoutSendMessage;

    @BindView(R.id.viewEmptyChat)
    View viewEmptyChat;

    @BindView(R.id.fabPetrovich)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.textViewCounter)
    TextView textViewCounter;

    @BindView(R.id.layoutChat)
    ViewGroup layoutChat;

    @BindView(R.id.layoutFab)
    ViewGroup layoutFab;

    @BindView(R.id.inputProgressBar)
    ProgressBar inputProgressBar;

    @Inject
    ChatBotPresenter presenter;

    @Inject
    ChatActionsAdapter actionsAdapter;

    private MessagesAdapter messagesAdapter;
    private LinearLayoutManager messagesLayoutManager;
    private ToolbarController toolbarController;
    private ChatScrollListener scrollListener;
    private BroadcastReceiver networkReceiver;
    private AlertDialog errorDialog;

    @Override
    protected void createComponents() {
        super.createComponents();
        toolbarController = new ToolbarController(this, R.id.toolbar, this);
        addComponent(toolbarController);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // Attaching comes first so that view callbacks the presenter makes during setup and start
        // already reach this activity.
        presenter.attachView(this);
        setRefreshOnStart(false);
        hideSearchMenuItem();
        setupToolbar();
        // The message adapter and layout manager have to exist before presenter.start, since
        // showHistory and addMessage write straight into messagesAdapter.
        setupRecyclerViews();
        setupFloatingButton();
        buttonSend.setOnClickListener(this::onSendClicked);
        buttonAttach.setOnClickListener(this::onAttachClicked);
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the whole current text after every edit, including the empty string
                // produced when onSendClicked clears the field.
                presenter.onMessageTextChanged(editable.toString());
            }
        });

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // No active network counts as disconnected; a network that is still connecting
                // counts as connected.
                boolean isConnected = activeNetwork != null ? activeNetwork.isConnectedOrConnecting() : false;
                presenter.onNetworkStateChanged(isConnected);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this content.
        registerReceiver(networkReceiver, intentFilter);

        presenter.start();
    }

    private void setupScrollListener() {
        // Built from messagesLayoutManager and messagesAdapter, so setupRecyclerViews calls this
        // only after creating both.
        scrollListener = new ChatScrollListener(messagesLayoutManager, messagesAdapter) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Calling super keeps the base listener's own scroll handling before the offsets
                // are updated.
                super.onScrolled(recyclerView, dx, dy);
                // dy is added with its sign, so the total is the net vertical distance scrolled
                // since the last reset.
                totalScrollY += dy;
                lastScrollDy = dy;
                presenter.onScrollChanged(totalScrollY, lastScrollDy);
            }

            @Override
            public void onScrollStateChanged(int newState) {
                // The new state value is not forwarded; the presenter only learns that the state
                // changed.
                presenter.onScrollStateChanged();
            }
        };
        recyclerViewMessages.setOnScrollListener(scrollListener);
    }

    private void setupFloatingButton() {
        floatingActionButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_down));
        floatingActionButton.setOnClickListener(this::onFabClicked);
        floatingActionButton.setSize(FloatingActionButton.SIZE_MINI);

        if (Build.VERSION.SDK_INT <= 19) {
            floatingActionButton.setCompatElevation(0);
        }

        // INVISIBLE hides the counter but keeps its space in the layout.
        textViewCounter.setVisibility(View.INVISIBLE);

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) layoutFab.getLayoutParams();

        // keep the button at the bottom end of the message list
        lp.gravity = Gravity.BOTTOM | GravityCompat.END;
        lp.setAnchorId(R.id.recyclerView);
        // With no behavior, the CoordinatorLayout places layoutFab only through the anchor and
        // gravity set above.
        lp.setBehavior(null);

        // start hidden below its own height
        layoutFab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The measured height is only known after layout, so the offset is applied at the
                // first pre-draw. Removing the listener makes it run once, and returning true lets
                // that frame draw.
                layoutFab.setTranslationY(-layoutFab.getMeasuredHeight());
                layoutFab.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private void setupRecyclerViews() {
        messagesAdapter = new MessagesAdapter(this, this, this, this);
        messagesLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the bottom of the list, next to
        // the input area.
        messagesLayoutManager.setStackFromEnd(true);
        recyclerViewMessages.setLayoutManager(messagesLayoutManager);
        // Placed after the adapter and layout manager are created, because the scroll listener is
        // built from them.
        setupScrollListener();
        recyclerViewMessages.setAdapter(messagesAdapter);
        ((SimpleItemAnimator) recyclerViewMessages.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewMessages.addItemDecoration(new ChatItemDecoration());

        actionsAdapter.setListener(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        // The drawable serves only as spacing between the horizontally laid out action items.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_spacing_8dp));
        recyclerViewActions.addItemDecoration(itemDecoration);
        recyclerViewActions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewActions.setAdapter(actionsAdapter);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.chat_bot_title);
    }

    /**
     * The event is tracked before sending, and the field is cleared last so sendMessage gets the
     * text the user typed.
     */
    private void onSendClicked(View view) {
        presenter.trackEvent(new ChatMessageEvent(ChatMessageType.TEXT));
        presenter.sendMessage(editTextMessage.getText().toString());
        editTextMessage.setText("");
    }

    private void onAttachClicked(View view) {
        presenter.onAttachClicked();
    }

    private void onFabClicked(View view) {
        presenter.onScrollDownClicked();
    }

    @Override
    public void showOfflineState(boolean isConnecting) {
        toolbar.setTitle(R.string.chat_bot_no_connection);
        if (isConnecting) {
            inputProgressBar.setVisibility(View.VISIBLE);
        } else {
            inputProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showConnectedState() {
        toolbar.setTitle(R.string.chat_bot_title);
        inputProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConnectingState(boolean isOnline) {
        toolbar.setTitle(R.string.chat_bot_connecting);
        if (isOnline) {
            inputProgressBar.setVisibility(View.VISIBLE);
        } else {
            inputProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideAlert() {
        toolbarController.hideAlert();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touching above the input area hides the keyboard
        if (ev.getY() < layoutSendMessage.getY()) {
            ViewUtils.hideKeyboard(this);
        }

        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showAttachButton() {
        isAttachShown = true;
        buttonAttach.setVisibility(View.VISIBLE);
        // setListener(null) removes the listener that hideAttachButton left on this view's
        // animator; without it, the end of this grow animation would set the button INVISIBLE
        // again.
        buttonAttach.animate().scaleX(1f).scaleY(1f).setDuration(150).setListener(null).setInterpolator(new AccelerateInterpolator()).start();
    }

    @Override
    public void hideAttachButton() {
        // Skips the shrink when the button is already at scale 0 and not marked shown; a scale
        // above 0 also catches a button that is partway through an animation.
        if (buttonAttach.getScaleX() > 0f || isAttachShown) {
            isAttachShown = false;
            buttonAttach.animate().scaleX(0f).scaleY(0f).setDuration(150).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    buttonAttach.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    buttonAttach.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    @Override
    public void showSendButton() {
        // Runs when the button is below full size (for example 0.4 during a shrink) or when a hide
        // was requested that has not visibly started; otherwise a fully shown button is left
        // alone.
        if (buttonSend.getScaleX() < 1f || isSendHidden) {
            isSendHidden = false;
            buttonSend.setEnabled(true);
            buttonSend.animate().scaleX(1f).scaleY(1f).setDuration(150).setListener(null).setInterpolator(new AccelerateInterpolator()).start();
        }
    }

    @Override
    public void hideSendButton() {
        isSendHidden = true;
        // Disabling at once means taps during the shrink animation are ignored.
        buttonSend.setEnabled(false);
        buttonSend.animate().scaleX(0f).scaleY(0f).setDuration(150).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void showFloatingButtonOnGrow() {
        // layoutFab is made visible only after the floating button reports it is shown;
        // hideFloatingButtonOnShrink makes it invisible only after the button reports it is
        // hidden.
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                super.onShown(fab);
                layoutFab.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideFloatingButtonOnShrink() {
        floatingActionButton.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                super.onHidden(fab);
                layoutFab.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void scrollToLastMessage() {
        // Jumps straight to the last adapter position without smooth scrolling, then resets both
        // offsets and reports 0 and 0 to the presenter.
        recyclerViewMessages.scrollToPosition(messagesAdapter.getItemCount() - 1);
        totalScrollY = 0;
        lastScrollDy = 0;
        presenter.onScrollChanged(totalScrollY, lastScrollDy);
    }

    @Override
    public void sendAction(String key, String label, HashMap<String, String> args) {
        presenter.sendAction(key, label, args);
    }

    @Override
    public void openSearch(String importMessage) {
        startActivity(SearchActivity.Companion.createIntent(this, importMessage, null, null));
    }

    @Override
    public void showFileTooLargeError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.chat_bot_file_too_large_error));
    }

    @Override
    public void showFileAttachError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.chat_bot_file_attach_error));
    }

    @Override
    public void onDestroy() {
        // The receiver registered in setupContent is removed and the presenter detached before
        // super.onDestroy, so network callbacks stop along with the activity.
        unregisterReceiver(networkReceiver);
        presenter.detachView();
        // A dialog that is still showing is dismissed so its window does not outlive the activity.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is started after super.onStart and stopped before super.onStop, so it only
        // runs while the activity is started.
        presenter.onStart();
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.CHAT, getSourceScreen()));
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /**
     * Unread counts reported by the base class are ignored on this screen.
     */
    @Override
    protected void onUnreadEvent(String unreadCount) {

    }

    @Override
    public int getMessageCount() {
        return messagesAdapter.getItemCount();
    }

    @Override
    public int getLastVisiblePosition() {
        // Returns RecyclerView.NO_POSITION when no row is visible.
        return messagesLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public boolean isMessageSelectable(int position) {
        return messagesAdapter.isMessageSelectable(position);
    }

    @Override
    public ChatItem getItem(int position) {
        return messagesAdapter.getItem(position);
    }

    @Override
    public void onValueSelected(String value) {
        presenter.onValueSelected(value);
    }

    @Override
    public void clearHistory() {
        presenter.clearHistory();
    }

    @Override
    public void hideActions() {
        actionsAdapter.clear();
        layoutActions.setVisibility(View.GONE);

        // Hiding the actions also brings back the input bar if it was hidden.
        if (layoutSendMessage.getVisibility() != View.VISIBLE) {
            layoutSendMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldRefreshCart() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_bot;
    }

    @Override
    public int getSelectedMenuId() {
        return -1;
    }

    @Override
    public void sendFile(File file, String caption) {
        // The file's own name is sent as its name, with the caption passed through unchanged.
        presenter.sendFile(file, file.getName(), caption);
    }

    @Override
    public void onFileSelected(File file, String fileName) {
        // The fileName argument is not used; the name comes from the file itself and the caption
        // is null.
        sendFile(file, null);
    }

    @Override
    public void onRetry() {
        presenter.onRetry();
    }

    @Override
    public void openFilePicker() {
        // Only resets toolbarController; nothing else happens in this callback.
        toolbarController.reset();
    }

    @Override
    public void showHistory(List<BotMessage> messages) {
        messagesAdapter.setHistory(messages);
    }

    @Override
    public void addMessage(BotMessage message) {
        messagesAdapter.addMessage(message);
    }

    @Override
    public void changeMessage(BotMessage oldMessage, BotMessage newMessage) {
        messagesAdapter.changeMessage(oldMessage, newMessage);
    }

    @Override
    public void showHistoryError() {
        messagesAdapter.showLoadingError();
    }

    @Override
    public void showMessageAt(int index) {
        // The index is passed to the inherited setChatCounter.
        setChatCounter(index);
    }

    @Override
    public void resetScrollOffset() {
        // Only the total is reset: lastScrollDy keeps its value, and unlike scrollToLastMessage
        // the presenter is not notified.
        totalScrollY = 0;
    }
}
