/*
 * Drives the game's screens and rounds as a JogoListener. iniciar builds the menu, loading and
 * board drawers plus the phase and key handlers from the board geometry, then shows the menu.
 * executar loads images, registers listeners and loops: it starts each phase and blocks on
 * Gerenciador until perdeu or passou notify it. The loop ends when lives run out or there is no
 * current phase; finalizar then unregisters the listeners and calls iniciar again to go back to
 * the menu. The volatile faseAtualIniciou flag is the only state shared between the looping thread
 * and the threads that report phase results.
 */
package italo.comecome;

import italo.comecome.entrada.Teclado;
import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.desenho.DesenhoCarregamento;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.JogoListener;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.som.Som;
import italo.comecome.thread.Gerenciador;
import italo.comecome.utilitarios.Utilitarios;

public class HandlerJogo implements JogoListener {

	// **************************************************
	// Atributos
	// **************************************************	
	
	private JogoFrame jogoFrame; 
	private Teclado teclado; 
	private DesenhoTabuleiro desenhoTabuleiro;
	private DesenhoMenu desenhoMenu;
	private DesenhoCarregamento desenhoCarregamento;
	private HandlerFase handlerFase;
	private HandlerEntradaJogo handlerEntradaJogo;
	private HandlerEntradaMenuJogo handlerMenu;
	/**
	 * Set false before a phase starts and true once iniciar of that phase returns, just before
	 * waitJogo; perdeu and passou spin on it so their notificarJogo is not sent while a phase is
	 * still starting.
	 */
	private volatile boolean faseAtualIniciou = false;

	// **************************************************
	// Construtor
	// **************************************************	
	
	public HandlerJogo(JogoFrame jogoFrame, Teclado teclado) {
		this.jogoFrame = jogoFrame;
		this.teclado = teclado;
	}
	
	// **************************************************
	// Métodos
	// **************************************************
	
	public void iniciar(Jogo jogo) {

		// The board must already be configured on jogo, since every drawer and handler below takes
		// its geometry or the Tabuleiro itself.
		Tabuleiro tabuleiro = jogo.getTabuleiro();
		
		int x1 = tabuleiro.getX1();
		int y1 = tabuleiro.getY1();
		int largura = tabuleiro.getLarguraTabuleiro();
		int altura = tabuleiro.getAlturaTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		
		desenhoMenu = new DesenhoMenu(jogoFrame);
		desenhoCarregamento = new DesenhoCarregamento(jogoFrame);
		
		desenhoTabuleiro = new DesenhoTabuleiro(jogoFrame, x1, y1, largura, altura, larguraCelula, alturaCelula);
		handlerFase = new HandlerFase(jogoFrame, desenhoTabuleiro, tabuleiro);
		handlerEntradaJogo = new HandlerEntradaJogo(jogo);
		// The menu image is drawn before the menu key handler is registered, so keys act only once
		// the menu is on screen.
		desenhoMenu.desenhar("img/menu/1.gif");
		handlerMenu = new HandlerEntradaMenuJogo(teclado, desenhoMenu, jogo);
		teclado.addKeyListenerTeclado(handlerMenu);
		
	}
		
	public void startar(Jogo jogo) {		
		Gerenciador.getInstance().iniciarNovoJogo(jogo);
		Gerenciador.getInstance().startJogo();
	}
	
	public void executar(Jogo jogo) { 
		
		// A fresh loading drawer receives image-loading progress, and the listeners are added only
		// after all images are loaded.
		desenhoCarregamento = new DesenhoCarregamento(jogoFrame);
		Figura.getInstance().carregarImagens(desenhoCarregamento);		
		addListeners(jogo);
		
		// Each pass resets the flag, runs the current phase's start, raises the flag, then waits
		// until perdeu or passou calls notificarJogo.
		while (jogo.getNVidasAtual()>0 && jogo.getFaseAtual() != null) {
			faseAtualIniciou = false;
			jogo.getFaseAtual().iniciar();
			faseAtualIniciou = true;
			Gerenciador.getInstance().waitJogo();			
		}	
		
		finalizar(jogo);
		
	}
						
	public void finalizar(Jogo jogo) {	
		// Lives left over mean the loop ended because there was no current phase, so every phase
		// was passed.
		if (jogo.getNVidasAtual() > 0) {
			jogo.zerou();
		}
		removeListeners(jogo);
		iniciar(jogo);						
	}
	
	public void sair(Jogo jogo) {		
		teclado.removeKeyListener();
		jogoFrame.dispose();
		System.exit(0);
	}
	
	/**
	 * Only acts while the phase is running. Every monstrinho must be a Monstrinho, or the cast
	 * throws.
	 */
	public void continuarExecucao(Jogo jogo) {		
		// Resumes the ComeCome and every monstrinho, then erases the pause message drawn by
		// pararExecucao.
		if (jogo.getFaseAtual().isExecutando()) {
			ComeCome comecome = jogo.getFaseAtual().getComeCome();
			Personagem[] monstrinhos = jogo.getFaseAtual().getMonstrinhos();
			comecome.continuarExecucao();
			for (Personagem monstrinho : monstrinhos) {
				((Monstrinho) monstrinho).continuarExecucao();
			}
			desenhoTabuleiro.apagarMensagem();
		}		
	}
	
