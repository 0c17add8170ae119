/*
 * Gives bottom-sheet dialog fragments a shared hook. Once the activity is created, it pulls the
 * BottomSheetBehavior out of the sheet container's CoordinatorLayout params and dismisses the
 * dialog when the sheet reaches the hidden state. Subclasses can read the stored behavior, and
 * isShow reports whether the dialog is currently on screen.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Stays null until onActivityCreated finds a view and a behavior, so subclasses must
     * null-check it before use.
     */
    protected BottomSheetBehavior bottomSheetBehavior;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view == null){
            return;
        }
        // The fragment's root is placed inside the dialog's sheet container, and the behavior is
        // attached to that parent's CoordinatorLayout params, not to the root itself.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        bottomSheetBehavior = ((BottomSheetBehavior) behavior);
        if (bottomSheetBehavior != null) {
            // Dismiss the dialog once the sheet has been swiped away
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState){
                        case BottomSheetBehavior.STATE_HIDDEN:
                            // The allowing-state-loss variant avoids an exception when the swipe
                            // finishes after the host has already saved its state.
                            dismissAllowingStateLoss();
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
            });
        }
    }

    public boolean isShow() {
        // getDialog is null before the dialog is created and after it is destroyed, so both checks
        // are needed.
        return getDialog() != null && getDialog().isShowing();
    }
}
