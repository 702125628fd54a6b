/*
 * A Swing window whose content pane is one custom panel that paints whatever Desenho it holds. It
 * starts with the opening image, and desenhar replaces it with a new full-window picture loaded
 * from a file path.
 */
package italo.comecome.gui;

import italo.comecome.gui.desenho.Desenho;
import italo.comecome.gui.desenho.DesenhoConcreto;

import java.awt.GridLayout;

import javax.swing.JFrame;

public class JogoFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	public final static String CAMINHO_IMAGEM_ABERTURA = "img/abertura/1.gif";
	
	private PainelPersonalizado painelPersonalizado = null;
	
	public JogoFrame() {
		// The panel needs a Desenho for its first paint, so the opening image is supplied at
		// construction.
		Desenho desenho = new DesenhoConcreto(this, CAMINHO_IMAGEM_ABERTURA);
		painelPersonalizado = new PainelPersonalizado(desenho);
		painelPersonalizado.setOpaque(false);
		this.setLayout(new GridLayout());
		this.setContentPane(painelPersonalizado);
	}
	
	public void desenhar(String caminho) {
		Desenho desenho = new DesenhoConcreto(this, caminho);
		painelPersonalizado.desenhar(desenho);		
	}
	
	public PainelPersonalizado getPainelPersonalizado() {
		return painelPersonalizado;
	}
	
}