	public void pararExecucao(Jogo jogo) {
		if (jogo.getFaseAtual().isExecutando()) {
			ComeCome comecome = jogo.getFaseAtual().getComeCome();
			Personagem[] monstrinhos = jogo.getFaseAtual().getMonstrinhos();
			comecome.pararExecucao();
			for (Personagem monstrinho : monstrinhos) {
				((Monstrinho) monstrinho).pararExecucao();
			}		
			String msg = "img/mensagens/pausa.gif";
			// The pause message takes a third of the board width and a fifth of its height; for a
			// 600x450 board that is 200x90.
			int larguraMsg = (jogo.getTabuleiro().getLarguraTabuleiro() * 1) / 3;
			int alturaMsg = (jogo.getTabuleiro().getAlturaTabuleiro() * 1) / 5;						
			desenhoTabuleiro.desenharMensagem(msg, larguraMsg, alturaMsg);
		}
	}
					
	public void perdeu(Jogo jogo) {
		// Lives are decremented first, so 3 lives become 2, which selects vidas/2.gif and
		// vida/2.wav; about 4 seconds of sleeps pass before the current phase restarts.
		jogo.setNVidasAtual(jogo.getNVidasAtual()-1);
		int nVidas = jogo.getNVidasAtual(); 
		if (nVidas > 0) {			
			String msg = "img/mensagens/vidas/" + nVidas + ".gif";
			int larguraMsg = (jogo.getTabuleiro().getLarguraTabuleiro() * 3) / 4;
			int alturaMsg = (jogo.getTabuleiro().getAlturaTabuleiro() * 1) / 5;			
			desenhoTabuleiro.desenharMensagem(msg, larguraMsg, alturaMsg);			
			Som.getInstance().playAudioClip("som/ooh.wav");
			Utilitarios.sleep(500);			
			Som.getInstance().playAudioClip("som/vida/" + nVidas + ".wav");
			Utilitarios.sleep(3500);			
			desenhoTabuleiro.apagarMensagem();			
			jogo.getFaseAtual().reiniciar();	
		}
		else {
			jogo.gameover();
			// With no lives left, this thread busy-waits on the volatile flag before waking the
			// executar loop, which then sees zero lives and ends.
			while (!faseAtualIniciou) {
				// aguardando nova fase iniciar 
			}
			Gerenciador.getInstance().notificarJogo();
		}
	}

	/**
	 * Shows the passed message for 3 seconds, advances the phase index, waits for the flag, then
	 * wakes executar so its loop takes another pass.
	 */
	public void passou(Jogo jogo) {		
		String msg = "img/mensagens/passou.gif";
		int larguraMsg = (jogo.getTabuleiro().getLarguraTabuleiro() * 3) / 4;
		int alturaMsg = (jogo.getTabuleiro().getAlturaTabuleiro() * 1) / 5;			
		desenhoTabuleiro.desenharMensagem(msg, larguraMsg, alturaMsg);						
		Som.getInstance().playAudioClip("som/passou.wav");		
		Utilitarios.sleep(3000);		
		desenhoTabuleiro.apagarMensagem();				
		jogo.incIndiceFase();			
		while (!faseAtualIniciou) {
			// aguardando nova fase iniciar 
		}
		Gerenciador.getInstance().notificarJogo();
	}
		
	public void zerou(Jogo jogo) {
		String msg = "img/mensagens/zerou.gif";
		int larguraMsg = (jogo.getTabuleiro().getLarguraTabuleiro() * 3) / 4;
		// The full-game and game-over messages use half the board height, against a fifth for the
		// other messages.
		int alturaMsg = (jogo.getTabuleiro().getAlturaTabuleiro() * 1) / 2;			
		desenhoTabuleiro.desenharMensagem(msg, larguraMsg, alturaMsg);
		Som.getInstance().playAudioClip("som/woody.wav");		
		Utilitarios.sleep(3000);
		Som.getInstance().playAudioClip("som/zerou.wav");		
		Utilitarios.sleep(3000);
		desenhoTabuleiro.apagarMensagem();		
	}
				
	public void gameover(Jogo jogo) {		
		String msg = "img/mensagens/gameover.gif";
		int larguraMsg = (jogo.getTabuleiro().getLarguraTabuleiro() * 3) / 4;
		int alturaMsg = (jogo.getTabuleiro().getAlturaTabuleiro() * 1) / 2;			
		desenhoTabuleiro.desenharMensagem(msg, larguraMsg, alturaMsg);
		Som.getInstance().playAudioClip("som/risadamaligna.wav");		
		// These sleeps block the calling thread for about 8 seconds in all.
		Utilitarios.sleep(5000);
		Som.getInstance().playAudioClip("som/gameover.wav");		
		Utilitarios.sleep(3000);					
		desenhoTabuleiro.apagarMensagem();
	}
	
	/**
	 * Registers handlerFase on every phase and the in-game key handler; removeListeners undoes
	 * exactly these registrations.
	 */
	private void addListeners(Jogo jogo) {
		Fase[] fases = jogo.getFases();
		for (int i = 0; i < fases.length; i++) {
			fases[i].addFaseListener(handlerFase);
		}		
		teclado.addKeyListenerTeclado(handlerEntradaJogo);
	}
	
	private void removeListeners(Jogo jogo) {
		Fase[] fases = jogo.getFases();
		for (int i=0; i < fases.length; i++){
			fases[i].removeFaseListener(handlerFase);
		}
		teclado.removeKeyListenerTeclado(handlerEntradaJogo);
	}
	
}
