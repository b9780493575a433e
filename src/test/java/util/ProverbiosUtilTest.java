/*
 * Checks ProverbiosUtil.proverbioDoDia at the ends of each language's table, with zero-based
 * months. The days checked are 1 January, 29 February, 1 March and 31 December, and in English
 * also 1 and 30 November. The 29 February and 1 March pairs show that the leap day has its own
 * slot and that the day after it has a different proverb, in both languages.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ProverbiosUtilTest {

	@After
	public void clearLocale() {
		System.clearProperty("microedition.locale");
	}

	@Test
	public void eachTableSpansTheLeapYear() {
		LocaleLanguageUtilTest.languageFor("pt");
		assertEquals("O hábito não faz o monge.", ProverbiosUtil.proverbioDoDia(1, 0));
		assertEquals("A fé é a força da vida.", ProverbiosUtil.proverbioDoDia(29, 1));
		assertEquals("Amor é sede depois de se ter bebido.", ProverbiosUtil.proverbioDoDia(1, 2));
		assertEquals("O que é do homem o bicho não come.", ProverbiosUtil.proverbioDoDia(31, 11));

		LocaleLanguageUtilTest.languageFor("en");
		assertEquals("To each, his own.", ProverbiosUtil.proverbioDoDia(1, 0));
		assertEquals("You have to crawl before you can walk.", ProverbiosUtil.proverbioDoDia(29, 1));
		assertEquals("Two wrongs don't make a right.", ProverbiosUtil.proverbioDoDia(1, 2));
		assertEquals("Give, and ye shall receive.", ProverbiosUtil.proverbioDoDia(1, 10));
		assertEquals("All work and no play makes Jack a dull boy.", ProverbiosUtil.proverbioDoDia(30, 10));
		assertEquals("Brain is better than brawn.", ProverbiosUtil.proverbioDoDia(31, 11));
	}
}
