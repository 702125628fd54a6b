package italo.comecome.personagem;

/**
 * Posição em pixels de um Personagem, relativa à origem do Tabuleiro.
 */
public class Posicao {

	private int x;
	private int y;

	public Posicao(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
