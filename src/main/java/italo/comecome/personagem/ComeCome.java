/*
 * Runs the player's game loop. Each pass checks for capture by a monster, then moves, eats, sleeps
 * and checks for a win, all through a ComeComeIT. The loop ends on a win or a loss and reports the
 * result to the Jogo. pararExecucao and continuarExecucao pause and resume the loop from another
 * thread, using the volatile parar flag and wait/notify on this object.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;

public class ComeCome extends Personagem {

	/**
	 * Field initialisers run after Personagem's constructor returns, so jogo is already set here.
	 */
	private ComeComeIT comecomeIT = new ComeComeIMP(jogo);
	private volatile boolean parar = false;

	public ComeCome(Jogo jogo, String nome, int id, int sleep) {
		super(jogo, nome, id, sleep);
	}

	@Override
	public void executar() {
		boolean ganhou = false;
		boolean perdeu = false;
		while (!ganhou && !perdeu) {
			while (parar) {
				esperar();
			}
			// The capture check comes before moving, so a catch ends the loop without a further
			// step.
			perdeu = comecomeIT.monstrinhoPegou(this);
			if (!perdeu) {
				comecomeIT.mover(this);
				comecomeIT.comer(this);
				// The sleep is skipped when a pause was requested, so the loop reaches esperar
				// without the extra delay.
				if (!parar) {
					comecomeIT.dormir(this);
				}
				ganhou = comecomeIT.ganhou(this);
			}
		}
		// Ends the current Fase first, then calls passou on a win or perdeu on a loss.
		finalizar(ganhou);
	}

	@Override
	public boolean podeMover() {
		Fase fase = jogo.getFaseAtual();
		if (fase == null) {
			return false;
		}
		return fase.podeMover(this);
	}
	
	public void iniciar(){
		direcao = Personagem.FRENTE;
		novaDirecao = Personagem.FRENTE;
	}

	private void finalizar(boolean ganhou) {
		jogo.getFaseAtual().finalizar();
		if (ganhou) {
			jogo.passou();
		} else {
			jogo.perdeu();
		}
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

}
