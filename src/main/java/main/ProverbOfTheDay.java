/*
 * Runs a MIDlet that shows one form, titled with a localized caption, and switches its content
 * between a proverb for the day and an about text. The constructor loads the locale and message
 * table before any caption is requested. startApp builds the form only on its first call, adds the
 * exit command and shows the proverb. commandAction then toggles between the two views: each
 * switch removes the command that led to it and adds the one that leads back, so one OK-type
 * command is shown at a time.
 */
package main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import telas.TelaPrincipal;

import util.LocaleLanguageUtil;

public final class ProverbOfTheDay extends MIDlet implements CommandListener {

	/**
	 * Created lazily in start, so resuming after pauseApp reuses the same form and its commands.
	 */
	private TelaPrincipal telaPrincipal;
	private Command comandoSair, comandoSobre, comandoOK;

	
	public ProverbOfTheDay() {
		LocaleLanguageUtil.setLocaleLanguage();
	}

	public final void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public final void pauseApp() {
	}

	public final void startApp() {
		try {
			start();
		} catch (Exception e) {
			erro(e);
		}
	}

	private final void erro(Exception e) {
		e.printStackTrace();			
	}

	/**
	 * Commands are matched by reference, so each field must hold the instance currently on the
	 * form; the add methods replace the field with a fresh Command each time.
	 */
	public final void commandAction(Command command, Displayable displayable) {
		if (command == comandoSair) {
			destroyApp(true);
		} else if (command == comandoSobre) {
			telaSobre();
		} else if (command == comandoOK) {
			telaProverbioDoDia();
		}
	}

	private final void telaSobre() {
		telaPrincipal.removeCommand(comandoSobre);
		addComandoOK(telaPrincipal);
    	telaPrincipal.sobre();
	}

	private final void telaProverbioDoDia() {
		telaPrincipal.removeCommand(comandoOK);
		addComandoSobre(telaPrincipal);
	    telaPrincipal.proverbioDoDia();
	}

	private final void start() throws Exception {
		if (telaPrincipal == null) {
			telaPrincipal = new TelaPrincipal(LocaleLanguageUtil.getLocalizedMessage("Proverbio do Dia"));
			telaPrincipal.setCommandListener(this);
			Display.getDisplay(this).setCurrent(telaPrincipal);
			addComandoSair(telaPrincipal);

			telaProverbioDoDia();
		}
	}

	private final void addComandoSair(Displayable displayable) {
		comandoSair = new Command(LocaleLanguageUtil.getLocalizedMessage("Sair"), Command.EXIT, 1);
		displayable.addCommand(comandoSair);
	}

	private final void addComandoSobre(Displayable displayable) {
		comandoSobre= new Command(LocaleLanguageUtil.getLocalizedMessage("Sobre"), Command.OK, 1);
		displayable.addCommand(comandoSobre);
	}

	private final void addComandoOK(Displayable displayable) {
		comandoOK= new Command(LocaleLanguageUtil.getLocalizedMessage("OK"), Command.OK, 1);
		displayable.addCommand(comandoOK);
	}

}
