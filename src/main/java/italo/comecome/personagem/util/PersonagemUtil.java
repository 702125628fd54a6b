/*
 * Static helpers that convert direction and state codes to and from lowercase names, measure
 * distance between characters and choose a step direction. getDirecaoMelhor tries one short step
 * in each direction from the centre of p1's cell. A Melhor rule then decides whether moving nearer
 * to p2 or farther from it wins. Distances are computed by Utilitarios.
 */
package italo.comecome.personagem.util;

import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.utilitarios.Utilitarios;

public class PersonagemUtil 
{
	
	/**
	 * Both bounds are inclusive, because Utilitarios.random rounds to the nearest integer.
	 */
	public static int getDirecaoAleatoria()
	{
		return Utilitarios.random(Personagem.DIRECAO_MINIMA, Personagem.DIRECAO_MAXIMA);
	}
	/**
	 * Pairs FRENTE with TRAZ and BAIXO with CIMA; any other code yields -1.
	 */
	public static int getDirecaoOposta(int direcao)
	{
		switch (direcao)
		{
			case Personagem.FRENTE: 
			{
				return Personagem.TRAZ;
			}
			case Personagem.BAIXO:
			{
				return Personagem.CIMA;
			}
			case Personagem.TRAZ:
			{
				return Personagem.FRENTE;
			}
			case Personagem.CIMA:
			{
				return Personagem.BAIXO;
			}
		}
		return -1;
	}	
	public static String getDirecao(int direcao)
	{
		switch (direcao)
		{
			case Personagem.FRENTE: 
			{
				return "frente";
			}
			case Personagem.BAIXO:
			{
				return "baixo";
			}
			case Personagem.TRAZ:
			{
				return "traz";
			}
			case Personagem.CIMA:
			{
				return "cima";
			}
		}
		return "";
	}
	/**
	 * Names the four Monstrinho strength states; any other code gives an empty string.
	 */
	public static String getEstado(int estado)
	{
		switch (estado)
		{
			case Monstrinho.FORTE: 
			{
				return "forte";
			}
			case Monstrinho.MEIO_FRACO:
			{
				return "meiofraco";
			}
			case Monstrinho.FRACO:
			{
				return "fraco";
			}
			case Monstrinho.MUITO_FRACO:
			{
				return "muitofraco";
			}
		}
		return "";
	}
	/**
	 * Inverse of getDirecao(int) for the four exact lowercase names. Any other text gives -1, and
	 * null throws NullPointerException.
	 */
	public static int getDirecao(String direcao)
	{
		if (direcao.equals("frente"))
		{
			return Personagem.FRENTE;
		}
		else if (direcao.equals("traz"))
		{
			return Personagem.TRAZ;
		}
		else if (direcao.equals("baixo"))
		{
			return Personagem.BAIXO;
		}
		else if (direcao.equals("cima"))
		{
			return Personagem.CIMA;
		}
		return -1;
	}
	/**
	 * Euclidean distance between the top-left positions, without the cell-centre offset that
	 * getDirecaoMelhor adds.
	 */
	public static double distancia(Personagem p1, Personagem p2)
	{
		int xP1 = p1.getPosicao().getX(), yP1 = p1.getPosicao().getY();
		int xP2 = p2.getPosicao().getX(), yP2 = p2.getPosicao().getY();
		return Utilitarios.distancia(xP1, yP1, xP2, yP2);
	}
	public static int getDirecaoMelhor(Personagem p1, Personagem p2, int larguraCelula, int alturaCelula, Melhor melhor)
	{
		// Both positions are shifted by half a cell, so distances are measured between cell
		// centres. Integer division drops remainders, so a width of 25 gives an offset of 12.
		int x1 = p1.getPosicao().getX() + (larguraCelula/2); 
		int y1 = p1.getPosicao().getY() + (alturaCelula/2);
		int x2 = p2.getPosicao().getX() + (larguraCelula/2); 
		int y2 = p2.getPosicao().getY() + (alturaCelula/2);
		// Avalia um pequeno passo em cada direcao a partir do centro da celula
		int direcoes[] = {Personagem.FRENTE, Personagem.BAIXO, Personagem.TRAZ, Personagem.CIMA};
		// Steps are a third of a cell. With a 30x30 cell and p1 centred at (15,15), the probes are
		// (25,15), (15,25), (5,15) and (15,5).
		int posicoesIncX[] = {larguraCelula/3, 0, -(larguraCelula/3), 0};	
		int posicoesIncY[] = {0, alturaCelula/3, 0, -(alturaCelula/3)};	
		int melhorDir = direcoes[0];
		// FRENTE always seeds the result, even when it is p1's current direction.
		double melhorDist = Utilitarios.distancia(x1+posicoesIncX[0], y1+posicoesIncY[0], x2, y2);
		for (int i = 1; i < direcoes.length; ++i)
		{
			// Only BAIXO, TRAZ and CIMA are skipped when they match p1's current direction.
			if (direcoes[i] != p1.getDirecao())
			{
				double dist = Utilitarios.distancia(x1+posicoesIncX[i], y1+posicoesIncY[i], x2, y2);
				// The comparison is strict, so on a tie the direction earlier in the array is
				// kept.
				if (melhor.comparacao(dist, melhorDist))
				{
					melhorDist = dist;
					melhorDir = direcoes[i];
				}
			}
		}
		return melhorDir;
	}
}
