package italo.comecome.logica;

/**
 * Corpo da thread da Fase, rodado pela ThreadFase.
 */
public interface FaseIT {

	void executar();

}
