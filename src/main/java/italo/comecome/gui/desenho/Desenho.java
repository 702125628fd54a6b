/*
 * Painting strategy: each implementation draws itself onto a given Graphics.
 */
package italo.comecome.gui.desenho;

import java.awt.Graphics;

public interface Desenho {
	public void desenhar(Graphics g);
}
