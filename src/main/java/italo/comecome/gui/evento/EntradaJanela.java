/*
 * Turns key events into two window-level callbacks that subclasses implement, using an Alt flag
 * that keyPressed sets and keyReleased clears.
 */
package italo.comecome.gui.evento;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public abstract class EntradaJanela implements KeyListener
{
	private boolean altPressionado = false;
	
	public void keyPressed( KeyEvent e )
	{
		if( e.getKeyCode() == KeyEvent.VK_ENTER )
		{
			// Enter counts only while Alt is still held down; a plain Enter is ignored here.
			if( this.altPressionado )
				this.altEnterPressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
		{
			this.escPressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_ALT )
		{
			this.altPressionado = true;
		}
	}
	public void keyReleased( KeyEvent e )
	{
		if( e.getKeyCode() == KeyEvent.VK_ALT )
		{
			this.altPressionado = false;
		}
	}
	public void keyTyped(KeyEvent e) {}
	
	public abstract void altEnterPressionado();
	public abstract void escPressionado();
}
