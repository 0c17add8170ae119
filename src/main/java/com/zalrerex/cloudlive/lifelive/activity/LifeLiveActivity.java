/*
 * Runs a live-room screen. It binds the layout, connects the chat, like, refresh, exit and "more"
 * controls to a LifeLiveViewModel, and then watches that view model's LiveData to switch between
 * loading, content, error, waiting and ended views. The callbacks built in initView read
 * mViewModel, which initViewModel assigns right after them in the same init call. The LiveStatus
 * value decides which containers and view stubs are visible, and the cameraShow and
 * waitForStartTime observers re-read that status so they agree with it. Playback is loaded on
 * resume, stopped on pause and released on destroy, while a kick or force-out stops playback and
 * shows a blocking dialog that finishes the activity.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.databinding.ActivityLifeLiveBinding;
import com.zalrerex.cloudlive.lifelive.databinding.ItemLifeChatBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutBottomBarBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutFloatLayerBinding;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.cloudlive.lifelive.glide.transfromations.CropCircleTransformation;
import com.zalrerex.cloudlive.lifelive.indicators.CustomLineScaleIndicator;
import com.zalrerex.cloudlive.lifelive.manager.MemberJoinAnimManager;
import com.zalrerex.cloudlive.lifelive.utils.EmoticonUtil;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.HtParams;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.utils.JSONObjectUtils;
import com.zalrerex.widget.MultipleStatusLayout;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class LifeLiveActivity extends AppCompatActivity {
    private ActivityLifeLiveBinding mBinding;
    /**
     * Include bindings cached from mBinding in initView, so the listeners and observers reach the
     * float layer and bottom bar without walking the root binding each time.
     */
    private LayoutFloatLayerBinding mLayoutFloatLayerBinding;
    private LayoutBottomBarBinding mLayoutBottomBarBinding;

    /**
     * Read from the intent's "token" extra and handed to the view model through HtParams; it is
     * null when the extra is absent, and nothing here checks it.
     */
    private String mToken;
    private LifeLiveViewModel mViewModel;
    private BindingRecyclerViewAdapter<ChatEntity> chatAdapter;
    /**
     * Created lazily by ensureMoreFeaturesDialogFragment and kept, so repeated taps reuse the same
     * dialog instance.
     */
    private MoreFeaturesDialogFragment moreFeaturesDialogFragment;
    /**
     * Receives every user delivered by memberJoinEvent and animates the entry tips inside
     * llEnterTips.
     */
    private MemberJoinAnimManager memberJoinAnimManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be bound before init, because initView reaches every view through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_life_live);

        init();
    }

    private void init() {
        mToken = getIntent().getStringExtra("token");
        // initView runs first because the observers registered in initViewModel use chatAdapter,
        // memberJoinAnimManager and the cached include bindings, which initView creates.
        initView();
        initViewModel();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 配置loading样式
        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        AVLoadingIndicatorView avLoadingIndicatorView = loadingView.findViewById(R.id.avloading);
        avLoadingIndicatorView.setIndicator(new CustomLineScaleIndicator());
        avLoadingIndicatorView.setIndicatorColor(Color.parseColor("#40A0FF"));
        mBinding.multipleStatusLayout.setLoadingView(loadingView);
        mBinding.multipleStatusLayout.setErrorLayoutId(R.layout.layout_error);
        // Loading stays visible until the liveStatus observer moves the layout to content or
        // error.
        mBinding.multipleStatusLayout.showLoading();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat list against the bottom bar instead of the top
        // of the list area.
        layoutManager.setStackFromEnd(true);
        mLayoutFloatLayerBinding = mBinding.layoutFloatLayer;
        RecyclerView recyclerView = mLayoutFloatLayerBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter binds each ChatEntity to the chatInfo variable, and the listener below then
        // overwrites tvContent with styled text built from the same entity.
        chatAdapter = new BindingRecyclerViewAdapter<>(R.layout.item_life_chat)
                .setDataVariable(BR.chatInfo)
                .setOnBindViewHolderListener(new BindingRecyclerViewAdapter.OnBindViewHolderListener<ChatEntity>() {
            @Override
            public void onBindViewHolder(ViewDataBinding binding, ChatEntity chatEntity, int position) {
                Context context = binding.getRoot().getContext();
                String msg = chatEntity.getMsg();
                String nickname = chatEntity.getNickname();
                String role = chatEntity.getRole();
                // atEndIndex counts the leading characters to colour: the "@name" part of a reply
                // plus the nickname and its colon.
                int color, atEndIndex = 0;
                if (TextUtils.equals(role, "spadmin") || TextUtils.equals(role, "admin")) {
                    color = context.getResources().getColor(R.color.life_chat_admin_name);
                } else {
                    color = context.getResources().getColor(R.color.life_chat_user_name);
                }

                ItemLifeChatBinding chatBinding = (ItemLifeChatBinding) binding;
                // Clearing the text matters because recycled rows would otherwise keep the
                // previous entity's content.
                if (TextUtils.isEmpty(msg)) {
                    chatBinding.tvContent.setText("");
                    return;
                }
                // Only messages wrapped in braces are parsed as JSON; if parsing yields null, or
                // the type is not "reply", the raw message text is shown unchanged.
                if (msg.startsWith("{") && msg.endsWith("}")) {
                    JSONObject jsonObject = JSONObjectUtils.unEscapeHtml(msg);
                    if (jsonObject != null) {
                        String content = jsonObject.optString("content");
                        String xid = jsonObject.optString("xid");
                        String replayedUser = jsonObject.optString("nickname");
                        String type = jsonObject.optString("type");
                        if (TextUtils.equals(type, "reply")) { // 回复信息
                            String replayUserName = replayedUser;
                            User user = mViewModel.getUser();
                            // 如果被回复的是自己 则显示
                            if (user != null && TextUtils.equals(user.getXid(), xid)) {
                                replayUserName = getResources().getString(R.string.you);
                            }
                            msg = "@" + replayUserName + " " + content;
                            // Example: replied-to name "Ann" and content "hi" give msg "@Ann hi"
                            // and atEndIndex 4, which covers "@Ann".
                            atEndIndex = replayUserName.length() + 1;
                        }
                    }
                }
                // Without a nickname the plain text is set directly, so neither the emoticon
                // conversion nor the colour span is applied.
                if (TextUtils.isEmpty(nickname)) {
                    chatBinding.tvContent.setText(msg);
                    return;
                }
                if (!TextUtils.isEmpty(nickname)) {
                    // Nicknames longer than five characters are cut and given an ellipsis, so
                    // "Alexander" becomes "Alexa..." (8 characters).
                    if (nickname.length() > 5) {
                        nickname = nickname.substring(0, 5) + "...";
                    }
                    msg = nickname + "：" + msg;
                    // The +1 counts the full-width colon. Continuing the reply example with
                    // nickname "Bob": msg is "Bob：@Ann hi" and atEndIndex is 4 + 4 = 8, so the
                    // span colours "Bob：@Ann" and leaves the message body alone.
                    atEndIndex += nickname.length() + 1;
                }

                // EmoticonUtil builds the spannable from the composed text, passing "mipmap" as
                // the resource type argument.
                SpannableString spannableString = EmoticonUtil.getEmoticonString(context, msg, "mipmap");
                if (atEndIndex > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(color), 0, atEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                chatBinding.tvContent.setText(spannableString);
            }
        });

        recyclerView.setAdapter(chatAdapter);
        // Adds 5dp of spacing between chat rows through SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(this, 5f), true));
        mLayoutBottomBarBinding = mLayoutFloatLayerBinding.layoutBottomBar;
        mBinding.chatInputBox.setOnSendMessageListener(new ChatInputBox.OnSendMessageListener() {
            @Override
            public void onSendMessage(String msg) {
                // The input box is hidden before the send starts. A successful send does nothing
                // further, and a failure shows the throwable's message in a short toast.
                mBinding.chatInputBox.setVisibility(View.GONE);
                mViewModel.sendChatMessage(msg).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        // 消息发送成功 ，暂不处理
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 消息发送失败，Toast 提示
                        Toast.makeText(LifeLiveActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // This listener fires once, when the wait stub is first inflated. It binds the inflated
        // layout to the view model with this activity as lifecycle owner, so its LiveData
        // expressions keep updating. It has to be registered before inflateViewStubLiveWait can
        // run.
        mBinding.viewStubLiveWait.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                ViewDataBinding binding = DataBindingUtil.bind(inflated);
                binding.setVariable(BR.viewmodel, mViewModel);
                binding.setLifecycleOwner(LifeLiveActivity.this);
            }
        });
        mLayoutBottomBarBinding.tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.chatInputBox.setVisibility(View.VISIBLE);
                // Makes the hidden input box visible and gives it focus; dispatchTouchEvent hides
                // it again on a touch outside its bounds.
                mBinding.chatInputBox.requestInputBoxFocus(true);
            }
        });

        mLayoutBottomBarBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreFeaturesDialogFragment();
            }
        });
        mLayoutBottomBarBinding.ivFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.sendLike();
            }
        });
        // A single listener serves both close icons, on the float layer and on the root layout, so
        // either one asks for exit confirmation.
        View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        };
        mLayoutFloatLayerBinding.ivClose.setOnClickListener(closeClickListener);
        mBinding.ivClose.setOnClickListener(closeClickListener);
        mLayoutFloatLayerBinding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the icon 360 degrees over 1000 ms as feedback while the view model
                // reloads; the root-layout refresh icon below does the same.
                mLayoutFloatLayerBinding.ivRefresh.animate().rotationBy(360).setDuration(1000);
                mViewModel.reload();
            }
        });
        mBinding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ivRefresh.animate().rotationBy(360).setDuration(1000);
                mViewModel.reload();
            }
        });

        // Glide loads the audio drawable as an animated GIF into the audio-only layout.
        Glide.with(this).asGif().load(R.drawable.audio).into(mBinding.layoutAudio.ivAudio);
        // The manager is given the llEnterTips container in which it shows member-join tips.
        memberJoinAnimManager = new MemberJoinAnimManager(mLayoutFloatLayerBinding.llEnterTips);
    }

    /**
     * 初始化 viewmodel
     */
    private void initViewModel() {
        // ViewModelProviders scopes the view model to this activity, but init is still called with
        // fresh HtParams every time onCreate runs.
        mViewModel = ViewModelProviders.of(this).get(LifeLiveViewModel.class);
        HtParams htParams = new HtParams();
        htParams.token = mToken;
        // The video container view is passed to the view model so playback can be attached to it.
        htParams.videoViewContainer = mBinding.videoContainer;
        mViewModel.init(htParams);

        mBinding.setViewmodel(mViewModel);
        // A lifecycle owner is required for the layout's data-binding expressions to follow
        // LiveData changes.
        mBinding.setLifecycleOwner(this);
        // 直播状态监听
        mViewModel.liveStatus.observe(this, new Observer<LiveStatus>() {
            @Override
            public void onChanged(LiveStatus liveStatus) {
                if (liveStatus == null) {
                    return;
                }
                // Status codes handled: 0 loading, 1 waiting, 2 live, 3 ended, 4 error; any other
                // value leaves the views unchanged.
                switch (liveStatus.getCurrentStatus()) {
                    case 2:
                        // 直播中
                        if (mBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            mBinding.multipleStatusLayout.showContent();
                        }
                        mBinding.videoContainer.setVisibility(View.VISIBLE);
                        // The audio layout appears only when cameraShow is exactly FALSE; a null
                        // value counts as camera shown and hides it.
                        mBinding.layoutAudio.getRoot().setVisibility(
                                Boolean.FALSE.equals(mViewModel.cameraShow.getValue()) ? View.VISIBLE : View.GONE);
                        hideViewStudLiveWait();
                        hideViewStudLiveStop();
                        break;
                    case 1:
                        // 等待中
                        if (mBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            mBinding.multipleStatusLayout.showContent();
                        }
                        mBinding.videoContainer.setVisibility(View.GONE);
                        hideViewStudLiveStop();
                        // The wait layout is inflated only while the countdown is positive; the
                        // value is unboxed, so waitForStartTime must already hold one when status
                        // 1 arrives.
                        if (mViewModel.waitForStartTime.getValue() > 0) {
                            inflateViewStubLiveWait();
                        }
                        break;
                    case 4:
                        // 错误
                        hideViewStudLiveStop();
                        // The error layout registered in initView is shown once; the stop layout
                        // is hidden first so it cannot cover it.
                        if (mBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_ERROR) {
                            mBinding.multipleStatusLayout.showError();
                        }
                        break;
                    case 3:
                        // 结束
                        if (mBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            mBinding.multipleStatusLayout.showContent();
                        }
                        mBinding.multipleStatusLayout.showContent();
                        mBinding.videoContainer.setVisibility(View.GONE);
                        mBinding.layoutAudio.getRoot().setVisibility(View.GONE);
                        // The ended state hides video and audio and shows the stop stub, inflating
                        // it on first use.
                        inflateViewStubLiveStop();
                        break;
                    case 0:
                        // 直播加载中
                        if (mBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_LOADING) {
                            mBinding.multipleStatusLayout.showLoading();
                        }
                        mBinding.videoContainer.setVisibility(View.GONE);
                        hideViewStudLiveWait();
                        hideViewStudLiveStop();
                        break;
                }
            }
        });
        // 没有摄像头布局显示
        mViewModel.cameraShow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveStatus liveStatus = mViewModel.liveStatus.getValue();
                // Applies the same rule as the live case of the status observer, so the audio
                // layout ends up the same whichever LiveData changes last: visible only when the
                // camera is off and the status is 2. The Boolean is unboxed, so a null value would
                // throw here.
                if (aBoolean || liveStatus == null || liveStatus.getCurrentStatus() != 2) {
                    mBinding.layoutAudio.getRoot().setVisibility(View.GONE);
                } else {
                    mBinding.layoutAudio.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        // 聊天监听
        mViewModel.chatList.observe(this, new Observer<List<ChatEntity>>() {
            @Override
            public void onChanged(List<ChatEntity> chatEntities) {
                chatAdapter.setDataList(chatEntities);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutFloatLayerBinding.recyclerView.getLayoutManager();
                // Integer.MIN_VALUE is LinearLayoutManager's "no offset" value, so the last item
                // is placed by the manager's default alignment, which with stackFromEnd pins it to
                // the bottom.
                linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        });
        // 等待开始计时
        mViewModel.waitForStartTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The wait layout is kept only while the countdown is positive and the status is
                // waiting or not yet known. For example, a value of 0, or any value once the
                // status has become 2, hides it.
                if(integer > 0) {
                    LiveStatus liveStatus = mViewModel.liveStatus.getValue();
                    if(liveStatus == null || liveStatus.getCurrentStatus() == 1) {
                        return;
                    }
                }
                hideViewStudLiveWait();
            }
        });
        // 点赞数
        mViewModel.totalLike.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null total is shown as "0".
                mLayoutBottomBarBinding.tvFavorNum.setText(integer == null ? "0" : integer.toString());
            }
        });
        // 新点赞
        mViewModel.newLikeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each new like event passes its value to favorLayout.addFavor for the floating
                // like animation.
                mLayoutFloatLayerBinding.favorLayout.addFavor(integer);
            }
        });
        mViewModel.memberJoinEvent.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Each joining user is passed on to the manager created at the end of initView.
                memberJoinAnimManager.memberJoin(user);
            }
        });
        // 主播信息
        mViewModel.zhubo.observe(this, new Observer<ZhuBo>() {
            @Override
            public void onChanged(ZhuBo zhuBo) {
                // The host's p150 image is loaded into the audio layout's avatar, circle-cropped
                // with a 7dp value and white as transformation arguments, with the default avatar
                // shown until it loads.
                Glide.with(LifeLiveActivity.this).load(zhuBo.getP150())
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(LifeLiveActivity.this,
                                        DensityUtil.dip2px(LifeLiveActivity.this, 7), Color.WHITE))
                                .placeholder(R.drawable.default_avatar))
                        .into(mBinding.layoutAudio.ivAvator);
            }

        });
        // 踢出
        mViewModel.memberKickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true event triggers the exit; false is ignored, and the Boolean is
                // unboxed, so null would throw.
                if (!aBoolean) {
                    return;
                }
                memberOut(getResources().getString(R.string.member_kick));
            }
        });
        // 踢出
        mViewModel.memberForceoutEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    return;
                }
                memberOut(getResources().getString(R.string.member_forceout));
            }
        });
    }

    private void inflateViewStubLiveWait() {
        // The first call inflates the stub, which fires the bind listener from initView; later
        // calls only make the existing root visible again.
        if (!mBinding.viewStubLiveWait.isInflated()) {
            ViewStub viewStub = mBinding.viewStubLiveWait.getViewStub();
            viewStub.inflate();
        } else {
            mBinding.viewStubLiveWait.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void hideViewStudLiveWait() {
        // This does nothing when the stub was never inflated, so it can be called from any status
        // branch.
        if (mBinding.viewStubLiveWait.isInflated()) {
            View root = mBinding.viewStubLiveWait.getRoot();
            root.setVisibility(View.GONE);
        }
    }

    private void inflateViewStubLiveStop() {
        // Same inflate-once-then-show pattern as the wait stub, but no inflate listener is
        // registered for this stub in this activity.
        if (!mBinding.viewStubLiveStop.isInflated()) {
            ViewStub viewStub = mBinding.viewStubLiveStop.getViewStub();
            viewStub.inflate();
        } else {
            mBinding.viewStubLiveStop.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void hideViewStudLiveStop() {
        if (mBinding.viewStubLiveStop.isInflated()) {
            View root = mBinding.viewStubLiveStop.getRoot();
            root.setVisibility(View.GONE);
        }
    }

    private void ensureMoreFeaturesDialogFragment() {
        if (moreFeaturesDialogFragment == null) {
            moreFeaturesDialogFragment = MoreFeaturesDialogFragment.newInstance();
        }
    }

    private void showMoreFeaturesDialogFragment() {
        ensureMoreFeaturesDialogFragment();
        // The isShow check keeps rapid taps from showing the same fragment twice under the
        // "morefearturesDialog" tag.
        if (!moreFeaturesDialogFragment.isShow()) {
            moreFeaturesDialogFragment.show(getSupportFragmentManager(), "morefearturesDialog");
        }
    }

    private void memberOut(String message) {
        // Playback stops at once, while the dialog waits for confirmation.
        mViewModel.stopLive();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog cannot be cancelled, so the confirm button, which finishes the activity, is
        // the only way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and pairs with stopLive in
        // onPause.
        mViewModel.loadLive();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewModel.stopLive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is released on destroy, after playback was already stopped in onPause.
        mViewModel.release();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect rect = new Rect();
        View view = mBinding.chatInputBox;
        view.getGlobalVisibleRect(rect);
        // A touch outside the visible input box hides the box and the keyboard, and the event is
        // consumed so it does not reach the views underneath. Once the box is GONE, later events
        // of the same gesture go to super as usual.
        if (view.getVisibility() == View.VISIBLE && !rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            view.setVisibility(View.GONE);
            mBinding.chatInputBox.hideKeyboard(this);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showExitDialog() {
        // The confirmation dialog ignores outside touches and takes 0.75 as its width fraction.
        // Confirm finishes the activity, and the negative button has no listener of its own.
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(0.75f)
                .setText("确定要退出直播间吗?")
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = Color.parseColor("#FF1D334E");
                        params.textSize = 18;
                        // The message area is 150dp tall, converted to pixels through DensityUtil.
                        params.height = DensityUtil.dip2px(LifeLiveActivity.this, 150);
                    }
                })
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // Both buttons are 40dp tall and differ only in text colour.
                        params.height = DensityUtil.dip2px(LifeLiveActivity.this, 40);
                        params.textColor = Color.parseColor("#FFFF3838");
                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = DensityUtil.dip2px(LifeLiveActivity.this, 40);
                        params.textColor = Color.parseColor("#FF434B53");
                    }
                });
        builder.show(getSupportFragmentManager());
    }
}
