/*
 * Turns game keys into actions on the Jogo. The pause key stops or resumes execution, and each
 * direction key queues a new direction on the ComeCome of the current Fase.
 */
package italo.comecome;

import italo.comecome.gui.evento.EntradaJogo;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.personagem.Personagem;

public class HandlerEntradaJogo extends EntradaJogo{
	private Jogo jogo;
	public HandlerEntradaJogo(Jogo jogo){
		this.jogo = jogo;
	}
	/**
	 * Pára/Continua o Jogo.
	 */
	public void pararcontinuarPressionado(int pararContinuar) {
		// PARAR pauses; any other value continues.
		if(pararContinuar == PARAR) jogo.pararExecucao();
		else jogo.continuarExecucao();
	}
	/**
	 * Muda a direção do Jogador.
	 */
	public void prabaixoPressionado() {
		// getFaseAtual may return null, so the key is ignored when no Fase is current. The other
		// three direction methods use the same guard.
		Fase fase = jogo.getFaseAtual();
		if(fase != null)
			fase.getComeCome().setNovaDirecao(Personagem.BAIXO);
	}
	public void pracimaPressionado() {
		Fase fase = jogo.getFaseAtual();
		if(fase != null)
			fase.getComeCome().setNovaDirecao(Personagem.CIMA);
	}
	public void prafrentePressionado() {
		Fase fase = jogo.getFaseAtual();
		if(fase != null)
			fase.getComeCome().setNovaDirecao(Personagem.FRENTE);
	}
	public void pratrazPressionado() {
		Fase fase = jogo.getFaseAtual();
		if(fase != null)
			fase.getComeCome().setNovaDirecao(Personagem.TRAZ);
	}	
}
