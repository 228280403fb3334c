/*
 * Bottom-sheet dialog fragment that inflates the bottom_sheet_dialog layout in the DialogFragment
 * style. newInstance stores an item count under item_count in the fragment's arguments, which
 * survive when the system re-creates the fragment. The style is set in onCreate, the keyboard
 * resize mode when the dialog is built, and the content view in onCreateView.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PhoneBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String ARG_ITEM_COUNT = "item_count";

    public static PhoneBottomSheetDialog newInstance(int itemCount) {
        final PhoneBottomSheetDialog fragment = new PhoneBottomSheetDialog();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate rather than onCreateDialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resize mode shrinks the dialog window when the soft keyboard opens, so content at the
        // bottom of the sheet is not covered.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

    }

}
