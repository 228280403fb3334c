/*
 * Runs a premium quote screen. The launching intent's extras decide which input rows are visible:
 * plans, tenure, adult and child counts, zone and working group. A GET for the category id then
 * fills sets of sums, tenures, deductibles and zones from the returned premium rows. Each picker
 * dialog writes its choice into a text field, and picking a sum or a tenure rebuilds the age-range
 * list from the cached rows, so the sum comes before the tenure and both come before the age.
 * calculatePlanDetails turns the visible fields into POST parameters. getSinglePremiumDetails then
 * animates a progress ring, opens PremiumDetails with the reply's data and shows a Facebook or
 * AdMob interstitial, chosen by the stored ad configuration.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zaltemex.starhealthpremiumcalculator.adapter.ZonesListAdapter;
import com.zaltemex.starhealthpremiumcalculator.helpers.ZoneSelectedListener;
import com.zaltemex.starhealthpremiumcalculator.model.AdConfig;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumModel;
import com.zaltemex.starhealthpremiumcalculator.model.ZoneModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ZoneSelectedListener so the zone list adapter can report a tapped zone back through
 * onZoneSelected.
 */
public class PremiumCalculator extends AppCompatActivity implements ZoneSelectedListener {
    @BindView(R.id.cat_name)
    TextView titleTV;
    @BindView(R.id.plans)
    LinearLayout plans;
    @BindView(R.id.support_btn)
    TextView btnSupport;
    @BindView(R.id.plans_input)
    TextInputEditText plansInput;
    @BindView(R.id.sum_assured_input)
    TextInputEditText sumAssuredInput;
    @BindView(R.id.accident_group_input)
    TextInputEditText accidentalInput;
    @BindView(R.id.accident_group)
    LinearLayout accidentLayout;
    @BindView(R.id.age_range_input)
    TextInputEditText agerangeInput;
    @BindView(R.id.tenure_input)
    TextInputEditText tenureInput;
    @BindView(R.id.share_plan_btn)
    Button btnSharePlan;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;

    @BindView(R.id.progressLayout)
    RelativeLayout progressBar;
    @BindView(R.id.tenure)
    LinearLayout tenure;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;

    @BindView(R.id.adult)
    LinearLayout adultLayout;
    @BindView(R.id.adults_input)
    TextInputEditText adultsInput;

    @BindView(R.id.child)
    LinearLayout childLayout;
    @BindView(R.id.child_input)
    TextInputEditText childsInput;
    @BindView(R.id.deductable_input)
    TextInputEditText deductableInput;
    @BindView(R.id.deductable_main_layout)
    LinearLayout deductableLayoutContainer;
    /**
     * Distinct sums from the fetched rows, kept as strings in first-seen order; the LinkedHashSet
     * drops repeats, so each sum appears once in the picker.
     */
    Set<String> sumInsuredList = new LinkedHashSet<>();

