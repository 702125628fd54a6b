/*
 * Console check that builds four Tabuleiro boards from different screen sizes and argument
 * triples, then prints each board's full, board, cell and mini-cell dimensions.
 */
package italo.comecome.teste;

import italo.comecome.logica.Tabuleiro;
import italo.comecome.logica.TabuleiroException;

public class TabuleiroTeste 
{

	public static void main(String[] args) 
	{
		try
		{
			// All four boards are built before anything is printed, so a TabuleiroException from
			// any constructor prints only the exception and no dimensions.
			Tabuleiro t1 = new Tabuleiro(800, 600, 20, 15, 9);
			Tabuleiro t2 = new Tabuleiro(1024, 768, 120, 12, 9);
			Tabuleiro t3 = new Tabuleiro(800, 600, 100, 12, 12);
			Tabuleiro t4 = new Tabuleiro(1024, 768, 145, 13, 7);
			imprimir(t1);
			imprimir(t2);
			imprimir(t3);
			imprimir(t4);
		}
		catch(TabuleiroException ex)
		{
			System.out.println(ex);
		}
	}
	
	private static void imprimir(Tabuleiro t)
	{
		System.out.println("\n\t(" + t.getLarguraCompleta() + " x " + t.getAlturaCompleta() + ")");
		System.out.println("Largura ............: " + t.getLarguraTabuleiro());
		System.out.println("Altura .............: " + t.getAlturaTabuleiro());
		System.out.println("Largura Celula .....: " + t.getLarguraCelula());
		System.out.println("Altura Celula ......: " + t.getAlturaCelula());
		System.out.println("Largura MiniCelula .: " + t.getLarguraMiniCelula());
		System.out.println("Altura MiniCelula ..: " + t.getAlturaMiniCelula());
	}
}
