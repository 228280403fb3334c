/*
 * Lists brochures fetched from a server with pull-to-refresh, under the title Brochures. onCreate
 * sets up the toolbar with an up button, attaches the adapter, shows the refresh spinner and
 * starts the first fetch; each swipe repeats that fetch. getBrochures sends a GET through
 * ApiConnection. On success it parses the reply as a JSON array and passes its objects to the
 * adapter as a fresh list. Both success and error stop the spinner.
 */
package com.zaltemex.starhealthpremiumcalculator.m;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zaltemex.starhealthpremiumcalculator.R;
import com.zaltemex.starhealthpremiumcalculator.adapter.BrochuresListAdapter;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialListActivity extends AppCompatActivity {
    /**
     * Given to the adapter at construction and cleared at the start of each fetch, while parsed
     * results reach the adapter as a new list through setItems.
     */
    private ArrayList<JSONObject> brochures = new ArrayList<>();
    BrochuresListAdapter brochuresListAdapter;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        displayAd();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Brochures");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView rv = findViewById(R.id.brochures_rv);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        rv.setAdapter(brochuresListAdapter = new BrochuresListAdapter(brochures,this,null));
        // Turned on by hand because this first fetch starts from code, not from a swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBrochures();
            }
        });
        getBrochures();
    }

    private void getBrochures() {
        // Empties the list given to the adapter before the request is sent.
        brochures.clear();
        new ApiConnection(MaterialListActivity.this).ParseVolleyJsonObjectGet(API.GET_BROCHURES, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                // The spinner stops before parsing, so a malformed reply still ends the refresh; a
                // JSONException is printed and setItems is not called.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ArrayList<JSONObject> brochureItems = new ArrayList<>();
                    // A reply holding three objects yields a list of size three, in the order the
                    // server sent them.
                    for (int x =0; x<jsonArray.length(); x++){
                        brochureItems.add(jsonArray.getJSONObject(x));
                    }
                   brochuresListAdapter.setItems(brochureItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any failure while showing the banner is logged and ignored, so the brochures still load
     * without an ad.
     */
    private void displayAd() {
        try {
            RelativeLayout adLayout = findViewById(R.id.banner_ads_layout);
            adLayout.setVisibility(View.VISIBLE);
            Utils.loadFacebookBannerAd(this,adLayout);
        } catch (
                Exception e) {
            Log.d("ADS","error",e);
        }
    }
}
