package italo.comecome.logica;

/**
 * Corpo da thread do Jogo, rodado pela ThreadJogo.
 */
public interface JogoIT {

	void executar();

}
