/*
 * Checks MainActivity without sign-in. The grid must list the eight plans in the backend's order
 * and lay them out in two columns by view geometry. Tapping the fifth plan must open
 * PremiumCalculator with id 5, its title, and true plan and zone extras.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void listsTheServersPlansInTwoColumnsAndOpensTheTappedOneInTheCalculator() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.premium_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 8);
        // The short idle runs before the child views are read, so their layout positions can be
        // compared.
        AppHost.idle(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.premium_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Medi Classic", "Family Health Optima", "Young Star", "Super Surplus",
                "Star Comprehensive", "Senior Citizens Red Carpet", "Arogya Sanjeevani", "Accident Care Individual"), names);
        // The first two items share a top edge with the second to the right, and the third starts
        // a new row under the first: two columns.
        View first = grid.getChildAt(0), second = grid.getChildAt(1), third = grid.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        assertEquals(first.getLeft(), third.getLeft());
        assertTrue(third.getTop() > first.getTop());

        grid.getChildAt(4).performClick();
        Intent calculator = nextStarted();
        assertEquals(PremiumCalculator.class.getName(), calculator.getComponent().getClassName());
        assertEquals(5, calculator.getIntExtra("id", 0));
        assertEquals("Star Comprehensive", calculator.getStringExtra("title"));
        assertTrue(calculator.getBooleanExtra("plan", false));
        // Without it the calculator hides its zone row, sends zone 0 and finds no premium.
        assertTrue("zone extra", calculator.getBooleanExtra("zone", false));
    }
}
