/*
 * Builds a UserProfileBinding from a fragment's already created view hierarchy by looking up each
 * required child view by id, one after another in a fixed order. Each step runs only if the
 * previous view was found, and before each lookup the local id is set to that lookup's id. When a
 * lookup returns null, control falls out of the nested ifs to the single throw at the end, which
 * names that id. Only when every lookup succeeds and the root casts to StateViewFlipper is the
 * binding constructed; views are found, not inflated, so each call wraps the same views in a new
 * binding.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import profilebinding.UserProfileBinding
import supportbinding.ContentSupportBlockBinding
import androidx.viewbinding.ViewBindings as ViewFinder

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView

/**
 * Implements (BaseFragment) -> UserProfileBinding, so an instance can be passed wherever such a
 * function is expected and called as viewBinding(fragment).
 */
class UserProfileViewBinding : (BaseFragment) -> UserProfileBinding {
    override fun invoke(fragment: BaseFragment): UserProfileBinding {
        // requireView throws IllegalStateException when the fragment currently has no view (before
        // onCreateView returns one or after onDestroyView), so invoke must be called inside that
        // window.
        val rootView = fragment.requireView()
        // view and rootView name the same object; the lookups below use either interchangeably.
        val view = rootView
        // id of the view currently looked up, reported if it is missing
        var id = 2131362060
        // findChildViewById searches the root's children and their descendants, never the root
        // itself, and returns null if none matches or the root is not a ViewGroup; an as X? cast
        // only passes null through, so a found view of another type throws ClassCastException
        // instead of the missing-view error.
        val appBarLayout = ViewFinder.findChildViewById(rootView, 2131362060) as AppBarLayout?

        if (appBarLayout != null) {
            id = 2131362120
            val btnAddToWallet = ViewFinder.findChildViewById(rootView, 2131362120) as MaterialButton?

            if (btnAddToWallet != null) {
                id = 2131362209
                // Worked example: if the first two views exist but this one does not, id was just
                // set to this lookup's id, the if below fails, every enclosing if is skipped, and
                // the throw at the end reports this view's resource name.
                val btnEnableLoyaltyCard = ViewFinder.findChildViewById(view, 2131362209) as MaterialButton?
                if (btnEnableLoyaltyCard != null) {
                    id = 2131362340
                    // The as check accepts ConstraintLayout or any subclass, not only that exact
                    // class.
                    val cardLoyaltyInfo = ViewFinder.findChildViewById(view, 2131362340) as ConstraintLayout?

                    if (cardLoyaltyInfo != null) {
                        id = 2131362360
                        // No cast: any View type is accepted here, because it is only handed to
                        // ContentSupportBlockBinding.bind below.
                        val containerCallSupportLoyaltyCard2 = ViewFinder.findChildViewById(view, 2131362360)

                        if (containerCallSupportLoyaltyCard2 != null) {
                            // bind runs before id moves on; if it throws, that exception leaves
                            // this method as is and the missing-view message at the end is not
                            // produced.
                            val containerCallSupportLoyaltyCard1 = ContentSupportBlockBinding.bind(containerCallSupportLoyaltyCard2)
                            id = 2131362367
                            val containerContentUserProfile = ViewFinder.findChildViewById(view, 2131362367) as CoordinatorLayout?

                            if (containerContentUserProfile != null) {
                                id = 2131362671
                                val ivAppLogo = ViewFinder.findChildViewById(view, 2131362671) as ImageView?

                                if (ivAppLogo != null) {
                                    id = 2131362781
                                    val llLoyaltyLogo = ViewFinder.findChildViewById(view, 2131362781) as LinearLayout?

                                    if (llLoyaltyLogo != null) {
                                        id = 2131362913
                                        val nsvViewProfile = ViewFinder.findChildViewById(view, 2131362913) as NestedScrollView?

                                        if (nsvViewProfile != null) {
                                            // The fragment's root view itself must be a
                                            // StateViewFlipper, else ClassCastException; this cast
                                            // happens only after the nine lookups above succeed
                                            // and does not update id, so its failure is never
                                            // reported as a missing view.
                                            val root = view as StateViewFlipper
                                            id = 2131363324
                                            val srlRefreshData = ViewFinder.findChildViewById(view, 2131363324) as SwipeRefreshLayout?

                                            if (srlRefreshData != null) {
                                                id = 2131363422
                                                // MaterialButton extends TextView, so a button under
                                                // this id would also pass this cast.
                                                val tvAddToWallet = ViewFinder.findChildViewById(view, 2131363422) as TextView?

                                                if (tvAddToWallet != null) {
                                                    id = 2131363458
                                                    val tvAppName = ViewFinder.findChildViewById(view, 2131363458) as TextView?

                                                    if (tvAppName != null) {
                                                        id = 2131363466
                                                        val tvAppVersionBottomSheetMyAppealAllAppeal = ViewFinder.findChildViewById(view, 2131363466) as TextView?

                                                        if (tvAppVersionBottomSheetMyAppealAllAppeal != null) {
                                                            id = 2131363467
                                                            val tvAppVersionBottomSheetMyAppealAllAppeal2 = ViewFinder.findChildViewById(view, 2131363467) as TextView?

                                                            if (tvAppVersionBottomSheetMyAppealAllAppeal2 != null) {
                                                                id = 2131363470
                                                                val tvAppVersionUserProfileSupport = ViewFinder.findChildViewById(view, 2131363470) as TextView?

                                                                if (tvAppVersionUserProfileSupport != null) {
                                                                    id = 2131363512
                                                                    val tvBonuses = ViewFinder.findChildViewById(view, 2131363512) as TextView?

                                                                    if (tvBonuses != null) {
                                                                        id = 2131363514
                                                                        val tvCardNumber = ViewFinder.findChildViewById(view, 2131363514) as TextView?

                                                                        if (tvCardNumber != null) {
                                                                            id = 2131363515
                                                                            val tvCashbackRate = ViewFinder.findChildViewById(view, 2131363515) as TextView?

                                                                            if (tvCashbackRate != null) {
                                                                                id = 2131363583
                                                                                val tvCommonDebug = ViewFinder.findChildViewById(view, 2131363583) as TextView?

                                                                                if (tvCommonDebug != null) {
                                                                                    id = 2131363696
                                                                                    val tvGoogleWallet = ViewFinder.findChildViewById(view, 2131363696) as TextView?

                                                                                    if (tvGoogleWallet != null) {
                                                                                        id = 2131363725
                                                                                        val tvHowWayBottomSheetMyAppealAllAppeal = ViewFinder.findChildViewById(view, 2131363725) as TextView?

                                                                                        if (tvHowWayBottomSheetMyAppealAllAppeal != null) {
                                                                                            id = 2131363756
                                                                                            // Despite the tv prefix the view must be a
                                                                                            // MaterialToolbar or subclass; a plain TextView with
                                                                                            // this id would throw ClassCastException.
                                                                                            val tvLayoutToolbarTitle = ViewFinder.findChildViewById(view, 2131363756) as MaterialToolbar?

                                                                                            if (tvLayoutToolbarTitle != null) {
                                                                                                id = 2131363811
                                                                                                // Left uncast, so any widget type with this id is
                                                                                                // accepted and reaches the binding as a plain View.
                                                                                                val tvNotLoyaltyCard = ViewFinder.findChildViewById(view, 2131363811)

                                                                                                if (tvNotLoyaltyCard != null) {
                                                                                                    id = 2131363863
                                                                                                    // LoyaltyCardView is a custom widget; the view with
                                                                                                    // this id must be that class or a subclass.
                                                                                                    val userProfileLoyaltyCardView = ViewFinder.findChildViewById(view, 2131363863) as LoyaltyCardView?

                                                                                                    if (userProfileLoyaltyCardView != null) {
                                                                                                        id = 2131363864
                                                                                                        // ViewStub.inflate removes the stub from its parent,
                                                                                                        // so after inflation this lookup either finds
                                                                                                        // nothing or, if the inflated view took this id,
                                                                                                        // fails the ViewStub cast; the binding must be
                                                                                                        // created before the stub is inflated.
                                                                                                        val vsEnableLoyaltyCard = ViewFinder.findChildViewById(view, 2131363864) as ViewStub?

                                                                                                        if (vsEnableLoyaltyCard != null) {
                                                                                                            id = 2131363869
                                                                                                            val vp2PagerMyAppealVp2Pager = ViewFinder.findChildViewById(view, 2131363869) as ViewPager2?

                                                                                                            if (vp2PagerMyAppealVp2Pager != null) {
                                                                                                                id = 2131363873
                                                                                                                // The final lookup: only when it succeeds does
                                                                                                                // control reach the return; if it fails, id still
                                                                                                                // holds this lookup's value for the message.
                                                                                                                val vp2PagerReviewOrder = ViewFinder.findChildViewById(view, 2131363873) as ViewPager2?

                                                                                                                if (vp2PagerReviewOrder != null) {
                                                                                                                    // root is passed as both the first and sixth
                                                                                                                    // argument, and the support block goes in as its
                                                                                                                    // nested binding rather than the raw view. Arguments
                                                                                                                    // are positional and several neighbours share the
                                                                                                                    // TextView type, so swapping two of them would still
                                                                                                                    // compile while mixing up views in the binding.
                                                                                                                    return UserProfileBinding(root, btnAddToWallet, btnEnableLoyaltyCard, containerCallSupportLoyaltyCard1, containerContentUserProfile, root, srlRefreshData, tvAddToWallet, tvAppName, tvAppVersionBottomSheetMyAppealAllAppeal, tvAppVersionBottomSheetMyAppealAllAppeal2, tvAppVersionUserProfileSupport, tvBonuses, tvCardNumber, tvCashbackRate, tvCommonDebug, tvGoogleWallet, tvHowWayBottomSheetMyAppealAllAppeal, tvLayoutToolbarTitle, tvNotLoyaltyCard, userProfileLoyaltyCardView, vsEnableLoyaltyCard, vp2PagerMyAppealVp2Pager, vp2PagerReviewOrder)
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form and itself throws Resources.NotFoundException if the id has no
        // resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
