/*
 * Checks the converter activity under Robolectric. Each test types a value, clicks a conversion
 * button and compares the shown label and two answers. Others check the toast for missing input
 * and where back leads, with or without a network or interstitial. Helpers set up the activity
 * once per test and join three texts with pipes.
 */
package com.rendaria.kvaconveter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KvaConvterTest {
	/**
	 * JUnit makes a new instance for each test, so every test builds its own activity.
	 */
	private final ActivityController<KvaConvter> controller = Robolectric.buildActivity(KvaConvter.class);
	private KvaConvter activity;

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String press(String typed, int button) {
		// Setup runs only on the first press, so a later press in the same test keeps the earlier
		// answers on screen.
		if (activity == null) activity = controller.setup().get();
		((TextView) activity.findViewById(R.id.editConvter)).setText(typed);
		activity.findViewById(button).performClick();
		return text(R.id.txtSelectType) + "|" + text(R.id.txtAnswer1) + "|" + text(R.id.txtAnswer2);
	}

	private String homeAfterBack() {
		activity.onBackPressed();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsTheAdArea() {
		View ad = controller.setup().get().findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// A nonzero height checks that the ad area takes room, not only that it is visible.
		assertNotEquals(0, ad.getLayoutParams().height);
	}

	@Test
	public void convertsKva() {
		assertEquals("Kva|10.0 Kva : 8.0 Kw|10.0 Kva : 10.723 Hp", press("10", R.id.btnType1));
	}

	@Test
	public void convertsKw() {
		assertEquals("Kw|10.0 Kw : 12.5 Kva|10.0 Kw : 13.404 Hp", press("10", R.id.btnType2));
	}

	@Test
	public void convertsHp() {
		assertEquals("Hp|10.0 Hp : 9.32 Kva|10.0 Hp : 7.46 Kw", press("10", R.id.btnType3));
	}

	@Test
	public void asksForAValueBeforeAnyIsTyped() {
		activity = controller.setup().get();
		for (int button : new int[] {R.id.btnType1, R.id.btnType2, R.id.btnType3}) {
			activity.findViewById(button).performClick();
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.txtAnswer1));
	}

	@Test
	public void textThatDoesNotParseAsksForAValue() {
		String answer = press("10", R.id.btnType2);
		// Empty text does not parse, so the earlier Kw answer must stay unchanged while a toast
		// asks for a value.
		assertEquals(answer, press("", R.id.btnType1));
		assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backShowsTheInterstitialWhoseCloseStartsHome() {
		activity = controller.setup().get();
		// The interstitial's show() clears its loaded flag and calls the close listener, after
		// which Home must have been started.
		assertTrue(activity.mInterstitialAd.isLoaded());
		assertEquals(Home.class.getName(), homeAfterBack());
		assertFalse(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void backWithoutANetworkStartsHomeAtOnce() {
		// Without an active network the connection check reports offline, so no interstitial is
		// created.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity = controller.setup().get();
		assertNull(activity.mInterstitialAd);
		assertEquals(Home.class.getName(), homeAfterBack());
	}

	@Test
	public void backWhilePausedStartsNothing() {
		// Back after a pause must start nothing.
		activity = controller.setup().pause().get();
		activity.onBackPressed();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
