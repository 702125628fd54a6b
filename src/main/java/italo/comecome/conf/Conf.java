/*
 * Reads the game settings and every phase definition from properties files and installs them on a
 * Jogo. configurarJogo loads conf/JOGO.PROPERTIES for lives, difficulty and phase count, builds
 * the Tabuleiro, then has getFases fill one Fase per numbered folder through carregarFase.
 * carregarFase reads numeric settings and paths, turns the contents of the referenced files into
 * vectors through ConfUtil, and creates the ComeCome and monstrinhos. All paths are resolved
 * against the working directory.
 */
package italo.comecome.conf;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.logica.TabuleiroException;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class Conf {

	// ***********************************************
	// Atributos
	// ***********************************************
	
	private static Conf conf = new Conf();

	// ***********************************************
	// Métodos
	// ***********************************************
	
	public static Conf getInstance() {
		return conf;
	}
	
	/**
	 * A missing key reaches parseInt as null and throws NumberFormatException, which is not caught
	 * here. An IOException is printed and shown in a dialog, as a TabuleiroException is.
	 */
	public void configurarJogo(Jogo jogo, int x1, int y1, int larguraCompleta, int alturaCompleta) {
		
		try {
			File file = new File("conf/JOGO.PROPERTIES");
			Properties pJogo = new Properties();
			// try-with-resources closes the stream even when load fails; the IOException then
			// reaches the outer catch.
			try (FileInputStream entrada = new FileInputStream(file.getAbsoluteFile())) {
				pJogo.load(entrada);
			}
			
			String nVidas = pJogo.getProperty("numerodevidas");
			String dificuldade = pJogo.getProperty("dificuldade");
			String nFases = pJogo.getProperty("numerodefases");
			
			// Lives and difficulty are set before the phases load, so a later failure leaves them
			// set on jogo while the board and phases stay unset.
			jogo.setNVidas(Integer.parseInt(nVidas));
			jogo.setDificuldade(Integer.parseInt(dificuldade));
						
			// The board takes the full frame width and height; its constructor can throw
			// TabuleiroException.
			Tabuleiro tabuleiro = new Tabuleiro(larguraCompleta, alturaCompleta, 20, 12, 9); 
			
			Fase[] fases = getFases(jogo, tabuleiro, Integer.parseInt(nFases));
						
			// The board and phases are stored only after every phase file has loaded.
			jogo.setTabuleiro(tabuleiro);
						
			jogo.setFases(fases);
			
		} catch (IOException e) {					
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e);
		} catch (TabuleiroException e) {
			JOptionPane.showMessageDialog(null, e);
		}
	}
		
	/**
	 * Array index i reads folder i+1, so nFases 3 reads conf/fases/1, 2 and 3; any missing file
	 * aborts the whole loop with an IOException.
	 */
	public Fase[] getFases(Jogo jogo, Tabuleiro tabuleiro, int nFases) throws IOException {		
		Fase[] fases = new Fase[nFases];			
		for (int i = 0; i < fases.length; i++) {			
			fases[i] = new Fase(tabuleiro);
			carregarFase(jogo, fases[i], i+1);			
		}		
		return fases;
	}
	
	public void carregarFase(Jogo jogo, Fase fase, int numero) throws IOException {
	    
		Properties pFase = new Properties();
				
		File file = new File("conf/fases/" + numero + "/FASE.PROPERTIES");				 
		try (FileInputStream entrada = new FileInputStream(file.getAbsoluteFile())) {
			pFase.load(entrada);
		}
		
		// The stored phase number comes from the file and does not have to match the folder
		// number.
		int numeroFase = Integer.parseInt(pFase.getProperty("numerodafase"));
        int nBolinhas = Integer.parseInt(pFase.getProperty("numerodebolinhas"));
        int nBolinhasGrandes = Integer.parseInt(pFase.getProperty("numerodebolinhasgrandes"));        
        int sleepComeCome = Integer.parseInt(pFase.getProperty("sleepcomecome"));
        int nMonstrinhos = Integer.parseInt(pFase.getProperty("numerodemonstrinhos"));
        String sleepMonstrinhos = pFase.getProperty("sleepmonstrinhos");        
        
        String caminhoImagemTabuleiro = pFase.getProperty("caminho.imagemtabuleiro");
        // Each caminho.* property names a file; its text is read here and converted into a vector
        // further down.
        String horizontalLivre = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.horizontallivre"));
        String verticalLivre = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.verticallivre"));
        String bolinhas = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.bolinhas"));
        String bolinhasGrandes = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.bolinhasgrandes"));
        String direcoesIniciaisMonstrinhos = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.direcoesiniciaismonstrinhos"));
        String indicesPortas = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.indicesportas"));
        String posicaoCelulaInicialComeCome = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.posicaocelulainicialcomecome"));
        
        String posicoesCelulasIniciaisMonstrinhos = ConfUtil.getConteudoArquivo(pFase.getProperty("caminho.posicoescelulasiniciaismonstrinhos")); 
        
        fase.setComeCome(getComeCome(jogo, fase, sleepComeCome));
        fase.setMonstrinhos(getMonstrinhosFase(jogo, fase, sleepMonstrinhos, nMonstrinhos));
        fase.setCaminhoImagemTabuleiro(caminhoImagemTabuleiro);        
        fase.setNumero(numeroFase);        
     	fase.setNBolinhasIniciais(nBolinhas);
     	fase.setNBolinhasGrandesIniciais(nBolinhasGrandes);						
     	fase.setHorizontalLivre(ConfUtil.getVetorBoolean(horizontalLivre));
     	fase.setVerticalLivre(ConfUtil.getVetorBoolean(verticalLivre));
     	fase.setBolinhasIniciais(ConfUtil.getVetorBoolean(bolinhas));     	
     	fase.setBolinhasGrandesIniciais(ConfUtil.getVetorInteger(bolinhasGrandes));     	
     	fase.setDirecoesIniciaisMonstrinhos(ConfUtil.getVetorDirecoesIniciaisMonstrinhos(direcoesIniciaisMonstrinhos));     
     	fase.setIndicesPortas(ConfUtil.getVetorInteger(indicesPortas));     	     	
     	fase.setPosicaoCelulaInicialComecome(ConfUtil.getVetorInteger(posicaoCelulaInicialComeCome));     	
     	fase.setPosicoesCelulasIniciaisMonstrinhos(ConfUtil.getVetorInteger(posicoesCelulasIniciaisMonstrinhos));
     	
	}
		
	private Personagem[] getMonstrinhosFase(Jogo jogo, Fase fase, String sleepMonstrinhos, int nMonstrinhos) {
		Personagem[] monstrinhos = new Personagem[nMonstrinhos];
		// Tokens are split on whitespace and taken in order: "100 80 60" with nMonstrinhos 3 gives
		// sleeps 100, 80 and 60 to monstrinhos 1 to 3; extra tokens are ignored, and too few throw
		// NoSuchElementException.
		StringTokenizer tokenizer = new StringTokenizer(sleepMonstrinhos);
		for (int i=0; i<nMonstrinhos; i++){
			int sleepM = Integer.parseInt((tokenizer.nextToken()));
			monstrinhos[i] = new Monstrinho(jogo, "monstrinhos", i+1, sleepM);
		}		
		return monstrinhos;
	}
	
	private ComeCome getComeCome(Jogo jogo, Fase fase, int sleepComeCome) {
		// The ComeCome gets number 0, while monstrinhos are numbered from 1.
		return new ComeCome(jogo, "comecome", 0, sleepComeCome);
	}	
	
}
