/*
 * Binds each ZoneModel's name and description into an ItemZoneBinding row and forwards a tap, with
 * the zone and its position, to the listener. The list is kept by reference, not copied, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.starhealthpremiumcalculator.databinding.ItemZoneBinding;
import com.zaltemex.starhealthpremiumcalculator.helpers.ZoneSelectedListener;
import com.zaltemex.starhealthpremiumcalculator.model.ZoneModel;

import java.util.ArrayList;

/**
 * Lists zones with name and description and reports a tap to ZoneSelectedListener.
 */
public class ZonesListAdapter extends RecyclerView.Adapter<ZonesListAdapter.ZoneViewHolder> {

    /**
     * The caller's list object itself; getItemCount and binding read it live.
     */
    private final ArrayList<ZoneModel> zonesList;
    private final Context mContext;
    private final ZoneSelectedListener listener;

    public ZonesListAdapter(ArrayList<ZoneModel> zonesList, Context mContext, ZoneSelectedListener listener) {
        this.zonesList = zonesList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, since RecyclerView attaches the row itself.
        return new ZoneViewHolder(ItemZoneBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        ZoneModel zone = zonesList.get(position);
        holder.binding.zoneName.setText(zone.getName());
        holder.binding.zoneDescription.setText(zone.getDescription());
        // The divider is hidden under the last row only.
        holder.binding.line.setVisibility(position == zonesList.size() - 1 ? View.GONE : View.VISIBLE);
        // The zone and position are captured at bind time, so a row reports them until it is bound
        // again.
        holder.itemView.setOnClickListener(view -> listener.onZoneSelected(zone, position));
    }

    @Override
    public int getItemCount() {
        return zonesList.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views without id lookups.
     */
    static class ZoneViewHolder extends RecyclerView.ViewHolder {
        final ItemZoneBinding binding;

        ZoneViewHolder(ItemZoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
