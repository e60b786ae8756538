/*
 * Gives keys a second character: holding a key sends a replacement code through the attached
 * OnKeyboardActionListener, and each redraw paints a small hint glyph on keys whose label matches
 * a fixed list. onLongPress matches on codes[0] and onDraw matches on the label text, each with
 * its own if-else chain, so adding a key to one chain does not add it to the other. getKeyboard
 * narrows the inherited keyboard to LatinKeyboard, and onDraw relies on it. The negative constants
 * are package-private key codes; within this class only KEYCODE_OPTIONS is sent.
 */
package com.fast.kurdish.keyboard.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

public class LatinKeyboardView extends KeyboardView {

	private static final String TAG = "PF/LatinKeyboardView";

	static final int ENABLE_MIKE = -786;

	/**
	 * KEYCODE_OPTIONS and KEYCODE_CHANGE are both -100, and KEYCODE_HUSNEGUFTAR and KEYCODE_URDU
	 * are both -14, so any code receiving these numbers sees one value for each pair.
	 */
	static final int KEYCODE_OPTIONS = -100;
	static final int KEYCODE_HUSNEGUFTAR = -14;
	static final int KEYCODE_URDU = -14;
	static final int KEYCODE_CHANGE = -100;

	static final int KEYCODE_CHANGE_C = -101;
	static final int KEYCODE_ENGLISH = -15;
	static final int KEYCODE_ENGLISH_SHIFT = -11;
	static final int KEYCODE_ENGLISH_BACK = -12;
	static final int KEYCODE_ENGLISH_SYMBOLS = -200;
	static final int KEYCODE_SETTING = -16;
	static final int KEYCODE_THEMES = -17;

	/**
	 * Both constructors only forward to KeyboardView, so the view is built from layout attributes
	 * and no field of this class needs setting up.
	 */
	public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LatinKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * More package-private key codes; nothing in this class reads them.
	 */
	static final int KEYCODE_CTRL_LEFT = -113;
	static final int KEYCODE_ALT_LEFT = -57;
	static final int KEYCODE_META_LEFT = -117;

	/**
	 * The cast assumes every keyboard set on this view is a LatinKeyboard. Any other Keyboard
	 * makes this throw ClassCastException, and onDraw calls it on every redraw.
	 */
	@Override
	public LatinKeyboard getKeyboard() {
		return (LatinKeyboard) super.getKeyboard();
	}

	// A long press sends the key's alternate character instead of showing a popup.
	@Override
	protected boolean onLongPress(Keyboard.Key key) {

		// Only codes[0] is checked, so every key reaching here must have at least one code. Holding
		// the cancel key opens options instead of cancelling.
		if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
			// The listener gets KEYCODE_OPTIONS with a null codes array. Returning true tells
			// KeyboardView the long press was handled, so no popup keyboard opens for this key.
			getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
			return true;
		}

		else if (key.codes[0] == 6113) {
			// Each branch swaps one code for a fixed replacement and sends only that, with a null
			// codes array. For example, a held key whose codes[0] is 6113 makes the listener
			// receive 6129, never 6113 itself.
			getOnKeyboardActionListener().onKey(6129, null);
			return true;

		} else if (key.codes[0] == 6114) {
			getOnKeyboardActionListener().onKey(6130, null);
			return true;

		} else if (key.codes[0] == 6115) {
			getOnKeyboardActionListener().onKey(6131, null);
			return true;

		} else if (key.codes[0] == 6116) {
			getOnKeyboardActionListener().onKey(6132, null);
			return true;

		} else if (key.codes[0] == 6117) {
			getOnKeyboardActionListener().onKey(6133, null);
			return true;

		} else if (key.codes[0] == 6118) {
			getOnKeyboardActionListener().onKey(6134, null);
			return true;

		} else if (key.codes[0] == 6119) {
			getOnKeyboardActionListener().onKey(6135, null);
			return true;

		} else if (key.codes[0] == 6120) {
			getOnKeyboardActionListener().onKey(6136, null);
			return true;

		} else if (key.codes[0] == 6121) {
			getOnKeyboardActionListener().onKey(6137, null);
			return true;

		} else if (key.codes[0] == 6112) {
			// Branches are not in numeric order and each tests codes[0] again, so the first
			// matching branch wins. A code placed in two branches would leave the later one
			// unreachable.
			getOnKeyboardActionListener().onKey(6128, null);
			return true;

		} else if (key.codes[0] == 6053) {
			getOnKeyboardActionListener().onKey(6054, null);
			return true;

		} else if (key.codes[0] == 6066) {
			getOnKeyboardActionListener().onKey(6065, null);
			return true;

		} else if (key.codes[0] == 6084) {
			getOnKeyboardActionListener().onKey(6056, null);
			return true;

		} else if (key.codes[0] == 6037) {
			getOnKeyboardActionListener().onKey(6057, null);
			return true;

		} else if (key.codes[0] == 6080) {
			getOnKeyboardActionListener().onKey(6067, null);
			return true;

		} else if (key.codes[0] == 6058) {
			getOnKeyboardActionListener().onKey(6055, null);
			return true;

		} else if (key.codes[0] == 6091) {
			getOnKeyboardActionListener().onKey(6064, null);
			return true;

		} else if (key.codes[0] == 6062) {
			getOnKeyboardActionListener().onKey(6061, null);
			return true;

		} else if (key.codes[0] == 6090) {
			getOnKeyboardActionListener().onKey(6104, null);
			return true;

		} else if (key.codes[0] == 6107) {
			getOnKeyboardActionListener().onKey(6097, null);
			return true;

		} else if (key.codes[0] == 37) {
			getOnKeyboardActionListener().onKey(6102, null);
			return true;

		} else if (key.codes[0] == 6093) {
			getOnKeyboardActionListener().onKey(6105, null);
			return true;

		} else if (key.codes[0] == 6096) {
			getOnKeyboardActionListener().onKey(6106, null);
			return true;

		} else if (key.codes[0] == 6095) {
			getOnKeyboardActionListener().onKey(6103, null);
			return true;

		} else if (key.codes[0] == 6024) {
			getOnKeyboardActionListener().onKey(6108, null);
			return true;

		} else if (key.codes[0] == 6074) {
			getOnKeyboardActionListener().onKey(6109, null);
			return true;

		} else if (key.codes[0] == 6060) {
			getOnKeyboardActionListener().onKey(6059, null);
			return true;

		} else if (key.codes[0] == 6087) {
			getOnKeyboardActionListener().onKey(6088, null);
			return true;

		} else if (key.codes[0] == 6018) {
			getOnKeyboardActionListener().onKey(6045, null);
			return true;

		} else if (key.codes[0] == 6038) {
			getOnKeyboardActionListener().onKey(6046, null);
			return true;

		}

