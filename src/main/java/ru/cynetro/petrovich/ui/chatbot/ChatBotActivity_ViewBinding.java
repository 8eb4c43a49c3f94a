/*
 * Binds the chat screen's views to the fields of a ChatBotActivity and clears them again. The
 * constructor first lets the base navigation binding bind its own views. It then looks up each
 * chat view by resource id inside the source view and stores it, cast to the expected type, in the
 * matching activity field. unbind reverses this: it nulls this screen's fields first and only then
 * calls the base unbind. The held target reference shows whether the bindings are still live.
 */
package ru.cynetro.petrovich.ui.chatbot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;

public class ChatBotActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private ChatBotActivity target;

    public ChatBotActivity_ViewBinding(ChatBotActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes the library throw,
        // with the quoted field description in the message, so the layout and these fields must
        // stay in step.
        target.layoutChat = Utils.findRequiredViewAsType(source, R.id.layoutChat, "field 'layoutChat'", ViewGroup.class);
        target.buttonAttach = Utils.findRequiredViewAsType(source, R.id.buttonAttach, "field 'buttonAttach'", ImageButton.class);
        target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSend, "field 'buttonSend'", ImageButton.class);
        target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
        // The messages list is bound from the layout id recyclerView, not from an id named after
        // the field, so renaming that id in the layout means changing this line too.
        target.recyclerViewMessages = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewMessages'", RecyclerView.class);
        target.recyclerViewActions = Utils.findRequiredViewAsType(source, R.id.recyclerViewActions, "field 'recyclerViewActions'", RecyclerView.class);
        target.layoutFab = Utils.findRequiredViewAsType(source, R.id.layoutFab, "field 'layoutFab'", ViewGroup.class);
        target.layoutSendMessage = Utils.findRequiredViewAsType(source, R.id.layoutSendMessage, "field 'layoutSendMessage'", ViewGroup.class);
        target.layoutActions = Utils.findRequiredViewAsType(source, R.id.layoutActions, "field 'layoutActions'", ViewGroup.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fabPetrovich, "field 'floatingActionButton'", FloatingActionButton.class);
        target.textViewCounter = Utils.findRequiredViewAsType(source, R.id.textViewCounter, "field 'textViewCounter'", TextView.class);
        target.inputProgressBar = Utils.findRequiredViewAsType(source, R.id.inputProgressBar, "field 'inputProgressBar'", ProgressBar.class);
        // This view is stored as a plain View, so there is no type check beyond being present.
        target.viewEmptyChat = Utils.findRequiredView(source, R.id.viewEmptyChat, "field 'viewEmptyChat'");
        target.textViewDebug = Utils.findRequiredViewAsType(source, R.id.textViewDebug, "field 'textViewDebug'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatBotActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutChat = null;
        target.buttonAttach = null;
        target.buttonSend = null;
        target.editTextMessage = null;
        target.recyclerViewMessages = null;
        target.recyclerViewActions = null;
        target.layoutFab = null;
        target.layoutSendMessage = null;
        target.layoutActions = null;
        target.floatingActionButton = null;
        target.textViewCounter = null;
        target.inputProgressBar = null;
        target.viewEmptyChat = null;
        target.textViewDebug = null;

        // The base bindings are released last, after the fields that belong to this screen.
        super.unbind();
    }
}
