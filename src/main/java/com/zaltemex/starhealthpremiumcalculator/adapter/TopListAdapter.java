/*
 * RecyclerView adapter that shows ImageModel images loaded with Glide from their image URLs and
 * reports a tapped row's position to an ImageSelectionHelper. Unlike the sibling adapters, it
 * leaves the row height as the item_marketing layout defines it, and setItems swaps in the
 * caller's list instead of copying into the current one.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.starhealthpremiumcalculator.R;
import com.zaltemex.starhealthpremiumcalculator.helpers.ImageSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.model.ImageModel;

import java.util.ArrayList;

public class TopListAdapter extends RecyclerView.Adapter<TopListAdapter.PremiumViewHolder> {

    private ArrayList<ImageModel> imagesList = new ArrayList<>();
    private final Context mContext;
    private ImageSelectionHelper listener;

    public TopListAdapter(ArrayList<ImageModel> imagesList, Context mContext, ImageSelectionHelper listener) {
        this.imagesList = imagesList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View carouselItemView = LayoutInflater.from(mContext).inflate(R.layout.item_marketing, parent, false);
        // The context must still be an Activity for this cast to succeed.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // No height is set here, so rows keep the layout's own height.
        return new PremiumViewHolder(carouselItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumViewHolder holder, int position) {
        // Glide loads each URL asynchronously into the holder's ImageView.
        Glide.with(mContext).load(imagesList.get(position).getImage_url()).into(holder.marketImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position captured at bind time is reported, not the ImageModel itself.
                listener.onImageClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    class PremiumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_image)
        ImageView marketImage;


        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(ArrayList<ImageModel> items) {
        // The adapter now holds the caller's list itself, so later changes the caller makes to it
        // show after the next notify; a null list would make getItemCount throw.
        this.imagesList = items;
        Log.d("MJ_IMG", "" + imagesList.size());
        notifyDataSetChanged();
    }
}
