/*
 * Loads the five phases from conf/ into a fresh Jogo at 1024x768 and tests the rules of the
 * current Fase with no threads or listeners except where one is added. The rules covered are
 * walls, borders and the tunnel, turning only on cell boundaries, dot counting and the house
 * doors. The board has 12 columns and 9 lines of 60-pixel cells. The dot grid has twice that
 * resolution, with even indices at cell centres and odd ones between cells.
 */
package italo.comecome.logica;

import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.Gravador;
import italo.comecome.conf.Conf;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * As regras da Fase sobre o labirinto entregue em conf/, num Tabuleiro de células de 60 pixels.
 */
public class FaseTest {
	private static final int CELULA = 60;
	private Jogo jogo;
	private Fase fase;

	@BeforeEach
	public void carregar() {
		jogo = new Jogo();
		// Only the configuration is needed here to fill the Jogo's phases, without the window or
		// sound that Montagem sets up.
		Conf.getInstance().configurarJogo(jogo, 0, 0, 1024, 768);
		fase = jogo.getFaseAtual();
		fase.inicializar();
	}

	@Test
	public void confCarregaCincoFasesJogaveis() {
		assertEquals(5, jogo.getFases().length);
		for (Fase f : jogo.getFases()) {
			int uns = 0;
			for (boolean[] linha : f.getBolinhasIniciais())
				for (boolean b : linha)
					if (b) uns++;
			// The declared dot count of each phase must equal the number of true cells in its
			// initial dot matrix.
			assertEquals(f.getNBolinhasIniciais(), uns, "fase " + f.getNumero());
			assertEquals(f.getNBolinhasGrandesIniciais(), f.getBolinhasGrandesIniciais().length);
			// Nenhuma célula aberta é beco sem saída
			for (int y = 0; y < 9; y++) {
				for (int x = 0; x < 12; x++) {
					int livres = 0;
					for (int d = Personagem.DIRECAO_MINIMA; d <= Personagem.DIRECAO_MAXIMA; d++)
						if (f.isCelulaLivre(y, x, d)) livres++;
					assertTrue(livres == 0 || livres >= 2, "célula " + y + " " + x);
				}
			}
			// Cada Monstrinho começa numa porta
			int[][] inicio = f.getPosicoesIniciaisMonstrinhos();
			assertEquals(f.getMonstrinhos().length, inicio.length);
			for (int[] p : inicio)
				assertTrue(f.podeSairDaCasa(p[0], p[1]));
		}
		assertEquals("img/tabuleiro/5.gif", jogo.getFases()[4].getCaminhoImagemTabuleiro());
	}

	@Test
	public void paredesBloqueiamEViradaEsperaACelula() {
		ComeCome comecome = fase.getComeCome();
		// Célula (linha 2, coluna 4): parede em cima, corredor dos lados
		comecome.setPosicao(4*CELULA, 2*CELULA);
		comecome.setDirecao(Personagem.CIMA);
		comecome.setNovaDirecao(Personagem.CIMA);
		assertFalse(fase.podeMover(comecome));
		comecome.setNovaDirecao(Personagem.FRENTE);
		assertTrue(fase.podeMover(comecome));
		// FRENTE is accepted both as a move and as a turn, because the position lies exactly on a
		// cell.
		assertTrue(fase.podeMoverParaNovaDirecao(comecome));
		// Entre duas células não se vira
		comecome.setPosicao(4*CELULA+10, 2*CELULA);
		// x = 250 is 10 pixels past the cell edge at 240, so the position is not aligned.
		assertFalse(fase.podeMoverParaNovaDirecao(comecome));
		// As bordas do tabuleiro
		assertFalse(fase.isCelulaLivre(0, 0, Personagem.CIMA));
		assertFalse(fase.isCelulaLivre(8, 0, Personagem.BAIXO));
		assertFalse(fase.isCelulaLivre(0, 0, Personagem.TRAZ));
		assertFalse(fase.isCelulaLivre(0, 11, Personagem.FRENTE));
	}

	@Test
	public void tunelAtravessaSoNaLinhaDoMeio() {
		int yMeio = 4*CELULA;
		assertTrue(fase.isCelulaLivre(4, 0, Personagem.TRAZ));
		assertTrue(fase.isCelulaLivre(4, 11, Personagem.FRENTE));
		// Leaving column 0 to the left wraps to 720 - 60/3 = 700, a third of a cell inside the
		// right edge of the 720-pixel board; one step FRENTE from there lands back on 0.
		Posicao p = fase.criarPosicaoNova(Personagem.TRAZ, new Posicao(0, yMeio));
		assertEquals(720 - CELULA/3, p.getX());
		assertEquals(yMeio, p.getY());
		assertEquals(0, fase.criarPosicaoNova(Personagem.FRENTE, p).getX());
		// Off the middle line nothing wraps, and one 10-pixel step simply gives -10.
		assertEquals(-10, fase.criarPosicaoNova(Personagem.TRAZ, new Posicao(0, 0)).getX());
	}

	@Test
	public void comerBolinhaEBolinhaGrande() {
		Gravador gravador = new Gravador();
		fase.addFaseListener(gravador);
		// Entre as células (0,0) e (0,1)
		fase.comerBolinha(1, 0);
		assertEquals(129, fase.getNBolinhas());
		assertFalse(fase.getBolinhas()[0][1]);
		// Eating the same dot again, or at x = -1 outside the grid, changes no count and fires no
		// event.
		fase.comerBolinha(1, 0);
		fase.comerBolinha(-1, 0);
		assertEquals(129, fase.getNBolinhas());
		assertEquals(1, gravador.contar("comeuBolinha"));
		// A bolinha grande do canto não conta como bolinha comum
		assertTrue(fase.ehBolinhaGrande(0, 0));
		// Eaten twice, the corner big dot lowers the big-dot count only once, from 4 to 3, and the
		// small count stays at 129.
		fase.comerBolinha(0, 0);
		fase.comerBolinha(0, 0);
		assertEquals(3, fase.getNBolinhasGrandes());
		assertEquals(129, fase.getNBolinhas());
		assertFalse(fase.ehBolinhaGrande(0, 0));
		assertEquals(1, gravador.contar("comeuBolinhaGrande"));
		// Reiniciar guarda o que sobrou; iniciar de novo enche o tabuleiro
		fase.reiniciar();
		assertEquals(129, fase.getNBolinhas());
		fase.iniciar();
		// iniciar restores all 130 small dots and 4 big ones.
		assertEquals(130, fase.getNBolinhas());
		assertEquals(4, fase.getNBolinhasGrandes());
		assertTrue(fase.getBolinhas()[0][1]);
	}

	@Test
	public void portasDaCasa() {
		// Portas nas colunas 4 a 7 da linha 1; entra-se da linha 0
		assertTrue(fase.podeSairDaCasa(4, 1));
		assertTrue(fase.podeSairDaCasa(7, 1));
		assertFalse(fase.podeSairDaCasa(3, 1));
		assertTrue(fase.podeEntrarNaCasa(4, 0));
		// The door cell itself is not an entry point: podeEntrarNaCasa is true only one line above
		// it.
		assertFalse(fase.podeEntrarNaCasa(4, 1));
		assertFalse(fase.podeEntrarNaCasa(3, 0));
		assertFalse(fase.isCelulaLivre(0, 4, Personagem.BAIXO));
	}
}
