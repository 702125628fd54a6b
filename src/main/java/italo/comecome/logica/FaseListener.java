/*
 * Contract for the events a Fase sends to its listeners: every method gets the Fase, the house
 * events also get the Monstrinho involved, and mover gets the Personagem that moved.
 */
package italo.comecome.logica;

import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;

/**
 * Eventos que a Fase dispara.
 */
public interface FaseListener {

	void executar(Fase fase);

	void iniciar(Fase fase);

	void reiniciar(Fase fase);

	void finalizar(Fase fase);

	void sairDaCasaInicio(Fase fase, Monstrinho monstrinho);

	void entrarNaCasa(Fase fase, Monstrinho monstrinho);

	void sairDaCasa(Fase fase, Monstrinho monstrinho);

	void mover(Fase fase, Personagem personagem);

	void comeuBolinha(Fase fase);

	void comeuBolinhaGrande(Fase fase);

	void comeuMonstrinho(Fase fase);

}
