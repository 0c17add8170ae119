/*
 * Bottom sheet that lists network lines as tabs and switches to the one tapped. On resume it fixes
 * the sheet's root height at 160dp and fetches the line list from the activity-scoped
 * LifeLiveViewModel. Each CDNItem becomes a numbered tab title, and the item marked selected is
 * preselected. A tab tap looks up the CDNItem at the same index and passes it to the view model,
 * and a failure of either call shows a toast. The view model is obtained in onViewCreated, so it
 * is set before onResume fetches the list.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentLineSwitchDialogBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LineSwitchDialogFragment extends BaseBottomSheetDialogFragment {
    private FragmentLineSwitchDialogBinding mBinding;
    private LifeLiveViewModel mViewModel;
    /**
     * Tab positions index straight into this list, so it must hold the same items, in the same
     * order, as the tab titles. Each fetch replaces it with the entity's list.
     */
    private List<CDNItem> cdnItems = new ArrayList<>();

    public LineSwitchDialogFragment() {
    }

    public static LineSwitchDialogFragment newInstance() {
        return new LineSwitchDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_line_switch_dialog,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        mBinding.tlLine.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Ignores taps that arrive before the first list has loaded.
                if (cdnItems.isEmpty() || mViewModel == null) return;
                CDNItem cdnItem = cdnItems.get(position);
                // Switch to the selected line using its first operator
                mViewModel.setNetwork(position, cdnItem.getOperators().get(0)).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(getActivity() == null) return;
                        // The toast is skipped once the fragment is detached from its activity.
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so this sheet shares one LifeLiveViewModel
        // instance with other fragments of the same activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    private void getNetworkList() {
        mViewModel.getNetworkList().subscribe(new Consumer<NetWorkEntity>() {
            @Override
            public void accept(NetWorkEntity netWorkEntity) throws Exception {
                if(getActivity() == null) return;
                // clear empties the previous list object, and then the field is pointed at the
                // list from the new entity.
                cdnItems.clear();
                cdnItems = netWorkEntity.getCdnItems();
                if (cdnItems.isEmpty()) return;
                List<String> titleList = new ArrayList<>();
                int selectPosition = 0;
                for (int i = 0, size = cdnItems.size(); i < size; i++) {
                    CDNItem cdnItem = cdnItems.get(i);
                    titleList.add(getResources().getString(R.string.netword_line_title, i + 1));
                    if (cdnItem.isSelected()) {
                        // titleList grows in step with i, so size minus one equals i. With three
                        // lines where the second is selected, selectPosition becomes 1. If several
                        // are marked, the last one wins, and if none is marked, tab 0 is used.
                        selectPosition = titleList.size() - 1;
                    }
                }
                if (titleList.isEmpty()) return;
                mBinding.tlLine.setTabData(titleList.toArray(new String[]{}));
                mBinding.tlLine.setCurrentTab(selectPosition);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(getActivity() == null) return;
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            View view = mBinding.getRoot();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Converts 160dp to pixels and writes it into the root's existing layout params, which
            // are present here because the view is already attached to the sheet.
            layoutParams.height = DensityUtil.dip2px(getContext(),160);
        }
        // The list is fetched on every resume, so reopening or returning to the sheet refreshes
        // the lines and the selected tab.
        getNetworkList();
    }

}
