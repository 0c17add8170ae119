/*
 * Bottom sheet showing a grid of feature shortcuts that open follow-up sheets. A static
 * SparseArray maps feature ids to FeatureItem records, each with an icon and a label, built once
 * when the class loads. initData copies the line-switch and question entries into the list the
 * adapter displays. Tapping a grid item routes by id to LineSwitchDialogFragment or
 * QuestionDialogFragment: it shows that sheet on the same fragment manager and then dismisses this
 * one. onClick does the same for layout views matched by view id.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.FeatureItem;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentMoreFeaturesDialog2Binding;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreFeaturesDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener, BaseDatabindingRecyclerViewAdapter.OnItemClickListener<FeatureItem> {
    private FragmentMoreFeaturesDialog2Binding mBinding;
    /**
     * Shared by all instances, filled once in the static block, and keyed by FeatureItem.id.
     */
    private static SparseArray<FeatureItem> featureItemSparseArray = new SparseArray<>();
    private BindingRecyclerViewAdapter<FeatureItem> featureAdapter;
    /**
     * Ids 0 to 4 serve as keys into featureItemSparseArray and are compared against item.id in
     * onItemClick.
     */
    private static int PERSONAL_CENTER = 0, MALL = 1, LINE_SWITCH = 2, QA = 3, REPORT = 4;
    private List<FeatureItem> featureItemList;


    static {
        // Each item pairs its id with a mipmap icon and a string resource for its label.
        FeatureItem info = new FeatureItem(PERSONAL_CENTER, R.mipmap.icon_personal_center, R.string.personl_center);
        featureItemSparseArray.put(info.id, info);


        info = new FeatureItem(MALL, R.mipmap.icon_mall, R.string.mall);
        featureItemSparseArray.put(info.id, info);

        info = new FeatureItem(LINE_SWITCH, R.mipmap.icon_line_swith, R.string.line_switch);
        featureItemSparseArray.put(info.id, info);

        info = new FeatureItem(QA, R.mipmap.icon_qa, R.string.qa);
        featureItemSparseArray.put(info.id, info);

        info = new FeatureItem(REPORT, R.mipmap.icon_report, R.string.report);
        featureItemSparseArray.put(info.id, info);

    }

    public static MoreFeaturesDialogFragment newInstance() {
        return new MoreFeaturesDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_features_dialog2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }


    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // The list is reused if the view is rebuilt, and clearing it first keeps exactly two
        // entries, LINE_SWITCH then QA, in that display order.
        if (featureItemList == null) {
            featureItemList = new ArrayList<>();
        } else {
            featureItemList.clear();
        }
        featureItemList.add(featureItemSparseArray.get(LINE_SWITCH));
        featureItemList.add(featureItemSparseArray.get(QA));
    }

    private void initView() {
        // Four columns per row, so the two current items fill half of the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mBinding.rcvFeature.setLayoutManager(gridLayoutManager);

        // item_feature receives each FeatureItem through its feature binding variable, and
        // clickHandler names the variable the adapter uses for click handling.
        featureAdapter = new BindingRecyclerViewAdapter<>(R.layout.item_feature)
                .setDataVariable(BR.feature);
        featureAdapter.setDataList(featureItemList);
        featureAdapter.setItemClickHandlerVariable(BR.clickHandler);
        featureAdapter.setOnItemClickListener(this);
        mBinding.rcvFeature.setAdapter(featureAdapter);
        // Adds 24dp spacing, converted to pixels, on both axes between grid cells.
        mBinding.rcvFeature.addItemDecoration(
                new SpaceItemDecoration(
                        DensityUtil.dip2px(getContext(), 24),
                        DensityUtil.dip2px(getContext(), 24), true));

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The personal center, mall and report branches do nothing.
        if (id == R.id.tvPersonalCenter) {

        } else if (id == R.id.tvLineSwitch) {
            // The new sheet is shown before this one is dismissed. The allowing-state-loss
            // dismissal tolerates a host whose state is already saved.
            LineSwitchDialogFragment.newInstance().show(getFragmentManager(), "lineSwitchDialog");
            dismissAllowingStateLoss();
        } else if (id == R.id.tvMall) {

        } else if (id == R.id.tvQA) {
            QuestionDialogFragment.newInstance().show(getFragmentManager(), "questionDialog");
            dismissAllowingStateLoss();
        } else if (id == R.id.tvReport) {

        }
    }

    @Override
    public void onItemClick(FeatureItem item) {
        // Only the line-switch and question ids open a sheet, and taps on any other item are
        // ignored.
        if (item.id == LINE_SWITCH) {
            LineSwitchDialogFragment.newInstance().show(getFragmentManager(), "lineSwitchDialog");
            dismissAllowingStateLoss();
        } else if (item.id == QA) {
            QuestionDialogFragment.newInstance().show(getFragmentManager(), "questionDialog");
            dismissAllowingStateLoss();
        }
    }
}
