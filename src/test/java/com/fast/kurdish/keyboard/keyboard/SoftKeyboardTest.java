package com.fast.kurdish.keyboard.keyboard;

import static org.junit.Assert.assertEquals;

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
		assertEquals("១៱៖", host.field.getText().toString());
	}

}
