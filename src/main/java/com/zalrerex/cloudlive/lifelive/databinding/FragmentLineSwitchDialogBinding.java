/*
 * Typed handle on the fragment_line_switch_dialog layout, exposing its title text, divider view
 * and segmented tab bar. No data variables are held, so the binding only gives direct access to
 * these views without lookups. The inflate methods inflate the layout under an optional parent or
 * detached, and bind wraps a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalrerex.cloudlive.lifelive.R;

public abstract class FragmentLineSwitchDialogBinding extends ViewDataBinding {

    @NonNull
    public final View splitLine;

    @NonNull
    public final SegmentTabLayout tlLine;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks; the subclass below
     * passes 0.
     */
    protected FragmentLineSwitchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              View splitLine, SegmentTabLayout tlLine, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splitLine = splitLine;
        this.tlLine = tlLine;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentLineSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLineSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root the view's layout params are generated from it even when
        // attachToRoot is false.
        return ViewDataBinding.<FragmentLineSwitchDialogBinding>inflateInternal(inflater, R.layout.fragment_line_switch_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLineSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLineSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Detached inflation: the root's own layout params are applied only once a parent adds it.
        return ViewDataBinding.<FragmentLineSwitchDialogBinding>inflateInternal(inflater, R.layout.fragment_line_switch_dialog, null, false, component);
    }

    public static FragmentLineSwitchDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLineSwitchDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from fragment_line_switch_dialog; the result is
        // cast to this type.
        return (FragmentLineSwitchDialogBinding) bind(component, view, R.layout.fragment_line_switch_dialog);
    }
}
