package italo.comecome.logica;

/**
 * Eventos que o Jogo dispara, cada um com o próprio Jogo.
 */
public interface JogoListener {

	void iniciar(Jogo jogo);

	void startar(Jogo jogo);

	void executar(Jogo jogo);

	void finalizar(Jogo jogo);

	void sair(Jogo jogo);

	void pararExecucao(Jogo jogo);

	void continuarExecucao(Jogo jogo);

	void zerou(Jogo jogo);

	void gameover(Jogo jogo);

	void perdeu(Jogo jogo);

	void passou(Jogo jogo);

}
