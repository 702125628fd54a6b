/*
 * Computes a board rectangle centred in a full drawing area and splits it into a grid of cells,
 * each cell split again into mini-cells. The constructor stores the full size and cell counts.
 * ajustarDimensao then picks a starting width and height in a 4:3 ratio from the smaller side of
 * the area. ajustarResolucao shrinks that rectangle in 4:3 steps until width and height divide
 * evenly by the cell counts and each cell divides evenly by FATOR_MINI_CELULA. The results are
 * read through the getters, and a TabuleiroException carrying this board is thrown when no size
 * fits.
 */
package italo.comecome.logica;

public class Tabuleiro {

	/**
	 * Cell width and height must both be multiples of this, and mini-cell size is cell size
	 * divided by it.
	 */
	public static final int FATOR_MINI_CELULA = 6; // nao mexer
	public static final int FATOR_HORIZONTAL = 4; // nao mexer
	public static final int FATOR_VERTICAL = 3; // nao mexer

	/**
	 * Top-left offset of the board inside the full area, set by ajustarValores so the board is
	 * centred.
	 */
	private int x1 = 0;
	private int y1 = 0;

	private int larguraCompleta;
	private int alturaCompleta;

	private int larguraTabuleiro = 0;
	private int alturaTabuleiro = 0;

	private int larguraCelula = 0;
	private int alturaCelula = 0;

	private int larguraMiniCelula = 0;
	private int alturaMiniCelula = 0;

	private int nCelulasHorizontal = 12;
	private int nCelulasVertical = 9;

	public Tabuleiro(int larguraCompleta, int alturaCompleta, int fatorDimTabuleiro,
			int nCelulasHorizontal, int nCelulasVertical)
			throws TabuleiroException {
		this.larguraCompleta = larguraCompleta;
		this.alturaCompleta = alturaCompleta;
		this.larguraTabuleiro = larguraCompleta - (fatorDimTabuleiro * FATOR_HORIZONTAL);
		this.alturaTabuleiro = alturaCompleta - (fatorDimTabuleiro * FATOR_VERTICAL);
		this.nCelulasHorizontal = nCelulasHorizontal;
		this.nCelulasVertical = nCelulasVertical;
		// Order matters: ajustarDimensao sets the starting rectangle that ajustarResolucao
		// shrinks, and both read the cell counts assigned just above.
		ajustarDimensao();
		ajustarResolucao();
	}

	private void ajustarDimensao() throws TabuleiroException {
		int menor = Math.min(larguraCompleta, alturaCompleta);
		// Both sides start from the smaller side of the full area, floored to a multiple of 4 and
		// of 3. For 800 x 600 this gives 600 and 600, and the height then becomes 3 * 600 / 4 =
		// 450.
		larguraTabuleiro = (menor / FATOR_HORIZONTAL) * FATOR_HORIZONTAL;
		alturaTabuleiro = (menor / FATOR_VERTICAL) * FATOR_VERTICAL;
		if ((FATOR_VERTICAL * larguraTabuleiro) % FATOR_HORIZONTAL == 0) {
			if ((FATOR_VERTICAL * larguraTabuleiro) / FATOR_HORIZONTAL != alturaTabuleiro) {
				alturaTabuleiro = (FATOR_VERTICAL * larguraTabuleiro)
						/ FATOR_HORIZONTAL;
			}
		} else {
			throw new TabuleiroException(this);
		}
	}

	/**
	 * Each failed try takes 4 from the width and 3 from the height, so the 4:3 ratio holds. For
	 * 800 x 600 with 12 x 9 cells, 600 x 450 gives 50-pixel cells, which are not multiples of 6.
	 * Shrinking stops at 576 x 432, with 48 x 48 cells, 8 x 8 mini-cells and offset (112, 84). If
	 * width or height reaches zero, an exception is thrown.
	 */
	private void ajustarResolucao() throws TabuleiroException {
		boolean ajustou = false;
		while (!ajustou && larguraTabuleiro > 0 && alturaTabuleiro > 0) {
			if (ajusteOk()) {
				ajustou = ajustarValores();
			}
			if (!ajustou) {
				larguraTabuleiro -= FATOR_HORIZONTAL;
				alturaTabuleiro -= FATOR_VERTICAL;
			}
		}
		if (!ajustou) {
			throw new TabuleiroException(this);
		}
	}

