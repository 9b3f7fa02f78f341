/*
 * Covers the main screen: starting online behind a wait dialog or offline at once, turning a
 * picked or camera photo into the editor's source, the store tile, and the exit dialog filled from
 * an app feed served by a local HTTP server. Feeds are parsed into the static MainActivity.apps
 * before the activity starts, so tearDown clears that list and stops the server to keep tests
 * apart.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept in a field so tearDown can stop whichever server a test started.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		// The app list is static and would otherwise leak into the next test.
		MainActivity.apps = null;
		if (server != null) {
			server.stop(0);
		}
	}

	static MainActivity startOffline() {
		// With no active network, ConnectionChecker reports no connection, so no ad is loaded.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Shared with the other test classes to put real JPEG files on disk.
	 */
	static File writeJpeg(File file, int width, int height, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * Width must be 320 and height keep the aspect within one pixel; 1000 by 800 gives 320 * 800 /
	 * 1000 = 256.
	 */
	private static void assertFitsScreen(Bitmap bitmap, int width, int height) {
		assertEquals(320, bitmap.getWidth());
		assertEquals(320 * height / width, bitmap.getHeight(), 1);
	}

	@Test
	public void startsOnlineBehindPleaseWaitUntilTheAdCloses() throws Exception {
		// Only create runs, and the network is on by default, so the tiles are held back until the
		// ad closes.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("please wait...", shadowOf((ProgressDialog) wait).getMessage());
		assertNull(main.findViewById(R.id.relativeLayout1));

		// Polls up to 200 times with a 10 ms sleep, about two seconds, draining the main looper
		// each time until the tiles appear.
		for (int i = 0; i < 200 && main.findViewById(R.id.relativeLayout1) == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(main.findViewById(R.id.relativeLayout1));
		assertNotNull(main.findViewById(R.id.relativeLayout5));
		assertFalse(wait.isShowing());
		assertNull(main.timer);
	}

	@Test
	public void startsOfflineWithTheTilesAtOnceAndNoAd() {
		MainActivity main = startOffline();
		assertNotNull(main.findViewById(R.id.relativeLayout1));
		assertNotNull(main.findViewById(R.id.relativeLayout5));
		// Offline no ad object is created and no wait dialog is shown.
		assertNull(main.interstitialAd);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pickedPhotoIsFittedToTheScreenAndOpensTheEditor() throws Exception {
		MainActivity main = startOffline();
		main.findViewById(R.id.relativeLayout5).performClick();
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// Request code 0 is the one the result handler takes for a picked photo.
		assertEquals(0, pick.requestCode);
		// Cleared so the checks below see only activities started by the result.
		shadowOf(main).clearNextStartedActivities();

		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// A cancelled pick starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		File photo = writeJpeg(new File(main.getCacheDir(), "picked.jpg"), 1000, 800, 0xff3366cc);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertFitsScreen(AppState.sourceBitmap, 1000, 800);
		// The picked file keeps its 1000-pixel width; only the in-memory copy is scaled.
		assertEquals(1000, BitmapFactory.decodeFile(photo.getPath()).getWidth());
		assertEquals(ImageEdit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cameraPhotoIsStoredFittedAndOpensTheEditor() throws Exception {
		MainActivity main = startOffline();
		main.findViewById(R.id.relativeLayout2).performClick();
		IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// Same request code the capture listener sends.
		assertEquals(1888, capture.requestCode);

		// The host's MediaStore.getBitmap gives a square stand-in bitmap, so the photo is square too.
		File photo = writeJpeg(new File(main.getCacheDir(), "camera.jpg"), 1000, 1000, 0xffcc3333);
		shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The camera photo is also written to this fixed path, fitted to a 320-pixel height for a
		// square image.
		File stored = new File(Environment.getExternalStorageDirectory(), "myDir/myPicName.jpg");
		assertEquals(320, BitmapFactory.decodeFile(stored.getPath()).getHeight());
		assertFitsScreen(AppState.sourceBitmap, 1000, 1000);
		assertEquals(ImageEdit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstTileOpensThisAppsStorePage() {
		MainActivity main = startOffline();
		// The first tile opens the store page through its listener.
		main.findViewById(R.id.relativeLayout1).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.midevex.sketchphotouqkualqqtx", store.getDataString());
	}

	private String serveFeed(int count) throws Exception {
		return serveFeed(count, true);
	}

	private String serveFeed(int count, boolean icons) throws Exception {
		// Port 0 lets the system pick a free port, read back to build the base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		StringBuilder feed = new StringBuilder("<apps>");
		for (int i = 0; i < count; i++) {
			// Icon i is 10 + i pixels wide, so each exit-dialog slot can be matched to its app.
			Bitmap icon = Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.PNG, 100, png);
			byte[] bytes = png.toByteArray();
			// With icons off no handler is registered, so fetching an icon fails while the feed
			// still lists it.
			if (icons) {
				server.createContext("/icon" + i + ".png", exchange -> {
					exchange.sendResponseHeaders(200, bytes.length);
					exchange.getResponseBody().write(bytes);
					exchange.close();
				});
			}
			feed.append("<app><image>").append(base).append("/icon").append(i).append(".png</image><name>App ")
					.append(i).append("</name><url>market://details?id=app").append(i).append("</url></app>");
		}
		byte[] xml = feed.append("</apps>").toString().getBytes("UTF-8");
		server.createContext("/feed.xml", exchange -> {
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		server.start();
		return base + "/feed.xml";
	}

	@Test
	public void exitDialogShowsTheFeedsFourAppsAndExitsOrCancels() throws Exception {
		// Parsing fills MainActivity.apps, which the exit dialog reads when it is built.
		new AppXmlParser().parseXmlData(serveFeed(4));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		Dialog exit = main.exitDialog;
		assertTrue(exit.isShowing());
		int[] icons = { R.id.app1, R.id.app2, R.id.app3, R.id.app4 };
		int[] names = { R.id.app1name, R.id.app2name, R.id.app3name, R.id.app4name };
		for (int i = 0; i < 4; i++) {
			assertEquals("App " + i, ((TextView) exit.findViewById(names[i])).getText().toString());
			ImageView icon = (ImageView) exit.findViewById(icons[i]);
			assertEquals(10 + i, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		}
		// The third slot holds app index 2.
		exit.findViewById(R.id.app3).performClick();
		assertEquals("market://details?id=app2", shadowOf(main).getNextStartedActivity().getDataString());

		// Cancel closes the dialog and leaves the activity running.
		exit.findViewById(R.id.cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		// The exit button finishes the activity.
		main.exitDialog.findViewById(R.id.exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void feedKeepsAnAppWhoseIconCannotBeFetched() throws Exception {
		new AppXmlParser().parseXmlData(serveFeed(1, false));
		// An icon that cannot be fetched keeps the app in the list with a null image.
		assertEquals(1, MainActivity.apps.size());
		assertEquals("App 0", MainActivity.apps.get(0).getAppName());
		assertNull(MainActivity.apps.get(0).getImage());
	}

	@Test
	public void exitDialogLeavesTheSlotsEmptyForAShortFeed() throws Exception {
		new AppXmlParser().parseXmlData(serveFeed(2));
		assertEquals(2, MainActivity.apps.size());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		// With only two apps even the first slot stays blank.
		assertEquals("", ((TextView) main.exitDialog.findViewById(R.id.app1name)).getText().toString());
		assertFalse(((ImageView) main.exitDialog.findViewById(R.id.app1)).getDrawable() instanceof BitmapDrawable);
		// performClick returns false because the empty slot has no click listener.
		assertFalse(main.exitDialog.findViewById(R.id.app1).performClick());
	}
}
