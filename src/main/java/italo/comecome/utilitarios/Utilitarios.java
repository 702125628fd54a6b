/*
 * Static helpers for pausing, Euclidean distance, rounded random integers and deep copies of
 * two-dimensional arrays.
 */
package italo.comecome.utilitarios;

import italo.comecome.personagem.Posicao;

public class Utilitarios 
{
		
	public static void sleep(int tempo)
	{
		try
		{
			// An interrupt cuts the pause short and is dropped.
			Thread.sleep(tempo);
		}
		catch(InterruptedException ex) {}
	}
	
	public static double distancia(int x1, int y1, int x2, int y2)
	{
		// For example, (0,0) to (3,4) gives sqrt(9+16) = 5.
		return Math.sqrt(Math.pow((x2 - x1),2) + Math.pow((y2 - y1),2));
	}
	
	public static double distancia(Posicao p1, Posicao p2)
	{
		return Utilitarios.distancia(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}
	
	public static int random(int min, int max)
	{
		// Rounding makes both ends reachable, but each is half as likely as an inner value. With
		// min 0 and max 2, draws below 0.5 give 0, draws up to 1.5 give 1, and the rest give 2.
		return (int)(min + Math.round(Math.random() * (max - min)));
	}
	
	public static boolean[][] copia(boolean[][] vetor)
	{
		// Each row gets its own new array, so ragged row lengths are kept and changes to the copy
		// never touch the original.
		boolean[][] vetorCopia = new boolean[vetor.length][];
		for(int i = 0; i < vetor.length; ++i)
		{
			vetorCopia[i] = new boolean[vetor[i].length];
			for(int j = 0; j < vetor[i].length; ++j)
			{
				vetorCopia[i][j] = vetor[i][j];
			}
		}	
		return vetorCopia;
	}
	public static int[][] copia(int[][] vetor)
	{
		int[][] vetorCopia = new int[vetor.length][];
		for(int i = 0; i < vetor.length; ++i)
		{
			vetorCopia[i] = new int[vetor[i].length];
			for(int j = 0; j < vetor[i].length; ++j)
			{
				vetorCopia[i][j] = vetor[i][j];
			}
		}	
		return vetorCopia;
	}
}
