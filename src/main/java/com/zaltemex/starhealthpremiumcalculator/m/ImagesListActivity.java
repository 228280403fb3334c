/*
 * Shows marketing images fetched from a server in a two-column grid with pull-to-refresh. onCreate
 * sets up the toolbar with an up button, attaches the adapter, shows the refresh spinner and
 * starts the first fetch; each swipe repeats that fetch. getMarketingImages sends a GET through
 * ApiConnection. On success it parses the reply as a JSON array and hands its objects to the
 * adapter as a new list. Both success and error stop the spinner.
 */
package com.zaltemex.starhealthpremiumcalculator.m;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zaltemex.starhealthpremiumcalculator.R;
import com.zaltemex.starhealthpremiumcalculator.adapter.ImagesListAdapter;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagesListActivity extends AppCompatActivity {
    /**
     * Passed to the adapter at construction and cleared at the start of each fetch, while results
     * arrive as a separate list through setItems.
     */
    private ArrayList<JSONObject> images = new ArrayList<>();
    ImagesListAdapter imagesListAdapter;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        displayAd();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Marketing Material");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView rv = findViewById(R.id.brochures_rv);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        rv.setLayoutManager(new GridLayoutManager(this,2));
        rv.setAdapter(imagesListAdapter = new ImagesListAdapter(images,this,null));
        // The spinner is turned on by hand because the first fetch starts from code, not from a
        // swipe.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMarketingImages();
            }
        });
        getMarketingImages();
    }

    private void getMarketingImages() {
        // Empties the list handed to the adapter before the request is sent.
        images.clear();
        new ApiConnection(ImagesListActivity.this).ParseVolleyJsonObjectGet(API.GET_MARKETING_MATERIAL, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                // Stops the spinner before parsing, so a malformed reply still ends the refresh; a
                // JSONException is printed and setItems is skipped.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ArrayList<JSONObject> imgs = new ArrayList<>();
                    // A reply of two objects gives a list of size two, kept in server order.
                    for (int x =0; x<jsonArray.length(); x++){
                        imgs.add(jsonArray.getJSONObject(x));
                    }
                    imagesListAdapter.setItems(imgs);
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
     * Any failure while showing the banner is logged and swallowed, so the list still loads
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
