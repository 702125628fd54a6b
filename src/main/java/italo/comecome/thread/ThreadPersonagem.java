/*
 * Thread that runs one character's executar loop and lets other threads wait on or notify its
 * monitor.
 */
package italo.comecome.thread;

import italo.comecome.personagem.PersonagemIT;

public class ThreadPersonagem extends Thread
{

	private PersonagemIT personagem;
	
	public ThreadPersonagem(PersonagemIT personagem)
	{
		this.personagem = personagem;
	}
		
	public void run()
	{
		personagem.executar();
	}
	
	public synchronized void esperar()
	{
		try 
		{
			// An interrupt ends the wait silently, so callers cannot tell it apart from a
			// notificar.
			super.wait();
		} 
		catch (InterruptedException e) {}
	}
	
	public synchronized void notificar()
	{
		super.notify();
	}
}
