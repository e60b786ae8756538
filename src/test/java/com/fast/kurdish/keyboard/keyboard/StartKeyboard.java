package com.fast.kurdish.keyboard.keyboard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host's part for the keyboard service in Robolectric. It binds a text field
 * to the service, shows its input view, plays the keys given in the system property "keys"
 * (space-separated labels; "+" before a label holds that key past the long-press timeout), prints
 * the field's text and writes the keyboard as seen to target/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class StartKeyboard {

	SoftKeyboard service;
	EditText field;
	LatinKeyboardView view;

	void start() {
		service = Robolectric.buildService(SoftKeyboard.class).create().get();
		Activity activity = Robolectric.setupActivity(Activity.class);
		field = new EditText(activity);
		// Binding the field's connection here makes committed text land in the field, so it must
		// come before any key is played.
		service.onCreateInputMethodInterface()
				.startInput(field.onCreateInputConnection(new EditorInfo()), new EditorInfo());
		view = (LatinKeyboardView) service.onCreateInputView();
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(field);
		layout.addView(view);
		activity.setContentView(layout);
		// Runs the pending layout; without it the view's width and height stay 0, and createBitmap
		// rejects them.
		ShadowLooper.idleMainLooper();
	}

	Keyboard.Key key(String label) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			// valueOf turns a missing label into "null" instead of throwing.
			if (label.equals(String.valueOf(key.label))) {
				return key;
			}
		}
		// An unknown label fails the run rather than playing nothing.
		throw new IllegalArgumentException("no key labelled " + label);
	}

	// Taps the key with this label, or holds it past the long-press timeout when it starts with "+".
	void play(String label) {
		boolean hold = label.startsWith("+");
		Keyboard.Key key = key(hold ? label.substring(1) : label);
		// Touch coordinates are view-relative, so padding is added to reach the key's centre.
		float x = view.getPaddingLeft() + key.x + key.width / 2f;
		float y = view.getPaddingTop() + key.y + key.height / 2f;
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// 100 ms past the long-press timeout makes a hold fire; 10 ms stays a tap.
		ShadowLooper.idleMainLooper(hold ? ViewConfiguration.getLongPressTimeout() + 100 : 10, MILLISECONDS);
		// Shares the down time so the release belongs to the same gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// Flushes work posted by the release before the next key.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void run() throws Exception {
		start();
		// An empty property splits to one empty label, which the check below skips.
		for (String label : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!label.isEmpty()) {
				play(label);
			}
		}
		System.out.println("typed: " + field.getText());
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/keyboard.png")) {
			// PNG is lossless, so the quality value has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
