/*
 * Checked exception that Tabuleiro throws when no board size fits. It keeps the Tabuleiro, and
 * toString reads the full area and the last tried board, cell and mini-cell sizes at the moment it
 * is called.
 */
package italo.comecome.logica;

public class TabuleiroException extends Exception {

	private static final long serialVersionUID = 1L;

	private Tabuleiro tabuleiro;

	public TabuleiroException(Tabuleiro tabuleiro) {
		this.tabuleiro = tabuleiro;
	}

	@Override
	public String toString() {
		return "\t(" + tabuleiro.getLarguraCompleta() + " x "
				+ tabuleiro.getAlturaCompleta() + ")" + "\n\n" + "Largura ............: "
				+ tabuleiro.getLarguraTabuleiro() + "\n" + "Altura .............: "
				+ tabuleiro.getAlturaTabuleiro() + "\n"
				+ "Largura Celula .....: " + tabuleiro.getLarguraCelula() + "\n"
				+ "Altura Celula ......: " + tabuleiro.getAlturaCelula() + "\n"
				+ "Largura MiniCelula .: "
				+ tabuleiro.getLarguraMiniCelula() + "\n"
				+ "Altura MiniCelula ..: "
				+ tabuleiro.getAlturaMiniCelula();
	}
}
