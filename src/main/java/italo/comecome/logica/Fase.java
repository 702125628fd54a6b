package italo.comecome.logica;

import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;
import italo.comecome.utilitarios.Utilitarios;

import java.util.ArrayList;
import java.util.List;

public class Fase implements FaseIT {
	private int numero;
	private Tabuleiro tabuleiro;
	private String caminhoImagemTabuleiro;
	
	// Índices do tabuleiro que possuem movimento horizontal e vertical livre
	private boolean[][] horizontalLivre;
	private boolean[][] verticalLivre;
	
	// Bolinhas e bolinhas grandes iniciais
	private boolean[][] bolinhasIniciais;
	private int[][] bolinhasGrandesIniciais;
	
	// Direções e posições iniciais dos personagens
	private int[][] direcoesIniciaisMonstrinhos;
	private int[][] posicaoCelulaInicialComecome;
	private int[][] posicoesCelulasIniciaisMonstrinhos;
	
	// Índices que são portas
	private int[][] indicesPortas;
	
	private int nBolinhasIniciais;
	private int nBolinhasGrandesIniciais;
	
	private int nBolinhas;
	private int nBolinhasGrandes;
	private boolean[][] bolinhas;
	private int[][] bolinhasGrandes;
	
	private Personagem comecome;
	private Personagem[] monstrinhos;
	
	private boolean executando = false;
	private List<FaseListener> listeners = new ArrayList<FaseListener>();
	
	public Fase(Personagem comecome, Personagem[] monstrinhos, Tabuleiro tabuleiro, String caminhoImagemTabuleiro, int numero) {
		super();
		this.numero = numero;
		this.comecome = comecome;
		this.monstrinhos = monstrinhos;
		this.tabuleiro = tabuleiro;
		this.caminhoImagemTabuleiro = caminhoImagemTabuleiro;
	}

	public Fase(Tabuleiro tabuleiro) {
		super();
		this.tabuleiro = tabuleiro;
	}

	public void inicializar() {
		// Copia o tabuleiro inicial para o tabuleiro atual
		bolinhas = Utilitarios.copia(bolinhasIniciais);
		bolinhasGrandes = Utilitarios.copia(bolinhasGrandesIniciais);
		nBolinhas = nBolinhasIniciais;
		nBolinhasGrandes = nBolinhasGrandesIniciais;
		executando = false;
	}
	
	public void addFaseListener(FaseListener l) {
		listeners.add(l);
	}

	public void removeFaseListener(FaseListener l) {
		listeners.remove(l);
	}
	