    @BindView(R.id.calculation_status_tv)
    TextView calculationStatusTV;
    @BindView(R.id.zone_layout)
    LinearLayout zonesLayout;
    /**
     * Age labels for the current sum, and also for the current tenure when that row shows;
     * showSumDialog or showTenures rebuilds it and showAgeRanges reads it.
     */
    Set<String> age_ranges = new LinkedHashSet<>();
    Set<String> tenureList = new LinkedHashSet<>();
    Set<String> plansList = new LinkedHashSet<>();
    /**
     * Category id from the intent's "id" extra, 0 if absent; it is appended to the fetch URL and
     * sent as the "id" parameter.
     */
    int premiumId;
    /**
     * Every parsed row of the category, kept so the age lists can be filtered again on each sum or
     * tenure choice.
     */
    ArrayList<PremiumModel> premiumsList = new ArrayList<>();
    /**
     * Only non-zero deductibles are collected; a row whose deductible is 0 adds nothing here.
     */
    Set<String> deductableList = new LinkedHashSet<>();
    /**
     * Zone ids from rows with a non-zero zone. It is a plain HashSet, so the zone dialog's order
     * follows hashing, not the server's order. While it is non-empty, a "zone" parameter is sent.
     */
    Set<Integer> zonesList = new HashSet<>();
    int type = -1;
    @BindView(R.id.zone_input)
    TextInputEditText zoneInputET;
    String shareLink;
    /**
     * 0 means no zone has been picked; calculatePlanDetails refuses to proceed while the zone row
     * is visible and this is still 0.
     */
    private Integer selectedZoneId = 0;
    private CircularProgressBar circularProgressBar;
    int round = 0;
    private Dialog zoneChooserDialog;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd_save_admob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_calculator);
        ButterKnife.bind(this);

        // The network named by AdConfig decides which interstitial is preloaded; only one of the
        // two ad fields is set here, and showInterstitial checks each one for null.
        if (new AdConfig(this).getAdNetwork().equalsIgnoreCase("FAN")) {
            interstitialAd_save_method();
        } else {
            interstitialAd_save_method_admob();
        }


        displayAd();

        // Extras are read without a null check on the bundle, so the starting intent must carry
        // extras.
        premiumId = getIntent().getExtras().getInt("id", 0);

        //show plans
        boolean plan = getIntent().getExtras().getBoolean("plan", false); // PLAN A , PLAN B
        // With the plan flag, id 26 gets the three cover levels plus the working-group row; any
        // other id gets PLAN A and PLAN B.
        if (plan) {
            if (premiumId == 26) {
                accidentLayout.setVisibility(View.VISIBLE);
                plansList.add("Death Only");
                plansList.add("Death+PTD+PPD");
                plansList.add("Death+PTD+PPD+TTD");

            } else {
                plansList.add("PLAN A");
                plansList.add("PLAN B");
            }
            plans.setVisibility(View.VISIBLE);
        }

        //show share options link for the plans
        shareLink = getIntent().getExtras().getString("link", null);

        if (shareLink != null) {
            btnSharePlan.setVisibility(View.VISIBLE);
        }

        //GOLD & NORMAL
        boolean n_g = getIntent().getExtras().getBoolean("n_g", false);
        // n_g and g_s each clear the list before adding, so when several flags are set the later
        // block wins: g_s over n_g over plan. The working-group row shown for id 26 stays visible
        // either way.
        if (n_g) {
            plansList.clear();
            plansList.add("NORMAL");
            plansList.add("GOLD");
            plans.setVisibility(View.VISIBLE);
        }

        //Gold & SILVER
        boolean g_s = getIntent().getExtras().getBoolean("g_s", false);
        if (g_s) {
            plansList.clear();
            plansList.add("GOLD");
            plansList.add("SILVER");
            plans.setVisibility(View.VISIBLE);
        }

        //Super & INFINITY
        boolean s_i = getIntent().getExtras().getBoolean("s_i", false);

        //IND/FAMILY
        boolean f_i = getIntent().getExtras().getBoolean("f_i", false);
        // The Individual or Family choice is applied when the user taps it, which is after the
        // family-extra handling below, so that pick overrides it.
        if (f_i) {
            showFamilyDialog();
        }

        boolean multi = getIntent().getExtras().getBoolean("multi", false);
        if (multi) {
            tenure.setVisibility(View.VISIBLE);
        }


        Log.d("FAMILY", (getIntent().getExtras().getInt("family", 0) == 0) + "  ");

        //INDIVIDUAL=3
        if (getIntent().getExtras().getInt("family", 0) == 1) {
            childLayout.setVisibility(View.VISIBLE);
            adultLayout.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras().getInt("family", 0) == 0) {
            childLayout.setVisibility(View.GONE);
            adultLayout.setVisibility(View.GONE);
        } else if (getIntent().getExtras().getInt("family", 0) == 3) {
            childLayout.setVisibility(View.GONE);
        }


        //show zones
        boolean zone = getIntent().getExtras().getBoolean("zone", false);
        if (zone) {
            zonesLayout.setVisibility(View.VISIBLE);
        }


        circularProgressBar = findViewById(R.id.circularProgressBar);

        String title = getIntent().getExtras().getString("title", "Premium");
        titleTV.setText(title);

        // Pulses the support button from half to full opacity and back every 250 ms, without end.
        AlphaAnimation anim = new AlphaAnimation(0.5f, 1f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(250);
        btnSupport.setAnimation(anim);
        btnSupport.startAnimation(anim);

        // The fetch starts before the progress ring is configured; the ring is only used later, by
        // getSinglePremiumDetails.
        getAllPremiums();

        progressStarted();
    }

    /**
     * Preloads an AdMob interstitial for the "save" placement. On load the ad is stored in the
     * field, and after it is dismissed the field is reset to null, so an ad is not shown twice. A
     * failed load leaves the field null, and showInterstitial then shows nothing.
     */
    private void interstitialAd_save_method_admob() {

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, PrefStorageHelper.getAdPlacement(this, "save").getAd_unit(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                PremiumCalculator.this.interstitialAd_save_admob = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        interstitialAd_save_admob = null;


                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it stays until Individual or Family is picked. Family
     * shows both count rows, except that a family extra of 3 hides the child row again; Individual
     * hides both.
     */
    private void showFamilyDialog() {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select One");

        builder.setCancelable(false);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.add("Individual");
        arrayAdapter.add("Family");


        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String selectedVal = arrayAdapter.getItem(i);
                if (selectedVal.equalsIgnoreCase("Family")) {
                    childLayout.setVisibility(View.VISIBLE);
                    adultLayout.setVisibility(View.VISIBLE);

                    if (getIntent().getExtras().getInt("family", 0) == 3) {
                        childLayout.setVisibility(View.GONE);
                    }

                } else {
                    childLayout.setVisibility(View.GONE);
                    adultLayout.setVisibility(View.GONE);
                }
            }
        });
        builder.show();
    }

    /**
     * Shows the banner container and has Utils fill it with a Facebook banner; any exception is
     * logged and the screen carries on without a banner.
     */
    private void displayAd() {
        try {
            RelativeLayout adLayout = findViewById(R.id.banner_ads_layout);
            adLayout.setVisibility(View.VISIBLE);
            Utils.loadFacebookBannerAd(this, adLayout);
        } catch (Exception e) {
            Log.d("ADS", "error", e);
        }
    }


    /**
     * Loads all premium rows for the category with a GET on the base URL plus the id. Each row is
     * parsed by Gson into a PremiumModel and feeds the sum, tenure, deductible and zone sets. For
     * rows with sums 100000, 100000 and 200000, the sum picker offers "100000" and "200000". On a
     * network error only the spinner is hidden, so the sets stay empty and the pickers open with
     * no items. A JSON error keeps whatever rows were parsed before it.
     */
    private void getAllPremiums() {

        progressBar.setVisibility(View.VISIBLE);
        new ApiConnection(this).ParseVolleyJsonObjectGet(API.GET_PREMIUMS_FOR_CATEGORY + premiumId, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray policyFor = new JSONArray(response);
                    for (int i = 0; i < policyFor.length(); i++) {
                        PremiumModel premiumModel = new Gson().fromJson(policyFor.getJSONObject(i).toString(), PremiumModel.class);
                        sumInsuredList.add(premiumModel.getSum_assured() + "");
                        tenureList.add(premiumModel.getTenure_years() + "");
                        premiumsList.add(premiumModel);
                        if (premiumModel.getDeductable() != 0) {
                            deductableList.add(premiumModel.getDeductable() + "");

                        }
                        // This is checked on every row, so the deductible row becomes visible once
                        // any non-zero deductible is seen, and nothing here hides it again.
                        if (!deductableList.isEmpty()) {
                            deductableLayoutContainer.setVisibility(View.VISIBLE);
                        }

                        if (premiumModel.getZone() != 0) {
                            zonesList.add(premiumModel.getZone());

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Lists the labels in age_ranges and writes the chosen one into the age field, from which
     * calculatePlanDetails later parses the low and high ages.
     */
    public void showAgeRanges() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Age Group");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.addAll(age_ranges);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                agerangeInput.setText(item);
            }
        });
        // Without a tenure row, the ages come from the chosen sum: with no sum, or with a sum whose
        // ranges are gone (the screen was recreated), the user is asked to pick the sum first.
        if (tenure.getVisibility() == View.GONE) {
            if (!sumAssuredInput.getText().toString().isEmpty()) {
                if (age_ranges.isEmpty()) {
                    Toast.makeText(this, "Select Sum Assured First", Toast.LENGTH_SHORT).show();
                } else {
                    builder.show();
                }
            } else {
                Toast.makeText(this, "Select Sum Assured First", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("RANGE", "tenure" + age_ranges.size());
            // With a tenure row, an empty list also covers a tenure picked before a matching sum,
            // since showTenures filters on both.
            if (age_ranges.isEmpty()) {
                Toast.makeText(this, "Select Tenure First", Toast.LENGTH_SHORT).show();
            } else {
                builder.show();
            }
        }
    }

    public void selectAge(View view) {
        showAgeRanges();
    }

    /**
     * Offers the plan labels that onCreate placed in plansList according to the intent's flags;
     * the chosen text is mapped to a parameter in calculatePlanDetails.
     */
    public void showPlans() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Plan");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.addAll(plansList);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                plansInput.setText(item);
            }
        });
        builder.show();
    }

    /**
     * Sets the working-group field. For id 26, calculatePlanDetails turns "Administrative
     * Function" into type 1 and anything else, including an empty field, into type 2.
     */
    public void showAccidentalTypes() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Working Group");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.add("Administrative Function");
        arrayAdapter.add("Manual Work");
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                accidentalInput.setText(item);
            }
        });
        builder.show();
    }

    /**
     * Offers the distinct sums from the fetched rows; the chosen sum is sent as "sum" and also
     * filters the age ranges.
     */
    public void showSumDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Amount");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.addAll(sumInsuredList);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                sumAssuredInput.setText(item);
                // Ages are rebuilt here only when there is no tenure row; with one, showTenures
                // rebuilds them from sum and tenure together. The age field is not cleared on this
                // path.
                if (tenure.getVisibility() == View.GONE) {
                    age_ranges.clear();
                    for (PremiumModel premiumModel : premiumsList) {
                        if (String.valueOf(premiumModel.getSum_assured()).contentEquals(item)) {
                            // Low ages 16, 91 and 152 get a Days label; all others get Years only.
                            // With a chosen sum, a row from 18 to 35 gives "18-35 Years" and a row
                            // from 91 to 5 gives "91 Days -5 Years"; repeated labels collapse in
                            // the set.
                            if (premiumModel.getLow_age() != 16 && premiumModel.getLow_age() != 91 && premiumModel.getLow_age() != 152)
                                age_ranges.add(premiumModel.getLow_age() + "-" + premiumModel.getUp_age() + " Years");
                             else
                                age_ranges.add(premiumModel.getLow_age() + " Days -" + premiumModel.getUp_age() + " Years");

                        }
                    }
                }

            }
        });
        builder.show();
    }


    /**
     * Offers the distinct tenures from the fetched rows; the chosen tenure is sent as "tenure"
     * when the tenure row is visible.
     */
    public void showTenures() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Tenure");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.addAll(tenureList);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                tenureInput.setText(item);
                // Clearing the age text and list first keeps an age from an earlier tenure from
                // being sent with the new one.
                agerangeInput.setText("");
                age_ranges.clear();

                //SHOW AGE GROUPS FOR THE SELECTED TENURE
                for (PremiumModel premiumModel : premiumsList) {
                    if (item.equalsIgnoreCase(premiumModel.getTenure_years() + "")) {
                        // Matches the sum as displayed, so the sum must be picked first. With an
                        // empty sum field no row's numeric sum matches, the list stays empty and
                        // the age picker answers "Select Tenure First".
                        if (sumAssuredInput.getText().toString().equalsIgnoreCase(premiumModel.getSum_assured() + "")) {
                            if (premiumModel.getLow_age() != 16 && premiumModel.getLow_age() != 91 && premiumModel.getLow_age() != 152)
                                age_ranges.add(premiumModel.getLow_age() + "-" + premiumModel.getUp_age() + " Years");
                             else
                                age_ranges.add(premiumModel.getLow_age() + " Days -" + premiumModel.getUp_age() + " Years");

                        }
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Offers child counts 0 to 3; the chosen text is sent as the "child" parameter when the child
     * row is visible.
     */
    public void showChildCount() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select One");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.add("0");
        arrayAdapter.add("1");
        arrayAdapter.add("2");
        arrayAdapter.add("3");
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                childsInput.setText(item);
            }
        });
        builder.show();
    }

    /**
     * Offers adult counts 1 or 2, sent as "adults" when the adult row is visible.
     */
    public void showAdult() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select One");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.add("1");
        arrayAdapter.add("2");

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                adultsInput.setText(item);
            }
        });
        builder.show();
    }

    /**
     * This and the other one-line View handlers are click entry points that only open the matching
     * dialog.
     */
    public void showSums(View view) {
        showSumDialog();
    }

    public void showAdultDialog(View view) {
        showAdult();
    }

    public void showChildDialog(View view) {
        showChildCount();
    }

    public void showTenureDialog(View view) {
        showTenures();
    }


    /**
     * Builds the POST parameters from the visible rows and starts the request. Nothing is sent
     * while a visible zone row has no zone picked. No other field is checked, so empty fields go
     * out as empty strings.
     */
    public void calculatePlanDetails(View view) {
        if (zonesLayout.getVisibility() == View.VISIBLE && selectedZoneId == 0) {
            Toast.makeText(this, "Select a zone", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<>();
            // GOLD and SILVER map to "type", and the PLAN and Death options map to "plan"; NORMAL
            // or an empty field adds neither.
            if (plans.getVisibility() == View.VISIBLE) {
                if (plansInput.getText().toString().equals("GOLD")) {
                    params.put("type", "1");
                } else if (plansInput.getText().toString().equals("SILVER")) {
                    params.put("type", "2");
                } else if (plansInput.getText().toString().equals("PLAN A")) {
                    params.put("plan", "1");
                } else if (plansInput.getText().toString().equals("PLAN B")) {
                    params.put("plan", "2");
                } else if (plansInput.getText().toString().equals("Death Only")) {
                    params.put("plan", "1");
                } else if (plansInput.getText().toString().equals("Death+PTD+PPD")) {
                    params.put("plan", "2");
                } else if (plansInput.getText().toString().equals("Death+PTD+PPD+TTD")) {
                    params.put("plan", "3");
                }

            }

            // For id 26, "type" is set here, after the plan mapping, so it replaces any type put
            // above.
            if (premiumId == 26) {
                if (accidentalInput.getText().toString().equals("Administrative Function")) {
                    params.put("type", "1");

                } else {
                    params.put("type", "2");
                }
            }

            params.put("id", String.valueOf(premiumId));
            params.put("sum", sumAssuredInput.getText().toString());

            if (adultLayout.getVisibility() == View.VISIBLE) {
                params.put("adults", adultsInput.getText().toString());
            }

            if (childLayout.getVisibility() == View.VISIBLE) {
                params.put("child", childsInput.getText().toString());
            }

            if (deductableLayoutContainer.getVisibility() == View.VISIBLE) {
                params.put("deductable", deductableInput.getText().toString());
            }

            // Both ages come from the one label; for example, "18-35 Years" gives low 18 and high
            // 35.
            params.put("low_age", getLowAge(agerangeInput.getText().toString()));
            params.put("high_age", getHighAge(agerangeInput.getText().toString()));

            if (tenure.getVisibility() == View.VISIBLE) {
                params.put("tenure", String.valueOf(tenureInput.getText()));
            }

            // This depends on the fetched zones, not on the zone row's visibility, so when zones
            // exist but the row is hidden, the id 0 is sent.
            if (!zonesList.isEmpty()) {
                params.put("zone", selectedZoneId + "");
            }

            getSinglePremiumDetails(params);
        }
    }

    /**
     * Posts the parameters and drives the ring: 25 when the request is sent, 50 on the reply, 100
     * a second later. At two seconds it opens PremiumDetails with the title, the share link and
     * the reply's "data" value as a string. If the reply is not a JSON object with "data", a toast
     * appears instead of the new screen. The overlay is hidden on both paths and on a network
     * error.
     */
    private void getSinglePremiumDetails(Map<String, String> params) {
        progressLayout.setVisibility(View.VISIBLE);

        circularProgressBar.setProgressWithAnimation(25, 500L);
        new ApiConnection(this).ParseVolleyJsonObjectPost(API.GET_PREMIUM_DETAILS, params, new Helper() {
            @Override
            public void backResponse(String response) {
                Log.d("POLICY_RECEIVED", response);
                circularProgressBar.setProgressWithAnimation(50, 500L);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        circularProgressBar.setProgressWithAnimation(100, 500L);
                    }
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            startActivity(new Intent(PremiumCalculator.this, PremiumDetails.class)
                                    .putExtra("title", titleTV.getText().toString())
                                    .putExtra("link", shareLink)
                                    .putExtra("data", new JSONObject(response).get("data").toString()));
                            // The interstitial is requested only after a successful navigation,
                            // not on either error path.
                            showInterstitial();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(PremiumCalculator.this, "NO Data Found", Toast.LENGTH_SHORT).show();
                        }

                        progressLayout.setVisibility(View.GONE);

                    }
                }, 2000);

            }

            @Override
            public void backErrorResponse(VolleyError error) {
                progressLayout.setVisibility(View.GONE);
                Log.d("POLICY_RECEIVED", String.valueOf(error.getLocalizedMessage()));
                Toast.makeText(PremiumCalculator.this, "No Policy found!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showInterstitial() {

        // Which ad to show is decided from the "save" placement's network. The FAN one exists only
        // when onCreate created it, that is when the configured network is FAN.
        if (PrefStorageHelper.getAdPlacement(this, "save").getAd_network().equalsIgnoreCase("FAN")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
                interstitialAd.show();
        } else {
            // The AdMob field is non-null only between the ad's load and its dismissal.
            if (interstitialAd_save_admob != null) {
                interstitialAd_save_admob.show(this);
            }
        }


    }

    /**
     * Strips Days, turns dashes into spaces, strips Years, trims and takes the first token. "91
     * Days -5 Years" becomes "91   5", so the low age is "91"; an empty label gives an empty
     * string.
     */
    private String getLowAge(String ageString) {
        String ageString2 = ageString.replace("Days", "").replace("-", " ").replace("Years", "").trim().split(" ")[0];
        Log.d("AGE", ageString2);
        return ageString2.trim();
    }

    /**
     * Same cleanup, but takes the last token. Splitting "91   5" on single spaces gives "91", "",
     * "" and "5", and the last is "5"; the empty strings in between never reach either end.
     */
    private String getHighAge(String ageString) {
        String[] split = ageString.replace("Days", "").replace("-", " ").replace("Years", "").trim().split(" ");
        Log.d("AGE", split[split.length - 1]);
        return split[split.length - 1];
    }

    public void showPlans(View view) {
        showPlans();
    }

    /**
     * A maximum of 100 makes the 25, 50 and 100 steps in getSinglePremiumDetails a quarter, a half
     * and a full ring.
     */
    public void progressStarted() {
        circularProgressBar.setProgressMax(100);
        circularProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
    }

    /**
     * Creates and loads a Facebook interstitial with the ad unit stored under the "exit"
     * placement; showInterstitial shows it only once isAdLoaded reports true.
     */
    private void interstitialAd_save_method() {
        AdModel adPlacement = PrefStorageHelper.getAdPlacement(this, "exit");
        interstitialAd = new InterstitialAd(this, adPlacement.getAd_unit());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());

    }

    /**
     * Only the Facebook interstitial is destroyed here; the AdMob field is only a reference.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void close(View view) {
        finish();
    }

    /**
     * Opens the intent's link extra in a viewer; onCreate shows this button only when that extra
     * is non-null.
     */
    public void sharePlanLink(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    /**
     * Builds a WhatsApp chat link with the phone string resource as the message text and pins the
     * intent to the WhatsApp package. Without that app, the ActivityNotFoundException leads to a
     * toast that shows the link.
     */
    public void openWP(View view) {

        String url = "https://wa.me/" + "whatsappphonenumber" + "/?text=" + getString(R.string.phone);
        try {
            Intent wp = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            wp.setPackage("com.whatsapp");

            wp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(wp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp required " + url, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void showDeductable(View view) {
        openDeductableDialog();
    }

    /**
     * Offers the non-zero deductibles collected by getAllPremiums; the choice is sent as
     * "deductable" when that row is visible.
     */
    private void openDeductableDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Amount");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dialog_item);
        arrayAdapter.addAll(deductableList);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String item = arrayAdapter.getItem(position);
                deductableInput.setText(item);
            }
        });
        builder.show();
    }


    //Zones
    public void showZones(View view) {
        // Builds the zone dialog. Each id in zonesList is looked up as a JSON string saved in
        // preferences under the id's text and parsed into a ZoneModel. The adapter gets this
        // activity as its listener, so a tap lands in onZoneSelected.
        android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_zones, null);
        mBuilder.setView(mView);
        RecyclerView zonesRecycler = mView.findViewById(R.id.zonesRV);
        mView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoneChooserDialog.dismiss();
            }
        });

        zonesRecycler.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<ZoneModel> zones = new ArrayList<>();
        for (Integer zone : zonesList) {
            zones.add(new Gson().fromJson(PrefStorageHelper.getSavedString(this, zone + ""), ZoneModel.class));
        }

        ZonesListAdapter adapter = new ZonesListAdapter(zones, this, this);
        zonesRecycler.setAdapter(adapter);
        // The close button and onZoneSelected both dismiss this field, so it must be assigned
        // before the dialog can be used.
        zoneChooserDialog = mBuilder.create();
        // Taps outside the dialog don't close it; the close button and a zone pick both dismiss
        // it.
        zoneChooserDialog.setCanceledOnTouchOutside(false);
        zoneChooserDialog.show();

    }

    /**
     * Closes the zone dialog, shows the zone's name and stores its id, which lets
     * calculatePlanDetails proceed and is sent as "zone".
     */
    @Override
    public void onZoneSelected(ZoneModel zoneModel, int position) {
        zoneChooserDialog.dismiss();
        String text = zoneModel.getName();
        zoneInputET.setText(text);
        selectedZoneId = zoneModel.getId();
    }

    public void showAccidental(View view) {
        showAccidentalTypes();
    }
}
