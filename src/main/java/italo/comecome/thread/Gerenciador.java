/*
 * Singleton that owns one thread each for the game, the current phase and the come-come character,
 * plus an array of monster threads. Callers first create a thread with an iniciar method and then
 * start it. The wait and notify methods delegate to the thread objects, so callers block on and
 * are woken through each thread's monitor. Every start, wait and notify call does nothing when the
 * matching thread has not been created.
 */
package italo.comecome.thread;

import italo.comecome.logica.FaseIT;
import italo.comecome.logica.JogoIT;
import italo.comecome.personagem.PersonagemIT;

public class Gerenciador
{
	
	private static Gerenciador gerenciador = new Gerenciador();
	
	private ThreadPersonagem[] monstrinhosT; 
	private ThreadPersonagem comecomeT;
	private ThreadJogo jogoT;
	private ThreadFase faseT;
	
	private Gerenciador()
	{
	}
	
	public static Gerenciador getInstance()
	{
		return gerenciador;
	}
	
	/**
	 * Replaces the previous game thread reference. A Java Thread can start only once, so a new
	 * iniciar call is needed before each startJogo.
	 */
	public void iniciarNovoJogo(JogoIT jogo)
	{
		jogoT = new ThreadJogo(jogo);
	}
	
	public void iniciarNovaFase(FaseIT fase)
	{
		faseT = new ThreadFase(fase);
	}
	
	public void iniciarNovoComeCome(PersonagemIT comecome)
	{
		comecomeT = new ThreadPersonagem(comecome);
	}
	
	public void iniciarNovosMonstrinhos(PersonagemIT[] monstrinhos)
	{
		// The array length follows the argument, so the valid index range of the per-monster
		// methods changes with each call.
		monstrinhosT = new ThreadPersonagem[monstrinhos.length];	
		for(int i = 0; i < monstrinhosT.length; i++)
		{
			monstrinhosT[i] = new ThreadPersonagem(monstrinhos[i]);
		}
	}

	public void startJogo()
	{
		if(jogoT != null)
		{
			jogoT.start();
		}
	}
	
	public void startFase()
	{
		if(faseT != null)
		{
			faseT.start();
		}
	}
	
	public void startComeCome()
	{
		if(comecomeT != null)
		{
			comecomeT.start();
		}
	}
	
	public void startMonstrinho(int i)
	{
		// Indexes at or past the array length are ignored rather than raising an exception.
		if(monstrinhosT != null && i < monstrinhosT.length && monstrinhosT[i] != null)
		{
			monstrinhosT[i].start();
		}
	}
	
	public void startMonstrinhos()
	{
		if(monstrinhosT != null)
		{
			for(int i = 0; i < monstrinhosT.length; i++)
			{
				if(monstrinhosT[i] != null)
				{
					monstrinhosT[i].start();
				}
			}
		}
	}
	
	/**
	 * Blocks the calling thread, not the game thread, until another thread calls notificarJogo.
	 */
	public void waitJogo()
	{
		if(jogoT != null)
		{
			jogoT.esperar();
		}
	}
	
	public void waitFase()
	{
		if(faseT != null)
		{
			faseT.esperar();
		}
	}
	
	public void waitComeCome()
	{
		if(comecomeT != null)
		{
			comecomeT.esperar();
		}
	}
	
	public void waitMonstrinho(int i)
	{
		if(monstrinhosT != null && i < monstrinhosT.length && monstrinhosT[i] != null)
		{
			monstrinhosT[i].esperar();
		}
	}
	
	public void waitMonstrinhos()
	{
		if(monstrinhosT != null)
		{
			for(int i = 0; i < monstrinhosT.length; i++)
			{
				if(monstrinhosT[i] != null)
				{
					monstrinhosT[i].esperar();
				}
			}
		}
	}
	
	public void notificarJogo()
	{
		if(jogoT != null)
		{
			jogoT.notificar();
		}
	}
	
	public void notifyFase()
	{
		if(faseT != null)
		{
			faseT.notificar();
		}
	}
	
	public void notifyComeCome()
	{
		if(comecomeT != null)
		{
			comecomeT.notificar();
		}
	}
	
	public void notifyMonstrinho(int i)
	{
		if(monstrinhosT != null && i < monstrinhosT.length && monstrinhosT[i] != null)
		{
			monstrinhosT[i].notificar();
		}
	}
	
	public void notifyMonstrinhos()
	{
		if(monstrinhosT != null)
		{
			for(int i = 0; i < monstrinhosT.length; i++)
			{
				if(monstrinhosT[i] != null)
				{
					monstrinhosT[i].notificar();
				}
			}
		}
	}
}
