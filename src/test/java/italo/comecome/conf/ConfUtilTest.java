/*
 * Tests ConfUtil on a temporary file and on inline text. The file content comes back unchanged and
 * a missing file throws IOException, while blank lines, repeated spaces and \r\n endings are
 * skipped when the matrices are built.
 */
package italo.comecome.conf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfUtilTest {

	@Test
	public void leOConteudoDoArquivo(@TempDir Path pasta) throws IOException {
		Path arquivo = pasta.resolve("A.TXT");
		Files.write(arquivo, "1 0\n".getBytes("UTF-8"));
		assertEquals("1 0\n", ConfUtil.getConteudoArquivo(arquivo.toString()));
		assertThrows(IOException.class, () -> ConfUtil.getConteudoArquivo(pasta.resolve("falta.txt").toString()));
	}

	@Test
	public void matrizesDeTexto() {
		boolean[][] livre = ConfUtil.getVetorBoolean("1 0 1\r\n\n0  1 0\n");
		assertArrayEquals(new boolean[][] {{true, false, true}, {false, true, false}}, livre);
		int[][] portas = ConfUtil.getVetorInteger("3 4\n\n3 10\n");
		assertArrayEquals(new int[][] {{3, 4}, {3, 10}}, portas);
		// Direction names become PersonagemUtil codes; as asserted, cima is 4, frente 1, baixo 2
		// and traz 3.
		int[][] direcoes = ConfUtil.getVetorDirecoesIniciaisMonstrinhos("cima frente\nbaixo traz\n");
		assertArrayEquals(new int[][] {{4, 1}, {2, 3}}, direcoes);
	}
}
