/*
 * Builds, configures and shows the app's dialogs through static methods, keeping the most recent
 * instance of each dialog type in a public static field. Every method except showDM(String) starts
 * by dismissing and nulling the dialog already held in its field. It then creates a new one from
 * the given context, sets texts, visibility and click listeners, and calls show last. When a
 * caller passes no listener, most methods install a default handler that dismisses the dialog, and
 * some of those handlers also clear the field. The showDefault*, ask, phone and success methods
 * all share the single dialog field, so any of them replaces a dialog opened by another.
 * showDM(String) works differently: it attaches a view straight to the window manager and removes
 * it when its animation ends.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.comm.WindowUtils;
import com.evlavik.common.view.PopupWindow.MyBottomSheetDialog;
import com.evlavik.common.view.passwordView.ZEditText;
import com.evlavik.model.response.articles.LabelsResponseParam;
import com.evlavik.model.response.course.CourseCateListResponseParam;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class UIDefaultDialogHelper {

    /**
     * Shared by every method that builds a UIDefaultConfirmDialog, so calling any one of them
     * closes the confirm dialog another one opened; some click handlers reset it to null after
     * dismissing and others leave it set.
     */
    public static UIDefaultConfirmDialog dialog;
    public static UIVersionDialog versionDialog;
    public static UIGoodsConfirmDialog goodsConfirmDialog;
    public static UIXYConfirmDialog uixyConfirmDialog;
    /**
     * Display metrics cached by the first showDM(String) call that finds an application instance;
     * they are only read while null, so later calls reuse the width captured then.
     */
    private static DisplayMetrics mDm;
    public static UIOrderYDHDialog uiOrderYDHDialog;
    public static UIOrderTKDialog uiOrderTKDialog;
    public static UIDMDialog uidmDialog;
    public static UIChooseDialog uiChooseDialog;
    public static UIPassWordDialog passWordDialog;
    public static UICourseFilterDialog uiCourseFilterDialog;
    public static MyBottomSheetDialog myBottomSheetDialog;

    /**
     * Closes any open course filter dialog before building a new one from the category list; the
     * listener is passed on even when null.
     */
    public static void showCourseFilter(Activity activity,List<CourseCateListResponseParam> items, UICourseFilterDialog.ClickListener listener) {
        if (uiCourseFilterDialog != null) {
            uiCourseFilterDialog.dismiss();
            uiCourseFilterDialog = null;
        }
        uiCourseFilterDialog = new UICourseFilterDialog(activity,items);
        uiCourseFilterDialog.setClickListener(listener);
        uiCourseFilterDialog.show();
    }
    /**
     * Writes the alpha (0 for fully transparent up to 1 for opaque) into the activity window's
     * attributes; calling setAttributes again is what makes the window apply the changed value.
     */
    private static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Same replace-then-show pattern as the course filter, using a label list for the UIDMDialog.
     */
    public static void showDM(Activity activity, List<LabelsResponseParam> items, UIDMDialog.ClickListener listener) {
        if (uidmDialog != null) {
            uidmDialog.dismiss();
            uidmDialog = null;
        }
        uidmDialog = new UIDMDialog(activity,items);
        uidmDialog.setClickListener(listener);
        uidmDialog.show();
    }
    // Scrolls the message across the top of the screen in an overlay window, then removes it.
    public static void  showDM(String message){
        // The overlay is built from the application instance rather than an activity, so without
        // one there is no context or window manager to use and the call does nothing.
        if (BaseApp.getInst() == null) return;

        if (mDm == null) {
            mDm = BaseApp.getInst().getResources().getDisplayMetrics();
        }

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final WindowManager mWindowManager = (WindowManager) BaseApp.getInst().getSystemService(Context.WINDOW_SERVICE);
        // A phone-type window is added at system level rather than inside an activity, and not
        // being focusable keeps key input with the windows underneath.
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = Gravity.TOP| Gravity.LEFT;
        // Window placement uses the cached width, e.g. on a 1080-pixel-wide screen x is 1080 and
        // the window is also 1080 wide; height follows the inflated content.
        lp.x = mDm.widthPixels;
        lp.format = PixelFormat.TRANSPARENT;
        lp.y = 0;
        lp.width = mDm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        final LinearLayout flSearchDietParent = (LinearLayout) LayoutInflater.from(BaseApp.getInst()).inflate(R.layout.ui_default_dm_dialog, null);
        final TextView content_tv = (TextView) flSearchDietParent.findViewById(R.id.content_tv);
        // Concatenating with an empty string turns a null message into the literal text "null"
        // instead of passing null to setText.
        content_tv.setText("" + message);
        mWindowManager.addView(flSearchDietParent, lp);
        // Three keyframes move the view from one screen width right, through its resting position,
        // to one screen width left; on a 1080-pixel screen that is 1080, then 0, then -1080.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels, 0, -mDm.widthPixels);
        // Ten seconds for the whole crossing; the default accelerate-decelerate interpolator is
        // symmetric, so the view reaches its resting position at five seconds.
        animator.setDuration(10 * 1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaching here keeps each banner from staying in the window manager; Android
                // also calls onAnimationEnd after a cancel, so a cancelled animation removes the
                // view too.
                mWindowManager.removeView(flSearchDietParent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Hides the view for the last 2% of the run, so it is invisible before removal; at
                // fraction 0.98 the second keyframe segment is 96% done, putting a 1080-pixel view
                // at about -1037.
                if (animation.getAnimatedFraction()>=0.98) {
                    flSearchDietParent.setVisibility(View.INVISIBLE);
                }
            }
        });

        animator.start();
    }
    /**
     * The cancel button always gets a handler here that dismisses the dialog and clears the field;
     * the item listener is only set when given.
     */
    public static void showDefaultChoose(Context context, List<String> items, UIChooseDialog.ClickListener listener) {
        if (uiChooseDialog != null) {
            uiChooseDialog.dismiss();
            uiChooseDialog = null;
        }
        uiChooseDialog = new UIChooseDialog(context,items);
        if (listener != null) {
            uiChooseDialog.setClickListener(listener);
        }
        uiChooseDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the static field when clicked rather than capturing the
                // dialog, and the null check keeps a repeated click from failing once the field
                // has been cleared.
                if (uiChooseDialog != null) {
                    uiChooseDialog.dismiss();
                    uiChooseDialog = null;
                }
            }
        });
        uiChooseDialog.show();
    }
    /**
     * With a caller-supplied cancel handler, this helper no longer dismisses the dialog on cancel,
     * so that handler has to close it.
     */
    public static void showDefaultChoose(Context context, List<String> items, View.OnClickListener negativeListener, UIChooseDialog.ClickListener clickListener) {
        if (uiChooseDialog != null) {
            uiChooseDialog.dismiss();
            uiChooseDialog = null;
        }
        uiChooseDialog = new UIChooseDialog(context,items);
        if (clickListener != null) {
            uiChooseDialog.setClickListener(clickListener);
        }
        if (negativeListener == null) {
            uiChooseDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uiChooseDialog != null) {
                        uiChooseDialog.dismiss();
                        uiChooseDialog = null;
                    }
                }
            });
        } else {
            uiChooseDialog.getNegativeButton().setOnClickListener(negativeListener);
        }
        uiChooseDialog.show();
    }

    /**
     * Replaces any open password dialog; the completion listener is only attached when not null.
     */
    public static void showPasswordAlert(Activity activity, ZEditText.OnEditCompleteListener listener) {
        if (passWordDialog != null) {
            passWordDialog.dismiss();
            passWordDialog = null;
        }
        passWordDialog = new UIPassWordDialog(activity);
        if (listener != null) {
            passWordDialog.setOnEditCompleteListener(listener);
        }
        passWordDialog.show();
    }

    /**
     * Message-only alert: the positive button is hidden and the negative one dismisses the dialog
     * but leaves the field set.
     */
    public static void showDefaultAlert(Context context, String message) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getPositiveButton().setVisibility(View.GONE);
        dialog.getUiDialogMessage().setText(message);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Version prompt: an empty or null version hides the title view, otherwise the version view
     * shows it with a "V" prefix, so "2.1" appears as "V2.1". The negative button carries the
     * upgrade label and the positive button the decline label.
     */
    public static void showDefaultAlertImg(Context context,String version, String message, boolean showPositive, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }
        versionDialog = new UIVersionDialog(context);
        if (TextUtils.isEmpty(version)) {
            versionDialog.getUiDialogTitle().setVisibility(View.GONE);
        } else {
            versionDialog.getUiDialogVersion().setText( "V"+version);
        }
        versionDialog.getUiDialogMessage().setText(message);
        versionDialog.getNegativeButton().setText("立即升级");
        versionDialog.getPositiveButton().setText("残忍拒绝");
        // With no caller handler, the upgrade button only dismisses and the field keeps the
        // dismissed dialog.
        if (negativeListener != null) {
            versionDialog.getNegativeButton().setOnClickListener(negativeListener);
        }else{
            versionDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionDialog.dismiss();
                }
            });
        }
        // The decline button gets a handler only when one is passed; none is installed here
        // otherwise.
        if (positiveListener != null) {
            versionDialog.getPositiveButton().setOnClickListener(positiveListener);
        }

        // Hiding the decline button also makes the dialog non-cancelable, so back or outside
        // touches cannot close it and the upgrade button is the only way out; when shown,
        // cancelability stays at the dialog's default.
        if (showPositive) {
            versionDialog.getPositiveButton().setVisibility(View.VISIBLE);
        } else {
            versionDialog.setCancelable(false);
            versionDialog.getPositiveButton().setVisibility(View.GONE);
        }
        versionDialog.show();
    }

    /**
     * Two-listener alert: an empty or null title hides the title view, the negative button falls
     * back to plain dismiss, and the positive button gets a handler only when one is given.
     */
    public static void showDefaultAlert(Context context, String title, String message, boolean showPositive, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        if (TextUtils.isEmpty(title)) {
            dialog.getUiDialogTitle().setVisibility(View.GONE);
        } else {
            dialog.getUiDialogTitle().setText(title);
        }
        dialog.getUiDialogMessage().setText(message);
        if (positiveListener != null) {
            dialog.getPositiveButton().setOnClickListener(positiveListener);
        }
        if (negativeListener != null) {
            dialog.getNegativeButton().setOnClickListener(negativeListener);
        }else{
            dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPositive) {
            dialog.getPositiveButton().setVisibility(View.VISIBLE);
        } else {
            dialog.getPositiveButton().setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Lets the caller relabel the negative button (kept when the label is empty) and routes the
     * one listener to that button; a visible positive button gets no handler here.
     */
    public static void showDefaultAlert(Context context, String title, String message, boolean showPositive, String negative, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        if (TextUtils.isEmpty(title)) {
            dialog.getUiDialogTitle().setVisibility(View.GONE);
        } else {
            dialog.getUiDialogTitle().setText(title);
        }
        dialog.getUiDialogMessage().setText(message);
        if (!TextUtils.isEmpty(negative)) {
            dialog.getNegativeButton().setText(negative);
        }
        if (listener != null) {
            dialog.getNegativeButton().setOnClickListener(listener);
        } else {
            dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        if (showPositive) {
            dialog.getPositiveButton().setVisibility(View.VISIBLE);
        } else {
            dialog.getPositiveButton().setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Replaces any open bottom sheet; the listener goes on the title text view, so tapping the
     * title is the action, and nothing here dismisses the sheet on tap.
     */
    public static void showDefaultSheet(Context context, String title, View.OnClickListener listener) {
        if (myBottomSheetDialog != null) {
            myBottomSheetDialog.dismiss();
            myBottomSheetDialog = null;
        }
        myBottomSheetDialog = new MyBottomSheetDialog(context);
        myBottomSheetDialog.getTitleTv().setText(title);
        if (listener != null) {
            myBottomSheetDialog.getTitleTv().setOnClickListener(listener);
        }
        myBottomSheetDialog.show();
    }

    /**
     * Same layout as the single-listener alert, but the message is rendered through the RichText
     * library instead of setText, so it is parsed as formatted text rather than shown literally.
     */
    public static void showDefaultAlert(Context context, String title, String message, boolean showPositive, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        if (TextUtils.isEmpty(title)) {
            dialog.getUiDialogTitle().setVisibility(View.GONE);
        } else {
            dialog.getUiDialogTitle().setText(title);
        }
        RichText.from(message).into(dialog.getUiDialogMessage());
        if (listener != null) {
            dialog.getNegativeButton().setOnClickListener(listener);
        } else {
            dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        if (showPositive) {
            dialog.getPositiveButton().setVisibility(View.VISIBLE);
        } else {
            dialog.getPositiveButton().setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Goods confirmation: without a listener the negative button dismisses and clears
     * goodsConfirmDialog; a given listener replaces that, so it must close the dialog itself.
     */
    public static void showGoodsAlert(Context context, String message, View.OnClickListener listener) {
        if (goodsConfirmDialog != null) {
            goodsConfirmDialog.dismiss();
            goodsConfirmDialog = null;
        }
        goodsConfirmDialog = new UIGoodsConfirmDialog(context);
        goodsConfirmDialog.getUiDialogMessage().setText(message);
        if (listener == null) {
            goodsConfirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsConfirmDialog.dismiss();
                    goodsConfirmDialog = null;
                }
            });
        } else {
            goodsConfirmDialog.getNegativeButton().setOnClickListener(listener);
        }
        goodsConfirmDialog.show();
    }

    /**
     * Same as the two-argument goods alert, with an optional negative label that is applied only
     * when non-empty.
     */
    public static void showGoodsAlert(Context context, String message,String negative, View.OnClickListener listener) {
        if (goodsConfirmDialog != null) {
            goodsConfirmDialog.dismiss();
            goodsConfirmDialog = null;
        }
        goodsConfirmDialog = new UIGoodsConfirmDialog(context);
        goodsConfirmDialog.getUiDialogMessage().setText(message);
        if (!TextUtils.isEmpty(negative)){
            goodsConfirmDialog.getNegativeButton().setText(negative);
        }
        if (listener == null) {
            goodsConfirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsConfirmDialog.dismiss();
                    goodsConfirmDialog = null;
                }
            });
        } else {
            goodsConfirmDialog.getNegativeButton().setOnClickListener(listener);
        }
        goodsConfirmDialog.show();
    }

    /**
     * The negative handler checks nl on each click: it delegates when nl was given, otherwise it
     * dismisses and clears the field. The second listener goes on the message view, so tapping the
     * message text fires it.
     */
    public static void showXYAlert(Context context, View.OnClickListener nl, View.OnClickListener listener) {
        if (uixyConfirmDialog != null) {
            uixyConfirmDialog.dismiss();
            uixyConfirmDialog = null;
        }
        uixyConfirmDialog = new UIXYConfirmDialog(context);


        uixyConfirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nl != null) {
                    nl.onClick(v);
                } else {
                    uixyConfirmDialog.dismiss();
                    uixyConfirmDialog = null;
                }
            }
        });
        if (listener != null) {
            uixyConfirmDialog.getUiDialogMessage().setOnClickListener(listener);
        }
        uixyConfirmDialog.show();
    }

    /**
     * Without a listener the negative button dismisses and clears uiOrderYDHDialog; a given
     * listener fully replaces that behaviour.
     */
    public static void showOrderYDHAlert(Context context, View.OnClickListener listener) {
        if (uiOrderYDHDialog != null) {
            uiOrderYDHDialog.dismiss();
            uiOrderYDHDialog = null;
        }
        uiOrderYDHDialog = new UIOrderYDHDialog(context);


        if (listener == null) {
            uiOrderYDHDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiOrderYDHDialog.dismiss();
                    uiOrderYDHDialog = null;
                }
            });
        } else {
            uiOrderYDHDialog.getNegativeButton().setOnClickListener(listener);
        }
        uiOrderYDHDialog.show();
    }

    /**
     * Same pattern as the YDH order alert, applied to uiOrderTKDialog.
     */
    public static void showOrderTKAlert(Context context, View.OnClickListener listener) {
        if (uiOrderTKDialog != null) {
            uiOrderTKDialog.dismiss();
            uiOrderTKDialog = null;
        }
        uiOrderTKDialog = new UIOrderTKDialog(context);


        if (listener == null) {
            uiOrderTKDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiOrderTKDialog.dismiss();
                    uiOrderTKDialog = null;
                }
            });
        } else {
            uiOrderTKDialog.getNegativeButton().setOnClickListener(listener);
        }
        uiOrderTKDialog.show();
    }

    /**
     * Single-button notice: the negative layout is hidden and the positive button is recoloured
     * with colorMain and labelled "确定". Its default handler dismisses and clears the field.
     */
    public static void showDefaultAlert(Context context, String message, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(message);


        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");
        dialog.getNegativeLayout().setVisibility(View.GONE);

        if (listener == null) {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.getPositiveButton().setOnClickListener(listener);
        }

        dialog.show();
    }

    /**
     * Fixed-behaviour variant: the caller chooses the button label, but clicking it always
     * dismisses and clears the field.
     */
    public static void showDefaultAlert(Context context, String message, String buttonText) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(message);


        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getNegativeLayout().setVisibility(View.GONE);
        dialog.getPositiveButton().setText(buttonText);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });

        dialog.show();
    }

    /**
     * Identical to the four-argument single-button alert except that setAllSide is called first
     * when massageLeft is true.
     */
    public static void showDefaultAlert(Context context, boolean massageLeft, String message, String buttonText, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        if (massageLeft){
            dialog.setAllSide();
        }
        dialog.getUiDialogMessage().setText(message);
        dialog.getNegativeLayout().setVisibility(View.GONE);

        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getPositiveButton().setText(buttonText);

        if (listener == null) {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.getPositiveButton().setOnClickListener(listener);
        }

        dialog.show();
    }

    /**
     * Single-button alert with a caller label; a non-null listener replaces the default
     * dismiss-and-clear handler.
     */
    public static void showDefaultAlert(Context context, String message, String buttonText, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(message);
        dialog.getNegativeLayout().setVisibility(View.GONE);


        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getPositiveButton().setText(buttonText);

        if (listener == null) {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.getPositiveButton().setOnClickListener(listener);
        }

        dialog.show();
    }
    /**
     * Button roles are swapped: the positive button is labelled "取消" and only dismisses and clears
     * the field, while the negative layout is made visible and its button carries the caller's
     * label and listener. A null listener leaves the action button without a handler.
     */
    public static void showDefaultPhoneAlert(Context context, String phone, String positiveButtonText, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        // New wrap-content layout params replace the message view's existing ones, and the left
        // padding plus the tel drawable on the left put the icon just before the phone number.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getUiDialogMessage().setPadding(WindowUtils.dp2px(6),0,0,0);
        dialog.getUiDialogMessage().setLayoutParams(lp);
        dialog.getUiDialogMessage().setText(phone);
        Drawable nameDrawable = context.getResources().getDrawable(R.drawable.tel);
        dialog.getUiDialogMessage().setCompoundDrawablesWithIntrinsicBounds(nameDrawable, null, null, null);

        dialog.getPositiveButton().setText("取消");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(positiveButtonText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Same swapped-button layout as the phone alert, without the icon or the layout change.
     */
    public static void showDefaultAskAlert(Context context, String callTitle, String positiveButtonText, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(callTitle);

        dialog.getPositiveButton().setText("取消");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(positiveButtonText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Adds the top image; an empty or null center label falls back to "取消", and that button always
     * dismisses and clears the field.
     */
    public static void showDefaultAskAlert(Context context, String callTitle, String positiveButtonText,String centerButtonText, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(callTitle);
        dialog.getTopImage().setVisibility(View.VISIBLE);

        dialog.getPositiveButton().setText(TextUtils.isEmpty(centerButtonText)?"取消":centerButtonText);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(positiveButtonText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Unlike the other ask variants, the negative button keeps the cancel role, falling back to
     * "取消" when its text is empty, and gets onckListener, while the positive button gets the
     * caller's label and listener. Neither button has a default dismiss here.
     */
    public static void showDefaultAskAlertLeft(Context context, String callTitle, String negativeButtonText,String positiveButtonText, View.OnClickListener listener,View.OnClickListener onckListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(callTitle);
        dialog.getTopImage().setVisibility(View.VISIBLE);

        dialog.getNegativeButton().setText(TextUtils.isEmpty(negativeButtonText)?"取消":negativeButtonText);
        dialog.getNegativeButton().setOnClickListener(onckListener);
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getPositiveButton().setText(positiveButtonText);
        dialog.getPositiveButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * An onckListener replaces the positive button's default dismiss-and-clear, so that listener
     * must close the dialog; the caller's listener always goes on the negative button.
     */
    public static void showDefaultAskAlert(Context context, String callTitle, String positiveButtonText,String centerButtonText, View.OnClickListener listener,View.OnClickListener onckListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(callTitle);

        dialog.getPositiveButton().setText(TextUtils.isEmpty(centerButtonText)?"取消":centerButtonText);
        if (onckListener!=null){
            dialog.getPositiveButton().setOnClickListener(onckListener);
        }else {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(positiveButtonText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Same wiring as the six-argument ask alert, with setAllSide applied and no top image.
     */
    public static void showAuthAskAlert(Context context, String callTitle, String positiveButtonText,String centerButtonText, View.OnClickListener listener,View.OnClickListener onckListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(callTitle);
        dialog.setAllSide();

        dialog.getPositiveButton().setText(TextUtils.isEmpty(centerButtonText)?"取消":centerButtonText);
        if (onckListener!=null){
            dialog.getPositiveButton().setOnClickListener(onckListener);
        }else {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(positiveButtonText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Positive button recoloured and labelled "确定", with a default dismiss-and-clear when no
     * listener is given; the negative layout is not hidden here and its button gets no handler
     * from this method.
     */
    public static void showDefaultSuccessAlert(Context context, String message, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(message);


        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");

        if (listener != null) {
            dialog.getPositiveButton().setOnClickListener(listener);
        }else{
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        dialog.show();
    }
}
