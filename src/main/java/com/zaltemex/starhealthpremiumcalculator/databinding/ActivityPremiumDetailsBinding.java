/*
 * Gathers the views of R.layout.activity_premium_details into final fields so callers can read and
 * update them without repeated lookups. Both inflate overloads inflate that layout and pass the
 * root to bind, which also accepts a root inflated elsewhere. bind resolves twenty-five child
 * views by id in a fixed order and hands them to the private constructor. The first absent id
 * stops binding with a NullPointerException, so an instance that is returned has every field set.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

/**
 * Exposes the root only through getRoot(); every other view is reached through a public final
 * field that never changes after construction.
 */
public final class ActivityPremiumDetailsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, already cast to RelativeLayout, so the layout's outermost
     * element must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ad;

    @NonNull
    public final TextView adultCountTv;

    @NonNull
    public final LinearLayout adultLayout;

    @NonNull
    public final LinearLayout ageLayout;

    @NonNull
    public final TextView ageSlabTv;

    @NonNull
    public final TextView basePremiumTv;

    @NonNull
    public final TextView childCountTv;

    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final TextView deductableAmtTv;

    @NonNull
    public final LinearLayout deductableLayout;

    @NonNull
    public final LinearLayout planLayout;

    @NonNull
    public final TextView planTv;

    @NonNull
    public final TextView policyAmount;

    @NonNull
    public final TextView policyName;

    /**
     * The only CardView in this binding; bind throws ClassCastException if the view with this id
     * belongs to another class.
     */
    @NonNull
    public final CardView premiumSharableLayout;

    @NonNull
    public final LinearLayout sharePhoto;

    @NonNull
    public final LinearLayout sharePhotoBwp;

    @NonNull
    public final LinearLayout sharePhotoWp;

    @NonNull
    public final LinearLayout sharePlanBc;

    @NonNull
    public final LinearLayout shareText;

    @NonNull
    public final TextView supportBtn;

    @NonNull
    public final TextView taxTv;

    /**
     * A RelativeLayout here, while the calculator binding's top_layout field is a LinearLayout.
     * The same id name maps to different view classes in the two layouts, so code shared between
     * the screens can't treat them alike.
     */
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView totalPremiumTv;

    @NonNull
    public final TextView userDetails;

    /**
     * Private so instances come only from bind, which has already rejected any null view; the body
     * only copies references.
     */
    private ActivityPremiumDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ad,
            @NonNull TextView adultCountTv, @NonNull LinearLayout adultLayout,
            @NonNull LinearLayout ageLayout, @NonNull TextView ageSlabTv,
            @NonNull TextView basePremiumTv, @NonNull TextView childCountTv,
            @NonNull LinearLayout childLayout, @NonNull TextView deductableAmtTv,
            @NonNull LinearLayout deductableLayout, @NonNull LinearLayout planLayout,
            @NonNull TextView planTv, @NonNull TextView policyAmount,
            @NonNull TextView policyName, @NonNull CardView premiumSharableLayout,
            @NonNull LinearLayout sharePhoto, @NonNull LinearLayout sharePhotoBwp,
            @NonNull LinearLayout sharePhotoWp, @NonNull LinearLayout sharePlanBc,
            @NonNull LinearLayout shareText, @NonNull TextView supportBtn, @NonNull TextView taxTv,
            @NonNull RelativeLayout topLayout, @NonNull TextView totalPremiumTv,
            @NonNull TextView userDetails) {
        this.rootView = rootView;
        this.ad = ad;
        this.adultCountTv = adultCountTv;
        this.adultLayout = adultLayout;
        this.ageLayout = ageLayout;
        this.ageSlabTv = ageSlabTv;
        this.basePremiumTv = basePremiumTv;
        this.childCountTv = childCountTv;
        this.childLayout = childLayout;
        this.deductableAmtTv = deductableAmtTv;
        this.deductableLayout = deductableLayout;
        this.planLayout = planLayout;
        this.planTv = planTv;
        this.policyAmount = policyAmount;
        this.policyName = policyName;
        this.premiumSharableLayout = premiumSharableLayout;
        this.sharePhoto = sharePhoto;
        this.sharePhotoBwp = sharePhotoBwp;
        this.sharePhotoWp = sharePhotoWp;
        this.sharePlanBc = sharePlanBc;
        this.shareText = shareText;
        this.supportBtn = supportBtn;
        this.taxTv = taxTv;
        this.topLayout = topLayout;
        this.totalPremiumTv = totalPremiumTv;
        this.userDetails = userDetails;
    }

    /**
     * Returns the root as RelativeLayout, which is narrower than the View that the interface
     * declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container LayoutParams and stays detached until the
     * caller attaches it.
     */
    @NonNull
    public static ActivityPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that the call returns the layout root, not parent. Passing
        // parent still lets the inflater build LayoutParams suited to it.
        View root = inflater.inflate(R.layout.activity_premium_details, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child by id beneath rootView and stops at the first null. rootView must
     * be a RelativeLayout for the final cast to succeed.
     */
    @NonNull
    public static ActivityPremiumDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every break from this labeled block goes to the error path after it; only a full pass
        // reaches the return inside.
        missingId: {
            // id is set before each lookup, so after a break it names the view that failed. For
            // example, if ad and adult_count_tv exist but adult_layout does not, id is
            // R.id.adult_layout.
            id = R.id.ad;
            // The result is cast to the local's declared type, so a view that has this id but the
            // wrong class throws ClassCastException rather than being reported as missing.
            LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.adult_count_tv;
            TextView adultCountTv = ViewBindings.findChildViewById(rootView, id);
            if (adultCountTv == null) {
                break missingId;
            }

            id = R.id.adult_layout;
            LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
            if (adultLayout == null) {
                break missingId;
            }

            id = R.id.age_layout;
            LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageLayout == null) {
                break missingId;
            }

            id = R.id.age_slab_tv;
            TextView ageSlabTv = ViewBindings.findChildViewById(rootView, id);
            if (ageSlabTv == null) {
                break missingId;
            }

            id = R.id.base_premium_tv;
            TextView basePremiumTv = ViewBindings.findChildViewById(rootView, id);
            if (basePremiumTv == null) {
                break missingId;
            }

            id = R.id.child_count_tv;
            TextView childCountTv = ViewBindings.findChildViewById(rootView, id);
            if (childCountTv == null) {
                break missingId;
            }

            id = R.id.child_layout;
            LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
            if (childLayout == null) {
                break missingId;
            }

            id = R.id.deductable_amt_tv;
            TextView deductableAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (deductableAmtTv == null) {
                break missingId;
            }

            id = R.id.deductable_layout;
            LinearLayout deductableLayout = ViewBindings.findChildViewById(rootView, id);
            if (deductableLayout == null) {
                break missingId;
            }

            id = R.id.plan_layout;
            LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.plan_tv;
            TextView planTv = ViewBindings.findChildViewById(rootView, id);
            if (planTv == null) {
                break missingId;
            }

            id = R.id.policy_amount;
            TextView policyAmount = ViewBindings.findChildViewById(rootView, id);
            if (policyAmount == null) {
                break missingId;
            }

            id = R.id.policy_name;
            TextView policyName = ViewBindings.findChildViewById(rootView, id);
            if (policyName == null) {
                break missingId;
            }

            // The cast to CardView happens here; a layout that changes this element to another
            // container breaks binding at this line.
            id = R.id.premium_sharable_layout;
            CardView premiumSharableLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumSharableLayout == null) {
                break missingId;
            }

            id = R.id.share_photo;
            LinearLayout sharePhoto = ViewBindings.findChildViewById(rootView, id);
            if (sharePhoto == null) {
                break missingId;
            }

            id = R.id.share_photo_bwp;
            LinearLayout sharePhotoBwp = ViewBindings.findChildViewById(rootView, id);
            if (sharePhotoBwp == null) {
                break missingId;
            }

            id = R.id.share_photo_wp;
            LinearLayout sharePhotoWp = ViewBindings.findChildViewById(rootView, id);
            if (sharePhotoWp == null) {
                break missingId;
            }

            id = R.id.share_plan_bc;
            LinearLayout sharePlanBc = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanBc == null) {
                break missingId;
            }

            id = R.id.share_text;
            LinearLayout shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.support_btn;
            TextView supportBtn = ViewBindings.findChildViewById(rootView, id);
            if (supportBtn == null) {
                break missingId;
            }

            id = R.id.tax_tv;
            TextView taxTv = ViewBindings.findChildViewById(rootView, id);
            if (taxTv == null) {
                break missingId;
            }

            // Typed as RelativeLayout here, unlike the calculator layout's LinearLayout with the
            // same id name.
            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.total_premium_tv;
            TextView totalPremiumTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPremiumTv == null) {
                break missingId;
            }

            id = R.id.user_details;
            TextView userDetails = ViewBindings.findChildViewById(rootView, id);
            if (userDetails == null) {
                break missingId;
            }

            // Many arguments share a type, such as TextView or LinearLayout, so their order must
            // match the constructor's parameters exactly: a swap would compile but bind the wrong
            // views.
            return new ActivityPremiumDetailsBinding((RelativeLayout) rootView, ad, adultCountTv,
                    adultLayout, ageLayout, ageSlabTv, basePremiumTv, childCountTv, childLayout,
                    deductableAmtTv, deductableLayout, planLayout, planTv, policyAmount, policyName,
                    premiumSharableLayout, sharePhoto, sharePhotoBwp, sharePhotoWp, sharePlanBc,
                    shareText, supportBtn, taxTv, topLayout, totalPremiumTv, userDetails);
        }
        // getResourceName turns the numeric id into the form package:type/entry for the message;
        // it throws Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even if later views are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
