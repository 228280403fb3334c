/*
 * Exercises the premium calculator screen end to end against the backend. Each test opens the
 * screen for one category the way Home does, fills its picker fields through the list dialogs they
 * pop up, and presses the first child of the action layout. It then reads the id of the premium
 * row handed to the details screen, and since the server returns only the row that matches every
 * field sent, that id shows which fields reached it. Other tests cover zone selection, field order
 * rules, infant age labels, what survives a recreate, and the toasts for no match or no server.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import host.AppHost;

import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PremiumCalculatorTest extends AppTestBase {

    @Test
    public void aZonedPlanIsCalculatedAndOpensPremiumDetails() throws Exception {
        Activity calc = open(5).get();
        calculate(calc);
        // For a zoned category, calculating before a zone is chosen stops at this toast.
        assertEquals("Select a zone", ShadowToast.getTextOfLatestToast());
        calc.findViewById(R.id.zone_input).performClick();
        RecyclerView zones = ShadowDialog.getLatestDialog().findViewById(R.id.zonesRV);
        // The zones sit in a RecyclerView inside the dialog, which has no children until the host
        // is idled.
        AppHost.idle(50);
        List<String> listed = new ArrayList<>();
        View zone2 = null;
        for (int i = 0; i < zones.getChildCount(); i++) {
            String name = ((TextView) zones.getChildAt(i).findViewById(R.id.zone_name)).getText().toString();
            listed.add(name);
            if (name.equals("Zone 2")) zone2 = zones.getChildAt(i);
        }
        assertEquals(Arrays.asList("Zone 1", "Zone 2", "Zone 3"), listed);
        zone2.performClick();
        choose(calc, R.id.plans_input, "PLAN B");
        choose(calc, R.id.sum_assured_input, "500000");
        choose(calc, R.id.age_range_input, "18-35 Years");
        calculate(calc);
        // The calculation overlay is visible right after the click; the details screen is started
        // from the reply.
        assertEquals(View.VISIBLE, calc.findViewById(R.id.progress_layout).getVisibility());
        Intent details = nextStarted();
        assertEquals(PremiumDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Star Comprehensive", details.getStringExtra("title"));
        assertEquals("https://www.example.com/plans/star-comprehensive", details.getStringExtra("link"));
        JSONObject data = new JSONObject(details.getStringExtra("data"));
        assertEquals(25, data.getInt("id")); // plan 2, zone 2
        // The total is written as base plus tax: 2052 is 18% of 11400, the same ratio as 216 to
        // 1200 in the details test.
        assertEquals(11400 + 2052, data.getInt("premium_amount"));
    }

    /** The server matches only the row of every field sent, so the row returned shows what was sent. */
    @Test
    public void planTypeWorkingGroupAndDeductibleReachTheServer() throws Exception {
        Activity accident = open(26).get();
        choose(accident, R.id.plans_input, "Death+PTD+PPD+TTD");
        choose(accident, R.id.accident_group_input, "Administrative Function");
        choose(accident, R.id.sum_assured_input, "1000000");
        choose(accident, R.id.age_range_input, "18-65 Years");
        assertEquals(43, calculatedRow(accident)); // plan 3, type 1

        Activity surplus = open(4).get();
        choose(surplus, R.id.plans_input, "SILVER");
        choose(surplus, R.id.sum_assured_input, "500000");
        choose(surplus, R.id.deductable_input, "500000");
        choose(surplus, R.id.age_range_input, "18-35 Years");
        assertEquals(19, calculatedRow(surplus)); // type 2, deductible 500000
    }

    @Test
    public void adultChildAndTenureAreSentOnlyWhenTheirRowsShow() throws Exception {
        Activity young = open(3).get();
        choose(young, R.id.sum_assured_input, "500000");
        young.findViewById(R.id.age_range_input).performClick();
        // Age ranges are refused until a tenure is picked.
        assertEquals("Select Tenure First", ShadowToast.getTextOfLatestToast());
        choose(young, R.id.tenure_input, "2");
        choose(young, R.id.age_range_input, "18-35 Years");
        choose(young, R.id.adults_input, "1");
        choose(young, R.id.child_input, "0");
        assertEquals(14, calculatedRow(young)); // tenure 2

        Activity optima = open(2).get();
        pick("Individual"); // hides the adult and child rows
        choose(optima, R.id.sum_assured_input, "500000");
        choose(optima, R.id.age_range_input, "36-45 Years");
        assertEquals(8, calculatedRow(optima));
    }

    @Test
    public void aFanSavePlacementUnderAnotherNetworkStillOpensTheDetails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The stored network is ADMOB while the save placement is FAN; the test asserts only that
        // the same row 8 as the plain Individual case still reaches the details screen.
        PrefStorageHelper.saveAdNetwork(app, "ADMOB");
        PrefStorageHelper.saveAdPlacement(app, new AdModel("save", "FAN", "save-unit", 1, "", ""));
        Activity optima = open(2).get();
        pick("Individual");
        choose(optima, R.id.sum_assured_input, "500000");
        choose(optima, R.id.age_range_input, "36-45 Years");
        assertEquals(8, calculatedRow(optima));
    }

    @Test
    public void ageRangesAreLabelledInDaysForInfantsAndParsedBack() throws Exception {
        // The controller is kept so the screen can be recreated later in the test.
        ActivityController<PremiumCalculator> controller = open(7);
        Activity calc = controller.get();
        choose(calc, R.id.sum_assured_input, "300000");
        calc.findViewById(R.id.age_range_input).performClick();
        // The first three ranges are labelled in days and the rest in years; the picked day label
        // must map back to row 33.
        assertEquals(Arrays.asList("16 Days -1 Years", "91 Days -5 Years", "152 Days -17 Years", "18-35 Years",
                "36-45 Years", "46-55 Years", "56-65 Years"), offered());
        pick("91 Days -5 Years");
        assertEquals(33, calculatedRow(calc));

        // Turned, the screen keeps the sum but not the ranges it offered.
        controller.recreate();
        calc = controller.get();
        // After recreate the screen loads its rows again, so it waits on the same condition as
        // open.
        waitFor(rowsLoaded(controller.get()));
        calc.findViewById(R.id.age_range_input).performClick();
        assertEquals("Select Sum Assured First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMatchingRowOrNoServerIsToldAndStaysOnTheCalculator() throws Exception {
        Activity calc = open(7).get();
        calculate(calc); // nothing picked: no row has an empty sum
        waitFor(() -> "NO Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Starting and then stopping the backend leaves it down for the next calculate; the
        // finally block starts it again for later tests.
        BackendServer.start().stop();
        try {
            calculate(calc);
            waitFor(() -> "No Policy found!".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the calculation overlay must be hidden again.
            assertEquals(View.GONE, calc.findViewById(R.id.progress_layout).getVisibility());
        } finally {
            BackendServer.start();
        }
    }

    /** The calculator as Home opens it for the category, with the zones Home caches. */
    private static ActivityController<PremiumCalculator> open(int id) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each zone is saved under its 1-based position as a string key, so the zone at index 0
        // goes under "1".
        JSONArray zones = new JSONArray(get("getZones"));
        for (int i = 0; i < zones.length(); i++) {
            PrefStorageHelper.saveString(app, "" + (i + 1), zones.getJSONObject(i).toString());
        }
        // Home's handler is called for the category whose id matches; the intent it starts is used
        // to build the calculator. If no id matches, nothing is started and the calculator cannot
        // be built from nextStarted().
        for (PremiumMeta meta : new Gson().fromJson(get("getPremiums"), PremiumMeta[].class)) {
            if (meta.getId() == id) Robolectric.buildActivity(HomeActivity.class).get().onPremiumSelected(meta, 0);
        }
        ActivityController<PremiumCalculator> controller = Robolectric.buildActivity(PremiumCalculator.class, nextStarted()).setup();
        // Setup starts a load of the category's rows, and the fields are used only once rowsLoaded
        // holds.
        waitFor(rowsLoaded(controller.get()));
        return controller;
    }

    /**
     * Watches progressLayout, the row-load overlay, which is a separate view from progress_layout,
     * the calculation overlay.
     */
    private static java.util.function.BooleanSupplier rowsLoaded(Activity calc) {
        return () -> calc.findViewById(R.id.progressLayout).getVisibility() == View.GONE;
    }

    /**
     * The calculate button is found by position, as the first child of action_layout.
     */
    private static void calculate(Activity calc) {
        ((ViewGroup) calc.findViewById(R.id.action_layout)).getChildAt(0).performClick();
    }

    /**
     * Calculates and parses the data extra of the next started intent as JSON, returning its id.
     */
    private static int calculatedRow(Activity calc) throws Exception {
        calculate(calc);
        return new JSONObject(nextStarted().getStringExtra("data")).getInt("id");
    }

    /**
     * Opens the field's picker, picks the label, and asserts that the field now shows that label.
     */
    private static void choose(Activity calc, int field, String label) {
        calc.findViewById(field).performClick();
        pick(label);
        assertEquals(label, ((TextView) calc.findViewById(field)).getText().toString());
    }

    private static List<String> offered() {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) items.add(String.valueOf(list.getItemAtPosition(i)));
        return items;
    }

    /**
     * Finds the label's position among the dialog items and fails with the full offered list if it
     * is absent. The click passes a freshly made item view, with position and id both set to i.
     */
    private static void pick(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = offered().indexOf(label);
        if (i < 0) fail(label + " not offered in " + offered());
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }
}
