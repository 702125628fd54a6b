/*
 * A JPanel that hands its painting to a replaceable Desenho. desenhar stores the new drawing and
 * asks Swing to repaint, and paintComponent clears the background before the Desenho draws.
 */
package italo.comecome.gui;

import italo.comecome.gui.desenho.Desenho;

import java.awt.Graphics;

import javax.swing.JPanel;

public class PainelPersonalizado extends JPanel {
	private static final long serialVersionUID = 1L;
	private Desenho desenho;

	public PainelPersonalizado(Desenho desenho) {
		this.desenho = desenho;
	}
	
	public void desenhar(Desenho desenho) {
		this.setDesenho(desenho);
		this.repaint();
	}
	
	@Override
	public void paintComponent(Graphics g) {
	    super.paintComponent(g);
	    desenho.desenhar(g);
	}

	public Desenho getDesenho() {
		return desenho;
	}

	public void setDesenho(Desenho desenho) {
		this.desenho = desenho;
	}
	
}
