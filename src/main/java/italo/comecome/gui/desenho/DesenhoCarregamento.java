/*
 * Shows a loading-progress picture. At construction it loads five images and keys them by
 * percentage 0, 25, 50, 75 and 100. A progress callback on a multiple of 25 selects the matching
 * image and repaints the frame's panel with this object. Painting then stretches that image over
 * the window, minus a fixed margin.
 */
package italo.comecome.gui.desenho;

import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.PainelPersonalizado;
import italo.comecome.gui.figura.ConjuntoFigura;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class DesenhoCarregamento implements Desenho, CarregamentoIT {
	private static final long serialVersionUID = 1L;
	private final static int FATOR_LARGURA = 40;
	private final static int FATOR_ALTURA = 30;
	public static String[] CAMINHOS = {"img/carregar/0.gif", "img/carregar/25.gif", "img/carregar/50.gif", "img/carregar/75.gif", "img/carregar/100.gif"};
	public static int FATOR = 25;
	
	private JogoFrame janela;
	private PainelPersonalizado painelPersonalizado;
	private Map<Integer, Image> imagens = new HashMap<>();
	private int nImagem;
	
	public DesenhoCarregamento(JogoFrame janela) {
		this.janela = janela;
		// The panel is taken from the frame once, so the frame must already have built its panel.
		this.painelPersonalizado = janela.getPainelPersonalizado();
		carregar();
	}

	public void carregar() {
		ConjuntoFigura conjunto = new ConjuntoFigura(CAMINHOS);
		conjunto.carregarImagens();
		
		for (int i = 0; i < CAMINHOS.length; i++) {
			// The key is the index times FATOR, so index 2 maps to 50. The keys match the paths
			// only while CAMINHOS stays in 25-step order.
			this.imagens.put(i*FATOR, conjunto.getImagem(CAMINHOS[i]));
		}
	}
	
	@Override
    public void carregado(int porcentagem) {
    	// Other values are ignored, so 40 keeps showing the 25 picture and 50 switches to the 50
    	// one.
    	if (porcentagem%FATOR == 0) {
    		this.nImagem = porcentagem;
    		this.painelPersonalizado.desenhar(this);
		}
    }
	
	@Override
	public void desenhar(Graphics g) {
		Image imagem = this.imagens.get(this.nImagem);
		
		Insets i = this.janela.getInsets(); 
		Dimension size = this.janela.getSize();
		
		// For an 800x600 window the image starts 20 px right of the left inset and 15 px below the
		// top inset, and is drawn 760x570.
		int x = i.left + FATOR_LARGURA/2;
		int y = i.top + FATOR_ALTURA/2;
		int largura = size.width - FATOR_LARGURA;
		int altura = size.height - FATOR_ALTURA;
		
		g.drawImage(imagem, x, y, largura, altura, this.painelPersonalizado);
	}

}