		// A key matching no branch gets KeyboardView's default handling. It opens the key's popup
		// keyboard if the key has one; otherwise it returns false and the normal press goes on.
		return super.onLongPress(key);

	}

	// Draws each key's long-press alternate as a small hint beside its label.
	@Override
	public void onDraw(Canvas canvas) {
		// super.onDraw runs first, so the key backgrounds and labels are already on the canvas and
		// the hints paint over them.
		super.onDraw(canvas);
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		// The cast requires the view's context to implement OnSharedPreferenceChangeListener; any
		// other context throws ClassCastException here on the first draw. This lookup and
		// registration run on every redraw.
		myPrefs.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) getContext());
		myPrefs.getInt("INPUT_LANGUAGE", 0);

		// A new Paint is built on each draw. CENTER alignment makes the x passed to drawText the
		// middle of the hint text. Size 28 is in raw pixels, not scaled for screen density.
		Paint paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(28);
		paint.setColor(Color.WHITE);

		// Every key of the current keyboard is visited. Keys with a null label are skipped, so a
		// key that only has an icon never gets a hint.
		for (final Keyboard.Key key : getKeyboard().getKeys())
		{
			if (key.label != null)
			{
				// Labels are compared as whole strings, and only the first match in the chain is
				// drawn. Position example: a key at x=0, y=0 with width 100 gets a hint centred at
				// x=60, 10 px right of the key's middle, with its baseline 37 px below the key's
				// top. Both offsets are fixed pixels, so they do not follow the key's size or
				// height.
				if(key.label.toString().equals("\u17e1"))
					canvas.drawText("\u17f1", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e2"))
					canvas.drawText("\u17f2", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e3"))
					canvas.drawText("\u17f3", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e4"))
					canvas.drawText("\u17f4", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e5"))
					canvas.drawText("\u17f5", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e6"))
					canvas.drawText("\u17f6", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e7"))
					canvas.drawText("\u17f7", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e8"))
					canvas.drawText("\u17f8", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e9"))
					canvas.drawText("\u17f9", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17e0"))
					canvas.drawText("\u17f0", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17a5"))
					canvas.drawText("\u17a6", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17b2"))
					canvas.drawText("\u17b1", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17c4"))
					canvas.drawText("\u17a8", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u1795"))
					canvas.drawText("\u17a9", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17c0"))
					canvas.drawText("\u17b3", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17aa"))
					canvas.drawText("\u17a7", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17cb"))
					canvas.drawText("\u17b0", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17ae"))
					canvas.drawText("\u17ad", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17ca"))
					canvas.drawText("\u17d8", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17db"))
					canvas.drawText("\u17d1", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("%"))
					canvas.drawText("\u17d6", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17cd"))
					canvas.drawText("\u17d9", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17d0"))
					canvas.drawText("\u17da", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17cf"))
					canvas.drawText("\u17d7", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u1788"))
					canvas.drawText("\u17dc", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17ba"))
					canvas.drawText("\u17dd", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17ac"))
					canvas.drawText("\u17ab", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u17c7"))
					canvas.drawText("\u17c8", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u1782"))
					canvas.drawText("\u179d", key.x + key.width / 2 + 10, key.y + 37, paint);

				else if(key.label.toString().equals("\u1796"))
					canvas.drawText("\u179e", key.x + key.width / 2 + 10, key.y + 37, paint);

			}
		}

	}

}
