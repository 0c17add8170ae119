/* Stand-in for CircleDialog (com.mylhyl:circleDialog): not served by the registry; written from the
   app's calls. A message dialog with up to two buttons, built on an AlertDialog shown by a
   DialogFragment. */
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private boolean canceledOnTouchOutside = true;
        private float width = 0.9f;
        private CharSequence text;
        private ConfigText configText;
        private CharSequence positiveText;
        private View.OnClickListener positiveListener;
        private ConfigButton configPositive;
        private CharSequence negativeText;
        private View.OnClickListener negativeListener;
        private ConfigButton configNegative;

        public Builder() {
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /** Dialog width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            this.configText = configText;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            this.configPositive = configButton;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            this.configNegative = configButton;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    /** Hosts the dialog so it follows the Activity's lifecycle. */
    public static class CircleDialogFragment extends DialogFragment {
        private Builder builder;

        public CircleDialogFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // Re-created by the system without its builder (e.g. after process death): the
                // listeners are gone, so the dialog is not restored.
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            if (builder == null) {
                return new AlertDialog.Builder(context).create();
            }
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            TextParams textParams = new TextParams();
            if (builder.configText != null) {
                builder.configText.onConfig(textParams);
            }
            TextView message = new TextView(context);
            message.setText(builder.text);
            message.setGravity(Gravity.CENTER);
            message.setTextColor(textParams.textColor);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, textParams.textSize);
            int pad = (int) (16 * density);
            message.setPadding(pad, pad, pad, pad);
            root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    textParams.height > 0 ? textParams.height : ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                buttons.addView(makeButton(context, builder.negativeText, builder.configNegative,
                        builder.negativeListener, density));
            }
            if (builder.positiveText != null) {
                buttons.addView(makeButton(context, builder.positiveText, builder.configPositive,
                        builder.positiveListener, density));
            }
            if (buttons.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE0E0E0);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) density)));
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            return dialog;
        }

        private View makeButton(Context context, CharSequence text, ConfigButton config,
                                final View.OnClickListener listener, float density) {
            ButtonParams params = new ButtonParams();
            if (config != null) {
                config.onConfig(params);
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(params.textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int pad = (int) (10 * density);
            button.setPadding(pad, pad, pad, pad);
            button.setClickable(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    params.height > 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            button.setLayoutParams(lp);
            return button;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (builder == null || dialog == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                window.setLayout((int) (screenWidth * builder.width), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
