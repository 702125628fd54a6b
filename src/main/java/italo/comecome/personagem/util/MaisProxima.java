/*
 * Melhor rule that prefers the smaller distance; ties never win.
 */
package italo.comecome.personagem.util;

public class MaisProxima implements Melhor
{

	public boolean comparacao(double dist1, double dist2) 
	{
		return dist1 < dist2;
	}
}
