/*
 * Binds the privacy policy layout's four child views into final fields. The inflate overloads
 * inflate R.layout.activity_privacy_policy and call bind, which looks up each view by id. A
 * successful bind returns a binding whose fields are all non-null. If any view is missing, bind
 * throws a NullPointerException that names the first absent id.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bannerAdsLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final WebView webview;

    /**
     * Private so that instances come only from bind after all four lookups have succeeded.
     */
    private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bannerAdsLayout, @NonNull RelativeLayout mainLayout,
            @NonNull Toolbar toolBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.bannerAdsLayout = bannerAdsLayout;
        this.mainLayout = mainLayout;
        this.toolBar = toolBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the call returns the layout root; parent only supplies
        // LayoutParams, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains all four ids, or binding fails with a
     * ClassCastException or a NullPointerException.
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id keeps the last id tried, so a break leaves the failing id for the error message. For
        // example, a layout without a tool_bar leaves id equal to R.id.tool_bar.
        missingId: {
            id = R.id.banner_ads_layout;
            LinearLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdsLayout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, bannerAdsLayout,
                    mainLayout, toolBar, webview);
        }
        // Converts the failing numeric id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
