/*
 * Single entry point, executar, which ComeCome and Monstrinho implement as their game loops.
 */
package italo.comecome.personagem;

public interface PersonagemIT {

	void executar();

}
