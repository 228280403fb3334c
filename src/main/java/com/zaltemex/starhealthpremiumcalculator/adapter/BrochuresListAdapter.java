/*
 * RecyclerView adapter that lists brochures from JSON objects: each row shows the object's
 * "title", and a tap opens its "link" as a URI with ACTION_VIEW. Row height is fixed when a row is
 * created, from the screen width, and setItems replaces the contents and redraws the whole list.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BrochuresListAdapter extends RecyclerView.Adapter<BrochuresListAdapter.PremiumViewHolder> {

    /**
     * The constructor swaps this initial list for the caller's list itself, not a copy, so
     * setItems later clears and refills the caller's list too.
     */
    private ArrayList<JSONObject> brochuresList = new ArrayList<>();
    private final Context mContext;
    private PremiumSelectionHelper listener;

    public BrochuresListAdapter(ArrayList<JSONObject> brochuresList, Context mContext, PremiumSelectionHelper listener) {
        this.brochuresList = brochuresList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View carouselItemView = LayoutInflater.from(mContext).inflate(R.layout.item_brochures, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Row height is a third of 80% of the screen width: a 1080 px wide screen gives 864, then
        // 288 px per row.
        int height = (int) (metrics.widthPixels * .8);
        carouselItemView.getLayoutParams().height = height / 3;
        return new PremiumViewHolder(carouselItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumViewHolder holder, int position) {
        try {
            // If "title" or "link" is missing, the JSONException is logged and the holder keeps
            // the text and click listener from its previous bind.
            holder.titleTV.setText(brochuresList.get(position).getString("title"));
            String url = brochuresList.get(position).getString("link");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the start succeed even from a non-Activity context; the link
                    // string is parsed as given.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(browserIntent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return brochuresList.size();
    }

    class PremiumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleTV;


        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(ArrayList<JSONObject> items) {
        // Clearing comes before copying, so passing the adapter's own list, such as the one given
        // to the constructor, leaves it empty.
        this.brochuresList.clear();
        this.brochuresList.addAll(items);
        notifyDataSetChanged();
    }
}
