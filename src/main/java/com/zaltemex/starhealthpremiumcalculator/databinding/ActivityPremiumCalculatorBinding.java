/*
 * Collects the views of the premium calculator layout into final fields so callers can reach each
 * input, container and progress view without looking them up again. Both inflate overloads inflate
 * R.layout.activity_premium_calculator and pass the root to bind. bind can also be called on a
 * root that was inflated elsewhere. It resolves all twenty-eight child views by id and hands them
 * to the private constructor, so a returned instance never has a null field. If any required view
 * is absent, no binding is produced and a NullPointerException names the first missing id.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zaltemex.starhealthpremiumcalculator.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through
 * getRoot(); every other view is read directly from its public final field.
 */
public final class ActivityPremiumCalculatorBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot(); it holds the same view that bind received, after
     * bind has cast it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout accidentGroup;

    @NonNull
    public final TextInputEditText accidentGroupInput;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout ad;

    @NonNull
    public final LinearLayout adult;

    @NonNull
    public final TextInputEditText adultsInput;

    @NonNull
    public final TextInputEditText ageRangeInput;

    @NonNull
    public final TextView calculationStatusTv;

    @NonNull
    public final TextView catName;

    @NonNull
    public final LinearLayout child;

    @NonNull
    public final TextInputEditText childInput;

    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final TextInputEditText deductableInput;

    @NonNull
    public final LinearLayout deductableMainLayout;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LinearLayout plans;

    @NonNull
    public final TextInputEditText plansInput;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to R.id.progress_layout, which is a different id from the R.id.progressLayout behind
     * progressLayout1, so check which of the two a change should touch.
     */
    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * Bound to the camel-case id R.id.progressLayout; the layout must define both this id and
     * progress_layout for bind to succeed.
     */
    @NonNull
    public final RelativeLayout progressLayout1;

    @NonNull
    public final Button sharePlanBtn;

    @NonNull
    public final TextInputEditText sumAssuredInput;

    @NonNull
    public final TextView supportBtn;

    @NonNull
    public final LinearLayout tenure;

    @NonNull
    public final TextInputEditText tenureInput;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextInputEditText zoneInput;

    @NonNull
    public final LinearLayout zoneLayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores the references and runs no checks of its own.
     */
    private ActivityPremiumCalculatorBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout accidentGroup, @NonNull TextInputEditText accidentGroupInput,
            @NonNull LinearLayout actionLayout, @NonNull LinearLayout ad,
            @NonNull LinearLayout adult, @NonNull TextInputEditText adultsInput,
            @NonNull TextInputEditText ageRangeInput, @NonNull TextView calculationStatusTv,
            @NonNull TextView catName, @NonNull LinearLayout child,
            @NonNull TextInputEditText childInput, @NonNull CircularProgressBar circularProgressBar,
            @NonNull TextInputEditText deductableInput,
            @NonNull LinearLayout deductableMainLayout, @NonNull LinearLayout main,
            @NonNull LinearLayout plans, @NonNull TextInputEditText plansInput,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout,
            @NonNull RelativeLayout progressLayout1, @NonNull Button sharePlanBtn,
            @NonNull TextInputEditText sumAssuredInput, @NonNull TextView supportBtn,
            @NonNull LinearLayout tenure, @NonNull TextInputEditText tenureInput,
            @NonNull LinearLayout topLayout, @NonNull TextInputEditText zoneInput,
            @NonNull LinearLayout zoneLayout) {
        this.rootView = rootView;
        this.accidentGroup = accidentGroup;
        this.accidentGroupInput = accidentGroupInput;
        this.actionLayout = actionLayout;
        this.ad = ad;
        this.adult = adult;
        this.adultsInput = adultsInput;
        this.ageRangeInput = ageRangeInput;
        this.calculationStatusTv = calculationStatusTv;
        this.catName = catName;
        this.child = child;
        this.childInput = childInput;
        this.circularProgressBar = circularProgressBar;
        this.deductableInput = deductableInput;
        this.deductableMainLayout = deductableMainLayout;
        this.main = main;
        this.plans = plans;
        this.plansInput = plansInput;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressLayout1 = progressLayout1;
        this.sharePlanBtn = sharePlanBtn;
        this.sumAssuredInput = sumAssuredInput;
        this.supportBtn = supportBtn;
        this.tenure = tenure;
        this.tenureInput = tenureInput;
        this.topLayout = topLayout;
        this.zoneInput = zoneInput;
        this.zoneLayout = zoneLayout;
    }

    /**
     * Returns the root as its concrete type RelativeLayout rather than plain View, which narrows
     * the interface's return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container and is attached nowhere, so
     * the caller has to place it, for example with setContentView.
     */
    @NonNull
    public static ActivityPremiumCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build matching LayoutParams. Inflating detached makes the call
        // return the layout's own root rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_premium_calculator, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child by id beneath rootView in a fixed order and stops at the first
     * absent one. rootView must be a RelativeLayout, or the cast in the final constructor call
     * throws ClassCastException even when every child was found.
     */
    @NonNull
    public static ActivityPremiumCalculatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block is the single exit for every failed lookup. Each break skips the
        // constructor call and drops to the error path, with id still holding the id that was not
        // found.
        missingId: {
            // id is assigned before each lookup so that on failure it names the exact view that
            // was missing. For example, if accident_group is found but accident_group_input is
            // not, id equals R.id.accident_group_input when the block is left.
            id = R.id.accident_group;
            // A null result is the only failure the code checks. The generic result is cast to the
            // local's declared type, so a view that has this id but a different class throws
            // ClassCastException instead of breaking out.
            LinearLayout accidentGroup = ViewBindings.findChildViewById(rootView, id);
            if (accidentGroup == null) {
                break missingId;
            }

            id = R.id.accident_group_input;
            TextInputEditText accidentGroupInput = ViewBindings.findChildViewById(rootView, id);
            if (accidentGroupInput == null) {
                break missingId;
            }

            id = R.id.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.ad;
            LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.adult;
            LinearLayout adult = ViewBindings.findChildViewById(rootView, id);
            if (adult == null) {
                break missingId;
            }

            id = R.id.adults_input;
            TextInputEditText adultsInput = ViewBindings.findChildViewById(rootView, id);
            if (adultsInput == null) {
                break missingId;
            }

            id = R.id.age_range_input;
            TextInputEditText ageRangeInput = ViewBindings.findChildViewById(rootView, id);
            if (ageRangeInput == null) {
                break missingId;
            }

            id = R.id.calculation_status_tv;
            TextView calculationStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (calculationStatusTv == null) {
                break missingId;
            }

            id = R.id.cat_name;
            TextView catName = ViewBindings.findChildViewById(rootView, id);
            if (catName == null) {
                break missingId;
            }

            id = R.id.child;
            LinearLayout child = ViewBindings.findChildViewById(rootView, id);
            if (child == null) {
                break missingId;
            }

            id = R.id.child_input;
            TextInputEditText childInput = ViewBindings.findChildViewById(rootView, id);
            if (childInput == null) {
                break missingId;
            }

            // This id is written in camel case, unlike most of its neighbours, and it must match
            // the layout's spelling exactly.
            id = R.id.circularProgressBar;
            CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.deductable_input;
            TextInputEditText deductableInput = ViewBindings.findChildViewById(rootView, id);
            if (deductableInput == null) {
                break missingId;
            }

            id = R.id.deductable_main_layout;
            LinearLayout deductableMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (deductableMainLayout == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.plans;
            LinearLayout plans = ViewBindings.findChildViewById(rootView, id);
            if (plans == null) {
                break missingId;
            }

            id = R.id.plans_input;
            TextInputEditText plansInput = ViewBindings.findChildViewById(rootView, id);
            if (plansInput == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // This lookup and the one before it use two separate ids, progress_layout and
            // progressLayout; a layout that defines only one of them fails here or one step
            // earlier.
            id = R.id.progressLayout;
            RelativeLayout progressLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout1 == null) {
                break missingId;
            }

            id = R.id.share_plan_btn;
            Button sharePlanBtn = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanBtn == null) {
                break missingId;
            }

            id = R.id.sum_assured_input;
            TextInputEditText sumAssuredInput = ViewBindings.findChildViewById(rootView, id);
            if (sumAssuredInput == null) {
                break missingId;
            }

            id = R.id.support_btn;
            TextView supportBtn = ViewBindings.findChildViewById(rootView, id);
            if (supportBtn == null) {
                break missingId;
            }

            id = R.id.tenure;
            LinearLayout tenure = ViewBindings.findChildViewById(rootView, id);
            if (tenure == null) {
                break missingId;
            }

            id = R.id.tenure_input;
            TextInputEditText tenureInput = ViewBindings.findChildViewById(rootView, id);
            if (tenureInput == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.zone_input;
            TextInputEditText zoneInput = ViewBindings.findChildViewById(rootView, id);
            if (zoneInput == null) {
                break missingId;
            }

            id = R.id.zone_layout;
            LinearLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoneLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeeded. Many arguments share a type,
            // such as LinearLayout or TextInputEditText, so the order must match the constructor's
            // parameters exactly: a swap would still compile but would bind the wrong views.
            return new ActivityPremiumCalculatorBinding((RelativeLayout) rootView, accidentGroup,
                    accidentGroupInput, actionLayout, ad, adult, adultsInput, ageRangeInput,
                    calculationStatusTv, catName, child, childInput, circularProgressBar,
                    deductableInput, deductableMainLayout, main, plans, plansInput, progressBar,
                    progressLayout, progressLayout1, sharePlanBtn, sumAssuredInput, supportBtn,
                    tenure, tenureInput, topLayout, zoneInput, zoneLayout);
        }
        // getResourceName gives the full name, in the form package:type/entry, for the message; it
        // throws Resources.NotFoundException if id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding; only the first missing id is reported,
        // even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
