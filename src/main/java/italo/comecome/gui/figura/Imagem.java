package italo.comecome.gui.figura;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * Uma figura num lugar e num tamanho. A imagem vem de Figura, que guarda as carregadas atrás da
 * tela de carregamento.
 */
public class Imagem
{
	private String caminho;
	private int x;
	private int y;
	private int largura;
	private int altura;
	
	public Imagem( String caminho )
	{
		this.caminho = caminho;
	}
	
	public void setDim( int largura, int altura )
	{
		this.largura = largura;
		this.altura = altura;
	}
	
	public void setPosicao( int x, int y )
	{
		this.x = x;
		this.y = y;
	}
	
	public void desenhar( Graphics g, ImageObserver observador )
	{
		g.drawImage( Figura.getInstance().getImage( this.caminho ), this.x, this.y, this.largura, this.altura, observador );
	}
	
	public int getLargura()
	{
		return largura;
	}
	
	public int getAltura()
	{
		return altura;
	}
}
