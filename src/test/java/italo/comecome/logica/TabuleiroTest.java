/*
 * Checks how a board is fitted to the screen, both through its computed sizes and through the
 * report the console test program prints.
 */
package italo.comecome.logica;

import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.teste.TabuleiroTeste;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class TabuleiroTest {

	@Test
	public void ajustaOTabuleiroNaTela() throws TabuleiroException {
		Tabuleiro t = new Tabuleiro(1024, 768, 20, 12, 9);
		assertEquals(720, t.getLarguraTabuleiro());
		assertEquals(540, t.getAlturaTabuleiro());
		assertEquals(60, t.getLarguraCelula());
		assertEquals(10, t.getAlturaMiniCelula());
		// These offsets equal half the leftover space, (1024 - 720) / 2 and (768 - 540) / 2.
		assertEquals(152, t.getX1());
		assertEquals(114, t.getY1());
		// A 10x10 screen is too small for any board.
		assertThrows(TabuleiroException.class, () -> new Tabuleiro(10, 10, 20, 12, 9));
	}

	@Test
	public void tabuleiroTesteMostraOQueNaoCoube() {
		// System.out is restored in finally, so later tests print normally even if main throws.
		PrintStream antes = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida));
		try {
			TabuleiroTeste.main(new String[0]);
		} finally {
			System.setOut(antes);
		}
		// O quarto tabuleiro, de 13x7 células, não cabe em 1024x768
		assertTrue(saida.toString().startsWith("\t(1024 x 768)"), saida.toString());
		// The board that does not fit is reported with a mini-cell width of zero.
		assertTrue(saida.toString().contains("Largura MiniCelula .: 0"));
	}
}
