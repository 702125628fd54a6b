/*
 * Handles window keys: Esc ends the game through the Jogo, and Alt+Enter switches the frame
 * between decorated and undecorated.
 */
package italo.comecome;

import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.evento.EntradaJanela;
import italo.comecome.logica.Jogo;

public class HandlerEntradaJanela extends EntradaJanela {
	private Jogo jogo;
	private JogoFrame jogoFrame;
	private boolean undecorated;
	public HandlerEntradaJanela(JogoFrame jogoFrame, Jogo jogo){
		this.jogoFrame = jogoFrame;
		this.jogo = jogo;
		undecorated = jogoFrame.isUndecorated();
	}
	public void escPressionado() {
		jogo.sair();
	}
	public void altEnterPressionado() {
		undecorated = !undecorated;
		// The frame must be disposed before setUndecorated, since Swing refuses to change
		// decoration on a displayable frame; setVisible then shows it again.
		jogoFrame.dispose();
		jogoFrame.setUndecorated(undecorated);
		jogoFrame.setVisible(true);
	}
}
