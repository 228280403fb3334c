/*
 * Connects the PremiumCalculator activity's view fields to views in its layout, and later releases
 * them. A constructor finds each required view by id under a root view, checks its type, and
 * stores it in the matching field of the activity. unbind then clears every one of those fields
 * and the kept reference to the activity. Binding must happen after the layout is inflated, and
 * unbind may run only once per instance.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class PremiumCalculator_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PremiumCalculator target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public PremiumCalculator_ViewBinding(PremiumCalculator target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through the ButterKnife Utils helper, which throws if the id is missing under
   * source or the view is not of the requested class. The quoted string names the field in that
   * error. A failure stops binding part way and leaves the later fields unset.
   */
  public PremiumCalculator_ViewBinding(PremiumCalculator target, View source) {
    this.target = target;

    target.plans = Utils.findRequiredViewAsType(source, R.id.plans, "field 'plans'", LinearLayout.class);
    target.tenure = Utils.findRequiredViewAsType(source, R.id.tenure, "field 'tenure'", LinearLayout.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.child, "field 'childLayout'", LinearLayout.class);
    target.adultLayout = Utils.findRequiredViewAsType(source, R.id.adult, "field 'adultLayout'", LinearLayout.class);
    // Field progressBar takes the view with id progressLayout, while field progressLayout below
    // takes progress_layout; these are two distinct ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressBar'", RelativeLayout.class);
    target.adultsInput = Utils.findRequiredViewAsType(source, R.id.adults_input, "field 'adultsInput'", TextInputEditText.class);
    target.calculationStatusTV = Utils.findRequiredViewAsType(source, R.id.calculation_status_tv, "field 'calculationStatusTV'", TextView.class);
    target.sumAssuredInput = Utils.findRequiredViewAsType(source, R.id.sum_assured_input, "field 'sumAssuredInput'", TextInputEditText.class);
    target.agerangeInput = Utils.findRequiredViewAsType(source, R.id.age_range_input, "field 'agerangeInput'", TextInputEditText.class);
    target.childsInput = Utils.findRequiredViewAsType(source, R.id.child_input, "field 'childsInput'", TextInputEditText.class);
    target.tenureInput = Utils.findRequiredViewAsType(source, R.id.tenure_input, "field 'tenureInput'", TextInputEditText.class);
    target.plansInput = Utils.findRequiredViewAsType(source, R.id.plans_input, "field 'plansInput'", TextInputEditText.class);
    target.accidentalInput = Utils.findRequiredViewAsType(source, R.id.accident_group_input, "field 'accidentalInput'", TextInputEditText.class);
    target.deductableInput = Utils.findRequiredViewAsType(source, R.id.deductable_input, "field 'deductableInput'", TextInputEditText.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.cat_name, "field 'titleTV'", TextView.class);
    target.btnSupport = Utils.findRequiredViewAsType(source, R.id.support_btn, "field 'btnSupport'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.deductableLayoutContainer = Utils.findRequiredViewAsType(source, R.id.deductable_main_layout, "field 'deductableLayoutContainer'", LinearLayout.class);
    target.zonesLayout = Utils.findRequiredViewAsType(source, R.id.zone_layout, "field 'zonesLayout'", LinearLayout.class);
    target.accidentLayout = Utils.findRequiredViewAsType(source, R.id.accident_group, "field 'accidentLayout'", LinearLayout.class);
    target.zoneInputET = Utils.findRequiredViewAsType(source, R.id.zone_input, "field 'zoneInputET'", TextInputEditText.class);
    target.btnSharePlan = Utils.findRequiredViewAsType(source, R.id.share_plan_btn, "field 'btnSharePlan'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before nulling views, so a repeat call hits
    // the exception instead of clearing again.
    PremiumCalculator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity no longer holds these views once
    // unbound. This list must stay in step with the constructor when a binding is added.
    target.plans = null;
    target.tenure = null;
    target.childLayout = null;
    target.adultLayout = null;
    target.progressBar = null;
    target.adultsInput = null;
    target.calculationStatusTV = null;
    target.sumAssuredInput = null;
    target.agerangeInput = null;
    target.childsInput = null;
    target.tenureInput = null;
    target.plansInput = null;
    target.accidentalInput = null;
    target.deductableInput = null;
    target.titleTV = null;
    target.btnSupport = null;
    target.progressLayout = null;
    target.actionLayout = null;
    target.deductableLayoutContainer = null;
    target.zonesLayout = null;
    target.accidentLayout = null;
    target.zoneInputET = null;
    target.btnSharePlan = null;
  }
}
