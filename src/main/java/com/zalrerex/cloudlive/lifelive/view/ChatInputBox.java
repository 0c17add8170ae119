/*
 * Chat entry bar with a text field, an emoticon toggle, a send button and an emoticon panel that
 * takes the place of the soft keyboard. Loading the class registers tag-to-resource-name pairs
 * with EmoticonUtil, so tags picked from the panel render as images in the field. While the box is
 * attached, a global-layout listener infers whether the keyboard opened or closed from changes in
 * the window's visible height. It passes the result to setSoftKeyboardHeight, which swaps the
 * panel with the keyboard and sizes the panel to the keyboard's height. Child views are looked up
 * in onFinishInflate, so the box must be inflated from XML before its listeners and focus methods
 * work.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.Emoticon;
import com.zalrerex.cloudlive.lifelive.utils.EmoticonUtil;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天输入框
 * 默认表情: 25个
 */
public class ChatInputBox extends FrameLayout {

    private EditText editText;
    private ImageView ivEmoticon;
    private Button btnSend;
    private FrameLayout toolboxLayout;
    private RecyclerView rcvEmoticon;

    /**
     * Last keyboard height passed to setSoftKeyboardHeight, in pixels.
     */
    private int softKeyboardHeight = 0;

    private int mWindowHeight = 0;

    /**
     * Parallel to emoticonResIds and emoticonResName: index i in all three is the same emoticon,
     * 25 of each. The static block and initEmoticonData walk them by this array's length, so the
     * other two must be at least as long.
     */
    private static String[] emoticonChars = {
            "[微笑]",
            "[调皮]",
            "[害羞]",
            "[奸笑]",
            "[憨笑]",
            "[尴尬]",
            "[鼓掌]",
            "[惊讶]",
            "[闭嘴]",
            "[呲牙]",
            "[大哭]",
            "[大笑]",
            "[得意]",
            "[囧]",
            "[难过]",
            "[敲打]",
            "[色]",
            "[委屈]",
            "[疑问]",
            "[郁闷]",
            "[再见]",
            "[可怜]",
            "[捂脸]",
            "[笑哭]",
            "[安慰]",
    };
    /**
     * Drawables shown in the panel grid; the text field instead finds its images by name through
     * EmoticonUtil.
     */
    private static int[] emoticonResIds = {
            R.mipmap.weixiao,
            R.mipmap.tiaopi,
            R.mipmap.haixiu,
            R.mipmap.jianxiao,
            R.mipmap.hanxiao,
            R.mipmap.ganga,
            R.mipmap.guzhang,
            R.mipmap.jingya,
            R.mipmap.bizui,
            R.mipmap.ciya,
            R.mipmap.daku,
            R.mipmap.daxiao,
            R.mipmap.deyi,
            R.mipmap.jiong,
            R.mipmap.nanguo,
            R.mipmap.qiaoda,
            R.mipmap.se,
            R.mipmap.weiqu,
            R.mipmap.yiwen,
            R.mipmap.yumen,
            R.mipmap.zaijian,
            R.mipmap.kelian,
            R.mipmap.wulian,
            R.mipmap.xiaoku,
            R.mipmap.anwei,
    };
    private static String[] emoticonResName = {
            "weixiao",
            "tiaopi",
            "haixiu",
            "jianxiao",
            "hanxiao",
            "ganga",
            "guzhang",
            "jingya",
            "bizui",
            "ciya",
            "daku",
            "daxiao",
            "deyi",
            "jiong",
            "nanguo",
            "qiaoda",
            "se",
            "weiqu",
            "yiwen",
            "yumen",
            "zaijian",
            "kelian",
            "wulian",
            "xiaoku",
            "anwei",
    };

    private List<Emoticon> emoticonList = new ArrayList<>();
    private BindingRecyclerViewAdapter emoticonAdpter;
    private OnSendMessageListener onSendMessageListener;

    boolean isSoftKeyboardOpened = false;
    /**
     * Visible window height at the last accepted change, in pixels; 0 until the first layout pass
     * records it.
     */
    int lastRootViewHeight = 0;
    /**
     * True after the visible height drops by at least 80 dp and false after it rises by that much;
     * read by the emoticon toggle.
     */
    boolean keyBoardVisibile = false;

