/*
 * An EditText that watches its own text: after every change, if the length equals PASSWORD_LENGTH,
 * the text goes to the listener set with setOnEditCompleteListener. The watcher is installed once
 * in the constructor, while the listener can be set or replaced at any time. getInputMethodManager
 * returns the system input method service for callers.
 */
package com.evlavik.common.view.passwordView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field of the 6-digit trade password. Each time the typed text reaches 6 characters the
 * completion listener receives it.
 */
public class ZEditText extends AppCompatEditText {

    /** Length of a complete trade password. */
    public static final int PASSWORD_LENGTH = 6;

    public interface OnEditCompleteListener {
        void onEditComplete(String text);
    }

    /**
     * Null until set; while null, a completed entry is not reported to anyone.
     */
    private OnEditCompleteListener onEditCompleteListener;

    public ZEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Equality rather than >=: deleting one digit and typing it again fires the
                // callback again, while a seventh character (if the field allows it) does not
                // fire.
                if (s.length() == PASSWORD_LENGTH && onEditCompleteListener != null) {
                    onEditCompleteListener.onEditComplete(s.toString());
                }
            }
        });
    }

    public void setOnEditCompleteListener(OnEditCompleteListener onEditCompleteListener) {
        this.onEditCompleteListener = onEditCompleteListener;
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
