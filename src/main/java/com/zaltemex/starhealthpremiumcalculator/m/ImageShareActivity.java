/*
 * Shows an image from a URL with the saved user's name and phone laid over it, then lets the user
 * send a snapshot of that composed layout through the system share sheet. onCreate fills the text
 * from stored user details and loads the image named in the intent through Glide. Once the image
 * loads, it is shown and the layout background takes the image's dark muted colour. shareImageNow
 * captures shareLayout as a bitmap, getImageUri writes it to the media store under the title
 * "share", and shareImage passes the resulting Uri to a chooser.
 */
package com.zaltemex.starhealthpremiumcalculator.m;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaltemex.starhealthpremiumcalculator.R;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;

import java.io.ByteArrayOutputStream;

public class ImageShareActivity extends AppCompatActivity {
    /**
     * getScreenShot captures this layout, so the shared picture is exactly what it shows,
     * including the name and phone text.
     */
    private RelativeLayout shareLayout;
    TextView name,phone;
    UserModel userModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        displayAd();
        ImageView image = findViewById(R.id.sharableImage);
        shareLayout = findViewById(R.id.sharable_layout);
        name = findViewById(R.id.user_name_share);
        phone = findViewById(R.id.user_phone_share);
        // Saved user details must exist, because the two setText calls below dereference the
        // result.
        userModel = PrefStorageHelper.getSavedUserDetails(this);
        name.setText(userModel.getUser_name());
        phone.setText(userModel.getPhone());
        // The "image" extra is required. submit() has no view target, so the bitmap reaches the
        // ImageView only through this listener, which runs on Glide's thread; the views are set on
        // the UI thread.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getExtras().getString("image"))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its own handling, so a failed load
                        // leaves the image empty and the background unchanged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        runOnUiThread(() -> {
                            image.setImageBitmap(resource);
                            // Palette extracts colours in the background and delivers the result
                            // to onGenerated.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@Nullable Palette palette) {
                                    // Falls back to the black colour resource when the image
                                    // yields no dark muted swatch.
                                    shareLayout.setBackgroundColor(palette.getDarkMutedColor(getResources().getColor(R.color.black)));
                                }
                            });
                        });
                        return false;
                    }
                })
                .submit();

    }

    /**
     * Any failure while showing the banner is logged and swallowed, so the screen still opens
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

    public Bitmap getScreenShot() {
        // The drawing cache is built only while caching is enabled, so it is read between enabling
        // and disabling it.
        shareLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(shareLayout.getDrawingCache());
        shareLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void shareImage(Context context, Bitmap src) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        Uri uri = getImageUri(context,src);
        // Nothing is shared when the image could not be saved.
        if (uri == null) return;
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

        try {
            // Wrapping the intent in a chooser lets the user pick the target app each time; if no
            // app can take it, the exception is printed and nothing else happens.
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public Uri getImageUri(Context context, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String[] projection = { MediaStore.Images.Media._ID };
        // Looks for an earlier shared image so it can be replaced
        String selection = MediaStore.Images.Media.TITLE + "='share'";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                        null);

        // Only one image titled "share" is kept. If one exists, the first match is deleted and a
        // fresh one is inserted, so repeated shares do not pile up copies. A store that refuses the
        // image gives null.
        if(cursor.getCount() <= 0) {
            cursor.close();
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
            return path == null ? null : Uri.parse(path);
        } else {
            cursor.moveToFirst();
            // Only the first matching row's id is used; any further rows titled share are left in
            // the store.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            context.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
            return path == null ? null : Uri.parse(path);
        }



    }

    /**
     * Takes a View to match the signature of a click handler; it snapshots the current layout and
     * shares it in one step.
     */
    public void shareImageNow(View view) {
        shareImage(this,getScreenShot());
    }

    /**
     * Ends this activity, which returns the user to the previous screen.
     */
    public void close(View view) {
        finish();
    }
}