	@Override
	public void executar() {
		// size() is read on every pass, so a listener added during dispatch is also called in the
		// same round.
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).executar(this);
		}
	}
	
	public void iniciar() { // Inicia uma fase nova
		// State is reset before the listeners run, so they see a full board. reiniciar below
		// leaves pellets and counters as they are.
		inicializar();
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).iniciar(this);
		}
	}
	
	public void reiniciar() { // Reinicia a fase atual
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).reiniciar(this);
		}
	}
	
	public void finalizar() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).finalizar(this);
		}
	}
	
	public void sairDaCasaInicio(Monstrinho monstrinho) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).sairDaCasaInicio(this, monstrinho);
		}
	}

	public void entrarNaCasa(Monstrinho monstrinho) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).entrarNaCasa(this, monstrinho);
		}
	}
	
	public void sairDaCasa(Monstrinho monstrinho) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).sairDaCasa(this, monstrinho);
		}
	}
	
	public void mover(Personagem personagem) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).mover(this, personagem);
		}
	}
	
	public void comeuBolinha() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).comeuBolinha(this);
		}
	}
	
	public void comeuBolinhaGrande() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).comeuBolinhaGrande(this);
		}
	}

	public void comeuMonstrinho() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).comeuMonstrinho(this);
		}
	}
	
	// Descobre se é livre uma célula em um determinada direção (para cima, direita, para baixo ou esquerda)
	// Direções: 1 = direita, 2 = baixo, 3 = esquerda, 4 = cima
	private boolean getHorizontalLivreValor(int y, int x, int direcao) {
		// horizontalLivre[y][x] says whether the edge between row y-1 and row y is open. Going up
		// from row y reads [y][x] and going down reads [y+1][x]. Any index outside the grid, or a
		// direction other than BAIXO or CIMA, counts as blocked, so moving down from the last row
		// is always blocked.
		if ((y < 0 || y >= horizontalLivre.length) || (x < 0 || x >= horizontalLivre[0].length)) {
			return false;
		}
		if (direcao == Personagem.CIMA) {
			return horizontalLivre[y][x];
		}
		if (direcao == Personagem.BAIXO) {
			if (y+1 < horizontalLivre.length && x < horizontalLivre[0].length)
				return horizontalLivre[y+1][x];
		}
		return false;
	}
	
	/**
	 * Same scheme by columns: verticalLivre[y][x] is the edge between column x-1 and column x, so
	 * left reads [y][x] and right reads [y][x+1]. Out-of-range indices and directions other than
	 * FRENTE or TRAZ give false.
	 */
	private boolean getVerticalLivreValor(int y, int x, int direcao) {
		if ((y < 0 || y >= verticalLivre.length) || (x < 0 || x >= verticalLivre[0].length)) {
			return false;
		}
		if (direcao == Personagem.TRAZ) {
			return verticalLivre[y][x];		
		}
		if (direcao == Personagem.FRENTE) {
			if (y < verticalLivre.length && x+1 < verticalLivre[0].length)
				return verticalLivre[y][x+1];
		}
		return false;
	}
	
	/**
	 * Takes cell indices in (row, column) order, unlike isPosicaoCelula, which takes pixels as (x,
	 * y). Every direction that is not BAIXO or CIMA, including invalid ones, goes to the vertical
	 * check and is false unless it is FRENTE or TRAZ.
	 */
	public boolean isCelulaLivre(int y, int x, int direcao) {
		boolean livre = false; 
		
		if (direcao != Personagem.BAIXO && direcao != Personagem.CIMA) {
			livre = getVerticalLivreValor(y, x, direcao);			
		} else {
			livre = getHorizontalLivreValor(y, x, direcao);
		}
		
		return livre;
	}
	
	public boolean isPosicaoCelula(int x, int y) {
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		return x % larguraCelula == 0 && y % alturaCelula == 0;
	}
	
	public boolean isPosicaoCelula(Posicao p) {
		return isPosicaoCelula(p.getX(), p.getY());
	}

	/**
	 * Between cells the answer is always true, so a character keeps sliding until it lands exactly
	 * on a cell corner. On a cell, a free new direction allows movement even when the current one
	 * is blocked. Pixels map to cells by integer division: with 20-pixel cells, x = 40 is column
	 * 2.
	 */
	public boolean podeMover(Personagem personagem) {
		Posicao posicao = personagem.getPosicao();
		int x = posicao.getX();
		int y = posicao.getY();
		int direcao = personagem.getDirecao();
		int novaDirecao = personagem.getNovaDirecao();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		boolean podeMover = true;
		
		if (isPosicaoCelula(x, y)) {
			
			if (direcao == novaDirecao) { // Igual a nova direção		
				podeMover = isCelulaLivre(y/alturaCelula, x/larguraCelula, direcao);
				
			} else { // Diferente da nova direção
	
				// Verifica o caso da nova direção ser livre				
				boolean novaDirLivre = isCelulaLivre(y/alturaCelula, x/larguraCelula, novaDirecao);
				if (novaDirLivre) {
					podeMover = true;
				} else {
					podeMover = isCelulaLivre(y/alturaCelula, x/larguraCelula, direcao);
				}
			}
		}
		
		return podeMover;
	}
	
	public boolean podeMoverParaNovaDirecao(Personagem personagem) {
		Posicao posicao = personagem.getPosicao();
		int x = posicao.getX();
		int y = posicao.getY();
		int novaDirecao = personagem.getNovaDirecao();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		
		if (isPosicaoCelula(x, y)) {
			return isCelulaLivre(y/alturaCelula, x/larguraCelula, novaDirecao);
		}
		
		return false;
	}
	
	// Cada índice de porta é {y, x}
	public boolean podeEntrarNaCasa(int xH, int yH) {
		// Entering means standing one row above a door ({y, x}) in the same column. Leaving means
		// standing on the door cell itself, as in podeSairDaCasa.
		for (int i = 0; i < indicesPortas.length; i++) {
			int xP = indicesPortas[i][1];
			int yP = indicesPortas[i][0];
			if (xH == xP && yH+1 == yP) {
				return true;
			}
		}
		return false;
	}
	
	public boolean podeSairDaCasa(int xH, int yH) {
		for (int i = 0; i < indicesPortas.length; i++) {
			int xP = indicesPortas[i][1];
			int yP = indicesPortas[i][0];
			if (xH == xP && yH == yP) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each call advances one mini-cell, so crossing a cell takes several calls. An unknown
	 * direction returns a new Posicao with the same coordinates.
	 */
	public Posicao criarPosicaoNova(int direcao, Posicao pAtual) { // Determina a próxima posição do personagem
		int larguraTabuleiro = tabuleiro.getLarguraTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int larguraMiniCelula = tabuleiro.getLarguraMiniCelula();
		int alturaMiniCelula = tabuleiro.getAlturaMiniCelula();
		int nCelulasVertical = tabuleiro.getNCelulasVertical();
		
		int pXMin = 0;
		// With a board 560 wide and 20-pixel cells this is 560 - 6 = 554. A leftward wrap lands
		// here, and a rightward step past it wraps to 0.
		int pXMax = larguraTabuleiro-larguraCelula/3; 
		// Integer division picks the tunnel row: 21 rows of height 20 give yMeio = 20*10 = 200.
		// Wrapping happens only when y equals this exactly.
		int yMeio = alturaCelula*(nCelulasVertical/2);
		int x = pAtual.getX();
		int y = pAtual.getY();
		switch (direcao) {
			case Personagem.CIMA:
				y -= alturaMiniCelula; // Diminui a altura
				break;
			case Personagem.BAIXO:
				y += alturaMiniCelula; // Aumenta a altura
				break;
			case Personagem.TRAZ: // Esquerda
				// Na linha do meio, atravessa para o outro lado do tabuleiro
				if (y == yMeio && (x-larguraMiniCelula) < pXMin) {
					x = pXMax;
				} else {
					x -= larguraMiniCelula;
				}
				break;
			case Personagem.FRENTE: // Direita
				if (y == yMeio && (x+larguraMiniCelula) > pXMax) {
					x = pXMin;
				} else {
					x += larguraMiniCelula;
				}
				break;
		}
		
		return new Posicao(x, y);
	}
	
	// Distância limite de acordo com a dificuldade
	public int getDistanciaLimite(int dificuldade) {
		// Grows linearly with difficulty: difficulty 2 on 20x16 cells gives 2*20 = 40 pixels.
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		return dificuldade*Math.max(larguraCelula, alturaCelula);
	}
	
	public Personagem[] getMonstrinhosProximos(ComeCome comecome, double distancia) {
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		// The array is sized by a separate count that must use the same centers and the same
		// strict "<" test as the loop below. If the two drift apart, the loop either overruns the
		// array or leaves null slots.
		int nMonstrinhosProx = getNMonstrinhosProximos(comecome, distancia);
		Personagem[] monstrinhosProx = new Personagem[nMonstrinhosProx];
		// Distances are measured between centers of cell-sized boxes, so half a cell is added to
		// each top-left corner.
		int xCC = comecome.getPosicao().getX() + larguraCelula/2;
		int yCC = comecome.getPosicao().getY() + alturaCelula/2;
		/* Verifica quais monstros estão a uma distância do comecome
		 *  menor que a indicada */
		int cont = 0;
		for (int i = 0; i < monstrinhos.length; i++) {
			Personagem monstrinho = monstrinhos[i];
			int xM = monstrinho.getPosicao().getX() + larguraCelula/2;
			int yM = monstrinho.getPosicao().getY() + alturaCelula/2;
			double dist = Utilitarios.distancia(xCC, yCC, xM, yM);
			
			if (dist < distancia) {
				monstrinhosProx[cont] = monstrinho;
				cont++;
			}
		}
		
		return monstrinhosProx;
	}
	
	public int getNMonstrinhosProximos(ComeCome comecome, double distancia) {
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int xCC = comecome.getPosicao().getX() + larguraCelula/2;
		int yCC = comecome.getPosicao().getY() + alturaCelula/2;
		/* Conta quais monstros estão a uma distância do comecome
		 *  menor que a indicada */
		int cont = 0;
		for (int i = 0; i < monstrinhos.length; i++) {
			Personagem monstrinho = monstrinhos[i];
			int xM = monstrinho.getPosicao().getX() + larguraCelula/2;
			int yM = monstrinho.getPosicao().getY() + alturaCelula/2;
			double dist = Utilitarios.distancia(xCC, yCC, xM, yM);
			
			if (dist < distancia) {
				cont++;
			}
		}
		
		return cont;
	}

	// Cada bolinha grande é {y, x}
	public boolean ehBolinhaGrande(int yBolinha, int xBolinha) {
		// Eaten entries are overwritten with {-1, -1}. Only the first entry matching the
		// coordinates decides the result.
		for (int i = 0; i < bolinhasGrandes.length; i++) {
			if (yBolinha == bolinhasGrandes[i][0] && xBolinha == bolinhasGrandes[i][1]) {
				// Verifica se o índice da bolinha grande não lhe foi atríbuido o valor -1
				// isso quer dizer que ela já saiu do jogo
				return bolinhasGrandes[i][0] != -1 && bolinhasGrandes[i][1] != -1;
			}
		}
		return false;
	}
	
	public void deletaBolinhaGrande(int yBolinha, int xBolinha) {
		boolean ehBolinhaGrande = false;
		for (int i = 0; i < bolinhasGrandes.length && !ehBolinhaGrande; i++) {
			// Only the first matching entry is cleared; the flag ends the loop right after it.
			if (yBolinha == bolinhasGrandes[i][0] && xBolinha == bolinhasGrandes[i][1]) {
				bolinhasGrandes[i][0] = -1;
				bolinhasGrandes[i][1] = -1;
				ehBolinhaGrande = true;
			}
		}
	}
	
	public void decrementarBolinhas() {
		nBolinhas--;
	}
	
	public void decrementarBolinhasGrandes() {
		nBolinhasGrandes--;
	}
	
	/**
	 * Matches with equals on the given object, so p must not be null. Returns -1 when p is not in
	 * the array.
	 */
	public int getIndiceMonstrinho(Personagem p) {
		for (int i = 0; i < monstrinhos.length; i++) {
			if (p.equals(monstrinhos[i])) {
				return i;
			}
		}
		
		return -1;
	}
	
	public void finalizarMonstrinhos() {
		for (int i = 0; i < monstrinhos.length; i++) {
			((Monstrinho)monstrinhos[i]).setFim(true);
		}
	}

	// Este método come a bolinha caso exista uma no índice desejado
	public void comerBolinha(int xBolinha, int yBolinha) {
		// Takes (x, y) but passes (y, x) to the big-pellet methods. Calls made before inicializar,
		// while bolinhas is still null, are ignored, as are indices off the board. The bounds
		// check reads the length of row 0, so all rows must have the same length.
		if (bolinhas != null && xBolinha >= 0 && xBolinha < bolinhas[0].length &&
				yBolinha >= 0 && yBolinha < bolinhas.length) {
			
			if (bolinhas[yBolinha][xBolinha]) {
				bolinhas[yBolinha][xBolinha] = false;
				// Counters drop before the listeners fire, so a listener sees the updated total.
				// Small and big pellets are checked independently, and one cell can raise both
				// events.
				decrementarBolinhas();
				comeuBolinha();
			}
			
			if (ehBolinhaGrande(yBolinha, xBolinha)) {
				deletaBolinhaGrande(yBolinha, xBolinha);
				decrementarBolinhasGrandes();
				comeuBolinhaGrande();
			}			
		}
	}
	
	public boolean[][] getHorizontalLivre() {
		return horizontalLivre;
	}

	public void setHorizontalLivre(boolean[][] horizontalLivre) {
		this.horizontalLivre = horizontalLivre;
	}

	public boolean[][] getVerticalLivre() {
		return verticalLivre;
	}

	public void setVerticalLivre(boolean[][] verticalLivre) {
		this.verticalLivre = verticalLivre;
	}

	public String getCaminhoImagemTabuleiro() {
		return caminhoImagemTabuleiro;
	}

	public void setCaminhoImagemTabuleiro(String caminhoImagemTabuleiro) {
		this.caminhoImagemTabuleiro = caminhoImagemTabuleiro;
	}

	public boolean[][] getBolinhas() {
		return bolinhas;
	}

	public int getNBolinhas() {
		return nBolinhas;
	}

	public int getNBolinhasGrandes() {
		return nBolinhasGrandes;
	}

	public int[][] getDirecoesIniciaisMonstrinhos() {
		return direcoesIniciaisMonstrinhos;
	}

	public void setDirecoesIniciaisMonstrinhos(int[][] direcoesIniciaisMonstrinhos) {
		this.direcoesIniciaisMonstrinhos = direcoesIniciaisMonstrinhos;
	}

	public int[][] getPosicoesIniciaisComecome() {
		return posicaoCelulaInicialComecome;
	}

	/**
	 * This setter and setPosicaoCelulaInicialComecome write the same field.
	 */
	public void setPosicoesIniciaisComecome(int[][] posicoesIniciaisComecome) {
		this.posicaoCelulaInicialComecome = posicoesIniciaisComecome;
	}

	public int[][] getPosicoesIniciaisMonstrinhos() {
		return posicoesCelulasIniciaisMonstrinhos;
	}

	public void setPosicoesIniciaisMonstrinhos(int[][] posicoesIniciaisMonstrinhos) {
		this.posicoesCelulasIniciaisMonstrinhos = posicoesIniciaisMonstrinhos;
	}

	public ComeCome getComeCome() {
		return (ComeCome) comecome;
	}

	public void setComeCome(ComeCome comecome) {
		this.comecome = comecome;
	}

	public Personagem[] getMonstrinhos() {
		return monstrinhos;
	}

	public void setMonstrinhos(Personagem[] monstrinhos) {
		this.monstrinhos = monstrinhos;
	}

	public int[][] getIndicesPortas() {
		return indicesPortas;
	}

	public void setIndicesPortas(int[][] indicesPortas) {
		this.indicesPortas = indicesPortas;
	}

	public int[][] getBolinhasGrandes() {
		return bolinhasGrandes;
	}

	public void setBolinhasGrandes(int[][] bolinhasGrandes) {
		this.bolinhasGrandes = bolinhasGrandes;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public int[][] getPosicaoCelulaInicialComecome() {
		return posicaoCelulaInicialComecome;
	}

	public void setPosicaoCelulaInicialComecome(int[][] posicaoCelulaInicialComecome) {
		this.posicaoCelulaInicialComecome = posicaoCelulaInicialComecome;
	}

	public int[][] getPosicoesCelulasIniciaisMonstrinhos() {
		return posicoesCelulasIniciaisMonstrinhos;
	}

	public void setPosicoesCelulasIniciaisMonstrinhos(int[][] posicoesCelulasIniciaisMonstrinhos) {
		this.posicoesCelulasIniciaisMonstrinhos = posicoesCelulasIniciaisMonstrinhos;
	}

	public boolean[][] getBolinhasIniciais() {
		return bolinhasIniciais;
	}

	public void setBolinhasIniciais(boolean[][] bolinhasIniciais) {
		this.bolinhasIniciais = bolinhasIniciais;
	}

	public int[][] getBolinhasGrandesIniciais() {
		return bolinhasGrandesIniciais;
	}

	public void setBolinhasGrandesIniciais(int[][] bolinhasGrandesIniciais) {
		this.bolinhasGrandesIniciais = bolinhasGrandesIniciais;
	}

	public int getNBolinhasIniciais() {
		return nBolinhasIniciais;
	}

	public void setNBolinhasIniciais(int bolinhasIniciais) {
		nBolinhasIniciais = bolinhasIniciais;
	}

	public int getNBolinhasGrandesIniciais() {
		return nBolinhasGrandesIniciais;
	}

	public void setNBolinhasGrandesIniciais(int bolinhasGrandesIniciais) {
		nBolinhasGrandesIniciais = bolinhasGrandesIniciais;
	}

	public boolean isExecutando() {
		return executando;
	}

	public void setExecutando(boolean executando) {
		this.executando = executando;
	}
}
