/*
 * Backs a RecyclerView chat screen with one flat list of ChatListItem rows: operator and user
 * messages, day separators, an operator typing row and a top loading row. The mutating methods
 * change items and send the matching RecyclerView notifications themselves, except
 * addMessageWithDate, which relies on addMessage to report the separator it adds. Day separators
 * come from message timestamps: insertDateSeparators builds them for an older page before
 * prependMessages puts it at the top, addMessageWithDate adds one when an appended message starts
 * a new day, and removeDateSeparatorAt drops one left with no messages. At bind time each
 * message's neighbours decide its bubble shape and avatar, so grouping follows the current order
 * of items.
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatters
import chat.adapter.holders.BasicViewHolder
import chat.adapter.holders.InfoMessageViewHolder
import chat.adapter.holders.OperatorFileMessageViewHolder
import chat.adapter.holders.OperatorMessageViewHolder
import chat.adapter.holders.SimpleViewHolder
import chat.adapter.holders.UserFileMessageViewHolder
import chat.adapter.holders.UserMessageViewHolder
import java.time.LocalDate
import app.numeric.booleanOrDefault
import app.numeric.epochToLocalDate
import app.numeric.epochToLocalDateTime
import app.numeric.formatOneDecimal
import app.numeric.intOrDefault
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import app.numeric.toEpochMillis
import ru.cynetro.petrovich.chat.R
import chat.model.ChatListItem
import chat.model.MessageFileInfo
import ru.cynetro.petrovich.chat.data.model.MessagePositionType
import ru.cynetro.petrovich.chat.data.model.ChatMessageSendStatus as SentStatus
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setHeight
import ru.cynetro.petrovich.commonui.extensions.setWidth
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import app.ui.extensions.getDrawable
import app.ui.extensions.inflate

class ChatAdapter : BaseAdapter2<ChatListItem, RecyclerView.ViewHolder>() {

    /**
     * Called with items.isEmpty() after prepending, adding and removing messages, and with true
     * after clearing; loading, typing and update changes do not call it.
     */
    var onListEmptyListener: (Boolean) -> Unit = {}
    /**
     * onCreateViewHolder passes the current value of this and of onImageClick into the file
     * holders, so set both before the list creates holders; the bind code reads the properties
     * again when it sets its own click listeners.
     */
    var onFileClick: (MessageFileInfo) -> Unit = {}
    var onImageClick: (String) -> Unit = {}

    /**
     * Appends a day separator without notifying the adapter; addMessage removes the typing row
     * first so that items.last() here is the previous real row, then covers the separator in its
     * range insert.
     */
    fun addMessageWithDate(message: ChatListItem) {
        // Same day as the last row means no separator; if either date is null,
        // booleanOrDefault(false) treats the days as different, so a separator is added.
        if (!items.isEmpty() && items.last().timestamp.epochToLocalDate()?.isEqual(message.timestamp.epochToLocalDate()).booleanOrDefault(false)) {
            return
        } else {
            items.add(
                ChatListItem.PlaceholderItem(
                    null,
                    message.timestamp.epochToLocalDate()?.toEpochMillis().longOrZero()
                )
            )
        }
    }

    /**
     * The page must be in list order, oldest first, because insertDateSeparators compares each
     * message only with the one before it.
     */
    fun prependMessages(newMessages: List<ChatListItem>) {
        val pagedList = insertDateSeparators(newMessages).toList()
        // A separator in the page that equals one already in items (by equals) is removed from the
        // existing list, so the day keeps one header, placed above the older messages now at the
        // top; removeMessage sends its own removal notification and empty callback.
        for (placeholder in pagedList.filterIsInstance<ChatListItem.PlaceholderItem>()) {
            placeholder.apply {
                if (items.contains(this)) removeMessage(this)
            }
        }
        // The page goes in at index 0, so a loading row still at the top ends up below it unless
        // removeLoadingItem is called first.
        this.items.addAll(0, pagedList)
        onListEmptyListener.invoke(items.isEmpty())
        notifyItemRangeInserted(0, pagedList.size)
    }

    /**
     * Groups consecutive operator media and attachment rows; any other row or the list edge breaks
     * a group. Example: [separator, Media, Attachment, ChatMessage] gives FIRST at index 1 and
     * LAST at index 2.
     */
    fun getOperatorPositionType(position: Int): MessagePositionType {
        val top = if (position > 0) items[position - 1] else null
        val bottom = if (items.size > position + 1) items[position + 1] else null

        return when {
            // Order matters: SINGLE must be checked first, because a row with no operator
            // neighbour on either side also matches both later tests.
            !isAttachmentItem(top) && !isAttachmentItem(bottom) -> MessagePositionType.SINGLE
            !isAttachmentItem(top) -> MessagePositionType.FIRST
            !isAttachmentItem(bottom) -> MessagePositionType.LAST
            else -> MessagePositionType.MIDDLE
        }
    }

    /**
     * Same grouping as getOperatorPositionType, but over ChatMessageItem and SentMessageItem rows.
     */
    fun getUserPositionType(position: Int): MessagePositionType {
        val top = if (position > 0) items[position - 1] else null
        val bottom = if (items.size > position + 1) items[position + 1] else null

        return when {
            !isUserMessage(top) && !isUserMessage(bottom) -> MessagePositionType.SINGLE
            !isUserMessage(top) -> MessagePositionType.FIRST
            !isUserMessage(bottom) -> MessagePositionType.LAST
            else -> MessagePositionType.MIDDLE
        }
    }

    /**
     * The separator just above the removed item goes only when no message follows it, and index 0
     * is never touched, so a separator at the very top of the list survives its last message being
     * removed.
     */
    private fun removeDateSeparatorAt(index: Int) {
        if (items.isNotEmpty()) {
            // Called after the message at index was removed, so index - 1 is the row that was
            // above it and index is the row that moved up from below it.
            val placeholderIndex = index - 1

            if (placeholderIndex > 0) {
                val next = items.getOrNull(index)
                // A separator is dropped only when the next row is absent, another separator or
                // the typing row, meaning its day has no message left below it.
                if (items[placeholderIndex] is ChatListItem.PlaceholderItem && (next == null || next is ChatListItem.PlaceholderItem || next is ChatListItem.TypingItem)) {
                    items.removeAt(placeholderIndex)
                    notifyItemRemoved(placeholderIndex)
                }
            }
        }
    }

    /**
     * indexOf uses equals and finds the first match, so only one of several equal items is removed
     * per call.
     */
    fun removeMessage(message: ChatListItem) {
        val index = items.indexOf(message)
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
            // Must run after removeAt, because removeDateSeparatorAt reads the rows that now
            // surround the gap.
            removeDateSeparatorAt(index)

            onListEmptyListener.invoke(items.isEmpty())
        }
    }

    /** A loading row at the top while an older page is requested. */
    fun addLoadingItem() {
        items.add(0, ChatListItem.LoadingItem)
        notifyItemInserted(0)
    }

    fun removeLoadingItem() {
        // Only the first loading row is removed; addLoadingItem does not check for an existing
        // one, so two calls add two rows.
        val index = items.indexOf(ChatListItem.LoadingItem)
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * A new message goes before [before] when the chat names one, else at the end (above the
     * operator's typing row), after a date separator when its day starts.
     */
    fun addMessage(message: ChatListItem, before: ChatListItem?) {
        // The typing row is taken out before inserting so new messages and their separator go
        // above it; it is put back as the last row below.
        val typing = items.indexOf(ChatListItem.TypingItem)
        if (typing != -1) items.removeAt(typing)
        // start is the size without the typing row, so it is the index where the appended rows
        // begin.
        val start = items.size
        // When before is given but not found, the message is appended as if none was named; an
        // inserted message gets no separator check.
        val index = before?.let { items.indexOf(it) } ?: -1
        if (index == -1) {
            addMessageWithDate(message)
            items.add(message)
        } else {
            items.add(index, message)
        }
        if (typing != -1) items.add(ChatListItem.TypingItem)
        // Example: 10 rows ending with the typing row; after removing it start is 9, separator and
        // message make 11, typing makes 12, so 12 - 9 - 1 = 2 rows are reported at index 9 and the
        // typing row ends up at index 11.
        if (index == -1) notifyItemRangeInserted(start, items.size - start - (if (typing != -1) 1 else 0)) else notifyItemInserted(index)
        onListEmptyListener.invoke(items.isEmpty())
    }

    /**
     * Replaces the row in place; separators and neighbour grouping are not rechecked, so the new
     * item should keep the old one's day and kind.
     */
    fun updateMessage(oldMessage: ChatListItem, newMessage: ChatListItem) {
        val index = items.indexOf(oldMessage)
        if (index != -1) {
            items[index] = newMessage
            notifyItemChanged(index)
        }
    }

    /**
     * notifyDataSetChanged is used because every row goes at once.
     */
    fun clearAllMessages() {
        items.clear()
        notifyDataSetChanged()
        onListEmptyListener.invoke(true)
    }

    /** The operator's typing row stays last while the operator types. */
    fun setTypingVisibility(isVisible: Boolean) {
        // Repeated calls with the same value do nothing, so the typing row is never duplicated.
        val index = items.indexOf(ChatListItem.TypingItem)
        if (isVisible && index == -1) {
            items.add(ChatListItem.TypingItem)
            notifyItemInserted(items.lastIndex)
        } else if (!isVisible && index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // This when has no else branch, so it must cover every ChatListItem subtype; a new subtype
        // will not compile until it gets a view type here and a holder in onCreateViewHolder.
        return when (item) {
            is ChatListItem.TextItem -> TYPE_TEXT
            is ChatListItem.MediaItem -> TYPE_OPERATOR_MEDIA
            is ChatListItem.AttachmentItem -> TYPE_OPERATOR_FILE
            is ChatListItem.ChatMessageItem -> TYPE_USER_MESSAGE
            is ChatListItem.SentMessageItem -> TYPE_USER_MEDIA
            is ChatListItem.PlaceholderItem -> TYPE_DATE
            is ChatListItem.TypingItem -> TYPE_TYPING
            is ChatListItem.LoadingItem -> TYPE_LOADING
        }
    }

    /**
     * Each branch casts the holder and item to the types chosen by getItemViewType and
     * onCreateViewHolder, so those three must stay in step. Typing and loading rows have no branch
     * and bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TEXT -> {
                val holder = holder as InfoMessageViewHolder
                val item = items[position] as ChatListItem.TextItem
                with(holder.binding) {
                    subtitleText.text = item.text
                }
            }

            TYPE_OPERATOR_MEDIA -> {
                val holder = holder as OperatorMessageViewHolder
                val item = items[position] as ChatListItem.MediaItem
                val type = getOperatorPositionType(position)

                with(holder.binding) {
                    when (type) {
                        MessagePositionType.FIRST -> {
                            // FIRST and MIDDLE use the plain operator bubble; LAST and SINGLE use
                            // the single-bubble shape and show the avatar, so within a group the
                            // avatar appears only on the bottom row.
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_operator)

                            // isInvisible keeps the icon's space, so bubbles in a group stay
                            // aligned with the row that shows the avatar.
                            iconImage.isInvisible = true
                            secondText.isVisible = item.fileName.stringOrEmpty().isNotEmpty()
                            secondText.text = item.fileName
                        }

                        MessagePositionType.LAST -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_single_operator)

                            iconImage.isVisible = true
                            // The avatar is loaded from item.url, with the placeholder drawable
                            // passed to load.
                            iconImage.load(item.url, R.drawable.ic_operator_avatar_placeholder, asBitmap = true)

                            secondText.isVisible = false
                        }

                        MessagePositionType.SINGLE -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_single_operator)

                            iconImage.isVisible = true
                            iconImage.load(item.url, R.drawable.ic_operator_avatar_placeholder, asBitmap = true)

                            secondText.isVisible = item.fileName.stringOrEmpty().isNotEmpty()
                            secondText.text = item.fileName
                        }

                        MessagePositionType.MIDDLE -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_operator)

                            iconImage.isInvisible = true
                            secondText.isVisible = false
                        }
                    }
                    firstText.text = item.text
                    // The time line shows the item's timestamp converted to local time.
                    thirdText.text = DateFormatters().formatTime(item.timestamp.epochToLocalDateTime())
                }
            }
            TYPE_OPERATOR_FILE -> {
                val holder = holder as OperatorFileMessageViewHolder
                val item = items[position] as ChatListItem.AttachmentItem
                val type = getOperatorPositionType(position)

                with(holder.binding) {
                    when (type) {
                        MessagePositionType.FIRST -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_operator)

                            iconImage.isInvisible = true
                        }

                        MessagePositionType.LAST -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_single_operator)

                            iconImage.isVisible = true
                            // In this holder the avatar is loaded from item.caption.
                            iconImage.load(item.caption, R.drawable.ic_operator_avatar_placeholder, asBitmap = true)
                        }

                        MessagePositionType.SINGLE -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_single_operator)

                            iconImage.isVisible = true
                            iconImage.load(item.caption, R.drawable.ic_operator_avatar_placeholder, asBitmap = true)
                        }

                        MessagePositionType.MIDDLE -> {
                            contentLayout.background = root.context.getDrawable(R.drawable.bg_chat_operator)

                            iconImage.isInvisible = true
                        }
                    }
                    tertiaryText.text = DateFormatters().formatTime(item.timestamp.epochToLocalDateTime())
                    val messageFileInfo = item.attachment?.messageFileInfo
                    // Rows whose file info carries image info show the image child of the flipper
                    // and open onImageClick with the file url; other rows show the file child and
                    // open onFileClick.
                    if (messageFileInfo?.messageImageInfo != null) {
                        holder.binding.flipper.setOnClickListener { messageFileInfo.url?.let { onImageClick.invoke(it) } }
                        holder.binding.flipper.displayedChild = 1
                        val height = intOrDefault(0, messageFileInfo.messageImageInfo?.height)
                        val width = intOrDefault(0, messageFileInfo.messageImageInfo?.width)
                        with(avatarImage) {
                            // A picture taller than it is wide takes the max dimension resources,
                            // any other takes the min ones; missing sizes count as 0.
                            val isHorizontal = height > width
                            val maxHeight =
                                root.context.resources.getDimensionPixelSize(if (isHorizontal) R.dimen.attachment_image_max_height else R.dimen.attachment_image_min_height)
                            val maxWidth =
                                root.context.resources.getDimensionPixelSize(if (isHorizontal) R.dimen.attachment_image_max_width else R.dimen.attachment_image_min_width)
                            // Height and width are capped separately. Example: a 2000 x 1000
                            // picture (height x width) with both limits below those values gets
                            // exactly the limits, so its aspect ratio can change.
                            setHeight(if (maxHeight > height) height else maxHeight)
                            setWidth(if (maxWidth > width) width else maxWidth)
                            messageFileInfo.url?.let { load(it) }
                        }
                        // Leaves the with block so the file name and size below are not bound for
                        // images.
                        return@with
                    }
                    // The click listener is set only when file info exists.
                    item.attachment?.messageFileInfo?.let { fileInfo ->
                        holder.binding.flipper.setOnClickListener { onFileClick.invoke(fileInfo) }
                    }
                    holder.binding.flipper.displayedChild = 0
                    primaryText.text = item.attachment?.messageFileInfo?.fileName.stringOrEmpty()
                    val size = item.attachment?.messageFileInfo?.size.longOrZero()
                    val context = root.context
                    // Sizes use 1024-based steps: 1,572,864 bytes is 1,572,864 / 1,048,576 = 1.5
                    // passed to the MB string, 2048 bytes gives 2.0 to the KB string, and 1023
                    // bytes goes to the bytes string as a whole number.
                    secondaryText.text = when {
                        size >= 1024 * 1024 -> context.getString(R.string.attachment_message_size_mb, (size / (1024.0f * 1024.0f)).formatOneDecimal())
                        size >= 1024 -> context.getString(R.string.attachment_message_size_kb, (size / 1024.0f).formatOneDecimal())
                        else -> context.getString(R.string.attachment_message_size_b, size).toString()
                    }
                }
            }

            TYPE_USER_MESSAGE -> {
                val holder = holder as UserMessageViewHolder
                val item = items[position] as ChatListItem.ChatMessageItem
                val type = getUserPositionType(position)

                with(holder.binding) {
                    // LAST and SINGLE user rows, the bottom of a group, get the single-bubble
                    // shape.
                    detailsLayout.background = root.context.getDrawable(
                        if (type == MessagePositionType.LAST || type == MessagePositionType.SINGLE) {
                            R.drawable.bg_chat_single_user
                        } else {
                            R.drawable.bg_chat_user
                        }
                    )
                    valueText.text = item.text
                    titleText.text = DateFormatters().formatTime(item.timestamp.epochToLocalDateTime())
                    // SENDING shows the first flipper child; SENT shows the icon child with a
                    // double check when item.read is true, else a single check; any other status
                    // leaves the flipper and icon as they are.
                    when (item.sentStatus) {
                        SentStatus.SENDING -> flipper.displayedChild = 0
                        SentStatus.SENT -> {
                            flipper.displayedChild = 1
                            iconImage.setImageResource(if (item.read) R.drawable.ic_check_double else R.drawable.ic_check_circle)
                        }

                        else -> Unit
                    }
                }
            }

            TYPE_USER_MEDIA -> {
                val holder = holder as UserFileMessageViewHolder
                val item = items[position] as ChatListItem.SentMessageItem
                val type = getUserPositionType(position)

                with(holder.binding) {
                    with(infoLayout) {
                        captionText.text = DateFormatters().formatTime(item.timestamp.epochToLocalDateTime())
                        infoLayout.background = rootLayout.context.getDrawable(
                            if (type == MessagePositionType.LAST || type == MessagePositionType.SINGLE) {
                                R.drawable.bg_chat_single_detail
                            } else {
                                R.drawable.bg_chat_detail
                            }
                        )
                        when (item.sentStatus) {
                            SentStatus.SENDING -> secondaryFlipper.displayedChild = 0
                            SentStatus.SENT -> {
                                secondaryFlipper.displayedChild = 1
                                // Here the double check follows item.outgoing rather than a read
                                // flag.
                                badgeImage.setImageResource(if (item.outgoing) R.drawable.ic_check_double else R.drawable.ic_check_circle)
                            }

                            else -> Unit
                        }
                    }

                    // Like secondaryLayout, this background uses the single-bubble shape for
                    // LAST and SINGLE.
                    primaryFlipper.background = rootLayout.context.getDrawable(
                        if (type == MessagePositionType.LAST || type == MessagePositionType.SINGLE) R.drawable.bg_chat_single_user else R.drawable.bg_chat_user
                    )
                    val messageFileInfo = item.attachment?.messageFileInfo
                    // Same image and file handling as the operator attachment branch, including
                    // the size caps and the early return.
                    if (messageFileInfo?.messageImageInfo != null) {
                        primaryFlipper.setOnClickListener { messageFileInfo.url?.let { onImageClick.invoke(it) } }
                        primaryFlipper.displayedChild = 1
                        val height = intOrDefault(0, messageFileInfo.messageImageInfo?.height)
                        val width = intOrDefault(0, messageFileInfo.messageImageInfo?.width)
                        with(avatarImage) {
                            val isHorizontal = height > width
                            val maxHeight =
                                rootLayout.context.resources.getDimensionPixelSize(if (isHorizontal) R.dimen.attachment_image_max_height else R.dimen.attachment_image_min_height)
                            val maxWidth =
                                rootLayout.context.resources.getDimensionPixelSize(if (isHorizontal) R.dimen.attachment_image_max_width else R.dimen.attachment_image_min_width)
                            setHeight(if (maxHeight > height) height else maxHeight)
                            setWidth(if (maxWidth > width) width else maxWidth)
                            messageFileInfo.url?.let { load(it) }
                        }
                        return@with
                    }
                    item.attachment?.messageFileInfo?.let { fileInfo ->
                        primaryFlipper.setOnClickListener { onFileClick.invoke(fileInfo) }
                    }
                    primaryFlipper.displayedChild = 0
                    titleText.text = item.attachment?.messageFileInfo?.fileName.stringOrEmpty()
                    val size = item.attachment?.messageFileInfo?.size.longOrZero()
                    val context = rootLayout.context
                    // Same 1024-based size steps as the operator attachment branch.
                    subtitleText.text = when {
                        size >= 1024 * 1024 -> context.getString(R.string.attachment_message_size_mb, (size / (1024.0f * 1024.0f)).formatOneDecimal())
                        size >= 1024 -> context.getString(R.string.attachment_message_size_kb, (size / 1024.0f).formatOneDecimal())
                        else -> context.getString(R.string.attachment_message_size_b, size).toString()
                    }
                }
            }

            TYPE_DATE -> {
                val holder = holder as InfoMessageViewHolder
                val item = items[position] as ChatListItem.PlaceholderItem
                with(holder.binding) {
                    // The separator's timestamp is the start of its day, so only its date matters
                    // here.
                    val localDate = item.timestamp.epochToLocalDate()
                    // Checked in order: today, yesterday, any earlier year with the full date, and
                    // everything else (earlier this year or later) with day and month name.
                    subtitleText.text = when {
                        LocalDate.now().isEqual(localDate) -> {
                            titleText.context.getString(R.string.chat_info_message_today)
                        }
                        LocalDate.now().minusDays(1).isEqual(localDate) -> {
                            titleText.context.getString(R.string.chat_info_message_yesterday)
                        }
                        // A null date counts as year 0 here and so takes the full-date format.
                        LocalDate.now().year > intOrDefault(0, localDate?.year) -> {
                            DateFormatters().formatFullDate(localDate)
                        }
                        else -> {
                            DateFormatters().formatDayMonthName(localDate)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast assumes this adapter is only attached to a RecyclerView; any other parent type
        // throws ClassCastException.
        val parent = group as RecyclerView
        return when (viewType) {
            TYPE_TEXT -> InfoMessageViewHolder(parent)
            TYPE_OPERATOR_MEDIA -> OperatorMessageViewHolder(parent)
            TYPE_OPERATOR_FILE -> OperatorFileMessageViewHolder(parent, onFileClick, onImageClick)
            TYPE_USER_MESSAGE -> UserMessageViewHolder(parent)
            TYPE_USER_MEDIA -> UserFileMessageViewHolder(parent, onFileClick, onImageClick)
            // Typing and loading rows are plain inflated layouts with nothing bound to them.
            TYPE_TYPING -> BasicViewHolder(parent.inflate(R.layout.item_typing_operator))
            TYPE_LOADING -> SimpleViewHolder(parent.inflate(R.layout.item_chat_shimmer))

            else -> InfoMessageViewHolder(parent)
        }
    }

    private fun isAttachmentItem(item: ChatListItem?) = item is ChatListItem.MediaItem || item is ChatListItem.AttachmentItem

    private fun isUserMessage(item: ChatListItem?) = item is ChatListItem.ChatMessageItem || item is ChatListItem.SentMessageItem

    companion object {

        /**
         * View type ids returned by getItemViewType and read by onCreateViewHolder and
         * onBindViewHolder; they must stay distinct.
         */
        const val TYPE_TEXT = 1
        const val TYPE_OPERATOR_MEDIA = 2
        const val TYPE_OPERATOR_FILE = 3
        const val TYPE_USER_MESSAGE = 4
        const val TYPE_USER_MEDIA = 5
        const val TYPE_DATE = 6
        const val TYPE_TYPING = 7
        const val TYPE_LOADING = 8

        /**
         * Builds a page with a separator before the first message and before each message whose
         * day differs from the one before it. Example: messages on days A, A, B give [separator A,
         * m1, m2, separator B, m3]. Empty input gives an empty list.
         */
        private fun insertDateSeparators(list: List<ChatListItem>): ArrayList<ChatListItem> {
            val result = ArrayList<ChatListItem>()
            for (i in list.indices) {
                val message = list[i]
                // add date divider based on first list item
                if (result.isEmpty()) {
                    val date = message.timestamp.epochToLocalDate()?.toEpochMillis().longOrZero()
                    result.add(
                        ChatListItem.PlaceholderItem(
                            null,
                            date
                        )
                    )
                } else {
                    // result.last() is always the previous input item, because each pass ends by
                    // adding its message.
                    val prevMessage = result.last()
                    // A null date on either side counts as a different day and adds a separator.
                    val isSameDate = prevMessage.timestamp.epochToLocalDate()?.isEqual(message.timestamp.epochToLocalDate()).booleanOrDefault(false)
                    // if current message has different date than previous, add date placeholder
                    if (!isSameDate) {
                        val date = message.timestamp.epochToLocalDate()?.toEpochMillis().longOrZero()
                        result.add(
                            ChatListItem.PlaceholderItem(
                                null,
                                date
                            )
                        )
                    }
                }
                result.add(message)
            }

            // Each pass ends with an input item, so the result ends with a separator only when the
            // input does; that trailing separator is dropped because no message follows it.
            if (result.isNotEmpty()) {
                if (result.last() is ChatListItem.PlaceholderItem) {
                    result.removeAt(result.lastIndex)
                }
            }

            return result
        }
    }
}
