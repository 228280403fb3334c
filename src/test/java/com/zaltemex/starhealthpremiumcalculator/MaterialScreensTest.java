/*
 * Covers the marketing screens. The brochure list must show four entries and open the tapped one's
 * link in an ACTION_VIEW intent. The image grid must show twelve images and pass the tapped one's
 * url as the "image" extra to ImageShareActivity. The share screen must show the signed-in user's
 * name and phone and load the image. It shares a MediaStore row titled share through a chooser,
 * and starts nothing once FullMediaStore is registered as the media provider.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.starhealthpremiumcalculator.m.ImageShareActivity;
import com.zaltemex.starhealthpremiumcalculator.m.ImagesListActivity;
import com.zaltemex.starhealthpremiumcalculator.m.MaterialListActivity;

import host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MaterialScreensTest extends AppTestBase {

    @Test
    public void brochuresListTheirTitlesAndOpenTheLink() throws Exception {
        RecyclerView list = Robolectric.buildActivity(MaterialListActivity.class).setup().get().findViewById(R.id.brochures_rv);
        // Four brochures, and at least two rows laid out so row 1 can be read and tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("Family Health Optima brochure", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/brochures/family-health-optima.pdf", opened.getDataString());
    }

    @Test
    public void marketingImagesOpenTheShareScreenWithTheTappedImage() throws Exception {
        RecyclerView grid = Robolectric.buildActivity(ImagesListActivity.class).setup().get().findViewById(R.id.brochures_rv);
        // Twelve images, and at least two laid out so the second can be tapped; its url ends in
        // 2.png.
        waitFor(() -> grid.getAdapter().getItemCount() == 12 && grid.getChildCount() > 1);

        grid.getChildAt(1).performClick();
        Intent opened = nextStarted();
        assertEquals(ImageShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://api.example:5050/images/2.png", opened.getStringExtra("image"));
    }

    @Test
    public void theShareScreenShowsTheUserAndSharesASnapshot() throws Exception {
        signInAs(RAVI_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShareActivity.class)
                .putExtra("image", "https://api.example:5050/images/2.png");
        ImageShareActivity screen = Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.user_name_share)).getText().toString());
        assertEquals("9876543210", ((TextView) screen.findViewById(R.id.user_phone_share)).getText().toString());
        // The share button is pressed only after the image view has a drawable.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.sharableImage)).getDrawable() != null);

        screen.findViewById(R.id.share_image_btn).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stored row titled share must have the same id as the end of the shared Uri, so the
        // shared image is the saved snapshot.
        try (Cursor stored = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.TITLE + "='share'", null, null)) {
            stored.moveToFirst();
            assertEquals(ContentUris.parseId(image), stored.getLong(0));
        }

        // After FullMediaStore is registered under MediaStore.AUTHORITY, a second share must start
        // no activity within 500 ms.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        screen.findViewById(R.id.share_image_btn).performClick();
        assertNull("nothing to share when the image cannot be saved", AppHost.waitForStart(500));
    }
}
