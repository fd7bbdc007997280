/*
 * Drives MainActivity and the five chakra screens under Robolectric to check the home screen's
 * window, sound, ad, dialogs and store links. Each test starts its own activity and reads results
 * through shadows: the next started Intent, the latest dialog, and the number of "InterstitialAd"
 * log lines, one per ad shown by the stub ad. MainActivity's sound pool, media player and ad
 * display are static members, so the tests reach them through the class rather than through an
 * instance. Ad counts are taken from a fresh start or as a difference.
 */
package com.dev.bowlscolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The expected Intent data is a prefix plus a package name: STORE + APP is this app's store
	 * page, and WEB + PRO is the paid package's web page.
	 */
	private static final String STORE = "market://details?id=";
	private static final String WEB = "http://play.google.com/store/apps/details?id=";
	private static final String PRO = "com.dev.bowlscolorspro";
	private static final String APP = "com.dev.bowlscolors";
	/**
	 * Order matters: IMAGES[i] for i in 0..4 pairs with SCREENS[i], and the last two images open
	 * the purchase dialog instead.
	 */
	private static final int[] IMAGES = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
			R.id.imageView5, R.id.imageView6, R.id.imageView7 };
	/**
	 * A generic array can't be created directly, so a raw Class[] is assigned, which needs the
	 * unchecked suppression.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] { Chakra1.class, Chakra2.class,
			Chakra3.class, Chakra4.class, Chakra5.class };

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the views are attached and
	 * isShown() can be true.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static int adsShown() {
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	/**
	 * getLatestDialog is global, so the result is this click's dialog only if the click actually
	 * showed one.
	 */
	private static Dialog click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a store button and returns the page that it opened. */
	private static String open(MainActivity activity, Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		// Each call takes the next queued Intent, so successive clicks are read in order; if
		// nothing started, getDataString fails on null.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	/** Leaves only the web pages openable, as on a device with no store app. */
	private static void withoutStore() {
		// With checking on, startActivity throws ActivityNotFoundException for any intent that
		// resolves to nothing, so the store intents fail and only the web intents registered below
		// resolve.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String app : new String[] { APP, PRO }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "browser";
			info.activityInfo.name = "browser.Browser";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + app)), info);
		}
	}

	@Test
	public void homeScreenStartsFullScreenWithSevenImagesSoundAndAd() {
		MainActivity activity = start();
		Window window = activity.getWindow();
		// The flag is one bit in a mask, so it is tested with & rather than equality.
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		for (int id : IMAGES) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(MainActivity.soundIDclick > 0);
		// One show must log exactly once, so this relies on the ad having loaded during start().
		MainActivity.displayInterstitial();
		assertEquals(1, adsShown());
	}

	@Test
	public void imagesOneToFiveOpenTheirScreenAndOnlyOddOnesShowTheAd() {
		for (int i = 0; i < 5; i++) {
			// A fresh activity is needed each time because every image click finishes the home
			// screen.
			MainActivity activity = start();
			int before = adsShown();
			activity.findViewById(IMAGES[i]).performClick();
			assertTrue(shadowOf(MainActivity.soundPool).wasResourcePlayed(R.raw.blop));
			assertEquals(SCREENS[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			// For example, i = 0 (image 1) expects one ad and i = 1 (image 2) expects none, so
			// images 1, 3 and 5 show it.
			assertEquals(i % 2 == 0 ? 1 : 0, adsShown() - before);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void theAdDoesNotKeepAFinishedHomeScreen() throws InterruptedException {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// Image 2 is one that opens its screen without showing the ad.
		home.get().findViewById(R.id.imageView2).performClick();
		WeakReference<MainActivity> finished = new WeakReference<>(home.get());
		home.pause().stop().destroy();
		// Drops the controller so the only remaining reference that the test holds is the weak
		// one.
		home = null;
		// System.gc is only a hint, so it is tried up to 20 times, 10 ms apart. The test passes
		// only if nothing static still holds the destroyed activity.
		for (int i = 0; i < 20 && finished.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(finished.get());
	}

	@Test
	public void imagesSixAndSevenOfferThePurchase() {
		for (int image : new int[] { R.id.imageView6, R.id.imageView7 }) {
			MainActivity activity = start();
			Dialog dialog = click(activity, image);
			// Back must leave the purchase dialog open.
			dialog.onBackPressed();
			assertTrue(dialog.isShowing());
			assertEquals(STORE + PRO, open(activity, dialog, R.id.buttonBuy2));
			dialog.findViewById(R.id.buttonCancek2).performClick();
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void purchaseFallsBackToTheWebPageWithoutStore() {
		// The resolve rules are read at click time, so they may be set before start() here and
		// after it in the later test.
		withoutStore();
		for (int image : new int[] { R.id.imageView6, R.id.imageView7 }) {
			MainActivity activity = start();
			assertEquals(WEB + PRO, open(activity, click(activity, image), R.id.buttonBuy2));
		}
	}

	@Test
	public void backAsksToRateBuyCancelOrExit() {
		MainActivity activity = start();
		// Back opens the dialog instead of finishing.
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(STORE + APP, open(activity, dialog, R.id.buttonRate));
		assertEquals(STORE + PRO, open(activity, dialog, R.id.buttonBuy));
		dialog.findViewById(R.id.buttonCancek).performClick();
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.buttonExit).performClick();
		assertFalse(dialog.isShowing());
		// Exit shows the ad once and only then finishes the home screen.
		assertEquals(1, adsShown());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAndBuyFallBackToTheWebPagesWithoutStore() {
		MainActivity activity = start();
		withoutStore();
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(WEB + APP, open(activity, dialog, R.id.buttonRate));
		assertEquals(WEB + PRO, open(activity, dialog, R.id.buttonBuy));
	}

	@Test
	public void displayInterstitialShowsTheAdOnlyWhenLoaded() {
		start();
		MainActivity.displayInterstitial();
		// The second call logs nothing, because the stub's show clears its loaded state and
		// nothing reloads between the two calls.
		MainActivity.displayInterstitial();
		assertEquals(1, adsShown());
	}

	@Test
	public void readyMediaplayerPutsANewPlayerEachCall() {
		MainActivity activity = start();
		activity.readyMediaplayer();
		Object first = MainActivity.mediaPlayerM;
		activity.readyMediaplayer();
		assertNotNull(first);
		// Each call stores a new player in the static field, replacing the previous one.
		assertNotSame(first, MainActivity.mediaPlayerM);
	}

	@Test
	public void eachChakraScreenShowsItsOwnColour() {
		int[] colours = { R.color.chakra1, R.color.chakra2, R.color.chakra3, R.color.chakra4, R.color.chakra5 };
		for (int i = 0; i < 5; i++) {
			Activity screen = Robolectric.buildActivity(SCREENS[i]).setup().get();
			// Child 0 of the content frame is the root of the inflated layout; the cast expects
			// its background to be a plain colour.
			View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(screen.getColor(colours[i]), ((ColorDrawable) content.getBackground()).getColor());
		}
	}

}
