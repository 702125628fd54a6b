/*
 * Drives the ComeCome and the Monstrinhos of phase 1 step by step, calling ComeComeIMP and
 * MonstrinhoIMP on the test thread rather than through the game threads. The setup builds a
 * Montagem without HandlerJogo, initializes the current Fase, attaches the recorder and starts the
 * ComeCome. Each test then places characters at cell coordinates (multiples of CELULA) and checks
 * positions, directions, eaten dots, states and recorded events.
 */
package italo.comecome;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.gui.figura.Imagem;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.ComeComeIMP;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.MonstrinhoIMP;
import italo.comecome.personagem.Personagem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * O ComeCome e os Monstrinhos passo a passo, na fase 1 carregada de conf/, sem as threads.
 */
public class PersonagensTest {
	/**
	 * Cell size in pixels on the board that conf/ yields at 1024x768; positions below are a column
	 * or line times this value.
	 */
	private static final int CELULA = 60;
	private Montagem montagem;
	private Fase fase;
	private ComeCome comecome;
	private ComeComeIMP comecomeIMP;

	@BeforeEach
	public void montar() {
		montagem = new Montagem(false);
		fase = montagem.getFase();
		fase.inicializar();
		fase.addFaseListener(montagem.gravador);
		comecome = fase.getComeCome();
		comecome.iniciar();
		// Built on the same Jogo, so its moves act on the current Fase prepared above.
		comecomeIMP = new ComeComeIMP(montagem.jogo);
	}

	@AfterEach
	public void fechar() {
		montagem.fechar();
	}

	/**
	 * Each step moves once and then eats at the new position. As the assertions show, six steps
	 * cover one cell, which means 10 pixels per step.
	 */
	private void passos(int n) {
		for (int i = 0; i < n; i++) {
			comecomeIMP.mover(comecome);
			comecomeIMP.comer(comecome);
		}
	}

	/**
	 * Places Monstrinho i at cell (coluna, linha) in the given state, with current and next
	 * direction equal, so its first move starts with no pending turn.
	 */
	private Monstrinho monstrinho(int i, int estado, int coluna, int linha, int direcao) {
		Monstrinho monstrinho = (Monstrinho) fase.getMonstrinhos()[i];
		monstrinho.setEstado(estado);
		monstrinho.setPosicao(coluna*CELULA, linha*CELULA);
		monstrinho.setDirecao(direcao);
		monstrinho.setNovaDirecao(direcao);
		return monstrinho;
	}

	/** Liga o HandlerFase como o HandlerJogo liga, com a lista de figuras da fase já feita. */
	private void ligarHandlerFase() {
		Tabuleiro t = montagem.jogo.getTabuleiro();
		DesenhoTabuleiro desenho = new DesenhoTabuleiro(montagem.jogoFrame, t.getX1(), t.getY1(),
				t.getLarguraTabuleiro(), t.getAlturaTabuleiro(), t.getLarguraCelula(), t.getAlturaCelula());
		// The <= gives one figure per Monstrinho plus one for the ComeCome, which matches the five
		// figures counted in JogarTest.
		for (int i = 0; i <= fase.getMonstrinhos().length; i++)
			desenho.getPersonagensImagem().add(new Imagem("img/comecome/frente/1.gif"));
		fase.addFaseListener(new HandlerFase(montagem.jogoFrame, desenho, t));
	}

	@Test
	public void setasViramOComeComeQueComeNoCaminho() {
		montagem.teclado.addKeyListenerTeclado(new HandlerEntradaJogo(montagem.jogo));
		comecome.setPosicao(3*CELULA, 8*CELULA);
		montagem.tecla(VK_UP);
		passos(6);
		assertEquals(7*CELULA, comecome.getPosicao().getY());
		assertFalse(fase.getBolinhas()[15][6]);
		assertFalse(fase.getBolinhas()[14][6]);
		assertEquals(128, fase.getNBolinhas());
		// À direita da célula (7,3) há parede: o ComeCome segue para cima
		montagem.tecla(VK_RIGHT);
		passos(6);
		assertEquals(Personagem.CIMA, comecome.getDirecao());
		assertEquals(3*CELULA, comecome.getPosicao().getX());
		assertEquals(6*CELULA, comecome.getPosicao().getY());
		// Pelo túnel da linha 4, da coluna 0 para a coluna 11
		comecome.setPosicao(0, 4*CELULA);
		montagem.tecla(VK_LEFT);
		// Five steps left from x=0: the first wraps to 720 - 20 = 700, as FaseTest shows, and four
		// more reach 660 = 11*CELULA, eating dot [8][22].
		passos(5);
		assertEquals(11*CELULA, comecome.getPosicao().getX());
		assertFalse(fase.getBolinhas()[8][22]);
	}

