/*
 * Typed handle on the fragment_more_features_dialog2 layout, whose only exposed view is the
 * feature RecyclerView. The inflate methods build it from the layout resource, attached to an
 * optional parent or detached, and bind wraps a view already inflated from that layout. The
 * overloads without a component forward DataBindingUtil's default component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

public abstract class FragmentMoreFeaturesDialog2Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcvFeature;

    protected FragmentMoreFeaturesDialog2Binding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, RecyclerView rcvFeature) {
        super(_bindingComponent, _root, _localFieldCount);
        // This RecyclerView is also the layout's root, since the subclass passes slot 0 of its
        // bindings here.
        this.rcvFeature = rcvFeature;
    }

    @NonNull
    public static FragmentMoreFeaturesDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMoreFeaturesDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated RecyclerView to root; false uses root only to build
        // its layout params.
        return ViewDataBinding.<FragmentMoreFeaturesDialog2Binding>inflateInternal(inflater, R.layout.fragment_more_features_dialog2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMoreFeaturesDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMoreFeaturesDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Detached inflation with no parent: params on the RecyclerView element wait until it is
        // added to a parent.
        return ViewDataBinding.<FragmentMoreFeaturesDialog2Binding>inflateInternal(inflater, R.layout.fragment_more_features_dialog2, null, false, component);
    }

    public static FragmentMoreFeaturesDialog2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoreFeaturesDialog2Binding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The view should be the RecyclerView inflated as this layout's root; the result is cast
        // to this type.
        return (FragmentMoreFeaturesDialog2Binding) bind(component, view, R.layout.fragment_more_features_dialog2);
    }
}
