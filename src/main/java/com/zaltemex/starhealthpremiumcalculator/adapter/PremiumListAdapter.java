/*
 * RecyclerView adapter that lists PremiumMeta items by name and passes the tapped item and its
 * position to the PremiumSelectionHelper given at construction. Rows get a fixed height from the
 * screen width, and setItems refills the list and redraws it.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltemex.starhealthpremiumcalculator.R;
import com.zaltemex.starhealthpremiumcalculator.helpers.PremiumSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;

import java.util.ArrayList;

public class PremiumListAdapter extends RecyclerView.Adapter<PremiumListAdapter.PremiumViewHolder> {

    private ArrayList<PremiumMeta> premiumsList = new ArrayList<>();
    private final Context mContext;
    private PremiumSelectionHelper listener;

    public PremiumListAdapter(ArrayList<PremiumMeta> premiumsList, Context mContext, PremiumSelectionHelper listener) {
        // The caller's list is kept itself, not a copy, so setItems also clears and refills it.
        this.premiumsList = premiumsList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View carouselItemView = LayoutInflater.from(mContext).inflate(R.layout.item_premium, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Same sizing as the brochure list: a 1080 px wide screen gives 864, then 288 px per row.
        int height = (int) (metrics.widthPixels * .8);
        carouselItemView.getLayoutParams().height = height / 3;
        return new PremiumViewHolder(carouselItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumViewHolder holder, int position) {
        holder.premiumNameTV.setText(premiumsList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; notifyDataSetChanged in setItems rebinds
                // the rows, so the values match the new list. A null listener makes a tap throw
                // NullPointerException.
                listener.onPremiumSelected(premiumsList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return premiumsList.size();
    }

    class PremiumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.premium_name)
        TextView premiumNameTV;


        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(ArrayList<PremiumMeta> items) {
        // Passing the adapter's own list empties it, because clear runs before addAll.
        this.premiumsList.clear();
        this.premiumsList.addAll(items);
        notifyDataSetChanged();
    }
}
