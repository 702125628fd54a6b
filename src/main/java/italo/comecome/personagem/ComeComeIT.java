/*
 * Steps of the player loop, which ComeCome calls on each pass in the order monstrinhoPegou, mover,
 * comer, dormir, ganhou.
 */
package italo.comecome.personagem;

public interface ComeComeIT {

	boolean monstrinhoPegou(ComeCome comecome);

	boolean ganhou(ComeCome comecome);

	void comer(ComeCome comecome);

	void mover(ComeCome comecome);

	void dormir(ComeCome comecome);

}