	@Test
	public void bolinhaGrandeEnfraqueceOsMonstrinhosPorUmTempo() {
		ligarHandlerFase();
		// Monstrinho 3 is made MUITO_FRACO first, so the test can show that the big dot leaves
		// that state alone.
		monstrinho(3, Monstrinho.MUITO_FRACO, 0, 0, Personagem.FRENTE);
		fase.comerBolinha(0, 0);
		assertEquals(Monstrinho.FRACO, ((Monstrinho) fase.getMonstrinhos()[0]).getEstado());
		assertEquals(Monstrinho.MUITO_FRACO, ((Monstrinho) fase.getMonstrinhos()[3]).getEstado());
		Monstrinho monstrinho = (Monstrinho) fase.getMonstrinhos()[0];
		MonstrinhoIMP imp = new MonstrinhoIMP(montagem.jogo);
		// As asserted, FRACO survives 50 tratarEstado calls and becomes MEIO_FRACO on the 51st; 50
		// more calls bring it back to FORTE.
		for (int i = 0; i < 50; i++)
			imp.tratarEstado(monstrinho);
		assertEquals(Monstrinho.FRACO, monstrinho.getEstado());
		imp.tratarEstado(monstrinho);
		assertEquals(Monstrinho.MEIO_FRACO, monstrinho.getEstado());
		for (int i = 0; i < 50; i++)
			imp.tratarEstado(monstrinho);
		assertEquals(Monstrinho.FORTE, monstrinho.getEstado());
	}

	@Test
	public void monstrinhoFracoEComidoEVoltaFortePelaPorta() {
		ligarHandlerFase();
		fase.setExecutando(true);
		comecome.setPosicao(5*CELULA, 8*CELULA);
		Monstrinho fraco = monstrinho(0, Monstrinho.FRACO, 5, 8, Personagem.TRAZ);
		// The other three are parked in distant cells, so only the weak one touches the ComeCome.
		Monstrinho longe = monstrinho(1, Monstrinho.FORTE, 0, 0, Personagem.FRENTE);
		monstrinho(2, Monstrinho.FORTE, 11, 0, Personagem.TRAZ);
		monstrinho(3, Monstrinho.FORTE, 0, 4, Personagem.FRENTE);
		// The ComeCome and the FRACO Monstrinho share cell (5,8), so no catch happens. Instead the
		// weak one is eaten: it turns MUITO_FRACO and comeuMonstrinho fires once.
		assertFalse(comecomeIMP.monstrinhoPegou(comecome));
		assertEquals(Monstrinho.MUITO_FRACO, fraco.getEstado());
		assertEquals(1, montagem.gravador.contar("comeuMonstrinho"));
		// Do canto de baixo, pelo anel de fora, chega sobre a porta da coluna 4, entra na casa e
		// sai forte
		fraco.setPosicao(0, 8*CELULA);
		MonstrinhoIMP imp = new MonstrinhoIMP(montagem.jogo);
		// The cap of 100 moves makes a wrong path fail the assertion instead of looping, and the
		// loop ends as soon as the state leaves MUITO_FRACO.
		for (int i = 0; i < 100 && fraco.getEstado() == Monstrinho.MUITO_FRACO; i++)
			imp.mover(fraco);
		assertEquals(Monstrinho.FORTE, fraco.getEstado());
		assertEquals(0, fraco.getPosicao().getY());
		assertEquals(4*CELULA, fraco.getPosicao().getX());
		assertEquals(1, montagem.gravador.contar("entrarNaCasa"));
		assertEquals(1, montagem.gravador.contar("sairDaCasa"));
		// Um forte no ComeCome o pega
		longe.setPosicao(5*CELULA+10, 8*CELULA);
		assertTrue(comecomeIMP.monstrinhoPegou(comecome));
	}

	@Test
	public void monstrinhoForteCacaDePertoEVagaDeLonge() {
		comecome.setPosicao(5*CELULA, 0);
		// A duas células na dificuldade 2, ele não caça: segue para baixo
		Monstrinho monstrinho = monstrinho(0, Monstrinho.FORTE, 3, 0, Personagem.BAIXO);
		// The ComeCome is at (5,0) and the Monstrinho at (3,0), two cells apart. At dificuldade 2
		// that is not close, so it keeps BAIXO and moves down 10 pixels.
		new MonstrinhoIMP(montagem.jogo).mover(monstrinho);
		assertEquals(Personagem.BAIXO, monstrinho.getDirecao());
		assertEquals(10, monstrinho.getPosicao().getY());
		// Na dificuldade 3 a mesma distância é perto: vira para o ComeCome
		montagem.jogo.setDificuldade(3);
		monstrinho(0, Monstrinho.FORTE, 3, 0, Personagem.BAIXO);
		new MonstrinhoIMP(montagem.jogo).mover(monstrinho);
		// At dificuldade 3 it turns FRENTE toward the ComeCome and steps 10 pixels right.
		assertEquals(Personagem.FRENTE, monstrinho.getDirecao());
		assertEquals(3*CELULA+10, monstrinho.getPosicao().getX());
		// Fraco, foge
		monstrinho(0, Monstrinho.FRACO, 3, 0, Personagem.BAIXO);
		new MonstrinhoIMP(montagem.jogo).mover(monstrinho);
		// A FRACO one at the same spot turns TRAZ, away from the ComeCome.
		assertEquals(Personagem.TRAZ, monstrinho.getDirecao());
	}
}
