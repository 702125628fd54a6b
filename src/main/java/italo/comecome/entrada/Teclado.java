package italo.comecome.entrada;

import italo.comecome.gui.JogoFrame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Teclado da janela do jogo: repassa cada evento de tecla aos tratadores registrados.
 */
public class Teclado implements KeyListener {

	private JogoFrame jogoFrame;
	/**
	 * Cada evento percorre uma cópia da lista tirada na sua chegada, de modo que um tratador
	 * adicionado durante o evento (os menus trocam um pelo outro) só recebe o próximo.
	 */
	private List<KeyListener> listeners = new CopyOnWriteArrayList<KeyListener>();

	public Teclado(JogoFrame jogoFrame) {
		this.jogoFrame = jogoFrame;
	}

	public void addKeyListener() {
		jogoFrame.addKeyListener(this);
	}

	public void removeKeyListener() {
		jogoFrame.removeKeyListener(this);
	}

	public void addKeyListenerTeclado(KeyListener l) {
		listeners.add(l);
	}

	public void removeKeyListenerTeclado(KeyListener l) {
		listeners.remove(l);
	}

	public void keyPressed(KeyEvent e) {
		for (KeyListener l : listeners) {
			l.keyPressed(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		for (KeyListener l : listeners) {
			l.keyReleased(e);
		}
	}

	public void keyTyped(KeyEvent e) {
		for (KeyListener l : listeners) {
			l.keyTyped(e);
		}
	}

}
