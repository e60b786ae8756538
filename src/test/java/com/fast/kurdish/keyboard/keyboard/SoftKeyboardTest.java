/*
 * Drives the keyboard service through a StartKeyboard host in Robolectric. The tests check what
 * taps and holds type into the bound field, that each key's drawn hint equals what holding it
 * types, and that a preference change invalidates the view.
 */
package com.fast.kurdish.keyboard.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {

	private final StartKeyboard host = new StartKeyboard();

	@Before
	public void start() {
		host.start();
	}

	@Test
	public void tapTypesTheKeyAndHoldTypesItsAlternate() {
		host.play("១");
		host.play("+១");
		host.play("+%");
		// Each play commits one character, so the three plays give three characters in that order.
		assertEquals("១៱៖", host.field.getText().toString());
	}

	@Test
	public void closeKeyTypesNothingWhenHeldOrTapped() {
		host.play("+Close");
		host.play("Close");
		assertEquals("", host.field.getText().toString());
	}

	// KeyboardView draws its keys into a buffer of its own, so the text reaching this canvas is the hints.
	private Map<String, String> drawHints() {
		Map<String, String> hints = new HashMap<>();
		host.view.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Keyed by drawing position so each hint can be matched back to its key below.
				hints.put(x + "," + y, text);
			}
		});
		return hints;
	}

	@Test
	public void eachKeyHintsWhatHoldingItTypesAndCloseHasNone() {
		Map<String, String> hints = drawHints();
		assertEquals(30, hints.size());
		for (Keyboard.Key key : host.view.getKeyboard().getKeys()) {
			// A key with no hint at this spot must type nothing when held.
			String hint = hints.get((key.x + key.width / 2 + 10f) + "," + (key.y + 37f));
			host.field.setText("");
			host.play("+" + key.label);
			assertEquals(key.label.toString(), hint == null ? "" : hint, host.field.getText().toString());
		}
	}

	@Test
	public void preferenceChangeRedrawsTheKeys() {
		// Drawing makes onDraw register the service as a preference listener, which the change
		// below needs.
		drawHints();
		// Clears the flag set by drawing, so only the preference change can set it again.
		shadowOf(host.view).clearWasInvalidated();
		PreferenceManager.getDefaultSharedPreferences(host.service).edit().putInt("INPUT_LANGUAGE", 1).commit();
		assertTrue(shadowOf(host.view).wasInvalidated());
	}

}
