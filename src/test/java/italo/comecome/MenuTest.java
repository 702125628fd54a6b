package italo.comecome;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.gui.desenho.DesenhoConcreto;
import italo.comecome.gui.desenho.DesenhoMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Os menus e o Esc, por eventos de tecla entregues ao Teclado.
 */
public class MenuTest {
	private Montagem montagem;

	@AfterEach
	public void fechar() {
		montagem.fechar();
	}

	@Test
	public void iniciarCarregaAsFasesEMostraOMenu() {
		montagem = new Montagem(true);
		// Até o jogo iniciar, a janela mostra a imagem de abertura
		assertTrue(montagem.getDesenho() instanceof DesenhoConcreto);
		montagem.jogo.iniciar();
		assertEquals(5, montagem.jogo.getFases().length);
		assertEquals(3, montagem.jogo.getNVidas());
		assertEquals("img/menu/1.gif", montagem.getMenu());
	}

	@Test
	public void menuPrincipalDaAVolta() {
		montagem = new Montagem(true);
		montagem.jogo.iniciar();
		montagem.tecla(VK_DOWN);
		assertEquals("img/menu/2.gif", montagem.getMenu());
		montagem.tecla(VK_DOWN);
		montagem.tecla(VK_DOWN);
		assertEquals("img/menu/1.gif", montagem.getMenu());
		montagem.tecla(VK_UP);
		assertEquals("img/menu/3.gif", montagem.getMenu());
		montagem.tecla(VK_LEFT);
		montagem.tecla(VK_RIGHT);
		assertEquals("img/menu/3.gif", montagem.getMenu());
	}

	@Test
	public void opcoesMudamADificuldadeEVoltam() {
		montagem = new Montagem(true);
		montagem.jogo.iniciar();
		montagem.tecla(VK_DOWN);
		montagem.tecla(VK_ENTER);
		assertEquals("img/menu/2/1/2.gif", montagem.getMenu());
		montagem.tecla(VK_RIGHT);
		montagem.tecla(VK_RIGHT);
		assertEquals("img/menu/2/1/4.gif", montagem.getMenu());
		montagem.tecla(VK_RIGHT);
		assertEquals("img/menu/2/1/1.gif", montagem.getMenu());
		montagem.tecla(VK_LEFT);
		assertEquals(4, montagem.jogo.getDificuldade());
		// Enter na linha da dificuldade não faz nada
		montagem.tecla(VK_ENTER);
		assertEquals("img/menu/2/1/4.gif", montagem.getMenu());
		montagem.tecla(VK_DOWN);
		assertEquals("img/menu/2/2/4.gif", montagem.getMenu());
		// Na linha de voltar, esquerda e direita não mudam a dificuldade
		montagem.tecla(VK_RIGHT);
		assertEquals(4, montagem.jogo.getDificuldade());
		// Um só Enter volta ao menu principal, sem chegar ao tratador que ele acaba de pôr
		montagem.tecla(VK_ENTER);
		assertEquals("img/menu/2.gif", montagem.getMenu());
		// Na volta às opções, a linha da dificuldade, a que é mostrada, é a escolhida
		montagem.tecla(VK_ENTER);
		assertEquals("img/menu/2/1/4.gif", montagem.getMenu());
		montagem.tecla(VK_RIGHT);
		assertEquals("img/menu/2/1/1.gif", montagem.getMenu());
	}

	@Test
	public void escEOpcao3Saem() {
		montagem = new Montagem(false);
		montagem.tecla(VK_ESCAPE);
		assertEquals(1, montagem.gravador.contar("sair"));
		HandlerEntradaMenuJogo menu = new HandlerEntradaMenuJogo(montagem.teclado, new DesenhoMenu(montagem.jogoFrame), montagem.jogo);
		montagem.teclado.addKeyListenerTeclado(menu);
		montagem.tecla(VK_UP);
		montagem.tecla(VK_ENTER);
		assertEquals(2, montagem.gravador.contar("sair"));
		assertEquals(0, montagem.gravador.contar("startar"));
	}
}
