package com.fast.kurdish.keyboard.keyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The input-method service: shows a {@link LatinKeyboardView} and types the keys it hands on.
 */
public class SoftKeyboard extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Set by onCreateInputView; the preference listener relies on it being there.
	 */
	private LatinKeyboardView mInputView;

	@Override
	public View onCreateInputView() {
		// The service is the view's context, which onDraw registers as a preference listener.
		mInputView = new LatinKeyboardView(this, null);
		// Key events from the view come back to onKey here.
		mInputView.setOnKeyboardActionListener(this);
		mInputView.setKeyboard(new LatinKeyboard(this, R.xml.keyboard));
		return mInputView;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Close hides the keyboard and types nothing, whether tapped or held.
		if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			requestHideSelf(0);
		} else if (primaryCode == LatinKeyboardView.KEYCODE_OPTIONS) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
		} else {
			// Commits the code as one char and leaves the cursor after it.
			getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
		}
	}

	// Redraws the keys, and with them their hints, when a preference changes.
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the input view's onDraw registers this listener, so the view is there.
		mInputView.invalidateAllKeys();
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}

}
