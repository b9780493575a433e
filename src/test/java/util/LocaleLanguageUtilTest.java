/*
 * Checks that LocaleLanguageUtil keeps Portuguese, ignoring the region, and maps any other or
 * absent microedition.locale to English, along with the matching "Sobre" message. languageFor is
 * also used by the other tests to switch language before they call the util classes.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class LocaleLanguageUtilTest {

	@After
	public void clearLocale() {
		System.clearProperty("microedition.locale");
	}

	/** Sets the phone's locale as a MIDlet reads it and re-reads it; null clears it. */
	public static String languageFor(String locale) {
		if (locale == null) {
			System.clearProperty("microedition.locale");
		} else {
			System.setProperty("microedition.locale", locale);
		}
		LocaleLanguageUtil.setLocaleLanguage();
		return LocaleLanguageUtil.getLocaleLanguage();
	}

	@Test
	public void keepsPortugueseAndFallsBackToEnglish() {
		assertEquals("pt", languageFor("pt-BR"));
		assertEquals("Sobre...", LocaleLanguageUtil.getLocalizedMessage("Sobre"));
		assertEquals("en", languageFor("fr-FR"));
		assertEquals("About...", LocaleLanguageUtil.getLocalizedMessage("Sobre"));
		assertEquals("en", languageFor(null));
	}
}
