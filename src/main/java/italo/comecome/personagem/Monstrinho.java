/*
 * Runs one monster's loop through MonstrinhoIMP: update its weakness state, move, then sleep,
 * until fim is set from outside. On exit it resets fim and sets estado to FORTE, then sets
 * finalizou, so another thread can poll isFinalizou and the loop can be run again. Pausing works
 * as in ComeCome, with volatile parar plus wait/notify on this object.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;

public class Monstrinho extends Personagem {

	/**
	 * ComeComeIMP turns FRACO or MEIO_FRACO into MUITO_FRACO when the player eats the monster.
	 * MonstrinhoIMP moves FRACO to MEIO_FRACO and then to FORTE over time, and turns MUITO_FRACO
	 * into FORTE when the monster reaches the house.
	 */
	public static final int FORTE = 1;
	public static final int MEIO_FRACO = 2;
	public static final int FRACO = 3;
	public static final int MUITO_FRACO = 4;

	private int estado = FORTE;
	private volatile boolean fim = false;
	private volatile boolean parar = false;
	private volatile boolean finalizou = false;
	private MonstrinhoIT monstrinhoIMP = new MonstrinhoIMP(jogo);

	public Monstrinho(Jogo jogo, String nome, int id, int sleep) {
		super(jogo, nome, id, sleep);
	}

	@Override
	public void executar() {
		// Cleared on entry, so a poller sees false while the loop runs.
		setFinalizou(false);
		while (!fim) {
			while (parar) {
				esperar();
			}
			monstrinhoIMP.tratarEstado(this);
			monstrinhoIMP.mover(this);
			if ((!fim) && (!parar)) {
				monstrinhoIMP.dormir(this);
			}
		}
		setFim(false);
		setEstado(FORTE);
		setFinalizou(true);
	}

	@Override
	public boolean podeMover() {
		Fase fase = jogo.getFaseAtual();
		if (fase == null) {
			return false;
		}
		boolean podeMover = true;
		// When the Fase blocks the move, the move is still allowed if podeSairDaCasa is true for
		// the current cell. Otherwise only a MUITO_FRACO monster for which podeEntrarNaCasa holds
		// may move.
		if (!fase.podeMover(this)) {
			Tabuleiro tabuleiro = jogo.getTabuleiro();
			// Column and row of the cell that holds the pixel position.
			int xH = getPosicao().getX() / tabuleiro.getLarguraCelula();
			int yH = getPosicao().getY() / tabuleiro.getAlturaCelula();
			if (!fase.podeSairDaCasa(xH, yH)) {
				boolean podeEntrar = false;
				int estadoMonstrinho = getEstado();
				if (estadoMonstrinho == Monstrinho.MUITO_FRACO) {
					podeEntrar = fase.podeEntrarNaCasa(xH, yH);
				}
				podeMover = podeEntrar;
			}
		}
		return podeMover;
	}

	public void pararExecucao() {
		parar = true;
	}

	public void continuarExecucao() {
		parar = false;
		notificar();
	}

	public synchronized void notificar() {
		notify();
	}

	/**
	 * parar is read again under the lock that continuarExecucao's notify takes, so a resume that
	 * comes between the check in executar and this wait is not lost.
	 */
	private synchronized void esperar() {
		try {
			if (parar) {
				wait();
			}
		} catch (InterruptedException e) {
		}
	}

	// ---------------------------------------------------------------- Getters and Setters

	public boolean isFim() {
		return fim;
	}

	public void setFim(boolean fim) {
		this.fim = fim;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public boolean isParar() {
		return parar;
	}

	public boolean isFinalizou() {
		return finalizou;
	}

	public void setFinalizou(boolean finalizou) {
		this.finalizou = finalizou;
	}

}
