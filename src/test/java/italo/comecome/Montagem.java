package italo.comecome;

import italo.comecome.conf.Conf;
import italo.comecome.entrada.Teclado;
import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.desenho.Desenho;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.som.Som;

import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

/**
 * Junta o jogo como Principal o junta, numa janela de 1024x768, e dá aos testes o teclado e a
 * espera por um estado.
 */
public class Montagem {
	public static final int LARGURA = 1024;
	public static final int ALTURA = 768;

	public JogoFrame jogoFrame = new JogoFrame();
	public Jogo jogo = new Jogo();
	public Teclado teclado = new Teclado(jogoFrame);
	public Gravador gravador = new Gravador();

	/**
	 * Sem o HandlerJogo, que sai do programa no Esc, o jogo só avisa o gravador.
	 */
	public Montagem(boolean comHandlerJogo) {
		jogoFrame.setSize(LARGURA, ALTURA);
		jogoFrame.setVisible(true);
		if (comHandlerJogo)
			jogo.addJogoListener(new HandlerJogo(jogoFrame, teclado));
		jogo.addJogoListener(gravador);
		teclado.addKeyListener();
		teclado.addKeyListenerTeclado(new HandlerEntradaJanela(jogoFrame, jogo));
		Conf.getInstance().configurarJogo(jogo, 0, 0, LARGURA, ALTURA);
		Som.getInstance().carregar();
	}

	public void tecla(int codigo) {
		teclado.keyPressed(new KeyEvent(jogoFrame, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
		teclado.keyReleased(new KeyEvent(jogoFrame, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
	}

	public Desenho getDesenho() {
		return jogoFrame.getPainelPersonalizado().getDesenho();
	}

	/** Caminho da imagem do menu na tela, ou null fora do menu. */
	public String getMenu() {
		Desenho desenho = getDesenho();
		return desenho instanceof DesenhoMenu ? ((DesenhoMenu) desenho).getCaminho() : null;
	}

	public Fase getFase() {
		return jogo.getFaseAtual();
	}

	public static boolean esperar(BooleanSupplier condicao, long milissegundos) {
		long fim = System.currentTimeMillis() + milissegundos;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > fim)
				return false;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return true;
	}

	public void fechar() {
		jogoFrame.dispose();
	}
}
