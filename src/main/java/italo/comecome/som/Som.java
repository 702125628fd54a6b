/*
 * Singleton that plays WAV clips read from files relative to the working directory. carregar fills
 * a path-to-clip cache for the fixed list in CAMINHOS. playAudioClip(String) uses the cached clip
 * when one exists; otherwise it loads a new clip for that one play without storing it.
 */
package italo.comecome.som;

import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;

public class Som
{
	
	private static Som singletonSom = null;
	
	private static final String[] CAMINHOS = new String[]
	{
		"som/comeu.wav",
		"som/comeubg.wav",
		"som/passou.wav",
		"som/zerou.wav",
		"som/gameover.wav",
		"som/ooh.wav",
		"som/oops.wav",
		"som/risadamaligna.wav",
		"som/woody.wav",
		"som/fase/1.wav",
		"som/fase/2.wav",
		"som/fase/3.wav",
		"som/fase/4.wav",
		"som/fase/5.wav",
		"som/vida/1.wav",
		"som/vida/2.wav",
		"som/vida/3.wav",
		"som/vida/4.wav"
	};
	
	static 
	{
		singletonSom = new Som();
	}
	
	/**
	 * Empty until carregar runs, so calls made before that load each clip from disk every time.
	 */
	private Map<String, AudioClip> clips = new HashMap<String, AudioClip>();
	
	public static Som getInstance()
	{
		return singletonSom;
	}
	
	public void carregar()
	{
		for(int i = 0; i < CAMINHOS.length; i++)
		{	
			clips.put(CAMINHOS[i], novoAudioClip(CAMINHOS[i]));
		}
	}
	
	public void playAudioClip(String caminho)
	{
		AudioClip clip;
		if(clips.containsKey(caminho))
		{
			clip = clips.get(caminho);
		}
		else
		{
			clip = novoAudioClip(caminho);
		}
		playAudioClip(clip);
	}

	public AudioClip novoAudioClip(String caminho)
	{
		try 
		{
			// Builds a file URL from the relative path; a malformed URL is printed and null is
			// returned.
			return JApplet.newAudioClip(new File(caminho).toURI().toURL());
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		return null;
	}
	
	public void playAudioClip(AudioClip clip)
	{
		clip.play();
	}

}
