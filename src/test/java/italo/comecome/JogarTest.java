package italo.comecome;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.logica.Fase;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;

import java.lang.management.ManagementFactory;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Partidas inteiras, com as threads do jogo, do Enter no menu até a volta ao menu.
 */
public class JogarTest {
	private static final int CELULA = 60;
	private Montagem montagem;

	@BeforeEach
	public void montar() {
		montagem = new Montagem(true);
	}

	@AfterEach
	public void fechar() {
		montagem.fechar();
	}

	private void jogar(int nFases, int nBolinhas) {
		Fase[] fases = Arrays.copyOf(montagem.jogo.getFases(), nFases);
		for (Fase fase : fases)
			fase.setNBolinhasIniciais(nBolinhas);
		montagem.jogo.setFases(fases);
		montagem.jogo.iniciar();
		montagem.tecla(VK_ENTER);
	}

	private boolean faseRodando(int numero) {
		Fase fase = montagem.getFase();
		return fase != null && fase.getNumero() == numero && fase.isExecutando();
	}

	private boolean voltouAoMenu() {
		return "img/menu/1.gif".equals(montagem.getMenu());
	}

	private Posicao posicaoComeCome() {
		return montagem.getFase().getComeCome().getPosicao();
	}

	@Test
	public void jogarMostraAFaseComeEPausa() throws InterruptedException {
		jogar(1, 8);
		assertTrue(Montagem.esperar(() -> faseRodando(1) && montagem.getFase().getNBolinhas() < 8, 10000));
		DesenhoTabuleiro desenho = (DesenhoTabuleiro) montagem.getDesenho();
		assertEquals("img/tabuleiro/1.gif", desenho.getCaminhoImagem());
		assertSame(montagem.getFase().getBolinhas(), desenho.getBolinhas());
		assertEquals(5, desenho.getPersonagensImagem().size());
		// Enter pausa: nada anda
		montagem.tecla(VK_ENTER);
		// Um passo já começado ainda termina
		Thread.sleep(100);
		Posicao pausado = posicaoComeCome();
		Thread.sleep(300);
		assertSame(pausado, posicaoComeCome());
		// Enter de novo continua
		montagem.tecla(VK_ENTER);
		assertTrue(Montagem.esperar(() -> posicaoComeCome() != pausado, 2000));
		assertEquals(Arrays.asList("iniciar", "startar", "pararExecucao", "continuarExecucao"), montagem.gravador.eventos);
		assertTrue(Montagem.esperar(this::voltouAoMenu, 20000));
	}

	@Test
	public void pausaQueChegaAntesDaEsperaNaoSePerde() {
		montagem.jogo.setNVidas(1);
		jogar(1, 130);
		Personagem comecome = montagem.getFase().getComeCome();
		Personagem monstrinho = montagem.getFase().getMonstrinhos()[0];
		Personagem segundo = montagem.getFase().getMonstrinhos()[1];
		// O segundo só sai da casa depois que a thread do primeiro começou
		assertTrue(Montagem.esperar(() -> faseRodando(1) && segundo.getPosicao() != null
				&& segundo.getPosicao().getY() < CELULA, 10000));
		// Sobe pela coluna 8, para seguir andando
		montagem.tecla(VK_UP);
		// Com os monitores seguros aqui, o ComeCome e o Monstrinho param entre o teste de parar e a
		// espera, e o Enter que continua chega antes dela
		synchronized (comecome) {
			synchronized (monstrinho) {
				montagem.tecla(VK_ENTER);
				assertTrue(Montagem.esperar(() -> bloqueadosPorEsteTeste() == 2, 2000));
				montagem.tecla(VK_ENTER);
			}
		}
		Posicao pComeCome = comecome.getPosicao();
		Posicao pMonstrinho = monstrinho.getPosicao();
		assertTrue(Montagem.esperar(() -> comecome.getPosicao() != pComeCome && monstrinho.getPosicao() != pMonstrinho, 2000));
		pegar(monstrinho, 0);
		assertTrue(Montagem.esperar(this::voltouAoMenu, 15000));
	}

	private static long bloqueadosPorEsteTeste() {
		long eu = Thread.currentThread().getId();
		return Arrays.stream(ManagementFactory.getThreadMXBean().dumpAllThreads(false, false))
				.filter(info -> info.getLockOwnerId() == eu).count();
	}

	@Test
	public void passarDeFaseAteZerar() {
		jogar(2, 1);
		assertTrue(Montagem.esperar(() -> montagem.getFase() != null && montagem.getFase().getNumero() == 2
				&& "img/tabuleiro/2.gif".equals(((DesenhoTabuleiro) montagem.getDesenho()).getCaminhoImagem()), 15000));
		assertTrue(Montagem.esperar(this::voltouAoMenu, 20000));
		assertEquals(2, montagem.gravador.contar("passou"));
		assertEquals(1, montagem.gravador.contar("zerou"));
		assertEquals(0, montagem.gravador.contar("perdeu"));
	}

	@Test
	public void pegoPerdeVidaEAoFimGameOver() {
		montagem.jogo.setNVidas(2);
		jogar(1, 130);
		assertTrue(Montagem.esperar(() -> faseRodando(1) && montagem.getFase().getNBolinhas() <= 127, 10000));
		Personagem monstrinho = montagem.getFase().getMonstrinhos()[0];
		pegar(monstrinho, 1);
		int sobraram = montagem.getFase().getNBolinhas();
		// A fase recomeça com o Monstrinho na sua porta e as bolinhas que sobraram
		assertTrue(Montagem.esperar(() -> faseRodando(1) && monstrinho.getPosicao().getX() == 4*CELULA
				&& monstrinho.getPosicao().getY() <= CELULA, 10000));
		assertTrue(montagem.getFase().getNBolinhas() <= sobraram);
		pegar(monstrinho, 0);
		assertTrue(Montagem.esperar(this::voltouAoMenu, 15000));
		assertEquals(1, montagem.gravador.contar("gameover"));
		assertEquals(0, montagem.gravador.contar("zerou"));
	}

	/** Põe um Monstrinho forte sobre o ComeCome até ele perder a vida. */
	private void pegar(Personagem monstrinho, int vidas) {
		assertTrue(Montagem.esperar(() -> {
			monstrinho.setPosicao(posicaoComeCome());
			return montagem.jogo.getNVidasAtual() == vidas;
		}, 10000));
	}
}
