/*
 * Menu screen drawing. The eleven menu image paths are loaded once into a ConjuntoFigura at
 * construction. desenhar(String) then records which path to show and repaints the frame's panel
 * with this object. The paint step looks up that path's image and stretches it over the window
 * minus a fixed margin, using the same geometry as the other full-window drawings.
 */
package italo.comecome.gui.desenho;

import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.PainelPersonalizado;
import italo.comecome.gui.figura.ConjuntoFigura;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

public class DesenhoMenu implements Desenho {
	private final static int FATOR_LARGURA = 40;
	private final static int FATOR_ALTURA = 30;
	
	private static String[] CAMINHOS = {"img/menu/1.gif", "img/menu/2.gif", "img/menu/3.gif", "img/menu/2/1/1.gif", "img/menu/2/1/2.gif", "img/menu/2/1/3.gif", "img/menu/2/1/4.gif", "img/menu/2/2/1.gif", "img/menu/2/2/2.gif", "img/menu/2/2/3.gif", "img/menu/2/2/4.gif"};
	
	/**
	 * The figure set is created from the static path list with the instance, and its images are
	 * fetched by carregar from the constructor.
	 */
	private ConjuntoFigura conjunto = new ConjuntoFigura(CAMINHOS);
	private JogoFrame janela;
	private PainelPersonalizado painelPersonalizado;
	private String caminho;
	
	public DesenhoMenu(JogoFrame janela) {
		this.janela = janela;
		this.painelPersonalizado = janela.getPainelPersonalizado();
		carregar();
	}

	public void carregar() {
		conjunto.carregarImagens();
	}
	
	/**
	 * The path must be stored before the repaint, because paintComponent reads it when it runs.
	 * The most recent call therefore decides what is shown.
	 */
	public void desenhar(String caminho) {
		this.setCaminho(caminho);
		this.painelPersonalizado.desenhar(this);
	}
	
	@Override
	public void desenhar(Graphics g) {
		Insets i = janela.getInsets(); 
		Dimension size = janela.getSize();
		
		int x = i.left + FATOR_LARGURA/2;
		int y = i.top + FATOR_ALTURA/2;
		int largura = size.width - FATOR_LARGURA;
		int altura = size.height - FATOR_ALTURA;
		
		// The image is looked up at paint time, so nothing is drawn from a stale choice if the
		// path changed between repaints.
		Image imagem = this.conjunto.getImagem(this.caminho);
		
		g.drawImage(imagem, x, y, largura, altura, this.painelPersonalizado);
	}

	public String getCaminho() {
		return caminho;
	}

	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}

	public JogoFrame getJanela() {
		return janela;
	}
	
}
