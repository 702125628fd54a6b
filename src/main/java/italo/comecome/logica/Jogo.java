/*
 * Holds game-wide state (the list of phases, the current phase index, lives and difficulty) and
 * forwards each game event to every registered JogoListener in the order they were added, passing
 * itself. The listeners do the work of each event. startar first resets the phase index to 0 and
 * the remaining lives to the configured total, then notifies. The current phase is read through
 * getFaseAtual, which returns null once incIndiceFase has moved past the last phase.
 */
package italo.comecome.logica;

import java.util.ArrayList;
import java.util.List;

public class Jogo implements JogoIT {
	/**
	 * When passed to Fase.getDistanciaLimite these values multiply the larger cell side, so NORMAL
	 * (2) with 20-pixel cells gives a 40-pixel limit.
	 */
	public static final int DIFICULDADE_FACIL = 1;
	public static final int DIFICULDADE_NORMAL = 2;
	public static final int DIFICULDADE_DIFICIL = 3;
	public static final int DIFICULDADE_SUPER_DIFICIL = 4;
	
	private Fase[] fases = null;
	private Tabuleiro tabuleiro;
	private int indiceFaseAtual = 0;
	/**
	 * nVidas is the configured total of lives and nVidasAtual is the count remaining; both
	 * inicializar and setNVidas copy the total into it.
	 */
	private int nVidas = 0;
	private int nVidasAtual = 0;
	private int dificuldade = DIFICULDADE_NORMAL;
	private List<JogoListener> listeners = new ArrayList<JogoListener>();

	public Jogo() {
		super();
	}

	public Jogo(Tabuleiro tabuleiro) {
		super();
		this.tabuleiro = tabuleiro;
	}
	
	/**
	 * Resets only the phase index and remaining lives; difficulty and the phases themselves are
	 * left as they are.
	 */
	public void inicializar() {
		indiceFaseAtual = 0;
		nVidasAtual = nVidas;
	}
	
	@Override
	public void executar() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).executar(this);
		}
	}
	
	public void iniciar() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).iniciar(this);
		}
	}
	
	public void startar() { // Inicia o jogo (de maneira lógica)
		inicializar();
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).startar(this);
		}
	}
	
	public void sair() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).sair(this);
		}
	}
	
	public void finalizar() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).finalizar(this);
		}
	}
	
	public void pararExecucao() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).pararExecucao(this);
		}
	}
	
	public void continuarExecucao() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).continuarExecucao(this);
		}
	}
	
	public void zerou() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).zerou(this);
		}
	}

	public void gameover() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).gameover(this);
		}
	}

	public void perdeu() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).perdeu(this);
		}
	}

	public void passou() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).passou(this);
		}
	}
	
	/**
	 * Has no bound check; with 3 phases, index 3 makes getFaseAtual return null.
	 */
	public void incIndiceFase() {
		indiceFaseAtual++;
	}
	
	public Fase getFaseAtual() {
		
		// setFases must have been called first, because a null array fails here.
		if (fases.length <= indiceFaseAtual) {
			return null;
		}
		
		return fases[indiceFaseAtual];
	}

	public Fase[] getFases() {
		return fases;
	}

	public void setFases(Fase[] fases) {
		this.fases = fases;
	}

	public int getDificuldade() {
		return dificuldade;
	}

	public void setDificuldade(int dificuldade) {
		this.dificuldade = dificuldade;
	}

	public int getIndiceFaseAtual() {
		return indiceFaseAtual;
	}

	public void setIndiceFaseAtual(int indiceFaseAtual) {
		this.indiceFaseAtual = indiceFaseAtual;
	}

	public void addJogoListener(JogoListener listener) {
		listeners.add(listener);
	}
	
	public void removeJogoListener(JogoListener listener) {
		listeners.remove(listener);
	}

	public int getNVidas() {
		return nVidas;
	}

	/**
	 * Also resets the remaining lives, so a new total takes effect at once.
	 */
	public void setNVidas(int nVidas) {
		this.nVidas = nVidas;
		this.nVidasAtual = nVidas;
	}

	public int getNVidasAtual() {
		return nVidasAtual;
	}

	public void setNVidasAtual(int nVidas) {
		this.nVidasAtual = nVidas;
	}

	public Tabuleiro getTabuleiro() {
		return tabuleiro;
	}

	public void setTabuleiro(Tabuleiro tabuleiro) {
		this.tabuleiro = tabuleiro;
	}
}
