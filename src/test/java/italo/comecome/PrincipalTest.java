/*
 * Runs the real Principal.main, finds the new JogoFrame by comparing Frame.getFrames() before and
 * after, and sends key events straight to the frame's listeners. This checks that Alt+Enter
 * toggles the border and that a plain Enter does not.
 */
package italo.comecome;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import italo.comecome.gui.JogoFrame;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A janela como Principal a monta, sem borda, e o Alt+Enter que a troca.
 */
public class PrincipalTest {
	private JogoFrame jogoFrame;

	@AfterEach
	public void fechar() {
		jogoFrame.dispose();
	}

	/**
	 * Hands each event directly to every listener on the frame, outside the AWT queue, so its
	 * effect can be seen as soon as this returns.
	 */
	private void tecla(int tipo, int codigo) {
		for (KeyListener listener : jogoFrame.getKeyListeners())
			if (tipo == KEY_PRESSED)
				listener.keyPressed(new KeyEvent(jogoFrame, tipo, 0, 0, codigo, CHAR_UNDEFINED));
			else
				listener.keyReleased(new KeyEvent(jogoFrame, tipo, 0, 0, codigo, CHAR_UNDEFINED));
	}

	@Test
	public void altEnterTrocaABorda() {
		List<Frame> antes = Arrays.asList(Frame.getFrames());
		Principal.main(new String[0]);
		for (Frame frame : Frame.getFrames())
			if (!antes.contains(frame))
				jogoFrame = (JogoFrame) frame;
		assertTrue(jogoFrame.isUndecorated());
		// Alt stays held until its release below, so each Enter in between toggles the border, and
		// the frame stays visible.
		tecla(KEY_PRESSED, VK_ALT);
		tecla(KEY_PRESSED, VK_ENTER);
		assertFalse(jogoFrame.isUndecorated());
		assertTrue(jogoFrame.isVisible());
		tecla(KEY_PRESSED, VK_ENTER);
		assertTrue(jogoFrame.isUndecorated());
		tecla(KEY_RELEASED, VK_ALT);
		// Sem Alt, Enter não mexe na borda: só leva o menu às opções
		tecla(KEY_PRESSED, VK_DOWN);
		tecla(KEY_PRESSED, VK_ENTER);
		assertTrue(jogoFrame.isUndecorated());
		assertTrue(jogoFrame.isVisible());
	}
}
