/*
 * Shows one calculated premium quote and offers ways to share it. onCreate reads a PremiumModel
 * from the JSON extra "data", the title and optional link extras, and the saved user, then fills
 * the bound text views and reveals optional rows. Each share action either builds a text summary
 * from those views and the model, or captures the card view as a bitmap. A captured bitmap is
 * stored in the media store through getImageUri, and the returned content URI is handed to a send
 * intent. The shared text is read back from the views, so onCreate must have populated them first.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.databinding.ActivityPremiumDetailsBinding;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumModel;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PremiumDetails extends AppCompatActivity {

    private ActivityPremiumDetailsBinding binding;
    /**
     * Policy title from the "title" extra, reused as the bold heading in the text summary.
     */
    String title;
    /**
     * Card captured by getScreenShot; only what it draws appears in shared images.
     */
    CardView premiumSharableLayout;
    TextView sumInsuredTV;
    TextView ageSlabTV;
    TextView adultCountTV;
    TextView childCountTV;
    TextView deductableAmtTV;
    TextView basePremiumTV;
    TextView taxAmtTV;
    TextView totalPremiumTV;
    TextView userDetailsTV;
    TextView policyNameTV;
    TextView btnSupport;
    LinearLayout deductibleLayout;
    LinearLayout btnSharePlan;
    LinearLayout btnShareToBWP;
    LinearLayout childLayout;
    private PremiumMeta meta;
    private PremiumModel premium;
    /**
     * Stays null when the "link" extra is absent, in which case the share-plan button is not
     * shown.
     */
    private String shareLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through view binding and sets its root as content, so the binding's fields are
        // ready for initViews.
        binding = ActivityPremiumDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must run before any setText below, since it assigns the view fields those
        // calls use.
        initViews();
        displayAd();
        //INIT METAS
        premium = new Gson().fromJson(getIntent().getExtras().getString("data"), PremiumModel.class);
        // GET PREF DATA
        //INIT DATA
        UserModel user = PrefStorageHelper.getSavedUserDetails(this);
        // Name and phone go on two lines; the user comes from PrefStorageHelper, not from the
        // intent.
        userDetailsTV.setText(user.getUser_name() + " \n " + user.getPhone());
        title = getIntent().getExtras().getString("title");
        policyNameTV.setText(title);
        sumInsuredTV.setText("₹" + premium.getSum_assured());
        // When the lower age equals 16, 91 or 152, it is labelled in days and the upper age in
        // years. For example, low 91 and up 5 give "91 Days -5 Years", while low 18 and up 35 give
        // "18 -35 Years".
        if (premium.getLow_age() == 16 || premium.getLow_age() == 91 || premium.getLow_age() == 152) {
            ageSlabTV.setText(premium.getLow_age() + " Days -" + premium.getUp_age() + " Years");
        } else {
            ageSlabTV.setText(premium.getLow_age() + " -" + premium.getUp_age() + " Years");
        }
        // Passing null as the default keeps shareLink null when no link was sent, and the
        // share-plan button is shown only when one was.
        shareLink = getIntent().getExtras().getString("link", null);
        if (shareLink != null) {
            btnSharePlan.setVisibility(View.VISIBLE);
        }
        //ANIMATIONS
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        // Fades the support button between half and full opacity every 250 ms, reversing each
        // cycle and repeating without end.
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(250);
        btnSupport.setAnimation(alphaAnimation);
        btnSupport.startAnimation(alphaAnimation);
        // Counts are prefixed with an empty string so setText receives a String rather than an
        // int, which TextView would treat as a resource id.
        adultCountTV.setText("" + premium.getAdults());
        childCountTV.setText("" + premium.getChild());
        basePremiumTV.setText("₹" + premium.getBase_premium());
        taxAmtTV.setText("₹" + premium.getTax_amount());
        // The deductible row is shown only for a positive amount; zero or a negative amount keeps
        // the layout's default visibility.
        if (premium.getDeductable() > 0) {
            deductibleLayout.setVisibility(View.VISIBLE);
            deductableAmtTV.setText("" + premium.getDeductable());
        }
        totalPremiumTV.setText("₹" + premium.getPremium_amount());
        PackageManager pm = getPackageManager();
        // The share-to-business button appears only when package com.whatsapp.w4b is installed, as
        // checked through isPackageInstalled.
        boolean appW4B = isPackageInstalled("com.whatsapp.w4b", pm);
        if (appW4B) {
            btnShareToBWP.setVisibility(View.VISIBLE);
        }
        // The child row is shown only when the quote includes at least one child.
        if (premium.getChild() > 0) {
            childLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies views from the view binding into fields so other methods can use short names. Only
     * the share_photo button gets its click listener here.
     */
    private void initViews() {
        sumInsuredTV = binding.policyAmount;
        ageSlabTV = binding.ageSlabTv;
        adultCountTV = binding.adultCountTv;
        childCountTV = binding.childCountTv;
        deductableAmtTV = binding.deductableAmtTv;
        basePremiumTV = binding.basePremiumTv;
        taxAmtTV = binding.taxTv;
        totalPremiumTV = binding.totalPremiumTv;
        userDetailsTV = binding.userDetails;
        policyNameTV = binding.policyName;
        btnSupport = binding.supportBtn;
        deductibleLayout = binding.deductableLayout;
        btnSharePlan = binding.sharePlanBc;
        btnShareToBWP = binding.sharePhotoBwp;
        childLayout = binding.childLayout;
        premiumSharableLayout = binding.premiumSharableLayout;
        // Routes clicks to sharePremium, which dispatches on the view id. Here that id is
        // share_photo, so a tap shares the screenshot through the chooser.
        binding.sharePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePremium(view);
            }
        });
    }

    /**
     * Makes the banner container visible and asks Utils to load an ad into it. Any exception is
     * logged under ADS and the screen carries on without the ad.
     */
    private void displayAd() {
        try {
            RelativeLayout adLayout = findViewById(R.id.banner_ads_layout);
            adLayout.setVisibility(View.VISIBLE);
            Utils.loadFacebookBannerAd(this, adLayout);
        } catch (Exception e) {
            Log.d("ADS", "error", e);
        }
    }

    /**
     * Asking for package info serves as an existence test: if it is found the package is
     * installed, and NameNotFoundException means it is not.
     */
    private boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends the summary from getPremiumData as plain text through the system chooser; the View
     * argument is not read.
     */
    public void startTextShare(View view) {
        String message = getPremiumData();
        Log.d("MESSAGE", message);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    /**
     * Builds the text summary line by line, taking formatted amounts (with the rupee sign already
     * added) from the text views and raw numbers from the model.
     */
    private String getPremiumData() {
        StringBuilder message = new StringBuilder();
        message.append("Dear Customer,")
                .append("\n")
                .append("Details of Star Health *")
                .append(title)
                .append("* are:")
                .append("\n")
                .append("SumInsured: ").append(sumInsuredTV.getText().toString()).append("\n");

        // The deductible line is included for any non-zero value, negatives too, whereas onCreate
        // shows the deductible row only for positive ones.
        if (premium.getDeductable() != 0) {
            message.append("Deductible: ").append("" + premium.getDeductable()).append("\n");
        }

        message.append("Age: ").append(ageSlabTV.getText().toString()).append("\n");

        // A positive type takes precedence over plan: type 2 prints SILVER and any other positive
        // type prints GOLD. Otherwise plan 1 prints PLAN A and any other positive plan prints PLAN
        // B. When both are zero or less, no plan line is written.
        if (premium.getType() > 0) {
            message.append("Plan: ").append((premium.getType() == 2) ? "SILVER" : "GOLD").append("\n");
        } else if (premium.getPlan() > 0) {
            message.append("Plan: ").append((premium.getPlan() == 1) ? "PLAN A" : "PLAN B").append("\n");
        }

        message.append("Adult: ").append("" + premium.getAdults()).append("\n")
                .append("Child: ").append("" + premium.getChild()).append("\n")
                .append("Term: ").append("" + premium.getTenure_years()).append("\n")
                .append("Base Premium: ").append(basePremiumTV.getText().toString()).append("\n")
                .append("Tax: ").append(taxAmtTV.getText().toString()).append("\n")
                .append("Total Premium: ").append(totalPremiumTV.getText().toString()).append("\n");
        return message.toString();
    }

    /**
     * Opens a chat link for the phone number in the string resource, restricted to package
     * com.whatsapp. If no activity handles it, a toast shows the URL.
     */
    public void openWP(View view) {
        String url = "https://api.whatsapp.com/send?phone=" + getString(R.string.phone);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setPackage("com.whatsapp");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp required " + url, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view's id. share_photo shares at once, and share_text shares the
     * text summary. share_photo_wp and share_photo_bwp first open a bottom sheet asking for a
     * phone number, and they differ only in the target package. Any other id does nothing.
     */
    public void sharePremium(View view) {
        if (view.getId() == R.id.share_photo) {
            shareImage(this, getScreenShot());
        } else if (view.getId() == R.id.share_photo_wp) {
            // The sheet's button, not this tap, triggers the capture, so the screenshot shows the
            // card as it is when the button is pressed.
            BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.DialogFragment);
            View dialogView = LayoutInflater.from(PremiumDetails.this).inflate(R.layout.bottom_sheet_dialog, null, false);
            final TextInputEditText editText = dialogView.findViewById(R.id.wp_phone);
            LinearLayout btnWp = dialogView.findViewById(R.id.btnWp);
            btnWp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    shareImageOnWhatsApp(PremiumDetails.this, getScreenShot(), editText.getText().toString());
                }
            });
            sheetDialog.setContentView(dialogView);
            sheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            sheetDialog.show();

        } else if (view.getId() == R.id.share_text) {
            startTextShare(view);
        } else if (view.getId() == R.id.share_photo_bwp) {
            BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.DialogFragment);
            View dialogView = LayoutInflater.from(PremiumDetails.this).inflate(R.layout.bottom_sheet_dialog, null, false);
            final TextInputEditText editText = dialogView.findViewById(R.id.wp_phone);
            LinearLayout btnWp = dialogView.findViewById(R.id.btnWp);
            btnWp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    shareImageOnBisWhatsApp(PremiumDetails.this, getScreenShot(), editText.getText().toString());
                }
            });
            sheetDialog.setContentView(dialogView);
            sheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            sheetDialog.show();
        }
    }

    /**
     * Copies the card's drawing cache into a new bitmap before disabling the cache, since turning
     * the cache off can release the cached bitmap. The copy stays valid for sharing.
     */
    public Bitmap getScreenShot() {
        premiumSharableLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(premiumSharableLayout.getDrawingCache());
        premiumSharableLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Stores the bitmap via getImageUri and opens a chooser with it as EXTRA_STREAM. A null URI,
     * for example while storage permission is being requested, means nothing is shared.
     */
    public void shareImage(Context context, Bitmap bitmap) {
        Uri imgUri = getImageUri(context, bitmap);
        if (imgUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*"); // setting type to image
            String message = getString(R.string.share_text); // read but not attached
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri); // adding image to intent
            try {
                startActivity(Intent.createChooser(shareIntent, "Share")); // starting intent
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the image straight to package com.whatsapp with no chooser; if that package is absent,
     * the exception is only printed.
     */
    public void shareImageOnWhatsApp(Context context, Bitmap bitmap, String phone) {
        Uri imageUri = getImageUri(context, bitmap); // getting uri from the bitmap image
        if (imageUri != null) // if uri found
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image"); // setting type to image
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra("jid", "91" + phone + "@s.whatsapp.net");
            String message = getString(R.string.share_text); // read but not attached
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri); // adding Image to Intent

            try {
                startActivity(shareIntent); // starting intent
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as shareImageOnWhatsApp, but aimed at package com.whatsapp.w4b, the package onCreate
     * checks before showing its button.
     */
    public void shareImageOnBisWhatsApp(Context context, Bitmap bitmap, String phone) {
        Uri imageUri = getImageUri(context, bitmap); // getting uri from the bitmap image
        if (imageUri != null) // if uri found
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image"); // setting type to image
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.putExtra("jid", "91" + phone + "@s.whatsapp.net");
            String message = getString(R.string.share_text); // read but not attached
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri); // adding Image to Intent
            try {
                startActivity(shareIntent); // starting intent
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks a storage path by API level. From M up to below Q, the file is written only when write
     * permission is already granted. Otherwise permission is requested and null is returned, so
     * the current share is dropped and the user must tap again. Below M, and from Q on, saveImage
     * inserts through the media store.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        Log.d("SHARE", "get");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.d("SHARE", "n q");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return saveImageOld(inImage);
                } else {
                    String[] mPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, mPermissions, 101);
                    return null;
                }
            } else {
                return saveImage(inContext, inImage);
            }
        } else {
            Log.d("SHARE", "q");
            return saveImage(inContext, inImage);
        }
    }

    /**
     * Writes the bitmap as PNG into a pictures folder on external storage and registers that file
     * with the media store. It returns the new content URI, or null on any exception.
     */
    private Uri saveImageOld(Bitmap image) {
        File path = new File(Environment.getExternalStorageDirectory().toString() + "/pictures");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The fixed name premium.png means each share overwrites the previous file.
        File imageFile = new File(path, "premium.png");
        try {
            OutputStream fout = new FileOutputStream(imageFile);
            saveImageToStream(image, fout);
            ContentValues contentValues = contentValues();
            contentValues.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
            // DATA points the new row at the file just written; insert itself may return null.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
            return null;
        }
    }

    private ContentValues contentValues(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division on one and
        // not the other.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }

    /**
     * Compresses at full quality and closes the stream. Failures are printed and swallowed, and a
     * null stream is skipped without writing.
     */
    private void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Reuses an already stored image with the same title, otherwise inserts a new one
    private Uri saveImage(Context inContext, Bitmap inImage) {
        Log.d("SHARE", "save");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = "";
        String[] proj = {MediaStore.Images.Media._ID};
        // Looks for an existing image titled premium followed by the model id; for example, id 7
        // matches the title premium7.
        Cursor cursor = inContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Images.Media.TITLE + "='" + "premium" + premium.getId() + "'", null, null);
        // When a row matches, the first one's id is turned into a content URI and returned. The
        // bitmap passed in is stored only when nothing matches.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
        } else {
            cursor.close();
            // insertImage returns the new content URI as a string, which is parsed below, or null
            // when the store refuses the image.
            path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "premium" + premium.getId(), null);
        }
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Opens shareLink in whatever app handles it; its button is shown only when a link was passed
     * in.
     */
    public void sharePlanLink(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    /**
     * Ends the activity, returning to the previous screen; the View argument is not read.
     */
    public void close(View view) {
        finish();
    }
}
