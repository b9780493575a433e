/*
 * Picks the device language and turns fixed message keys into Portuguese or English text.
 * setLocaleLanguage must run before any lookup. It fixes the language, falling back to English,
 * and fills the shared table once. getLocalizedMessage then builds a key from that language and
 * the caller's key.
 */
package util;

import java.util.Hashtable;

public abstract class LocaleLanguageUtil {

	public static final String PT = "pt";
	public static final String EN = "en";

	private static String localeLanguage;
	/**
	 * Keys are the language code, a space and the Portuguese caption or a month index, e.g. "en
	 * Sair" maps to "Exit"; month indexes run from 0 for January to 11 for December.
	 */
	private static Hashtable messages = null;

	public static final void setLocaleLanguage() {
		localeLanguage = System.getProperty("microedition.locale");

		// keep only the language part of locales such as "pt-BR"
		if (localeLanguage != null && localeLanguage.indexOf("-") == 2) {
			localeLanguage = localeLanguage.substring(0, 2);
		}

		// Any other language, or a missing property, falls back to English; for example "fr-FR" is
		// cut to "fr", fails the check and becomes "en".
		if (!isLocaleLanguageValido(localeLanguage)) {
			localeLanguage = EN;
		}

		if (messages == null) {
			messages = new Hashtable(32);

			messages.put(PT + " Sair", "Sair");
			messages.put(PT + " Sobre", "Sobre...");
			messages.put(PT + " OK", "OK");
			messages.put(PT + " Proverbio do Dia", "Prov\u00e9rbio do Dia");
			messages.put(PT + " 0", "Janeiro");
			messages.put(PT + " 1", "Fevereiro");
			messages.put(PT + " 2", "Mar\u00e7o");
			messages.put(PT + " 3", "Abril");
			messages.put(PT + " 4", "Maio");
			messages.put(PT + " 5", "Junho");
			messages.put(PT + " 6", "Julho");
			messages.put(PT + " 7", "Agosto");
			messages.put(PT + " 8", "Setembro");
			messages.put(PT + " 9", "Outubro");
			messages.put(PT + " 10", "Novembro");
			messages.put(PT + " 11", "Dezembro");

			messages.put(EN + " Sair", "Exit");
			messages.put(EN + " Sobre", "About...");
			messages.put(EN + " OK", "OK");
			messages.put(EN + " Proverbio do Dia", "Proverb of the Day");
			messages.put(EN + " 0", "January");
			messages.put(EN + " 1", "February");
			messages.put(EN + " 2", "March");
			messages.put(EN + " 3", "April");
			messages.put(EN + " 4", "May");
			messages.put(EN + " 5", "June");
			messages.put(EN + " 6", "July");
			messages.put(EN + " 7", "August");
			messages.put(EN + " 8", "September");
			messages.put(EN + " 9", "October");
			messages.put(EN + " 10", "November");
			messages.put(EN + " 11", "December");

		}
	}

	private static final boolean isLocaleLanguageValido(String localeLanguage) {
		return (localeLanguage != null) && (localeLanguage.equals(PT) || localeLanguage.equals(EN));
	}

	public static final String getLocalizedMessage(String key) {
		// A key absent from the table gives the text "null", since the null lookup result is
		// concatenated with an empty string.
		return messages.get(localeLanguage + " " + key) + "";
	}

	public static final String getLocaleLanguage() {
		return localeLanguage;
	}
}
