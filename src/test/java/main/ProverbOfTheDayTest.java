/*
 * Drives the MIDlet main.ProverbOfTheDay inside MicroEmulator and checks what it shows in
 * Portuguese and English. start builds a windowless emulator context and launches the MIDlet,
 * returning its DisplayAccess. current waits for a screen to appear, press fires a soft-key
 * command found by its label through reflection, and text reads the form's single StringItem.
 * today builds the expected text with the same util classes outside the emulator. restoreLocale
 * undoes the global locale changes that start and today make, so each test starts from the JVM's
 * own locale.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import util.LocaleLanguageUtilTest;
import util.ProverbiosUtil;
import util.Util;

/**
 * Runs the MIDlet as the phone does: in MicroEmulator, in-process and with no window.
 */
public class ProverbOfTheDayTest {

	/**
	 * JUnit creates a new instance for each test method, so this holds the locale that was in
	 * force before start changed it.
	 */
	private final Locale defaultLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(defaultLocale);
		// today sets this property through languageFor, and clearing it keeps the next test from
		// inheriting that language.
		System.clearProperty("microedition.locale");
	}

	/** MicroEmulator answers microedition.locale with the JVM's default language. */
	private static DisplayAccess start(String language) throws Exception {
		// This is set before the emulator is built, so the MIDlet launched below runs in this
		// language.
		Locale.setDefault(new Locale(language));
		final DisplayComponent displayComponent = new NoUiDisplayComponent();
		final InputMethod inputMethod = new J2SEInputMethod();
		final FontManager fontManager = new J2SEFontManager();
		EmulatorContext context = new EmulatorContext() {
			private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);

			public DisplayComponent getDisplayComponent() {
				return displayComponent;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			public InputStream getResourceAsStream(String name) {
				// Class.getResourceAsStream resolves a name without a leading slash relative to
				// package main, where this anonymous class lives.
				return getClass().getResourceAsStream(name);
			}
		};
		Common common = new Common(context);
		// The arguments select the in-memory record store and name the MIDlet class to launch.
		common.initParams(new ArrayList(Arrays.asList("--rms", "memory", "main.ProverbOfTheDay")),
				new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
				J2SEDevice.class);
		common.initMIDlet(true);
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** The soft keys' commands; MIDP lets only the phone read them. */
	private static Vector commands(Displayable displayable) throws Exception {
		// getCommands is not public, so it is looked up as a declared method and opened with
		// setAccessible before it is invoked.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		return (Vector) getCommands.invoke(displayable);
	}

	private static List labels(Displayable displayable) throws Exception {
		List labels = new ArrayList();
		// Labels keep the Vector's order, and the tests compare them against exact lists such as
		// [Exit, About...].
		for (Object command : commands(displayable)) {
			labels.add(((Command) command).getLabel());
		}
		return labels;
	}

	/** Presses the soft key with this label, as the phone does. */
	private static void press(DisplayAccess display, String label) throws Exception {
		// The screen is read once, so the command is looked up on the same Displayable it is
		// dispatched with.
		Displayable current = display.getCurrent();
		for (Object command : commands(current)) {
			if (((Command) command).getLabel().equals(label)) {
				display.commandAction((Command) command, current);
				return;
			}
		}
		// Listing the labels that are present shows a mislabelled press at once, e.g. "no command
		// OK in [Exit, About...]".
		throw new AssertionError("no command " + label + " in " + labels(current));
	}

	/** Display.setCurrent takes effect on the phone's event thread. */
	private static Displayable current(DisplayAccess display) throws InterruptedException {
		// This polls at most 100 times, 50 ms apart, for about 5 seconds. If there is still no
		// screen, it returns null and the caller's assertions fail.
		for (int i = 0; i < 100 && display.getCurrent() == null; i++) {
			Thread.sleep(50);
		}
		return display.getCurrent();
	}

	private static String text(Displayable displayable) {
		// The screen must be a Form whose only item is a StringItem; otherwise the cast or the
		// size assertion fails.
		Form form = (Form) displayable;
		assertEquals(1, form.size());
		return ((StringItem) form.get(0)).getText();
	}

	/** Today's text as ProverbiosUtil builds it, looked up outside the phone in that language. */
	private static String today(String language) {
		LocaleLanguageUtilTest.languageFor(language);
		// Calendar.MONTH is zero-based, as both util methods take it, so 5 March gives day 5 and
		// month 2.
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH);
		// In English on 5 March this gives "\r\n March, 05:\r\n\r\n\"" followed by the proverb and
		// a closing quote.
		return "\r\n " + Util.formatoDataReduzida(day, month) + ":\r\n\r\n\""
				+ ProverbiosUtil.proverbioDoDia(day, month) + "\"";
	}

	@Test
	public void startShowsTodaysProverbInThePhonesLanguage() throws Exception {
		// start runs twice in this test. Each call sets a new default locale and launches the
		// MIDlet again, so the second screen is checked in English.
		Displayable form = current(start("pt"));
		assertEquals("Prov\u00e9rbio do Dia", form.getTitle());
		assertEquals(today("pt"), text(form));
		assertEquals(Arrays.asList("Sair", "Sobre..."), labels(form));

		form = current(start("en"));
		assertEquals("Proverb of the Day", form.getTitle());
		assertEquals(today("en"), text(form));
		assertEquals(Arrays.asList("Exit", "About..."), labels(form));
	}

	@Test
	public void aboutThenOkReturnsToTodaysProverb() throws Exception {
		DisplayAccess display = start("en");
		Displayable form = current(display);

		press(display, "About...");
		// The same form object is read after the press, so the MIDlet is expected to replace the
		// text and commands on it in place rather than show a new screen.
		assertEquals("\r\n         www.\r\n    proverbios\r\n        .example", text(form));
		assertEquals(Arrays.asList("Exit", "OK"), labels(form));

		press(display, "OK");
		assertEquals(today("en"), text(form));
		assertEquals(Arrays.asList("Exit", "About..."), labels(form));
	}

	@Test
	public void exitDestroysTheMidletAndReturnsToTheLauncher() throws Exception {
		DisplayAccess display = start("en");
		current(display);
		// The MIDlet is captured before Exit, because afterwards the bridge's current MIDlet is
		// the launcher.
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();

		press(display, "Exit");
		// A null context shows that the bridge no longer holds the destroyed MIDlet.
		assertNull(MIDletBridge.getMIDletContext(midlet));
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
