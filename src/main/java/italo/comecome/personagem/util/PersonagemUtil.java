package italo.comecome.personagem.util;

import italo.comecome.personagem.Personagem;
import italo.comecome.utilitarios.Utilitarios;

public class PersonagemUtil 
{
	
	public static int getDirecaoAleatoria()
	{
		// The odds are uneven: 1 and 4 come up with chance 1/6 each, 2 and 3 with 1/3 each.
		return Utilitarios.random(1, 4);
	}
	/**
	 * Pairs 1 with 3 and 2 with 4; any other code yields -1.
	 */
	public static int getDirecaoOposta(int direcao)
	{
		switch (direcao)
		{
			case 1: 
			{
				return 3;
			}
			case 2:
			{
				return 4;
			}
			case 3:
			{
				return 1;
			}
			case 4:
			{
				return 2;
			}
		}
		return -1;
	}	
	public static String getDirecao(int direcao)
	{
		switch (direcao)
		{
			case 1: 
			{
				return "frente";
			}
			case 2:
			{
				return "baixo";
			}
			case 3:
			{
				return "traz";
			}
			case 4:
			{
				return "cima";
			}
		}
		return "";
	}
	public static String getEstado(int estado)
	{
		switch (estado)
		{
			case 1: 
			{
				return "forte";
			}
			case 2:
			{
				return "meiofraco";
			}
			case 3:
			{
				return "fraco";
			}
			case 4:
			{
				return "muitofraco";
			}
		}
		return "";
	}
	/**
	 * The inverse of getDirecao(int); unknown names give -1 and null throws NullPointerException.
	 */
	public static int getDirecao(String direcao)
	{
		if (direcao.equals("frente"))
		{
			return 1;
		}
		else if (direcao.equals("traz"))
		{
			return 3;
		}
		else if (direcao.equals("baixo"))
		{
			return 2;
		}
		else if (direcao.equals("cima"))
		{
			return 4;
		}
		return -1;
	}
	public static double distancia(Personagem p1, Personagem p2)
	{
		int xP1 = p1.getPosicao().getX(), yP1 = p1.getPosicao().getY();
		int xP2 = p2.getPosicao().getX(), yP2 = p2.getPosicao().getY();
		return Utilitarios.distancia(xP1, yP1, xP2, yP2);
	}
	public static int getDirecaoMelhor(Personagem p1, Personagem p2, int larguraCelula, int alturaCelula, Melhor melhor)
	{
		// Measures between cell centres, so both positions shift by half a cell.
		int x1 = p1.getPosicao().getX() + (larguraCelula/2); 
		int y1 = p1.getPosicao().getY() + (alturaCelula/2);
		int x2 = p2.getPosicao().getX() + (larguraCelula/2); 
		int y2 = p2.getPosicao().getY() + (alturaCelula/2);
		// Avalia um pequeno passo em cada direcao a partir do centro da celula
		int direcoes[] = {1, 2, 3, 4};
		// Each probe step is a third of a cell; a 30-px cell probes plus or minus 10 px.
		int posicoesIncX[] = {larguraCelula/3, 0, -(larguraCelula/3), 0};	
		int posicoesIncY[] = {0, alturaCelula/3, 0, -(alturaCelula/3)};	
		int melhorDir = direcoes[0];
		// Direction 1 always seeds the result, even when it is p1's current direction.
		double menorDist = Utilitarios.distancia(x1+posicoesIncX[0], y1+posicoesIncY[0], x2, y2);
		for (int i = 1; i < direcoes.length; ++i)
		{
			// Only directions 2 to 4 are skipped when they match p1's current direction.
			if (direcoes[i] != p1.getDirecao())
			{
				double dist = Utilitarios.distancia(x1+posicoesIncX[i], y1+posicoesIncY[i], x2, y2);
				if (melhor.comparacao(dist, menorDist))
				{
					menorDist = dist;
					melhorDir = direcoes[i];
				}
			}
		}
		return melhorDir;
	}
}
