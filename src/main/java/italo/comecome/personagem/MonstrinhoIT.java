/*
 * Steps of the monster loop, which Monstrinho calls on each pass in the order tratarEstado, mover,
 * dormir.
 */
package italo.comecome.personagem;

public interface MonstrinhoIT {

	void mover(Monstrinho monstrinho);

	void tratarEstado(Monstrinho monstrinho);

	void dormir(Monstrinho monstrinho);

}
