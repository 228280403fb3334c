/*
 * Drives the business-card screen under Robolectric. Signed in as Anita, it checks that the list
 * holds nine cards and that the first two show her name and phone. It then taps a card, confirms
 * the dialog and expects an image chooser whose stream Uri points at the MediaStore row titled
 * bcard. Next it registers FullMediaStore under the media authority and repeats the share,
 * expecting no activity start and no uncaught exception on the main thread. The thread's handler
 * is swapped only inside the try and restored in finally.
 */
package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.starhealthpremiumcalculator.bcard.BusinessCardsList;

import host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardsListTest extends AppTestBase {

    @Test
    public void cardsShowTheUserAndATappedCardIsSharedAsAnImage() throws Exception {
        signInAs(ANITA_PHONE);
        BusinessCardsList screen = Robolectric.buildActivity(BusinessCardsList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // More than one child must be laid out before the loop reads rows 0 and 1 by child index.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals(9, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals("Anita Sharma", ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            assertEquals("9123456780", ((TextView) list.getChildAt(i).findViewById(R.id.phone)).getText().toString());
        }

        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The row titled bcard must exist, and its first column must equal the id at the end of
        // the shared Uri, so the shared image is the one that was stored.
        try (Cursor stored = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "title='bcard'", null, null)) {
            stored.moveToFirst();
            assertEquals(ContentUris.parseId(image), stored.getLong(0));
        }

        // Exceptions thrown during the failing share are collected here rather than ending the
        // test. The final assertion then reports them, and the list must stay empty.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
            list.getChildAt(1).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertNull("nothing to share when the image cannot be saved", AppHost.waitForStart(500));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }
}
