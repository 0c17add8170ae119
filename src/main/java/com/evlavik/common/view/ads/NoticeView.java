/*
 * A ViewFlipper that rotates notice pages and swaps them with the notify_in and notify_out
 * animations at a 3000 ms interval, once set up by the two-argument constructor. Each addNotice
 * overload clears the current pages and rebuilds them. The string overload makes one page per
 * message. The NoticeListResponseParam overload groups entries into at most two pages of stacked
 * rows. Each clickable view gets an Integer tag and this class as its click listener, so onClick
 * passes that tag to the registered OnNoticeClickListener as a message index or a page index.
 */
package com.evlavik.common.view.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlavik.common.R;
import com.evlavik.common.model.response.NoticeListResponseParam;

import java.util.List;

/**
 * 上下滚动的文字广告轮播
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

	private Context mContext;

	private List<String> mNotices;

	private OnNoticeClickListener mOnNoticeClickListener;

	public NoticeView(Context context) {
		super(context);
	}

	public NoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Must be assigned before init, because init and dp2px both read mContext.
		mContext = context;
		init(context);
	}

	private void init(Context context) {
		setFlipInterval(3000);
		// Applies 5dp on every side, which is 10px at density 2.0.
		this.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
		this.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_in));
		this.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_out));
	}


	public void addNotice(List<String> messages,String customerName) {
		this.removeAllViews();
		// An empty or null name falls back to a template holding the custName placeholder, so the
		// split below gives the text before and after it.
		customerName= TextUtils.isEmpty(customerName)?"您好，您有客户custName还未提供服务，请尽快服务":customerName;
		String[] names=customerName.split("custName");
		if(names.length<2){
			// 模板缺少 custName 占位符时使用默认文案
			names=new String[]{"您好，您有客户","还未提供服务，请尽快服务"};
		}

		mNotices = messages;
		for (int i = 0; i < messages.size(); i++) {
			String msg = messages.get(i);
			// The null root leaves the item without parent layout params, so the MATCH_PARENT
			// params passed to addView below are the ones used.
			View item = LayoutInflater.from(getContext()).inflate(R.layout.item_portal_notice_text, null);
 			TextView tvTitle = (TextView) item.findViewById(R.id.itemTvTitle);
			tvTitle.setText(""+msg);
			// A click on this title reports the message's index in messages.
			tvTitle.setTag(i);
			tvTitle.setOnClickListener(this);
			
			addView(item,new FrameLayout.LayoutParams(-1,-1));
			
		}	
	}
	public void addNotice(List<NoticeListResponseParam> list) {
		this.removeAllViews();

		View mainView = LayoutInflater.from(getContext()).inflate(R.layout.item_portal_notice_text, null);
		LinearLayout ll_addView = (LinearLayout) mainView.findViewById(R.id.ll_addView);
		ll_addView.setOnClickListener(this);
		// The first page holds at most three entries; for example, 5 entries give page 0 with
		// entries 0–2 and page 1 with entries 3–4.
		int size = list.size() < 3 ? list
				.size() : 3;
		for (int i = 0; i < size; i++) {
			View item = View.inflate(getContext(), R.layout.item_work_notice_img, null);
			TextView tvTitle = (TextView) item.findViewById(R.id.item_name);
			ImageView ivPic = (ImageView) item.findViewById(R.id.item_iv);
			// An isRead value of 0 marks the row as unread with bold dark text; other values keep
			// the layout's styling.
			if (list.get(i).getIsRead() == 0) {
				tvTitle.setTextColor(getResources().getColor(R.color.color_111111));
				tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
			// When isPl is false the row shows the notice icon and sname. Otherwise a commentType
			// of 1 shows a commented line with the title, and any other value shows a replied
			// line.
			if (!list.get(i).isPl()) {
				ivPic.setImageResource(R.drawable.ic_notice);
				tvTitle.setText(list.get(i).getSname() + "");
			} else {
				ivPic.setImageResource(R.drawable.ic_reply);
				if (list.get(i).getCommentType() ==1) {
					tvTitle.setText(list.get(i).getCommentName() + "评论了：" + list.get(i).getTitle()) ;
				} else {
					tvTitle.setText(list.get(i).getCommentName() + "回复了：" + list.get(i).getReplyContent()) ;
				}
			}
	 		ll_addView.addView(item);
		}
		ll_addView.setTag(0);//设置标记
		addView(mainView);

		// Every entry after the third goes on a single second page, with no further cap, and is
		// always shown with the reply icon and comment or reply text, regardless of isPl.
		if (list.size() > 3) {
			View mainView1 = LayoutInflater.from(getContext()).inflate(R.layout.item_portal_notice_text, null);
			LinearLayout ll_addView1 = (LinearLayout) mainView1.findViewById(R.id.ll_addView);
			ll_addView1.setOnClickListener(this);
			for (int i = 3; i < list.size(); i++) {
				View item = View.inflate(getContext(), R.layout.item_work_notice_img, null);
				TextView tvTitle = (TextView) item.findViewById(R.id.item_name);
				ImageView ivPic = (ImageView) item.findViewById(R.id.item_iv);
				ivPic.setImageResource(R.drawable.ic_reply);
				if (list.get(i).getIsRead() == 0) {
					tvTitle.setTextColor(getResources().getColor(R.color.color_111111));
					tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
				if (list.get(i).getCommentType() == 1) {
					tvTitle.setText(list.get(i).getCommentName() + "评论了：" + list.get(i).getTitle()) ;
				} else {
					tvTitle.setText(list.get(i).getCommentName() + "回复了：" + list.get(i).getReplyContent()) ;
				}
				ll_addView1.addView(item);
			}
			// With tag 1, a click anywhere on the second page reports position 1.
			ll_addView1.setTag(1);
			addView(mainView1);
		}
	}

	@Override
	public void onClick(View v) {
		// Each view registered with this listener carries an Integer tag, which is unboxed here;
		// if no listener is set, the click is ignored.
		int position=(int) v.getTag();
		if (null!=mOnNoticeClickListener)
			mOnNoticeClickListener.onNotieClick(position);
	}
	
	public interface OnNoticeClickListener{
		public void onNotieClick(int position);
	}
	
	public void setOnNoticeClickListener(OnNoticeClickListener listener){
		this.mOnNoticeClickListener=listener;
	}
	
	
	/**
	 * The cast truncates toward zero: 5dp at density 1.5 is 7.5 and becomes 7px.
	 */
	private int dp2px( float dipValue ){ 
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
                                        dipValue, mContext.getResources().getDisplayMetrics());
    } 

}
