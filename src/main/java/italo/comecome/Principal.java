package italo.comecome;

import italo.comecome.conf.Conf;
import italo.comecome.entrada.Teclado;
import italo.comecome.gui.JogoFrame;
import italo.comecome.logica.Jogo;
import italo.comecome.som.Som;

import java.awt.Color;
import java.awt.Toolkit;

/**
 * Entry point. Builds the frame, game, keyboard and handlers, then starts the game.
 */
public class Principal {

	// ******************************************
	// Atributos
	// ******************************************
	
	public static boolean UNDECORATED = true;
	
	// ******************************************
	// Métodos	
	// ******************************************
	
	public static void main(String[] args) {
		
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		JogoFrame jogoFrame = new JogoFrame();
									
		Jogo jogo = new Jogo();																
						
		Teclado teclado = new Teclado(jogoFrame);
				
		HandlerJogo handlerJogo = new HandlerJogo(jogoFrame, teclado);				
		
		///////////////////////////////////////////////////////////////		
		// CONFIGURAÇÕES INICIAIS dos objetos do jogo 

		jogoFrame.setDefaultCloseOperation(jogoFrame.EXIT_ON_CLOSE);
		jogoFrame.setExtendedState(jogoFrame.MAXIMIZED_BOTH);
		// setUndecorated only works before the frame is shown, so it must stay ahead of
		// setVisible; the window handler is built after it, so its first Alt+Enter flips the
		// real border.
		jogoFrame.setUndecorated(UNDECORATED);
		HandlerEntradaJanela handlerJanela = new HandlerEntradaJanela(jogoFrame, jogo);
		jogoFrame.setBackground(Color.BLACK);
		jogoFrame.setSize(toolkit.getScreenSize());
		// The frame is shown before Conf reads its insets and size, so the board is laid out on
		// the real frame values.
		jogoFrame.setVisible(true);					
		
		jogo.addJogoListener(handlerJogo);
		
		teclado.addKeyListener();
		teclado.addKeyListenerTeclado(handlerJanela);
		
		// The left and top insets become the board origin, and the whole frame size is passed on.
		Conf.getInstance().configurarJogo(jogo, jogoFrame.getInsets().left, 
				jogoFrame.getInsets().top, 
				jogoFrame.getSize().width, 				
				jogoFrame.getSize().height);
				
		// Sounds load before jogo.iniciar, so they are ready when play starts.
		Som.getInstance().carregar();
		
		///////////////////////////////////////////////////////////////////

		jogo.iniciar();
	}
	
}
