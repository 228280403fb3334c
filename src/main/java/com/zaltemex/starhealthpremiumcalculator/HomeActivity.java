/*
 * Drives the home screen. onCreate binds the views, preloads an exit interstitial, wires the
 * drawer and button actions, then fetches the plan grid, a marketing image carousel and zone
 * records through ApiConnection callbacks. The saved user is read from PrefStorageHelper on every
 * onStart, shown, then replaced by a server fetch whose reply is both displayed and saved back.
 * Saved user, version and promotion records decide whether the profile-update, app-update and
 * promotion panels appear. Pressing back shows the preloaded interstitial when it is ready, and
 * its dismissal opens the exit dialog; otherwise the dialog opens at once.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chahinem.pageindicator.PageIndicator;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.zaltemex.starhealthpremiumcalculator.adapter.PremiumListAdapter;
import com.zaltemex.starhealthpremiumcalculator.adapter.TopListAdapter;
import com.zaltemex.starhealthpremiumcalculator.bcard.BusinessCardsList;
import com.zaltemex.starhealthpremiumcalculator.helpers.ImageSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.helpers.PremiumSelectionHelper;
import com.zaltemex.starhealthpremiumcalculator.m.ImagesListActivity;
import com.zaltemex.starhealthpremiumcalculator.m.MaterialListActivity;
import com.zaltemex.starhealthpremiumcalculator.model.AdConfig;
import com.zaltemex.starhealthpremiumcalculator.model.AdModel;
import com.zaltemex.starhealthpremiumcalculator.model.ImageModel;
import com.zaltemex.starhealthpremiumcalculator.model.PremiumMeta;
import com.zaltemex.starhealthpremiumcalculator.model.UserModel;
import com.zaltemex.starhealthpremiumcalculator.utils.ComingSoonActivity;
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper;
import com.zaltemex.starhealthpremiumcalculator.utils.PrivacyPolicy;
import com.zaltemex.starhealthpremiumcalculator.utils.Utils;
import com.zaltemex.starhealthpremiumcalculator.volley.API;
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection;
import com.zaltemex.starhealthpremiumcalculator.volley.Helper;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both selection listeners: PremiumListAdapter and TopListAdapter receive method
 * references to onPremiumSelected and onImageClicked when they are built, so taps in either list
 * come back here.
 */
public class HomeActivity extends AppCompatActivity implements PremiumSelectionHelper, ImageSelectionHelper {

