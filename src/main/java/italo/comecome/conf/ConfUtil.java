package italo.comecome.conf;

import italo.comecome.personagem.util.PersonagemUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.function.ToIntFunction;

/**
 * Lê os arquivos de texto das fases: uma linha da matriz por linha, valores separados por
 * espaços. Linhas em branco são ignoradas.
 */
public class ConfUtil {

	/**
	 * O caminho é relativo ao diretório de trabalho.
	 */
	public static String getConteudoArquivo(String caminho) throws IOException {
		return new String(Files.readAllBytes(Paths.get(caminho)), "UTF-8");
	}

	/**
	 * "1" vale true e qualquer outro valor false.
	 */
	public static boolean[][] getVetorBoolean(String conteudo) {
		String[][] valores = getValores(conteudo);
		boolean[][] vetor = new boolean[valores.length][];
		for (int i = 0; i < valores.length; i++) {
			vetor[i] = new boolean[valores[i].length];
			for (int j = 0; j < valores[i].length; j++) {
				vetor[i][j] = valores[i][j].equals("1");
			}
		}
		return vetor;
	}

	public static int[][] getVetorInteger(String conteudo) {
		return getVetorInteger(conteudo, Integer::parseInt);
	}

	/**
	 * Uma linha por Monstrinho, com um nome de direção (frente, baixo, traz, cima) por passo.
	 */
	public static int[][] getVetorDirecoesIniciaisMonstrinhos(String conteudo) {
		return getVetorInteger(conteudo, PersonagemUtil::getDirecao);
	}

	private static int[][] getVetorInteger(String conteudo, ToIntFunction<String> conversor) {
		String[][] valores = getValores(conteudo);
		int[][] vetor = new int[valores.length][];
		for (int i = 0; i < valores.length; i++) {
			vetor[i] = new int[valores[i].length];
			for (int j = 0; j < valores[i].length; j++) {
				vetor[i][j] = conversor.applyAsInt(valores[i][j]);
			}
		}
		return vetor;
	}

	private static String[][] getValores(String conteudo) {
		List<String[]> linhas = new ArrayList<String[]>();
		for (String linha : conteudo.split("\r?\n")) {
			StringTokenizer tokenizer = new StringTokenizer(linha);
			String[] valores = new String[tokenizer.countTokens()];
			for (int i = 0; i < valores.length; i++) {
				valores[i] = tokenizer.nextToken();
			}
			if (valores.length > 0) {
				linhas.add(valores);
			}
		}
		return linhas.toArray(new String[linhas.size()][]);
	}

}