	private boolean ajustarValores() {
		// Integer division floors an odd leftover, so the extra pixel goes to the right and bottom
		// margins.
		x1 = (larguraCompleta - larguraTabuleiro) / 2;
		y1 = (alturaCompleta - alturaTabuleiro) / 2;
		// These divisions are exact, because ajusteOk passed before this call.
		larguraCelula = larguraTabuleiro / nCelulasHorizontal;
		alturaCelula = alturaTabuleiro / nCelulasVertical;
		// When this check fails, x1, y1 and the cell sizes keep the values just tried until the
		// next success; an exception's toString shows those last values.
		if (ajusteMiniCelulaOk(FATOR_MINI_CELULA)) {
			larguraMiniCelula = larguraCelula / FATOR_MINI_CELULA;
			alturaMiniCelula = alturaCelula / FATOR_MINI_CELULA;
			return true;
		} else {
			return false;
		}
	}

	private boolean ajusteOk() {
		return (larguraTabuleiro % nCelulasHorizontal == 0)
				&& (alturaTabuleiro % nCelulasVertical == 0);
	}

	private boolean ajusteMiniCelulaOk(int fatorMiniCelula) {
		return (larguraCelula % fatorMiniCelula == 0)
				&& (alturaCelula % fatorMiniCelula == 0);
	}

	// ---------------------------------------------------------------- Getters and Setters

	public int getX1() {
		return x1;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public int getY1() {
		return y1;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	public int getLarguraCompleta() {
		return larguraCompleta;
	}

	public void setLarguraCompleta(int larguraCompleta) {
		this.larguraCompleta = larguraCompleta;
	}

	public int getAlturaCompleta() {
		return alturaCompleta;
	}

	public void setAlturaCompleta(int alturaCompleta) {
		this.alturaCompleta = alturaCompleta;
	}

	public int getLarguraTabuleiro() {
		return larguraTabuleiro;
	}

	public void setLarguraTabuleiro(int larguraTabuleiro) {
		this.larguraTabuleiro = larguraTabuleiro;
	}

	public int getAlturaTabuleiro() {
		return alturaTabuleiro;
	}

	public void setAlturaTabuleiro(int alturaTabuleiro) {
		this.alturaTabuleiro = alturaTabuleiro;
	}

	public int getLarguraCelula() {
		return larguraCelula;
	}

	public void setLarguraCelula(int larguraCelula) {
		this.larguraCelula = larguraCelula;
	}

	public int getAlturaCelula() {
		return alturaCelula;
	}

	public void setAlturaCelula(int alturaCelula) {
		this.alturaCelula = alturaCelula;
	}

	public int getLarguraMiniCelula() {
		return larguraMiniCelula;
	}

	public void setLarguraMiniCelula(int larguraMiniCelula) {
		this.larguraMiniCelula = larguraMiniCelula;
	}

	public int getAlturaMiniCelula() {
		return alturaMiniCelula;
	}

	public void setAlturaMiniCelula(int alturaMiniCelula) {
		this.alturaMiniCelula = alturaMiniCelula;
	}

	public int getNCelulasHorizontal() {
		return nCelulasHorizontal;
	}

	public void setNCelulasHorizontal(int celulasHorizontal) {
		nCelulasHorizontal = celulasHorizontal;
	}

	public int getNCelulasVertical() {
		return nCelulasVertical;
	}

	public void setNCelulasVertical(int celulasVertical) {
		nCelulasVertical = celulasVertical;
	}
}
