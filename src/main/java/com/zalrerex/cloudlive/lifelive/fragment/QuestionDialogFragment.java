/*
 * Bottom sheet that lists questions and replies and sends new questions through the
 * activity-scoped LifeLiveViewModel. It extends the plain BottomSheetDialogFragment, so it does
 * not get the hide-to-dismiss callback of BaseBottomSheetDialogFragment. onViewCreated builds the
 * adapter and input handling first, then attaches the view model, whose questionList LiveData
 * pushes each new list straight into the adapter. The send button is enabled only while the input
 * has text, and sending clears the field and reports failures with a toast. onResume fixes the
 * sheet height at 390dp.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.MultipleTypeBindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentQuestionListDialogBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class QuestionDialogFragment extends BottomSheetDialogFragment {

    /**
     * View type ids. initView maps each one to its own item layout.
     */
    private static final int TYPE_QUESTION = 0, TYPE_REPLY = 1;
    private FragmentQuestionListDialogBinding mBinding;
    private LifeLiveViewModel mViewModel;

    private MultipleTypeBindingRecyclerViewAdapter<QuestionEntity> questionAdapter;

    public QuestionDialogFragment() {

    }
    public static QuestionDialogFragment newInstance() {
        return new QuestionDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_list_dialog,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            View view = mBinding.getRoot();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Converts 390dp to pixels and writes it into the attached root's existing layout
            // params.
            layoutParams.height = DensityUtil.dip2px(getContext(), 390);
        }
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        questionAdapter = new MultipleTypeBindingRecyclerViewAdapter<>();
        // For each entity the adapter asks onGetItemViewType for a type, then inflates the layout
        // registered for that type.
        questionAdapter.setLayoutRes(TYPE_QUESTION, R.layout.item_life_question)
                .setLayoutRes(TYPE_REPLY, R.layout.item_life_reply)
                .setOnBindViewHolderListener(new MultipleTypeBindingRecyclerViewAdapter.OnBindViewHolderListener<QuestionEntity>() {
                    @Override
                    public void onBindViewHolder(ViewDataBinding viewDataBinding, QuestionEntity questionEntity, int i) {
                        // Both item layouts expose a variable named item, so one binding call
                        // serves either view type.
                        viewDataBinding.setVariable(BR.item, questionEntity);
                    }
                })
                .setOnGetItemViewTypeListener(new MultipleTypeBindingRecyclerViewAdapter.OnGetItemViewTypeListener<QuestionEntity>() {
                    @Override
                    public int onGetItemViewType(QuestionEntity questionEntity) {
                        // An entity whose isAnswer is true maps to TYPE_REPLY, which is 1, and
                        // uses item_life_reply. Every other entity maps to TYPE_QUESTION, which is
                        // 0, and uses item_life_question.
                        return questionEntity.isAnswer() ? TYPE_REPLY : TYPE_QUESTION;
                    }
                });
        mBinding.recyclerView.setAdapter(questionAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear in the send handler, so
                // the button turns off after each send.
                mBinding.btnSend.setEnabled(s.length() > 0);
            }
        });

        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read before the field is cleared. Clearing fires the watcher, which
                // disables the button.
                String content = mBinding.editText.getText().toString();
                mBinding.editText.setText("");
                // mViewModel is assigned in initViewModel right after initView, so it is set
                // before any click can arrive. The success value is discarded, and the list shown
                // changes only through the questionList observer.
                mViewModel.sendQuestion(content)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // getContext is null once the fragment is detached, and the toast
                                // is skipped in that case.
                                Context context = getContext();
                                if (context != null) {
                                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }


    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        // The observer is bound to the fragment's own lifecycle, so LiveData delivers updates only
        // while the fragment is at least started and removes the observer when the fragment is
        // destroyed.
        mViewModel.questionList.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(List<QuestionEntity> questionEntities) {
                // Each emission replaces the adapter's entire data list rather than appending to
                // it.
                questionAdapter.setDataList(questionEntities);
            }
        });
    }
}