    /**
     * Despite the view id, the handler set in onCreate only hides the profile-update panel;
     * opening the edit screen is the job of btnOpenEdit.
     */
    @BindView(R.id.open_edit)
    Button btnHidePop;
    /**
     * Starts empty and is handed to the adapter at construction; getPremiums builds a new list for
     * each response and passes it to adapter.setItems instead of adding here.
     */
    private ArrayList<PremiumMeta> premiumsList = new ArrayList<>();
    @BindView(R.id.premium_rv)
    RecyclerView premiumRV;
    @BindView(R.id.toggle_nav)
    ImageView btnToggleNav;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.share_app)
    TextView btnShareApp;
    @BindView(R.id.btn_team)
    TextView btnTeam;
    @BindView(R.id.button)
    Button btnOpenEdit;
    PremiumListAdapter adapter;
    @BindView(R.id.update_prof_layout)
    ConstraintLayout includeProfUpdate;
    @BindView(R.id.update_app_layout)
    ConstraintLayout includeAppUpdate;
    /**
     * Set from preferences in onCreate and onStart and replaced by the server reply in
     * getUserDetails; setUserDetails dereferences it, so it must be assigned before that method
     * runs.
     */
    UserModel currentUser;
    /**
     * These sit in the navigation header, which NavigationView inflates itself, so they are looked
     * up through getHeaderView in onCreate rather than bound by ButterKnife.
     */
    TextView userNameTV, userPhoneTV;
    @BindView(R.id.support_btn)
    TextView btnSupportHome;
    /**
     * Read from a string resource; every WhatsApp support link on this screen uses it, including
     * drawer items that have no handler of their own.
     */
    private String contactPhone;
    @BindView(R.id.promotion_layout)
    ConstraintLayout includePromotion;
    @BindView(R.id.imageView3)
    ImageView promotionImage;
    @BindView(R.id.scrollText)
    TextView scrollText;
    @BindView(R.id.txtPromotion)
    TextView txtPromotion;
    @BindView(R.id.buttonUpdateApp)
    Button btnUpdateApp;
    @BindView(R.id.txtUpdateNotice)
    TextView txtUpdateNotice;
    @BindView(R.id.notNowUpdate)
    Button btnNotNowUpdate;
    private TopListAdapter topListAdapter;
    @BindView(R.id.market_rv)
    DiscreteScrollView discreteScrollView;
    @BindView(R.id.user_name_tv)
    TextView userNameMain;
    @BindView(R.id.pageIndicator)
    PageIndicator pageIndicator;
    @BindView(R.id.btnViewMore)
    Button btnViewMore;
    /**
     * Shared with TopListAdapter, which is built around this list; getMarketingImages clears and
     * refills it on each response.
     */
    private ArrayList<ImageModel> images;
    /**
     * Non-null only between a successful AdMob load and the ad's dismissal, so onBackPressed
     * treats null as not ready.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd_exit_admob;
    /**
     * Audience Network exit ad; readiness is checked through isAdLoaded when back is pressed, and
     * it is released in onDestroy.
     */
    private InterstitialAd interstitialAd_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because ButterKnife resolves the annotated fields from the
        // inflated layout; every bound field used below depends on it.
        ButterKnife.bind(this);
        // The exit interstitial is loaded from the network named in AdConfig, so it has time
        // to load before the user presses back. Only "FAN" (case-insensitive) selects the Facebook
        // loader. Any other value uses AdMob.
        if (new AdConfig(this).getAdNetwork().equalsIgnoreCase("FAN")) {
            interstitialAd_exit_method();
        } else {
            interstitialAd_exit_method_admob();
        }
        // The banner is requested regardless of which network was chosen for the exit ad above.
        displayAd();
        contactPhone = getString(R.string.phone);
        currentUser = PrefStorageHelper.getSavedUserDetails(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Index 0 is the first header view attached to the drawer; the support text and user name
        // fields are read from it.
        View header = navigationView.getHeaderView(0);
        TextView supportText = header.findViewById(R.id.support);
        TextView rateText = findViewById(R.id.rate_us);
        // Opacity goes from 0.5 to 1 over 250 ms and then reverses, with no repeat limit, so the
        // support link pulses for as long as the header is shown.
        AlphaAnimation anim = new AlphaAnimation(0.5f, 1f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(250);
        supportText.setAnimation(anim);
        supportText.startAnimation(anim);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, EditProfileActivity.class));
            }
        });
        btnOpenEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, EditProfileActivity.class));

            }
        });
        btnHidePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                includeProfUpdate.setVisibility(View.GONE);
            }
        });
        btnNotNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                includeAppUpdate.setVisibility(View.GONE);
            }
        });
        // The update banner sends the user to the store listing through the same path as the
        // rate-us link.
        btnUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRateUs(view);
            }
        });

        btnSupportHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsappFor(contactPhone);

            }
        });
        supportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsappFor(contactPhone);
            }
        });
        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRateUs(view);
            }
        });
        btnTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MyTeamActivity.class));
            }
        });
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Ids that have their own branch below; any drawer item not in this list, for
                // example one added to the menu later, falls to the WhatsApp support chat.
                ArrayList<Integer> loopList = new ArrayList<>();
                loopList.add(R.id.m_hos_list);
                loopList.add(R.id.m_accidental);
                loopList.add(R.id.m_travel);
                loopList.add(R.id.m_brochures);
                loopList.add(R.id.m_material);
                loopList.add(R.id.m_privacy);
                loopList.add(R.id.m_share);
                loopList.add(R.id.m_more);
                loopList.add(R.id.m_card);
                loopList.add(R.id.team_chat);
                loopList.add(R.id.team_add_member);
                if (!loopList.contains(item.getItemId())) {
                    openWhatsappFor(contactPhone);
                } else if (item.getItemId() == R.id.m_hos_list) {
                    openInBrowser("https://www.starhealth.in/network-hospitals");
                } else if (item.getItemId() == R.id.m_brochures) {
                    startActivity(new Intent(HomeActivity.this, MaterialListActivity.class));
                } else if (item.getItemId() == R.id.m_material) {
                    startActivity(new Intent(HomeActivity.this, ImagesListActivity.class));
                } else if (item.getItemId() == R.id.m_feedback) {
                    // feedback has no action here
                }else if (item.getItemId() == R.id.m_privacy) {
                    startActivity(new Intent(HomeActivity.this, PrivacyPolicy.class));
                } else if (item.getItemId() == R.id.m_share) {
                    openShare();
                } else if (item.getItemId() == R.id.m_accidental) {
                    startActivity(new Intent(HomeActivity.this, ComingSoonActivity.class));
                } else if (item.getItemId() == R.id.m_travel) {
                    startActivity(new Intent(HomeActivity.this, ComingSoonActivity.class));
                } else if (item.getItemId() == R.id.m_more) {
                    // The market scheme opens the store app's publisher search; when no app
                    // handles it, ActivityNotFoundException switches to the web search page with
                    // the same flags.
                    try {
                        Uri uri = Uri.parse("market://search?q=pub:Sample Developer");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        setFlags(goToMarket);
                        startActivity(goToMarket);

                    } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("http://play.google.com/store/search?q=pub:Sample Developer");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                                    uri);
                            setFlags(goToMarket);
                            startActivity(goToMarket);

                    }

                }
                else if (item.getItemId() == R.id.m_card) {
                    startActivity(new Intent(HomeActivity.this, BusinessCardsList.class));
                } else if (item.getItemId() == R.id.team_add_member) {
                    // Contacts permission is a runtime grant from Marshmallow on. The check is on
                    // READ_CONTACTS alone, but both read and write are requested under code 150,
                    // which onRequestPermissionsResult matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(HomeActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 150);
                        } else {
                            startActivity(new Intent(HomeActivity.this, SearchPersonActivity.class));
                        }
                    } else {
                        startActivity(new Intent(HomeActivity.this, SearchPersonActivity.class));
                    }

                } else if (item.getItemId() == R.id.team_chat) {
                    startActivity(new Intent(HomeActivity.this, MyTeamActivity.class));
                }
                // Returning true tells NavigationView the selection was handled, so the item is
                // shown as selected.
                return true;
            }
        });
        userNameTV = header.findViewById(R.id.userNameTV);
        userPhoneTV = header.findViewById(R.id.userPhoneTV);
        images = new ArrayList<>();
        // TopListAdapter receives the same images list that getMarketingImages refills later.
        topListAdapter = new TopListAdapter(images, this, this::onImageClicked);
        discreteScrollView.setAdapter(topListAdapter);
        // Lets a fling carry the carousel past several items instead of stopping at the next one.
        discreteScrollView.setSlideOnFling(true);
        btnToggleNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only opens the drawer; when it is already open nothing happens.
                if (!drawer.isOpen()) {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        // Plans are laid out two per row.
        premiumRV.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PremiumListAdapter(premiumsList, this, this::onPremiumSelected);
        premiumRV.setAdapter(adapter);

        // implement setOnRefreshListener event on SwipeRefreshLayout
        swipeRefreshLayout.setRefreshing(true);

        // A pull-to-refresh reloads plans, images and the user, but not zones, which are fetched
        // once in onCreate; the spinner set just above is stopped only by getPremiums' callbacks.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getPremiums();
                        getMarketingImages();
                        getUserDetails();
                    }
                }
        );

        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShare();
            }
        });

        // User details are not requested here because onStart, which follows onCreate, already
        // fetches them.
        getPremiums();
        getMarketingImages();
        getZones();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 150 is the request code sent by the add-member drawer item.
        if (requestCode == 150)
            startActivity(new Intent(HomeActivity.this, SearchPersonActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reading on every onStart picks up whatever was saved while another screen was in
        // front; the server fetch below then replaces it.
        currentUser = PrefStorageHelper.getSavedUserDetails(this);
        setUserDetails();
        getUserDetails();
    }

    private void setUserDetails() {

        // A null or empty level shows the profile-update panel; a non-empty level hides it and
        // reveals the team button. Nothing here hides the team button again.
        if (currentUser.getLevel() != null) {
            if (currentUser.getLevel().isEmpty()) {
                includeProfUpdate.setVisibility(View.VISIBLE);
            } else {
                btnTeam.setVisibility(View.VISIBLE);
                includeProfUpdate.setVisibility(View.GONE);
            }
        } else {
            includeProfUpdate.setVisibility(View.VISIBLE);
        }
        // In this record getAd_network holds a version number and getAd_unit the notice text shown
        // in the update banner. For example, with a build version of 1.5, a stored "1.6" shows the
        // banner and a stored "1.5" does not.
        AdModel v = PrefStorageHelper.getVersion(this);
        if (v != null && v.getAd_network() != null) {
            Log.e("update", "" + v.getAd_network());
            // The update banner appears only when the stored value, parsed as a number, is greater
            // than this build's version name (1.29). A non-numeric value makes parseDouble throw
            // NumberFormatException, and nothing here catches it.
            if (Double.parseDouble(BuildConfig.VERSION_NAME) < Double.parseDouble(v.getAd_network())) {
                includeAppUpdate.setVisibility(View.VISIBLE);
                txtUpdateNotice.setText(v.getAd_unit());
                Log.e("update", "" + v.getAd_network());
            }
        }
        // The promotion record reuses AdModel fields: getAd_network is the headline, getInfo the
        // button label, getAd_unit the link opened by both the button and the panel, and getImage
        // the picture.
        AdModel p = PrefStorageHelper.getPromotion(this);

        // Only an active value of exactly 2 shows the promotion; a missing record or any other
        // value hides the panel.
        if (p != null && p.getActive() == 2) {
            includePromotion.setVisibility(View.VISIBLE);
            txtPromotion.setText(p.getAd_network());
            btnViewMore.setText(p.getInfo());
            Log.e("update", "" + p.getAd_network());
            btnViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInBrowser(p.getAd_unit());
                }
            });
            includePromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInBrowser(p.getAd_unit());
                }
            });
            // This can run from a network callback after the user has started leaving, so the
            // image load is skipped once the activity is finishing.
            if (!isFinishing()) {
                Glide.with(this)
                        .load(p.getImage())
                        .into(promotionImage);
            }
        } else {
            includePromotion.setVisibility(View.GONE);
        }

        // The name is written twice, once in the drawer header and once as the greeting in the
        // main layout.
        userNameTV.setText(currentUser.getUser_name());
        userNameMain.setText("Hello, " + currentUser.getUser_name());
        userPhoneTV.setText(currentUser.getPhone());
    }

    /**
     * Appends the Firebase user id to the user endpoint. Only a reply whose status is "success"
     * (any case) updates the screen and preferences; other statuses, malformed JSON and network
     * errors leave the saved user as it was.
     */
    private void getUserDetails() {
        ApiConnection connection = new ApiConnection(this);
        String uid = FirebaseAuth.getInstance().getUid();
        String api = API.GET_USER_BY_ID + uid;
        connection.ParseVolleyJsonObjectGet(api, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    if (object.getString("status").equalsIgnoreCase("success")) {
                        Gson gson = new Gson();

                        UserModel userModel = gson.fromJson(object.getJSONObject("user").toString(), UserModel.class);
                        currentUser = userModel;
                        // The parsed user is shown first and then saved, so the next onStart
                        // begins from this copy.
                        setUserDetails();
                        PrefStorageHelper.saveUserDetails(HomeActivity.this, userModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Expects a JSON array and saves each element's JSON under its one-based index as the key: a
     * three-zone reply writes keys "1", "2" and "3".
     */
    private void getZones() {
        ApiConnection connection = new ApiConnection(this);
        String api = API.GET_ZONES;
        connection.ParseVolleyJsonObjectGet(api, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                try {
                    JSONArray data = new JSONArray(response);

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject child = data.getJSONObject(i);
                        PrefStorageHelper.saveString(HomeActivity.this, "" + (i + 1), child.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Makes the banner container visible and loads the Facebook banner into it; any exception is
     * only logged, so a banner failure does not stop onCreate.
     */
    private void displayAd() {
        try {
            RelativeLayout layout = findViewById(R.id.banner_ads_layout);
            layout.setVisibility(View.VISIBLE);
            Utils.loadFacebookBannerAd(this, layout);

        } catch (Exception ex) {
            Log.d("ADS", "error", ex);
        }

    }

    /**
     * Each array entry's "url" field becomes an ImageModel. With a 12-entry reply the carousel
     * holds the first 9; a non-array reply throws after the list was cleared, leaving it empty.
     */
    private void getMarketingImages() {
        ApiConnection connection = new ApiConnection(this);
        String url = API.GET_MARKETING_MATERIAL;
        connection.ParseVolleyJsonObjectGet(url, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                images.clear();
                try {
                    JSONArray all = new JSONArray(response);
                    // At most the first 9 entries are read; fewer are all shown.
                    for (int i = 0; i < 9 && i < all.length(); i++) {
                        ImageModel image = new ImageModel(all.getJSONObject(i).getString("url"));
                        images.add(image);
                        Log.d("MJ_IMG", all.getJSONObject(i).getString("url") + " " + i);
                    }
                    topListAdapter.setItems(images);
                    // Starts the automatic advance once the adapter has items; the page indicator
                    // is attached after that, to the same scroll view.
                    infiniteScrollImages(10);
                    pageIndicator.attachTo(discreteScrollView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Registers a listener that, whenever the carousel lands on item i, sets the next target to i
     * + 1 and reschedules; the first target is position 1.
     */
    private void infiniteScrollImages(int count) {
        discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
                currentPosition = i + 1;
                scrollToPosition();
            }
        });

        currentPosition = 1;
        scrollToPosition();

    }

    /**
     * Target position for the next automatic scroll. The scheduled runnable reads this field when
     * it runs, not when it is posted, so the latest value wins.
     */
    private int currentPosition;
    /**
     * Hold the single pending auto-scroll, so each new schedule can cancel the previous one before
     * posting.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Cancels any pending step and schedules the next one 3 seconds later. When the target equals
     * the item count it wraps to 0: with 9 images, landing on item 8 sets the target to 9, which
     * equals the count, so the carousel returns to the first image. An empty adapter scrolls
     * nowhere.
     */
    private void scrollToPosition() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }


        runnable = () -> {
            if (topListAdapter.getItemCount() != 0) {
                if (topListAdapter.getItemCount() == currentPosition) {
                    // Posting defers the smooth scroll to the view's message queue.
                    discreteScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            discreteScrollView.smoothScrollToPosition(0);
                        }
                    });
                } else {
                    discreteScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            discreteScrollView.smoothScrollToPosition(currentPosition);
                        }
                    });
                }
            }
        };

        // A fresh Handler bound to the calling thread's looper; these calls come from UI
        // callbacks, so the scroll runs on the main thread.
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Shares the share_text resource plus the store link as plain text through a system chooser,
     * so the user picks the target app each time.
     */
    private void openShare() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text)+"\n https://play.google.com/store/apps/details?id=com.zaltemex.starhealthpremiumcalculator");
        startActivity(Intent.createChooser(i, "Share Using"));
    }

    /**
     * Opens the hospital list and promotion links; the string is parsed as given with no scheme
     * check and no fallback.
     */
    private void openInBrowser(String url) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * The intent is limited to the com.whatsapp package, so no other app can take it. When that
     * app is missing, the ActivityNotFoundException is caught and a toast shows the link instead.
     */
    private void openWhatsappFor(String phoneNumber) {

        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.whatsapp");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "WhatsApp required " + url, Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Both callbacks stop the refresh spinner first. The "message" text feeds the scrolling line,
     * and setSelected(true) is what lets a marquee TextView scroll. Each "data" element is then
     * mapped to PremiumMeta by Gson. A missing key throws before setItems, leaving the grid
     * unchanged.
     */
    private void getPremiums() {
        ApiConnection connection = new ApiConnection(this);
        String api = API.GET_HOME;
        connection.ParseVolleyJsonObjectGet(api, 1, new Helper() {
            @Override
            public void backResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    scrollText.setText( jsonObject.getString("message"));
                    scrollText.setSelected(true);
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    ArrayList<PremiumMeta> premiums = new ArrayList<>();
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject object = data.getJSONObject(index);
                        Gson gson = new Gson();
                        PremiumMeta premiumMeta = gson.fromJson(object.toString(), PremiumMeta.class);
                        premiums.add(premiumMeta);
                    }
                    adapter.setItems(premiums);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void backErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each integer flag becomes a boolean extra that is true only for 1: a has_zones of 1 sends
     * "zone" true, while 0 or 2 send false. id, family, title and link are passed unchanged to the
     * calculator screen.
     */
    @Override
    public void onPremiumSelected(PremiumMeta premiumMeta, int position) {
        Intent intent = new Intent(this, PremiumCalculator.class);
        intent.putExtra("plan", premiumMeta.getHas_ab() == 1);
        intent.putExtra("n_g", premiumMeta.getHas_normal_gold() == 1);
        intent.putExtra("g_s", premiumMeta.getHas_gold_silver() == 1);
        intent.putExtra("f_i", premiumMeta.getHas_family_indi() == 1);
        intent.putExtra("s_i", premiumMeta.getHas_surplus_inter() == 1);
        intent.putExtra("multi", premiumMeta.getMulti_tenure() == 1);
        intent.putExtra("id", premiumMeta.getId());
        intent.putExtra("family", premiumMeta.getIs_family());
        intent.putExtra("title", premiumMeta.getName());
        intent.putExtra("link", premiumMeta.getLink());
        intent.putExtra("zone", premiumMeta.getHas_zones() == 1);
        startActivity(intent);
    }

    /**
     * Every carousel image opens the full image list; the tapped position is not passed on.
     */
    @Override
    public void onImageClicked(int position) {
        startActivity(new Intent(this, ImagesListActivity.class));
    }

    /**
     * Loads the AdMob interstitial for the "exit" placement. On load the ad is kept and given a
     * callback that clears the field and opens the exit dialog when dismissed, so a later back
     * press goes straight to the dialog. A failed load leaves the field null, with the same
     * effect.
     */
    private void interstitialAd_exit_method_admob() {
        Log.e("msg2", "");
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, PrefStorageHelper.getAdPlacement(this, "exit").getAd_unit(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                        super.onAdLoaded(interstitialAd);

                        interstitialAd_exit_admob = interstitialAd;

                        interstitialAd_exit_admob
                                .setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        interstitialAd_exit_admob = null;
                                        showExitDialog();
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                    }
                });
    }

    /**
     * Builds the Audience Network interstitial for the "exit" placement; of its callbacks only
     * dismissal acts, opening the exit dialog, and readiness is checked later with isAdLoaded.
     */
    private void interstitialAd_exit_method() {
        AdModel adPlacement = PrefStorageHelper.getAdPlacement(this, "exit");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                showExitDialog();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd_exit = new InterstitialAd(this, adPlacement.getAd_unit());
        interstitialAd_exit.loadAd(interstitialAd_exit.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // The Audience Network ad is destroyed here before the activity goes; the AdMob field gets
        // no matching call.
        if (interstitialAd_exit != null) {
            interstitialAd_exit.destroy();
        }
        super.onDestroy();
    }

    /**
     * Picks the ad by the exit placement's network; when the matching ad is ready it is shown and
     * the dialog follows its dismissal, otherwise the dialog opens at once. super is not called,
     * so back never closes the activity itself; only the dialog's exit button calls finish.
     */
    @Override
    public void onBackPressed() {
        if (PrefStorageHelper.getAdPlacement(this, "exit").getAd_network().equalsIgnoreCase("FAN")) {
            if (interstitialAd_exit != null && interstitialAd_exit.isAdLoaded())
                interstitialAd_exit.show();
            else {
                showExitDialog();
            }
        } else {
            if (interstitialAd_exit_admob != null)
                interstitialAd_exit_admob.show(HomeActivity.this);
            else {
                showExitDialog();
            }
        }
    }

    /**
     * Inflates the custom exit layout; the window background is made transparent so only the
     * layout's own shape is visible. Exit finishes the activity, rate-us opens the store listing.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View root = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        builder.setView(root);
        AppCompatButton btnExit = root.findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        root.findViewById(R.id.btn_rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRateUs(v);
            }
        });

        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
    }

    /**
     * Tries the store app's market scheme first; any exception falls back to the web listing
     * through viewInBrowser.
     */
    public void startRateUs(View view) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zaltemex.starhealthpremiumcalculator"));
            startActivity(browserIntent);
        } catch (Exception anfe) {
            viewInBrowser(HomeActivity.this, "https://play.google.com/store/apps/details?id=com.zaltemex.starhealthpremiumcalculator");
        }

    }

    /**
     * resolveActivity is checked first, so when no app can open the link nothing is started and
     * nothing is thrown.
     */
    private void viewInBrowser(HomeActivity homeActivity, String url) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (marketIntent.resolveActivity(homeActivity.getPackageManager()) != null) {
            homeActivity.startActivity(marketIntent);
        }
    }
    /**
     * NO_HISTORY keeps the store screen out of this app's back stack once the user leaves it. From
     * Lollipop onward, NEW_DOCUMENT is used. Older versions use CLEAR_WHEN_TASK_RESET.
     */
    public void setFlags(Intent goToMarket) {
        // Used on both the market and the web intents of the more-apps drawer item.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
    }

    /**
     * Reports the up action as handled without navigating anywhere.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }
}