    static{
        // Runs once when the class is loaded: [微笑] becomes the key 微笑 mapped to weixiao, which is
        // the form EmoticonUtil looks up after stripping brackets.
        Map<String, String> map = new HashMap<>();
        for (int i = 0,len = emoticonChars.length; i < len; i++) {
            String key = emoticonChars[i];
            map.put(key.substring(1, key.length() - 1), emoticonResName[i]);
        }
        EmoticonUtil.addEmoticonMap(map);
    }

    public ChatInputBox(Context context) {
        super(context);
        init(context);
    }

    public ChatInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added, so the layout's root sits inside this
        // FrameLayout.
        View view = View.inflate(context, R.layout.chat_input_box, null);
        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initData();
        initView();
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.editText);
        ivEmoticon = (ImageView) findViewById(R.id.ivEmoticon);
        btnSend = (Button) findViewById(R.id.btnSend);
        toolboxLayout = (FrameLayout) findViewById(R.id.toolboxLayout);
        rcvEmoticon = (RecyclerView) findViewById(R.id.rcvEmoticon);

        // Binds each Emoticon and the click handler into item_emoticon through the generated BR
        // variable ids.
        emoticonAdpter = new BindingRecyclerViewAdapter<>(emoticonList, R.layout.item_emoticon);
        emoticonAdpter.setDataVariable(BR.emoticon)
                .setItemClickHandlerVariable(BR.clickHandler);
        rcvEmoticon.setAdapter(emoticonAdpter);

        //分隔线
        int padding = DensityUtil.dip2px(getContext(), 15);
        int spacing = DensityUtil.dip2px(getContext(), 18);
        rcvEmoticon.addItemDecoration(new SpaceItemDecoration(padding, spacing, true));

        emoticonAdpter.setOnItemClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                // Items come from emoticonList, so the cast to Emoticon holds.
                Emoticon emoticon = (Emoticon) o;
                addEmotionToContent(emoticon);
            }
        });

        ivEmoticon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state means the panel is chosen over the keyboard.
                boolean isSelected = ivEmoticon.isSelected();
                ivEmoticon.setSelected(!isSelected);

                // If the keyboard is up, the panel is not shown here. It appears once the layout
                // listener sees the keyboard close and setSoftKeyboardHeight finds the icon
                // selected, and it then takes the keyboard's height.
                if(!isSelected){//打开
                    editText.clearFocus();//让编辑器失去焦点
                    //如果键盘已经显示则不显示工具箱，否则工具箱显示
                    if(!keyBoardVisibile) {
                        toolboxLayout.setVisibility(VISIBLE);
                    }
                    hideKeyboard(v.getContext());
                }else{//关闭
                    // Closing hides the panel and gives focus back to the field before asking for
                    // the keyboard.
                    toolboxLayout.setVisibility(GONE);
                    editText.requestFocus();//编辑器获取焦点
                    showKeyboard(v.getContext());
                }
            }
        });

        //监听editText输入文字的变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Send is enabled only when the field holds at least one character; clearing the field
            // after a send disables it again.
            @Override
            public void afterTextChanged(Editable s) {
                //输入框不为空时才可发送
                btnSend.setEnabled(s.length()>0);
            }
        });
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSendMessageListener != null){
                    // toString drops the spans, so emoticons reach the listener as bracket tags
                    // such as [微笑].
                    onSendMessageListener.onSendMessage(editText.getText().toString());
                }
                editText.setText("");
                // Resets the toggle and hides both the panel and the keyboard after each send.
                clearInputBoxFocus();
            }
        });
    }

    /**
     * 添加表情到文本框
     * @param emoticon 表情信息模型
     */
    private void addEmotionToContent(Emoticon emoticon) {
        // The tag is appended at the end, not at the cursor, and the whole text is parsed again so
        // earlier tags keep their images. For example, hi plus [微笑] gives an image over positions
        // 2 to 6.
        String text = editText.getText().toString() + emoticon.character;
        editText.setText(EmoticonUtil.getEmoticonString(getContext(),text, "mipmap"));
        // Puts the cursor back at the end after setText has replaced the content.
        editText.setSelection(editText.length());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initEmoticonData();
    }

    /**
     * 初始化表情数据
     */
    private void initEmoticonData() {
        // Cleared first so repeated calls do not duplicate entries.
        emoticonList.clear();
        for (int i = 0, len = emoticonChars.length; i < len; i++) {
            emoticonList.add(new Emoticon(emoticonResIds[i], emoticonChars[i]));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and removed in onDetachedFromWindow, so keyboard tracking runs only
        // while the box is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // The view's context must be an Activity; any other context makes this cast throw.
            Activity activity = (Activity) getContext();
            if(activity == null){
                return;
            }
            // The visible frame shrinks when the soft keyboard covers part of the window.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int rootViewHeight = r.height();
            // The first measurement is only stored as the baseline.
            if (lastRootViewHeight == 0) {
                lastRootViewHeight = rootViewHeight;
                return;
            }

            if (lastRootViewHeight == rootViewHeight) {
                return;
            }

            // Positive when the visible area shrank. Example: 1920 to 1100 gives 820, so the
            // keyboard counts as open with height 820; going back to 1920 gives -820, which means
            // closed with height 820.
            int heightDifference = lastRootViewHeight - rootViewHeight;

            //高度变化小于80dp时忽略
            if (Math.abs(heightDifference) < DensityUtil.dip2px(activity,80)){
                // Changes under 80 dp return before the baseline is updated, so later heights are
                // still compared with the last accepted one.
                return;
            }
            keyBoardVisibile = heightDifference > 0 ? true : false;

            // 输出软键盘高度
            setSoftKeyboardHeight(keyBoardVisibile, Math.abs(heightDifference));

            lastRootViewHeight = rootViewHeight;
        }
    };

    /**
     * Takes a height in pixels; it is public, so callers can also drive the panel without the
     * listener.
     */
    public void setSoftKeyboardHeight(boolean isOpen, int height) {
        softKeyboardHeight = height;
        // When the keyboard opens, the panel is hidden and the toggle is reset.
        if (isOpen) {
            //打开软键盘，关闭工具箱
            toolboxLayout.setVisibility(GONE);
            //图标改成键盘图标
            if (ivEmoticon.isSelected()) {
                ivEmoticon.setSelected(false);
            }
        } else {//关闭软键盘

            // When the keyboard closes with the toggle selected, the panel takes the keyboard's
            // place.
            if (ivEmoticon.isSelected()) {//显示工具箱
                toolboxLayout.setVisibility(VISIBLE);
                // The panel's height is set to the measured keyboard height so it fills the space
                // the keyboard left.
                ViewGroup.LayoutParams toolboxLayoutLayoutParams = toolboxLayout.getLayoutParams();
                //把工具箱大小设置成与键盘大小一致
                if (toolboxLayoutLayoutParams.height != height) {
                    toolboxLayoutLayoutParams.height = height;
                }
            } else {
                //若工具箱未选中，把输入框焦点去除
                clearInputBoxFocus();
            }
        }
    }

    public void setOnSendMessageListener(OnSendMessageListener listener){
        this.onSendMessageListener = listener;
    }

    /**
     * 获取输入框焦点
     * @param isShow 是否显示软键盘
     */
    public void requestInputBoxFocus(boolean isShow){
        // Returns when the child views were never looked up, that is, when the box was not
        // inflated from XML.
        if(editText == null){
            return;
        }
        editText.requestFocus();
        if(isShow){
            showKeyboard(getContext());
        }
    }
    /**
     * 清除焦点
     */
    public void clearInputBoxFocus(){

        // Full reset: toggle off, panel hidden, focus cleared and keyboard hidden. Used after a
        // send and when the keyboard closes while the panel is not chosen.
        ivEmoticon.setSelected(false);
        toolboxLayout.setVisibility(GONE);
        editText.clearFocus();
        hideKeyboard(getContext());
    }

    /***************键盘显示/隐藏****************/
    /**
     * 隐藏键盘
     * @param context
     */
    public void hideKeyboard(Context context) {
        // Needs an Activity context for its decor view's window token; any other context makes the
        // cast throw.
        Activity activity = (Activity) context;
        if (activity != null) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    public void showKeyboard(Context context){
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // already shown hides it.
        Activity activity = (Activity)context;
        if(activity != null){
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The input box's own field takes the keyboard: no other view may hold the focus yet.
            imm.showSoftInputFromInputMethod(editText.getWindowToken(), 0);
            //切换软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the field's text when send is pressed; the field is cleared right after the call.
     */
    public interface OnSendMessageListener{
        public void onSendMessage(String msg);
    }
}
