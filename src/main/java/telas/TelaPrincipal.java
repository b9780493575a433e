/*
 * Form that shows one item at a time: each view method deletes item 0 if present, then appends its
 * own text.
 */
package telas;

import javax.microedition.lcdui.Form;

import util.ProverbiosUtil;

public class TelaPrincipal extends Form {
	
	public TelaPrincipal(String titulo) {
		super(titulo);
	}

	public final void proverbioDoDia() {
		if (size() > 0) {
			delete(0);
		}
		append(ProverbiosUtil.proverbioDoDia());
	}

	public final void sobre() {
		if (size() > 0) {
			delete(0);
		}
		append("\r\n         www.\r\n    proverbios\r\n        .example");
	}
}
