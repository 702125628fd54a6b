/*
 * Maps the arrow keys to four movement callbacks and a plain Enter to a pause toggle, all
 * implemented by subclasses. An Alt flag, set when Alt is pressed and cleared when it is released,
 * keeps Alt+Enter from toggling the pause state.
 */
package italo.comecome.gui.evento;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public abstract class EntradaJogo implements KeyListener
{
	public static final int PARAR = 0;
	public static final int CONTINUAR = 1;
	
	private boolean altPressionado = false;
	/**
	 * Starts at CONTINUAR, so the first plain Enter reports PARAR, the second CONTINUAR, and so
	 * on.
	 */
	private int pararContinuar = EntradaJogo.CONTINUAR;
	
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
			if( !this.altPressionado )
			{
				// The state flips before the callback, so the subclass receives the new state, not
				// the old one.
				this.pararContinuar = (this.pararContinuar == EntradaJogo.CONTINUAR ? EntradaJogo.PARAR : EntradaJogo.CONTINUAR);
				this.pararcontinuarPressionado( this.pararContinuar );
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
	public void keyTyped( KeyEvent e ) {}
	
	public abstract void prafrentePressionado();
	public abstract void pratrazPressionado();
	public abstract void prabaixoPressionado();
	public abstract void pracimaPressionado();
	public abstract void pararcontinuarPressionado( int estado );
}
