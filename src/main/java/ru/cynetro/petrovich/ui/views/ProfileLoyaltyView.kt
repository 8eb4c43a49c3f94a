/*
 * Shows one loyalty-program state at a time as a vertical list: the state's own layout followed by
 * a divider. update picks a state from the Loyalty state and accumulation, and the matching show
 * method inflates its layout and hands it to setStateView, which replaces whatever was shown
 * before. Each click is routed through a companion handler to the listener field, which is read at
 * click time. The whole view is hidden when there is no loyalty data, when the state is not
 * handled, or when a card state has no card.
 */
package ru.cynetro.petrovich.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.loyalty.Loyalty
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyState
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCard
import ru.cynetro.petrovich.extensions.toFormattedText
import ru.cynetro.petrovich.util.BarcodeGenerator
import ru.cynetro.petrovich.util.PriceFormatter

class ProfileLoyaltyView constructor(
        context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * Every callback has an empty default body, so an implementer overrides only the clicks it
     * cares about.
     */
    interface ProfileLoyaltyListener {
        fun onInfoClick() {}
        fun onChooseCardClick() {}
        fun onAddToProfileClick() {}
        fun onCardNumberClick(cardNumber: String) {}
        fun onLoyaltyInfoClick(loyaltyInfoType: LoyaltyInfoType) {}
        fun onPinRequestClick() {}
    }

    /**
     * A no-op listener until setProfileLoyaltyClickListener is called, so clicks before
     * registration do nothing and need no null checks.
     */
    private var listener: ProfileLoyaltyListener = object : ProfileLoyaltyListener {
    }

    /**
     * Vertical orientation stacks the state view above the divider that setStateView appends.
     */
    init {
        setVerticalOrientation()
    }

    /**
     * Removes every child first, so each call replaces the previous state rather than adding to
     * it. The state view must be attached here before a caller looks up its children through this
     * view.
     */
    private fun setStateView(currentStateView: View) {
        removeAllViews()
        addView(currentStateView)
        val layoutInflater = LayoutInflater.from(context)
        addView(layoutInflater.inflate(R.layout.view_loyalty_card_divider, this, false))
    }

    private fun showChooseState() {
        val layoutInflater = LayoutInflater.from(context)
        val chooseStateView = layoutInflater.inflate(R.layout.view_loyalty_state_choose, this, false)
        setStateView(chooseStateView)
        // The lookup runs on this view, not on chooseStateView, and finds the button only because
        // setStateView has already attached the choose layout.
        findViewById<Button>(R.id.chooseCardButton).setOnClickListener { handleChooseCardClick(this, it) }
    }

    private fun setupAndShowAddToProfileState(loyalty: Loyalty) {
        val layoutInflater = LayoutInflater.from(context)
        val progressStateView = layoutInflater.inflate(R.layout.view_loyalty_state_add_to_profile, this, false)
        setStateView(progressStateView)

        val descriptionTextView = progressStateView.findViewById<TextView>(R.id.addToProfileDescriptionText)
        // The loyalty description is passed through toFormattedText before display.
        descriptionTextView.text = loyalty.description.toFormattedText()
        progressStateView.findViewById<Button>(R.id.addToProfileButton).setOnClickListener { handleAddToProfileClick(this, it) }
    }

    private fun setupAndShowClubCard(clubCard: UserLoyaltyCard?) {
        // A missing card hides the whole view and returns before anything is inflated or replaced.
        if (clubCard == null) {
            this.visibility = View.GONE
            return
        }
        val layoutInflater = LayoutInflater.from(context)
        val clubCardStateView = layoutInflater.inflate(R.layout.view_loyalty_state_card, this, false)
        setStateView(clubCardStateView)

        val cardNumberTextView = clubCardStateView.findViewById<TextView>(R.id.cardNumberText)
        cardNumberTextView.text = context.getString(R.string.profile_screen_card_number, clubCard.number)

        val cardStatusTextView = clubCardStateView.findViewById<TextView>(R.id.cardStatusText)
        // The card layout is shared with setupAndShowUBCard, which hides the status, info icon and
        // points block, so this method sets them visible explicitly.
        cardStatusTextView.visibility = View.VISIBLE
        cardStatusTextView.text = cardStatusTextView.context.getString(R.string.profile_card_status, clubCard.status)

        val cardInfoImageView = clubCardStateView.findViewById<ImageView>(R.id.cardInfoImage)
        cardInfoImageView.visibility = View.VISIBLE
        cardInfoImageView.setOnClickListener { handleInfoClick(this, it) }

        val pointsLayout = clubCardStateView.findViewById<LinearLayout>(R.id.clubPointsLayout)
        pointsLayout.visibility = View.VISIBLE

        val qrImageView = clubCardStateView.findViewById<ImageView>(R.id.barcodeImage)
        // The barcode is sized from the image view's layout params because the freshly inflated
        // view has not been measured yet.
        qrImageView.setImageBitmap(BarcodeGenerator.createBarcodeBitmap(clubCard.number,
                qrImageView.findViewById<ImageView>(R.id.barcodeImage).layoutParams.width, qrImageView.findViewById<ImageView>(R.id.barcodeImage).layoutParams.height))
        // Tapping the barcode reports the card number to the listener.
        qrImageView.setOnClickListener { handleCardClick(this, clubCard, it) }

        // When isAllowApprove is set, the points value shows the disabled-points text, and the
        // description becomes a tappable PIN-request line instead of a balance.
        if (clubCard.isAllowApprove) {
            clubCardStateView.findViewById<TextView>(R.id.pointsText).setText(R.string.profile_disabled_points)
            val underlineText = context.getString(R.string.profile_request_card_pin_underline_text)
            val fullText = context.getString(R.string.profile_request_card_pin_full_text)
            // the underlined part is the beginning of the full text
            val firstPartLength = underlineText.length
            val ss = SpannableString(fullText)
            // The span runs from index 0 to the underline text's length. The full text must
            // therefore be at least that long, or setSpan throws.
            ss.setSpan(UnderlineSpan(), 0, firstPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val requestCardPinTextView = clubCardStateView.findViewById<TextView>(R.id.pointsDescriptionText)
            requestCardPinTextView.text = ss
            val textColor = ContextCompat.getColor(requestCardPinTextView.context, R.color.greyish_brown)
            requestCardPinTextView.setTextColor(textColor)
            requestCardPinTextView.setOnClickListener { handlePinRequestClick(this, it) }
        } else {
            // With a balance, the points are formatted as a number and the money equivalent is
            // formatted as a price in the description. The description's colour and click listener
            // are reset here so it does not look or act like the PIN link.
            if (clubCard.balance != null) {
                clubCardStateView.findViewById<TextView>(R.id.pointsText).text = PriceFormatter.formatNumber(clubCard.balance!!.points)
                val currencyTypeTextView = clubCardStateView.findViewById<TextView>(R.id.pointsDescriptionText)
                currencyTypeTextView.text = currencyTypeTextView.context.getString(R.string.profile_converted_points, PriceFormatter.formatPrice(clubCard.balance!!.money))
                val textColor = ContextCompat.getColor(currencyTypeTextView.context, R.color.warm_grey)
                currencyTypeTextView.setTextColor(textColor)
                currencyTypeTextView.setOnClickListener(null)
            } else {
                // Without a balance, the points show a formatted zero and the description line is
                // removed from the layout.
                clubCardStateView.findViewById<TextView>(R.id.pointsText).text = PriceFormatter.formatNumber(0.toDouble())
                clubCardStateView.findViewById<TextView>(R.id.pointsDescriptionText).visibility = View.GONE
            }
        }

        val buttonToFriendsClub = clubCardStateView.findViewById<Button>(R.id.loyaltyProgramButton)
        // The button text is set here because the same layout also serves the UB card with
        // different text.
        buttonToFriendsClub.text = buttonToFriendsClub.context.getString(R.string.profile_screen_to_friends_club)
        buttonToFriendsClub.setOnClickListener { handleClubClick(this, it) }
    }

    private fun setupAndShowProcessingState(loyalty: Loyalty) {
        val layoutInflater = LayoutInflater.from(context)
        val processingStateView = layoutInflater.inflate(R.layout.view_loyalty_state_processing, this, false)
        setStateView(processingStateView)

        // The processing state shows only the formatted loyalty description.
        processingStateView.findViewById<TextView>(R.id.processingDescriptionText).text = loyalty.description.toFormattedText()
    }

    private fun setupAndShowProgressState(loyalty: Loyalty) {
        val layoutInflater = LayoutInflater.from(context)
        val progressStateView = layoutInflater.inflate(R.layout.view_loyalty_state_progress, this, false)
        setStateView(progressStateView)

        // The plural form is chosen by the integer accumulation. For example, with accumulation
        // 3000 and needAccumulate 10000, the text uses the plural for 3000 and the description
        // shows a remaining price of 7000.
        progressStateView.findViewById<TextView>(R.id.progressSpentText).text = context.resources.getQuantityString(R.plurals.profile_loyalty_progress_spent,
                loyalty.accumulation,
                PriceFormatter.formatNumber(loyalty.accumulation.toDouble()))

        progressStateView.findViewById<TextView>(R.id.progressDescriptionText).text = context.getString(R.string.profile_loyalty_progress_description,
                PriceFormatter.formatPrice(loyalty.needAccumulate.toDouble() - loyalty.accumulation))

        val progressBar = progressStateView.findViewById<ProgressBar>(R.id.loyaltyProgressBar)
        // Max is set before progress, so with the example numbers above the bar is 3000/10000
        // filled.
        progressBar.max = loyalty.needAccumulate
        progressBar.progress = loyalty.accumulation

        // The info button reports LoyaltyInfoType.UB, the same type as the UB card button.
        progressStateView.findViewById<Button>(R.id.progressInfoButton).setOnClickListener { handleProgressClick(this, it) }
    }

    /**
     * Reuses the club card layout but hides the status, info icon and club points. It shows its
     * own points block only when a balance exists.
     */
    private fun setupAndShowUBCard(unionBraveCard: UserLoyaltyCard?) {
        if (unionBraveCard == null) {
            this.visibility = View.GONE
            return
        }

        val layoutInflater = LayoutInflater.from(context)
        val ubCardStateView = layoutInflater.inflate(R.layout.view_loyalty_state_card, this, false)
        setStateView(ubCardStateView)

        val cardNumberTextView = ubCardStateView.findViewById<TextView>(R.id.cardNumberText)
        cardNumberTextView.text = context.getString(R.string.profile_screen_card_number, unionBraveCard.number)

        ubCardStateView.findViewById<TextView>(R.id.cardStatusText).visibility = View.GONE
        ubCardStateView.findViewById<ImageView>(R.id.cardInfoImage).visibility = View.GONE

        ubCardStateView.findViewById<LinearLayout>(R.id.clubPointsLayout).visibility = View.GONE

        val buttonToUnionBrave = ubCardStateView.findViewById<Button>(R.id.loyaltyProgramButton)
        buttonToUnionBrave.text = buttonToUnionBrave.context.getString(R.string.profile_screen_to_union_brave)
        buttonToUnionBrave.setOnClickListener { handleUnionBraveClick(this, it) }

        // The UB points layout is toggled explicitly in both branches rather than relying on the
        // layout's default visibility.
        if (unionBraveCard.balance != null) {
            ubCardStateView.findViewById<LinearLayout>(R.id.ubPointsLayout).visibility = View.VISIBLE
            ubCardStateView.findViewById<TextView>(R.id.ubPointsText).text = PriceFormatter.formatNumber(unionBraveCard.balance!!.points)
        } else {
            ubCardStateView.findViewById<LinearLayout>(R.id.ubPointsLayout).visibility = View.GONE
        }
    }

    fun update(loyalty: Loyalty?, card: UserLoyaltyCard?) {
        // Null loyalty hides the view and leaves the current children in place.
        if (loyalty == null) {
            this.visibility = View.GONE
            return
        }
        // Visibility is restored first so that a previous GONE is undone. The card branches or the
        // else branch may set it back to GONE.
        this.visibility = View.VISIBLE
        when {
            // a UB state with a known accumulation below the needed amount shows the progress toward the card
            loyalty.state == LoyaltyState.UB && loyalty.accumulation in 0 until loyalty.needAccumulate -> setupAndShowProgressState(loyalty)
            loyalty.state == LoyaltyState.NEED_CHOOSE -> showChooseState()
            loyalty.state == LoyaltyState.UB -> {
                // The UB card is shown only once the accumulation falls outside the progress
                // range.
                setupAndShowUBCard(card)
            }
            loyalty.state == LoyaltyState.CLUB -> setupAndShowClubCard(card)
            loyalty.state == LoyaltyState.PROCESSING -> setupAndShowProcessingState(loyalty)
            loyalty.state == LoyaltyState.ADD_TO_PROFILE -> setupAndShowAddToProfileState(loyalty)
            else -> this.visibility = View.GONE
        }
    }

    fun setVerticalOrientation() {
        // Called from init. Public so the orientation can be reapplied if it was changed
        // elsewhere.
        orientation = LinearLayoutCompat.VERTICAL
    }

    fun setProfileLoyaltyClickListener(listener: ProfileLoyaltyListener) {
        // Existing click handlers read this field when clicked, so a listener set after update
        // still receives their clicks.
        this.listener = listener
    }

    /**
     * The handlers take the view explicitly and ignore the clicked View argument; each forwards
     * one click to the current listener.
     */
    companion object {
        private fun handleInfoClick(view: ProfileLoyaltyView, enclosed: View) {
            view.listener.onInfoClick()
        }

        private fun handleAddToProfileClick(view: ProfileLoyaltyView, enclosed: View) {
            view.listener.onAddToProfileClick()
        }

        private fun handleChooseCardClick(view: ProfileLoyaltyView, enclosed: View) {
            view.listener.onChooseCardClick()
        }

        private fun handlePinRequestClick(view: ProfileLoyaltyView, enclosed: View) {
            view.listener.onPinRequestClick()
        }

        private fun handleClubClick(view: ProfileLoyaltyView, enclosed: View) {
            // The club button reports CLUB, while both the progress and UB card buttons report UB.
            view.listener.onLoyaltyInfoClick(LoyaltyInfoType.CLUB)
        }

        private fun handleCardClick(view: ProfileLoyaltyView, card: UserLoyaltyCard, enclosed: View) {
            // Forwards the number of the card captured when the barcode listener was set.
            view.listener.onCardNumberClick(card.number)
        }

        private fun handleProgressClick(view: ProfileLoyaltyView, enclosed: View) {
            view.listener.onLoyaltyInfoClick(LoyaltyInfoType.UB)
        }

        private fun handleUnionBraveClick(view: ProfileLoyaltyView, enclosed: View) {
            // Same callback and type as handleProgressClick, so the listener cannot tell these two
            // buttons apart.
            view.listener.onLoyaltyInfoClick(LoyaltyInfoType.UB)
        }
    }
}
