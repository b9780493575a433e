/*
 * Checks Util.formatoDataReduzida in both languages with zero-based months: a one-digit day gets a
 * leading zero, as 5 March becomes "March, 05", while 25 stays as it is.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class UtilTest {

	@After
	public void clearLocale() {
		System.clearProperty("microedition.locale");
	}

	private static String date(String locale, int dia, int mes) {
		LocaleLanguageUtilTest.languageFor(locale);
		return Util.formatoDataReduzida(dia, mes);
	}

	@Test
	public void shortDatePadsOnlyOneDigitDays() {
		assertEquals("05 de Mar\u00e7o", date("pt", 5, 2));
		assertEquals("March, 05", date("en", 5, 2));
		assertEquals("25 de Dezembro", date("pt", 25, 11));
		assertEquals("December, 25", date("en", 25, 11));
	}
}
