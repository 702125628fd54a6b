/*
 * Draws one image file, stretched over the frame minus a fixed margin. The path is resolved
 * against the working directory. Each paint asks the default Toolkit for the image and blocks on a
 * MediaTracker until it has loaded, then draws it with the frame's panel as observer.
 */
package italo.comecome.gui.desenho;

import italo.comecome.gui.JogoFrame;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;

public class DesenhoConcreto implements Desenho {
	private final static int FATOR_LARGURA = 40;
	private final static int FATOR_ALTURA = 30;
	
	private String caminho;
	private JogoFrame jogoFrame;
	
	public DesenhoConcreto(JogoFrame jogoFrame, String caminho) {
		this.caminho = caminho;
		this.jogoFrame = jogoFrame;
	}
	
	@Override
	public void desenhar(Graphics g) {
		File file = new File(this.caminho);
	    // The path is made absolute first, so a relative path such as the opening image's depends
	    // on the directory the program was started from.
	    Image imagem = Toolkit.getDefaultToolkit().getImage(file.getAbsolutePath());
	    
	    if (imagem != null) {
	    	MediaTracker tracker = new MediaTracker(jogoFrame.getPainelPersonalizado());
	    	tracker.addImage(imagem, 0);
		    try {
	            // Waiting means drawImage gets a fully loaded image rather than a partial one. If
	            // the wait is interrupted, drawing goes ahead anyway.
	            tracker.waitForID(0);
	        } catch (InterruptedException ie) {
	        }
		    
		    // These are the same margins as the other full-window drawings: 20 px in from the left
		    // inset, 15 px down from the top inset, and 40 by 30 px taken off the frame's width
		    // and height.
		    int x = jogoFrame.getInsets().left + FATOR_LARGURA/2;
		    int y = jogoFrame.getInsets().top + FATOR_ALTURA/2;
			int largura = jogoFrame.getSize().width - FATOR_LARGURA;
			int altura = jogoFrame.getSize().height - FATOR_ALTURA;
			ImageObserver imgObserver = jogoFrame.getPainelPersonalizado();
			g.drawImage(imagem, x, y, largura, altura, imgObserver);
	    }
	}

}
