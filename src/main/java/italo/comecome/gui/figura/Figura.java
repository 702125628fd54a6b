/*
 * An eagerly created singleton that owns the shared image cache built from CAMINHOS and builds
 * frame paths for animated sprites. criarImagem picks a folder layout from tipo and estado and
 * appends a frame number that cycles 1 to 3. The counter advances on every call to the one
 * instance, whatever the caller. carregarImagens preloads every listed path, and getImage reads
 * from the same cache.
 */
package italo.comecome.gui.figura;

import italo.comecome.gui.desenho.CarregamentoIT;

import java.awt.Image;

public class Figura
{
	/**
	 * The sprite paths criarImagem builds for these directions, states and ids, with frames 1 to
	 * 3, appear here, so they can be preloaded.
	 */
	public static final String[] CAMINHOS = { "img/mensagens/vidas/1.gif",
			"img/mensagens/vidas/2.gif",
			"img/mensagens/vidas/3.gif",
			"img/mensagens/vidas/4.gif",
			"img/mensagens/gameover.gif",
			"img/mensagens/passou.gif",
			"img/mensagens/zerou.gif",
			"img/mensagens/pausa.gif",
			"img/tabuleiro/1.gif",
			"img/tabuleiro/2.gif",
			"img/tabuleiro/3.gif",
			"img/tabuleiro/4.gif",
			"img/tabuleiro/5.gif",
			"img/comecome/frente/1.gif",
			"img/comecome/frente/2.gif",
			"img/comecome/frente/3.gif",
			"img/comecome/baixo/1.gif",
			"img/comecome/baixo/2.gif",
			"img/comecome/baixo/3.gif",
			"img/comecome/traz/1.gif",
			"img/comecome/traz/2.gif",
			"img/comecome/traz/3.gif",
			"img/comecome/cima/1.gif",
			"img/comecome/cima/2.gif",
			"img/comecome/cima/3.gif",
			"img/monstrinhos/forte/1/1.gif",
			"img/monstrinhos/forte/1/2.gif",
			"img/monstrinhos/forte/1/3.gif",
			"img/monstrinhos/forte/2/1.gif",
			"img/monstrinhos/forte/2/2.gif",
			"img/monstrinhos/forte/2/3.gif",
			"img/monstrinhos/forte/3/1.gif",
			"img/monstrinhos/forte/3/2.gif",
			"img/monstrinhos/forte/3/3.gif",
			"img/monstrinhos/forte/4/1.gif",
			"img/monstrinhos/forte/4/2.gif",
			"img/monstrinhos/forte/4/3.gif",
			"img/monstrinhos/fraco/1.gif",
			"img/monstrinhos/fraco/2.gif",
			"img/monstrinhos/fraco/3.gif",
			"img/monstrinhos/meiofraco/1.gif",
			"img/monstrinhos/meiofraco/2.gif",
			"img/monstrinhos/meiofraco/3.gif",
			"img/monstrinhos/muitofraco/1.gif",
			"img/monstrinhos/muitofraco/2.gif",
			"img/monstrinhos/muitofraco/3.gif" };
	private static Figura figura = new Figura();
	private ConjuntoFigura conjuntoFigura = new ConjuntoFigura( Figura.CAMINHOS );
	/**
	 * Next frame number, shared by all sprite types; it stays within 1 to quantidade.
	 */
	private int numero = 1;
	private int quantidade = 3;
	
	private Figura()
	{
	}
	public static Figura getInstance()
	{
		return Figura.figura;
	}
	
	public Imagem criarImagem( String tipo, String id, String direcao, String estado )
	{
		Imagem i;
		if( tipo.equals( "comecome" ) )
		{
			// The player sprite is chosen by direction; direcao "cima" at frame 2 gives
			// img/comecome/cima/2.gif.
			i = new Imagem( "img/" + tipo + "/" + direcao + "/" + this.numero + ".gif" );
		}
		else
		{
			if( estado.equals( "forte" ) )
			{
				// Only the "forte" state has per-id folders; with tipo "monstrinhos", id "3" at
				// frame 1 gives img/monstrinhos/forte/3/1.gif.
				i = new Imagem( "img/" + tipo + "/" + estado + "/" + id + "/" + this.numero + ".gif" );
			}
			else
			{
				i = new Imagem( "img/" + tipo + "/" + estado + "/" + this.numero + ".gif" );
			}
		}
		// With quantidade 3 this cycles 1, 2, 3, then back to 1, since 3 % 3 + 1 = 1.
		this.numero = (this.numero % this.quantidade) + 1;
		return i;
	}
	
	public void carregarImagens( CarregamentoIT carregamento )
	{
		this.conjuntoFigura.carregarImagens( carregamento );
	}
	
	public Image getImage( String caminho )
	{
		return this.conjuntoFigura.getImagem( caminho );
	}

	public ConjuntoFigura getConjuntoFigura()
	{
		return conjuntoFigura;
	}

	public void setConjuntoFigura( ConjuntoFigura conjuntoFigura )
	{
		this.conjuntoFigura = conjuntoFigura;
	}
}
