/*
 * Test listener that records each Jogo and Fase event as its method name in one shared list, in
 * arrival order, so tests can compare whole sequences or count occurrences with contar. Jogo and
 * Fase events with the same name (iniciar, executar, finalizar) write the same string, so a count
 * mixes both sources.
 */
package italo.comecome;

import italo.comecome.logica.Fase;
import italo.comecome.logica.FaseListener;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.JogoListener;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Anota os eventos do Jogo e da Fase, na ordem em que chegam.
 */
public class Gravador implements JogoListener, FaseListener {
	/**
	 * A concurrent list, because JogarTest reads it while the game threads may still be adding;
	 * each iteration works on a snapshot.
	 */
	public List<String> eventos = new CopyOnWriteArrayList<String>();

	/**
	 * A linear count of exact matches, which is 0 for an event never recorded.
	 */
	public int contar(String evento) {
		int n = 0;
		for (String e : eventos)
			if (e.equals(evento))
				n++;
		return n;
	}

	public void iniciar(Jogo jogo) { eventos.add("iniciar"); }
	public void startar(Jogo jogo) { eventos.add("startar"); }
	public void executar(Jogo jogo) { eventos.add("executar"); }
	public void finalizar(Jogo jogo) { eventos.add("finalizar"); }
	public void sair(Jogo jogo) { eventos.add("sair"); }
	public void pararExecucao(Jogo jogo) { eventos.add("pararExecucao"); }
	public void continuarExecucao(Jogo jogo) { eventos.add("continuarExecucao"); }
	public void zerou(Jogo jogo) { eventos.add("zerou"); }
	public void gameover(Jogo jogo) { eventos.add("gameover"); }
	public void perdeu(Jogo jogo) { eventos.add("perdeu"); }
	public void passou(Jogo jogo) { eventos.add("passou"); }

	public void executar(Fase fase) { eventos.add("executar"); }
	public void iniciar(Fase fase) { eventos.add("iniciar"); }
	public void reiniciar(Fase fase) { eventos.add("reiniciar"); }
	public void finalizar(Fase fase) { eventos.add("finalizar"); }
	public void sairDaCasaInicio(Fase fase, Monstrinho monstrinho) { eventos.add("sairDaCasaInicio"); }
	public void entrarNaCasa(Fase fase, Monstrinho monstrinho) { eventos.add("entrarNaCasa"); }
	public void sairDaCasa(Fase fase, Monstrinho monstrinho) { eventos.add("sairDaCasa"); }
	/**
	 * Moves are not recorded, so a list compared exactly, as in JogarTest, holds only the rarer
	 * events.
	 */
	public void mover(Fase fase, Personagem personagem) { }
	public void comeuBolinha(Fase fase) { eventos.add("comeuBolinha"); }
	public void comeuBolinhaGrande(Fase fase) { eventos.add("comeuBolinhaGrande"); }
	public void comeuMonstrinho(Fase fase) { eventos.add("comeuMonstrinho"); }
}
