/*
 * Drives the applet inside a real frame and checks the listed lines, the saved file and the
 * message dialogs shown on failure. The applet's file dialog is replaced by reflection, and
 * buttons are pressed by calling their listeners directly. Each test builds a fresh frame and
 * applet and disposes of the frame afterwards. A modal dialog blocks the thread that opens it, so
 * presses that fail run on a separate thread while the test polls the frame's owned windows.
 */
package belmetia.view;

import belmetia.BelmeTia;
import belmetia.BelmeTiaTest;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs under a display (xvfb-run -a), through the applet as BelmeTia.main joins it.
 */
public class CHTAppletTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private Frame frame;
	private CHTApplet applet;
	/**
	 * The dialog last handed to the applet, kept so tests can check which mode the applet set on
	 * it.
	 */
	private FileDialog picker;
	
	@Before
	public void showApplet() {
		frame = new Frame();
		applet = new CHTApplet(frame);
		applet.init();
		applet.start();
		frame.add(applet);
		frame.setSize(BelmeTia.APP_WIDTH, BelmeTia.APP_HEIGHT);
		frame.setVisible(true);
	}
	
	@After
	public void closeApplet() {
		frame.dispose();
	}
	
	/**
	 * Hands the applet a file dialog whose show() returns at once with the file picked.
	 */
	private void pick(File file) throws Exception {
		// An empty show() makes the applet's call return at once with no window opened, leaving
		// the preset directory and file as the pick.
		picker = new FileDialog(frame) {
			public void show() {
			}
		};
		picker.setDirectory(file.getParent());
		picker.setFile(file.getName());
		// Replaces the applet's private field named dialog, so later presses use this stub.
		Field field = CHTApplet.class.getDeclaredField("dialog");
		field.setAccessible(true);
		field.set(applet, picker);
	}
	
	private static Component find(Container container, Class type, String label) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			// Searches depth first and returns the first match; a non-null label is read through a
			// Button cast, so labels only work when type is Button.
			if (type.isInstance(children[i])
					&& (label == null || label.equals(((Button)children[i]).getLabel())))
				return children[i];
			if (children[i] instanceof Container) {
				Component found = find((Container)children[i], type, label);
				if (found != null)
					return found;
			}
		}
		return null;
	}
	
	private static void press(Container container, String label) {
		Button button = (Button)find(container, Button.class, label);
		// Only the first listener runs, synchronously on the caller's thread and outside the event
		// queue, so the action has finished when press returns unless it opens a modal dialog.
		button.getActionListeners()[0].actionPerformed(
				new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
	}
	
	private void openTwoCodes() throws Exception {
		pick(BelmeTiaTest.writeTwoCodes(folder.newFile("a.cht")));
		press(applet, "Open");
	}
	
	private String[] listed() {
		return ((List)find(applet, List.class, null)).getItems();
	}
	
	/**
	 * Presses the button on another thread, since the modal dialog blocks its caller, and
	 * returns the MessageDialog that the frame then shows.
	 */
	private MessageDialog pressForDialog(final String label) throws InterruptedException {
		new Thread() {
			public void run() {
				press(applet, label);
			}
		}.start();
		
		// Polls up to 200 times at 50 ms, about ten seconds, before failing.
		for (int tries = 0; tries < 200; tries++) {
			Window[] owned = frame.getOwnedWindows();
			for (int i = 0; i < owned.length; i++)
				if (owned[i] instanceof MessageDialog && owned[i].isShowing())
					return (MessageDialog)owned[i];
			Thread.sleep(50);
		}
		fail("no MessageDialog shown after " + label);
		// Java needs a return here, though fail throws before it is reached.
		return null;
	}
	
	private void awaitClosed(MessageDialog dialog) throws InterruptedException {
		// Uses the same ten-second bound as pressForDialog and stops early once the dialog is
		// hidden.
		for (int tries = 0; tries < 200 && dialog.isShowing(); tries++)
			Thread.sleep(50);
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void openFillsTheList() throws Exception {
		assertEquals(0, listed().length);
		openTwoCodes();
		
		// The stub's mode shows that the applet set the dialog to LOAD before showing it.
		assertEquals(FileDialog.LOAD, picker.getMode());
		assertArrayEquals(BelmeTiaTest.TWO_CODES, listed());
	}
	
	@Test
	public void saveWritesTheListedLines() throws Exception {
		openTwoCodes();
		File saved = new File(folder.getRoot(), "codes.txt");
		pick(saved);
		press(applet, "Save");
		
		assertEquals(FileDialog.SAVE, picker.getMode());
		BufferedReader reader = new BufferedReader(new FileReader(saved));
		assertEquals(BelmeTiaTest.TWO_CODES[0], reader.readLine());
		assertEquals(BelmeTiaTest.TWO_CODES[1], reader.readLine());
		assertNull(reader.readLine());
		reader.close();
	}
	
	@Test
	public void failuresShowAMessageDialogAndKeepTheList() throws Exception {
		openTwoCodes();
		
		pick(new File(folder.getRoot(), "gone.cht"));
		MessageDialog dialog = pressForDialog("Open");
		assertTrue(dialog.isModal());
		assertEquals(".CHT File Error", dialog.getTitle());
		Label message = (Label)find(dialog, Label.class, null);
		assertEquals("File 'gone.cht' not found!", message.getText());
		// Checks that the dialog was packed wide enough to show the whole message.
		assertTrue(dialog.getWidth() >= message.getPreferredSize().width);
		press(dialog, "OK");
		awaitClosed(dialog);
		// A failed open must leave the earlier list untouched.
		assertArrayEquals(BelmeTiaTest.TWO_CODES, listed());
		
		// The directory no/such does not exist, so writing the file fails and an IO Error dialog
		// is expected.
		pick(new File(folder.getRoot(), "no/such/codes.txt"));
		dialog = pressForDialog("Save");
		assertEquals("IO Error", dialog.getTitle());
		assertTrue(((Label)find(dialog, Label.class, null)).getText().indexOf("codes.txt") >= 0);
		// Closing through the window's close box rather than OK covers the dialog's other way out.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		awaitClosed(dialog);
	}
}
