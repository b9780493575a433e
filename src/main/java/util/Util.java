/*
 * Formats a day and 0-based month as short localized text: day 5, month 2 gives "05 de Março" or
 * "March, 05".
 */
package util;

public abstract class Util {

	public final static String formatoDataReduzida(int dia, int mes) {
		if (LocaleLanguageUtil.getLocaleLanguage().equals(LocaleLanguageUtil.PT)) {
			return ((dia < 10) ? "0" : "") + dia + " de " + LocaleLanguageUtil.getLocalizedMessage(mes+"");
		} else {
			return LocaleLanguageUtil.getLocalizedMessage(mes+"") + ", " + ((dia < 10) ? "0" : "") + dia;
		}
	}

}
