package com.fast.kurdish.keyboard.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * Keyboard built from an XML keyboard layout, shown by {@link LatinKeyboardView}.
 */
public class LatinKeyboard extends Keyboard {

	/**
	 * Loads the keys and rows from the given XML layout resource.
	 */
	public LatinKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}

}
