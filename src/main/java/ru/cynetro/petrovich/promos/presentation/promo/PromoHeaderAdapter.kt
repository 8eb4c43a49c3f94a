/*
 * Renders one promo header row from the mutable promo property. The view holder sets up a
 * non-scrolling flexbox badges list and a spaced steps list once, when it is built.
 * onBindViewHolder then fills the banner, padding, validity, badges, title, description, steps and
 * link from the current promo. A successful banner load reports the promo's banner background
 * colour through onPromoBannerBackgroundColorUpdated, and a tap on the link passes the promo to
 * onDescLinkClick. All settable properties are plain vars, so changing them does not refresh the
 * row on its own.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import presentation.bullet.BulletAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import promo.mapper.PromoHeaderFactory as BadgeHelper
import app.promo.PromoHelper
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonui.extensions.alignWithParent
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setMargins
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.ItemPromoHeaderBinding
import app.ui.extensions.addDefaultDivider
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate

/**
 * адаптер для шапки акции
 * показывает:
 * * баннер, если задан его адрес
 * * срок действия акции
 * * бейджи, если есть параметр isOnlyFizUser или descriptionForOnlyFizUser
 * * заголовок, описание, шаги акции и ссылку на подробное описание
 */
class PromoHeaderAdapter(
    private val promoHelper: PromoHelper,
    private val badgeHelper: BadgeHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, onBindViewHolder returns before touching any view.
     */
    var promo: Promo? = null
    /**
     * Applied as top padding of layoutPromo only when the banner is hidden; with a banner, the
     * layout keeps its current top padding.
     */
    var paddingTop: Int = 0
    /**
     * Applied as bottom padding of layoutPromo whether or not the banner is shown.
     */
    var paddingBottom: Int = 0
    var onDescLinkClick: (Promo) -> Unit = {}
    /**
     * Called with promo.mobileData.bannerBackgroundColor only after the banner image loads; it is
     * not called on failure or when the banner is empty.
     */
    var onPromoBannerBackgroundColorUpdated: (Int) -> Unit = {}

    /**
     * The layout resource id doubles as the only view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_promo_header

    inner class PromoHeaderViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_promo_header)) {

        val binding by viewBinding(ItemPromoHeaderBinding::bind)

        /**
         * Text colour and appearance are set on creation, before any badge items arrive.
         */
        internal val badgesAdapter = BadgesAdapter().apply {
            textColor = R.color.color_text_black
            this.textAppearance = R.style.TextAppearanceBadge
        }

        val stepsAdapter = BulletAdapter()

        init {
            binding.recyclerViewBadges.apply {
                adapter = badgesAdapter
                // Flexbox wraps badges into rows, and both scroll directions are disabled so the
                // list does not scroll inside the parent.
                layoutManager = object : FlexboxLayoutManager(binding.root.context) {
                    override fun canScrollVertically(): Boolean = false
                    override fun canScrollHorizontally(): Boolean = false
                }
                addDefaultDivider()
            }
            binding.recyclerViewPromoSteps.apply {
                adapter = stepsAdapter
                addSpacing(R.dimen.default_16)
            }
        }
    }

    /**
     * Exactly one row is reported even when promo is null; binding then does nothing.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromoHeaderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PromoHeaderViewHolder.
        holder as PromoHeaderViewHolder
        // A local copy allows the smart cast below and fixes the promo that the load and click
        // lambdas capture for this bind.
        val promo = promo
        promo ?: return
        val binding = holder.binding
        with(binding) {
            with(binding.layoutPromoBanner) {
                // Only an exactly empty string hides the banner; any other value, even whitespace,
                // shows it and starts a load.
                when (promo.mobileData.banner) {
                    "" -> {
                        visibility = View.GONE
                    }

                    else -> {
                        visibility = View.VISIBLE
                        // The default colour is set before loading, so a reused view does not keep
                        // the previous promo's colour while the image loads or fails.
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.color_default_background2)
                        )
                        bannerImage.load(
                            promo.mobileData.banner,
                            R.drawable.empty_placeholder,
                            doOnFailure = {
                                setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_default_background2
                                    )
                                )
                            },
                            doOnSuccess = { _ ->
                                val bgColor = promo.mobileData.bannerBackgroundColor
                                setCardBackgroundColor(bgColor)
                                onPromoBannerBackgroundColorUpdated(bgColor)
                            }
                        )
                    }
                }
            }
            // This reads the visibility set just above. Example: an empty banner makes the top
            // padding paddingTop; otherwise the layout's existing top padding stays.
            if (binding.layoutPromoBanner.isVisible) {
                binding.layoutPromo.setPadding(
                    binding.layoutPromo.paddingLeft,
                    binding.layoutPromo.paddingTop,
                    binding.layoutPromo.paddingRight,
                    paddingBottom
                )
            } else {
                binding.layoutPromo.setPadding(
                    binding.layoutPromo.paddingLeft,
                    paddingTop,
                    binding.layoutPromo.paddingRight,
                    paddingBottom
                )
            }
            promoHelper.bindValidity(promo, binding.textViewPromoValidity)
            // listOfNotNull drops absent entries, so zero, one or two badges result. Ids 1 and 2
            // keep the two kinds apart.
            val badges = listOfNotNull(
                if (promo.isOnlyFizUser) {
                    // The description badge is parsed as HTML with flag 0, converted to plain text
                    // and trimmed.
                    badgeHelper.createBadge(
                        1L,
                        binding.root.context.getString(R.string.common_promo_only_for_fiz)
                    )
                } else null,
                promo.descriptionForOnlyFizUser.takeIf { it.isNotEmpty() }
                    ?.let { Html.fromHtml(it, 0) }
                    ?.let { badgeHelper.createBadge(2L, it.trim().toString()) }
            )
            binding.recyclerViewBadges.isVisible = badges.isNotEmpty()
            // Items are set even when empty, which clears badges left from a previous bind.
            holder.badgesAdapter.setItems(badges)
            // title
            binding.textViewTitle.isVisible = promo.title.isNotEmpty()
            binding.textViewTitle.text = promo.title
            // This depends on bindValidity having already set the validity visibility. Example: no
            // banner, no badges and hidden validity give default_60; any one of them shown gives
            // default_28.
            binding.textViewTitle.setMargins(
                top = binding.root.resources.getDimensionPixelSize(
                    if (
                        binding.textViewPromoValidity.isVisible ||
                        binding.recyclerViewBadges.isVisible ||
                        binding.layoutPromoBanner.isVisible
                    )
                        R.dimen.default_28
                    else
                        R.dimen.default_60
                )
            )
            // description
            binding.textViewDescription.isVisible = promo.description.isNotEmpty()
            binding.textViewDescription.text = promo.description

            // Steps are set even when empty, so a reused holder shows no stale steps.
            binding.recyclerViewPromoSteps.isVisible = promo.promoSteps.isNotEmpty()
            holder.stepsAdapter.setItems(promo.promoSteps)

            with(binding.textViewDescLink) {
                // Only visibility depends on descLink; the click listener is attached either way,
                // and the link text is not set here.
                isVisible = promo.descLink.isNotEmpty()
                alignWithParent()
                setOnClickListener { onDescLinkClick(promo) }
            }
        }
    }
}
