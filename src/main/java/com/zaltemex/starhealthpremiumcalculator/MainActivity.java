/*
 * Shows premium plans in a two-column grid and opens the calculator for the tapped plan. onCreate
 * binds the RecyclerView, attaches an adapter built on an empty list, then requests the plan list;
 * the response callback parses a JSON array into PremiumMeta objects with Gson and hands them to
 * the adapter. Tapping a plan turns its integer flags into booleans and passes them, with its id,
 * name and family value, as Intent extras to PremiumCalculator.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.adapter.PremiumListAdapter;
import com.zaltemex.starhealthpremiumcalculator.helpers.PremiumSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements PremiumSelectionHelper{

    /**
     * Only the adapter's starting list; fetched plans reach the adapter through setItems, not
     * through this list.
     */
    private ArrayList<PremiumMeta> premiumsList = new ArrayList<>();

    @BindView(R.id.premium_rv)
    RecyclerView premiumRV;

    PremiumListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binding searches the window's views for
        // premium_rv; premiumRV is null until this call.
        ButterKnife.bind(this);

        premiumRV.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        // The adapter has to exist before getPremiums runs, since the response callback calls
        // adapter.setItems on it.
        adapter = new PremiumListAdapter(premiumsList, MainActivity.this, this::onPremiumSelected);
        premiumRV.setAdapter(adapter);

        getPremiums();

    }

    private void getPremiums(){
        new ApiConnection(MainActivity.this).ParseVolleyJsonObjectGet(API.GET_PREMIUMS, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                try {
                    // The body must be a top-level JSON array of objects; anything else throws
                    // JSONException, which is only logged, so the grid keeps whatever items it
                    // already showed.
                    JSONArray jsonArray = new JSONArray(response);
                    ArrayList<PremiumMeta> items = new ArrayList<>();
                    for(int i=0; i<jsonArray.length(); i++){
                        // Each element is turned back into a string and mapped by Gson, matching
                        // JSON keys to PremiumMeta field names.
                        PremiumMeta premiumMeta = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), PremiumMeta.class);
                        items.add(premiumMeta);
                    }
                    adapter.setItems(items);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void onPremiumSelected(PremiumMeta premiumMeta, int position) {
        Intent intent = new Intent(MainActivity.this, PremiumCalculator.class);
        // Only the value 1 becomes true; for example has_ab of 0 or 2 is passed as false.
        intent.putExtra("plan", premiumMeta.getHas_ab() == 1);
        intent.putExtra("n_g", premiumMeta.getHas_normal_gold() == 1);
        intent.putExtra("g_s", premiumMeta.getHas_gold_silver() == 1);
        intent.putExtra("f_i", premiumMeta.getHas_family_indi() == 1);
        intent.putExtra("s_i", premiumMeta.getHas_surplus_inter() == 1);
        intent.putExtra("multi", premiumMeta.getMulti_tenure() == 1);
        intent.putExtra("id", premiumMeta.getId());
        // Unlike the flags around it, family is passed as the raw getIs_family value rather than
        // compared with 1.
        intent.putExtra("family", premiumMeta.getIs_family());
        intent.putExtra("title", premiumMeta.getName());
        intent.putExtra("zone", premiumMeta.getHas_zones() == 1);
        startActivity(intent);
    }
}
