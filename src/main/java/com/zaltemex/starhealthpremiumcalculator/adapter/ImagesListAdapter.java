/*
 * RecyclerView adapter that shows a grid of images described by JSON objects: each row loads its
 * "url" with Glide, and a tap opens ImageShareActivity with that URL. Row height is set when a row
 * is created, from the screen height, and setItems refills the list and redraws it.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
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
import com.zaltemex.starhealthpremiumcalculator.helpers.PremiumSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.m.ImageShareActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.PremiumViewHolder> {

    /**
     * Replaced in the constructor by the caller's list itself, so setItems also changes that
     * caller's list.
     */
    private ArrayList<JSONObject> imagesList = new ArrayList<>();
    private final Context mContext;
    private PremiumSelectionHelper listener;

    public ImagesListAdapter(ArrayList<JSONObject> imagesList, Context mContext, PremiumSelectionHelper listener) {
        this.imagesList = imagesList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View carouselItemView = LayoutInflater.from(mContext).inflate(R.layout.item_marketing_grid, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Unlike the brochure and premium lists, height comes from the screen height: a 1920 px
        // tall screen gives 1536, then 512 px per row.
        int height = (int) (metrics.heightPixels * .8);
        carouselItemView.getLayoutParams().height = height / 3;

        return new PremiumViewHolder(carouselItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumViewHolder holder, int position) {
        try {
            // A missing "url" throws JSONException, which is logged; the image load and the new
            // click listener are then skipped for this bind.
            String url = imagesList.get(position).getString("url");
            // Glide loads asynchronously into the row's ImageView, and the request is tied to the
            // lifecycle of mContext.
            Glide.with(mContext).load(url).into(holder.imageView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_user_share = new Intent(mContext, ImageShareActivity.class);
                    // ImageShareActivity receives the image's URL string under the "image" extra,
                    // not the image data.
                    intent_user_share.putExtra("image", url);
                    mContext.startActivity(intent_user_share);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    class PremiumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_image)
        ImageView imageView;

        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(ArrayList<JSONObject> items) {
        // Passing the adapter's own list empties it, because clear runs before addAll.
        this.imagesList.clear();
        this.imagesList.addAll(items);
        notifyDataSetChanged();
    }
}
