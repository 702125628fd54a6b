/*
 * Loads a fixed list of image paths up front and caches each image under its path. Each image is
 * added to a MediaTracker and waited on before it is cached. The overload taking a CarregamentoIT
 * also reports percent progress after each image.
 */
package italo.comecome.gui.figura;

import italo.comecome.gui.desenho.CarregamentoIT;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class ConjuntoFigura
{
	/**
	 * Keyed by the path string exactly as given, not by the absolute path used to load it.
	 */
	private Map<String, Image> imagens = new HashMap<String, Image>();
	private String[] caminhos = null;
	
	public ConjuntoFigura( String[] caminhos )
	{
		this.caminhos = caminhos;
	}
	
	public void carregarImagens( CarregamentoIT carregamento )
	{
		MediaTracker tracker = new MediaTracker( new JPanel() );
		for( int i = 0; i < this.caminhos.length; i++ )
		{
			String caminho = this.caminhos[i];
			this.carregarImagem( caminho, tracker, i );
			// Integer percent of images done; with the 46 paths Figura supplies, the first report
			// is 100/46 = 2 and the last is exactly 100.
			carregamento.carregado( (i + 1) * 100 / this.caminhos.length );
		}
	}
	
	public void carregarImagens()
	{
		MediaTracker tracker = new MediaTracker( new JPanel() );
		for( int i = 0; i < this.caminhos.length; i++ )
		{
			String caminho = this.caminhos[i];
			this.carregarImagem( caminho, tracker, i );
		}
	}
	
	private void carregarImagem( String caminho, MediaTracker tracker, int id )
	{
		File file = new File( caminho );
		Image img = Toolkit.getDefaultToolkit().getImage( file.getAbsolutePath() );
		if( img != null )
		{
			tracker.addImage( img, id );
			try
			{
				// An interrupt only ends the wait; the image is cached either way.
				tracker.waitForID( id );
			}
			catch (InterruptedException e)
			{
			}
			this.imagens.put( caminho, img );
		}
	}
	
	public Image getImagem( String caminho )
	{
		if( this.imagens.containsKey( caminho ) )
		{
			return this.imagens.get( caminho );
		}
		else
		{
			// A miss is fetched without waiting on a tracker, then cached for later calls.
			Image img = Toolkit.getDefaultToolkit().getImage( caminho );
			this.imagens.put( caminho, img );
			return img;
		}
	}
}
