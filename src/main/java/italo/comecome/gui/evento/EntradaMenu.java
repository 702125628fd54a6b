/*
 * Converts the arrow keys into four navigation callbacks and a plain Enter into startPressionado,
 * all implemented by subclasses. keyReleased only clears the Alt flag that keyPressed sets, so an
 * Enter pressed while Alt is held is dropped.
 */
package italo.comecome.gui.evento;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public abstract class EntradaMenu implements KeyListener
{
	private boolean altPressionado = false;
	
	public void keyPressed(KeyEvent e)
	{
		if( e.getKeyCode() == KeyEvent.VK_LEFT )
		{
			this.pratrazPressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_RIGHT )
		{
			this.prafrentePressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_DOWN )
		{
			this.prabaixoPressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_UP )
		{
			this.pracimaPressionado();
		}
		else if( e.getKeyCode() == KeyEvent.VK_ENTER )
		{
			// Enter carries no state here; each plain press calls startPressionado once.
			if( !this.altPressionado )
			{
				this.startPressionado();
			}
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
	
	public abstract void prafrentePressionado();
	public abstract void pratrazPressionado();
	public abstract void prabaixoPressionado();
	public abstract void pracimaPressionado();
	public abstract void startPressionado();
}
