package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BusinessCardsListTest extends AppTestBase {

    @Test
    public void cardsShowTheUserAndATappedCardIsSharedAsAnImage() throws Exception {
        signInAs(ANITA_PHONE);
        BusinessCardsList screen = Robolectric.buildActivity(BusinessCardsList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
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
        try (Cursor stored = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "title='bcard'", null, null)) {
            stored.moveToFirst();
            assertEquals(ContentUris.parseId(image), stored.getLong(0));
        }
    }
}
