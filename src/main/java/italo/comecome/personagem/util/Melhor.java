/*
 * Tells whether dist1 should replace dist2 as the best distance found so far.
 */
package italo.comecome.personagem.util;

public interface Melhor
{

	public boolean comparacao(double dist1, double dist2);
}
