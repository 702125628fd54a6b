/*
 * Melhor rule that prefers the larger distance; ties never win.
 */
package italo.comecome.personagem.util;

public class MaisLonge implements Melhor
{

	public boolean comparacao(double dist1, double dist2) 
	{
		return dist1 > dist2;
	}
}
