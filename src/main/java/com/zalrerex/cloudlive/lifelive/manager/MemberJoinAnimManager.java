/*
 * Shows joining members one at a time in a single banner view: each user's circular avatar and
 * nickname are set, then the view slides in from the left and fades out. memberJoin adds the user
 * to the queue and starts the first animation. Each animation's end callback polls the next user,
 * so users appear in the order they joined. release stops the chain.
 */
package com.zalrerex.cloudlive.lifelive.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.sdk.module.User;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description：提示成员进入
 */
public class MemberJoinAnimManager {
    private View view;
    private TextView tvNickname;
    private ImageView ivAvator;
    ConcurrentLinkedQueue<User> queue = new ConcurrentLinkedQueue<User>();
    private AnimatorSet animatorSet;
    public MemberJoinAnimManager(View view) {
        this.view = view;
        tvNickname = view.findViewById(R.id.tv_nickname);
        ivAvator = view.findViewById(R.id.iv_avator);
    }

    public void memberJoin(User user) {
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
        }
        queue.add(user);

        // With more than two users waiting after this add, nothing starts from here and the user
        // stays queued.
        if (queue.size() > 2) {
            return;
        }
        // A running animation reaches this user later through its end callback.
        if ((animatorSet != null && animatorSet.isStarted())) {

            return;
        }
        view.setVisibility(View.VISIBLE);
        setValue(queue.poll());
    }

    private void setValue(User user) {
        if (user == null) {
            return;
        }
        Glide.with(view.getContext()).load(user.getAvatar()).apply(new RequestOptions().circleCrop()).into(ivAvator);
        tvNickname.setText(user.getNickname());
        animatorSet = createAnim();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                poll();
            }
        });
        animatorSet.start();
    }

    private AnimatorSet createAnim() {
        view.setAlpha(1);
        // Starts the view just past the left edge: width 300 and left 20 give -320.
        view.setTranslationX(- (this.view.getWidth() + this.view.getLeft()));
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", - (this.view.getWidth() + this.view.getLeft()), 0);
        translationXAnim.setDuration(500);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnim.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade waits on both the 500 ms slide and a 1000 ms delay, which start together, so it
        // runs from 1000 to 1500 ms.
        animatorSet.play(alphaAnim).after(1000).after(translationXAnim);
        return animatorSet;
    }

    private void poll() {
        if (queue == null || queue.size() <= 0) {
            return;
        }
        setValue(queue.poll());
    }

    public void release() {
        queue.clear();
        // The queue is set to null before cancel because cancelling also fires onAnimationEnd, and
        // that callback's poll then sees null and stops.
        queue = null;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
