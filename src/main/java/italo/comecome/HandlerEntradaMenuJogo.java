/*
 * Runs the main menu. The up and down keys cycle a choice from 1 to 3 and redraw
 * img/menu/<choice>.gif. Start acts on that choice: 1 starts the game, 2 hands the keyboard to the
 * options handler, and 3 quits. Each case first removes this listener from the Teclado.
 */
package italo.comecome;

import italo.comecome.entrada.Teclado;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.evento.EntradaMenu;
import italo.comecome.logica.Jogo;

public class HandlerEntradaMenuJogo extends EntradaMenu {
	private HandlerEntradaMenuOpcoes handlerMO;
	private Teclado teclado;
	private DesenhoMenu desenhoMenu;
	private Jogo jogo;
	/**
	 * Kept while the options menu is open, because the options handler re-adds this same instance.
	 */
	private int opcao = 1;
	public HandlerEntradaMenuJogo(Teclado teclado, DesenhoMenu desenhoMenu, Jogo jogo){
		// The options handler gets this instance so it can give the keyboard back.
		this.handlerMO = new HandlerEntradaMenuOpcoes(this, teclado, desenhoMenu, jogo);
		this.teclado = teclado;
		this.desenhoMenu = desenhoMenu;
		this.jogo = jogo;
		desenhoMenu.desenhar("img/menu/"+opcao+".gif");
	}
	public void prabaixoPressionado() {
		// Wraps around: from 3 it goes to 1, and pracima wraps from 1 to 3.
		opcao = opcao < 3 ? opcao+1 : 1;
		desenhoMenu.desenhar("img/menu/"+opcao+".gif");
	}
	public void pracimaPressionado() {
		opcao = opcao > 1 ? opcao-1 : 3;
		desenhoMenu.desenhar("img/menu/"+opcao+".gif");
	}
	public void prafrentePressionado() {
		
	}
	public void pratrazPressionado() {
		
	}
	public void startPressionado() {
		switch(opcao){
		case 1:
			teclado.removeKeyListenerTeclado(this);
			jogo.startar();
			break;
		case 2:
			teclado.removeKeyListenerTeclado(this);
			teclado.addKeyListenerTeclado(handlerMO);
			desenhoMenu.desenhar("img/menu/2/1/"+jogo.getDificuldade()+".gif");	
			break;
		case 3:
			teclado.removeKeyListenerTeclado(this);
			jogo.sair();
		}
	}
}
