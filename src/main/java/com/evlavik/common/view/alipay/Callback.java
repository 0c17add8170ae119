/*
 * Listener for completed input text, forgotten password, cancellation and correct-password events.
 */
package com.evlavik.common.view.alipay;

public interface Callback {
	void onInputCompleted(CharSequence text);

	void onForgetPassword();

	void onCancel();

	public void onPasswordCorrectly();
}
