/*
 * Runs the options submenu reached from the main menu. Row 1 changes the difficulty and row 2
 * returns to the main menu. Every redraw loads img/menu/2/<row>/<difficulty>.gif, so the shown
 * image follows both the row and the current difficulty. Start on row 2 switches the keyboard
 * listener back to the main menu handler.
 */
package italo.comecome;

import italo.comecome.entrada.Teclado;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.evento.EntradaMenu;
import italo.comecome.logica.Jogo;

public class HandlerEntradaMenuOpcoes extends EntradaMenu{
	private HandlerEntradaMenuJogo handlerMJ;
	private Teclado teclado;
	private DesenhoMenu menu;
	private Jogo jogo;
	private int opcao = 1;
	public HandlerEntradaMenuOpcoes(HandlerEntradaMenuJogo handlerMJ, Teclado teclado, DesenhoMenu menu, Jogo jogo){
		this.handlerMJ = handlerMJ;
		this.teclado = teclado;
		this.menu = menu;
		this.jogo = jogo;
	}
	public void prabaixoPressionado() {
		// There are only two rows, so from row 2 it wraps to row 1.
		opcao = opcao < 2 ? opcao+1 : 1;
		menu.desenhar("img/menu/2/"+opcao+"/"+jogo.getDificuldade()+".gif");
	}
	public void pracimaPressionado() {
		opcao = opcao > 1 ? opcao-1 : 2;
		menu.desenhar("img/menu/2/"+opcao+"/"+jogo.getDificuldade()+".gif");
	}
	public void prafrentePressionado() {
		// prafrente and pratraz act only on the difficulty row and do nothing on row 2.
		if(opcao == 1){
			int dificuldade = jogo.getDificuldade();
			// Cycles upward: below DIFICULDADE_SUPER_DIFICIL the value goes up by one, and at it
			// the value wraps to DIFICULDADE_FACIL. pratraz does the reverse.
			jogo.setDificuldade(dificuldade < Jogo.DIFICULDADE_SUPER_DIFICIL ? dificuldade+1 : Jogo.DIFICULDADE_FACIL);
			menu.desenhar("img/menu/2/"+opcao+"/"+jogo.getDificuldade()+".gif");			
		}
	}
	public void pratrazPressionado() {
		if(opcao == 1){
			int dificuldade = jogo.getDificuldade();
			jogo.setDificuldade(dificuldade > Jogo.DIFICULDADE_FACIL ? dificuldade-1 : Jogo.DIFICULDADE_SUPER_DIFICIL);
			menu.desenhar("img/menu/2/"+opcao+"/"+jogo.getDificuldade()+".gif");			
		}
	}
	public void startPressionado() {
		if(opcao == 2){
			// The next visit starts on the difficulty row, the row the main menu draws.
			opcao = 1;
			teclado.removeKeyListenerTeclado(this);
			teclado.addKeyListenerTeclado(handlerMJ);
			// Draws the image the main menu handler would show for its own choice, which is still
			// 2 from entering this menu.
			menu.desenhar("img/menu/2.gif");
		}
	}	
}
