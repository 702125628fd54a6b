/*
 * Draws the game board in layers on each repaint: the board image, then small white and big green
 * dots on a half-cell grid, then the character images in list order, then an optional message
 * image centred on the board. Board origin, size and cell size come from the constructor or the
 * setters. desenharFiguras(boolean[][], int[][]) stores the dot data and triggers a repaint. The
 * character list is edited through the live list from getPersonagensImagem. The board image path
 * comes from setCaminhoImagem and is read on every paint.
 */
package italo.comecome.gui.desenho;

import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.PainelPersonalizado;
import italo.comecome.gui.figura.Imagem;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class DesenhoTabuleiro implements Desenho {
	private static final long serialVersionUID = 1L;
	private final static int LARGURA_BOLINHA = 7;
	private final static int ALTURA_BOLINHA = 7;
	private final static int LARGURA_BOLINHA_GRANDE = 10;
	private final static int ALTURA_BOLINHA_GRANDE = 10;
	private final static Color COR_BOLINHA = Color.WHITE;
	private final static Color COR_BOLINHA_GRANDE = Color.GREEN;
	
	/** List que determina o conjunto de figuras que irão ficar na tela */
	private List<Imagem> personagensImagem = null;
	/**
	 * Optional overlay; when null, no message is drawn.
	 */
	private Imagem mensagemImg = null;
	/**
	 * Indexed by row, then column; true puts a small dot at that grid point.
	 */
	private boolean[][] bolinhas = null;
	/**
	 * One {row, column} pair per big dot.
	 */
	private int[][] bolinhasGrandes = null;
	
	private PainelPersonalizado painelPersonalizado;
	
	/** Esquerda da Imagem do Tabuleiro */
	private int x1;
	
	/** Topo da Imagem do Tabuleiro */
	private int y1;
	
	/** Largura da Imagem do Tabuleiro */
	private int largura;
	
	/** Altura da Imagem do Tabuleiro */
	private int altura;
	
	/** Largura de uma Celula do Tabuleiro */
	private int larguraCelula;
	
	/** Altura de uma Celula do Tabuleiro */
	private int alturaCelula;
	
	/**
	 * Path of the board background, turned into a new Imagem on each paint.
	 */
	private String caminhoImagem;
	
	/**
	 * The frame is used only to reach its panel, which serves as repaint target and image
	 * observer.
	 */
	public DesenhoTabuleiro(JogoFrame janela, int x1, int y1, int largura, int altura, int larguraCelula, int alturaCelula) {
		this.painelPersonalizado = janela.getPainelPersonalizado();
		this.x1 = x1;
		this.y1 = y1;
		this.largura = largura;
		this.altura = altura;
		this.larguraCelula = larguraCelula;
		this.alturaCelula = alturaCelula;
		// Starting with an empty list means the character layer draws nothing until callers add
		// images.
		novaListaImagensPersonagem();
	}
	
	public void novaListaImagensPersonagem() {
		this.personagensImagem = new ArrayList<Imagem>();
	}

	/**
	 * Synchronized, so concurrent callers store both arrays as a pair before asking for the
	 * repaint.
	 */
	public synchronized void desenharFiguras(boolean[][] bolinhas, int[][] bolinhasGrandes) {
		this.setBolinhas(bolinhas);
		this.setBolinhasGrandes(bolinhasGrandes);
		this.painelPersonalizado.desenhar(this);
	}
	
	/**
	 * The given size is kept, and the position is computed at paint time by centring the image on
	 * the board.
	 */
	public void desenharMensagem(String caminho, int largura, int altura) {
		this.mensagemImg = new Imagem(caminho);
		this.mensagemImg.setDim(largura, altura);
		this.painelPersonalizado.desenhar(this);
	}
	
	/**
	 * Only the field is cleared; the message stays on screen until something repaints the panel.
	 */
	public void apagarMensagem() {
		this.mensagemImg = null;
	}
	
	private void desenharTabuleiro(Graphics g) {
		Imagem imagem = new Imagem(caminhoImagem);
		imagem.setDim(this.largura, this.altura);
		imagem.setPosicao(this.x1, this.y1);
		imagem.desenhar(g, this.painelPersonalizado);
	}
	
	private void desenharBolinhas(Graphics g) {
		if (bolinhas == null || bolinhasGrandes == null) {
			return;
		}
		
		g.setColor(COR_BOLINHA);
		
		for (int i = 0; i < bolinhas.length; i++) {
			// The column count is taken from row 0, so every row is expected to be at least that
			// long.
			for (int j = 0; j < bolinhas[0].length; j++) {
				if (bolinhas[i][j]) {
					// Dots step by half a cell, and the point is the circle's top-left corner.
					// With x1=10 and larguraCelula=20, column 0 lands at 10+1*20/2=20 and column 3
					// at 10+4*20/2=50. The division comes after the multiply, so an odd cell size
					// rounds each position down.
					g.fillArc(x1+(j+1)*larguraCelula/2, y1+(i+1)*alturaCelula/2, LARGURA_BOLINHA, ALTURA_BOLINHA, 0, 360);
				}
			}
		}
		
		g.setColor(COR_BOLINHA_GRANDE);
		for (int i = 0; i < bolinhasGrandes.length; i++) {
			// Each entry is {row, column}. A negative value in either one skips the entry.
			int yB = bolinhasGrandes[i][0];
			int xB = bolinhasGrandes[i][1];
			if (yB >= 0 && xB >= 0) {
				// Big dots use the same half-cell formula but are drawn 10x10 instead of 7x7.
				g.fillArc(x1+(xB+1)*larguraCelula/2, y1+(yB+1)*alturaCelula/2, LARGURA_BOLINHA_GRANDE, ALTURA_BOLINHA_GRANDE, 0, 360);
			}
		}
	}
	
	private void desenharFiguras(Graphics g) {
		if (this.personagensImagem == null) {
			return;
		}
		// The loop reads the live list, so entries callers add or remove show up on the next
		// repaint.
		for (int i = 0; i < this.personagensImagem.size(); i++) {
			Imagem p = this.personagensImagem.get(i);
			p.desenhar(g, this.painelPersonalizado);
		}
	}
	
	private void desenharMensagem(Graphics g) {
		if (this.mensagemImg == null) {
			return;
		}
		// The position is recomputed on every paint, so the message stays centred if the board
		// origin or size changes through the setters.
		ajustarPosicaoMensagem();
		mensagemImg.desenhar(g, this.painelPersonalizado);
	}
	
	/** Ajusta a imagem de mensagem para o centro da Imagem do Tabuleiro */
	private void ajustarPosicaoMensagem() {
		int larguraImagem = mensagemImg.getLargura();
		int alturaImagem = mensagemImg.getAltura();
		
		// For a board at x1=10 that is 400 wide and a message 100 wide, x = 10+(400-100)/2 = 160.
		// A message wider than the board gets a negative offset and spills past both edges.
		int x = this.x1+(this.largura-larguraImagem)/2;
		int y = this.y1+(this.altura-alturaImagem)/2;
		
		mensagemImg.setPosicao(x, y);
		mensagemImg.setDim(larguraImagem, alturaImagem);
	}

	@Override
	public void desenhar(Graphics g) {
		// The call order sets the layering: each step paints over the earlier ones, so the message
		// is always on top.
		desenharTabuleiro(g);
		desenharBolinhas(g);
		desenharFiguras(g);
		desenharMensagem(g);
	}
	
	/**
	 * This returns the field itself, not a copy, so changing the list changes what the next
	 * repaint draws.
	 */
	public List<Imagem> getPersonagensImagem() {
		return personagensImagem;
	}

	public void setPersonagensImagem(List<Imagem> personagensImagem) {
		this.personagensImagem = personagensImagem;
	}

	public boolean[][] getBolinhas() {
		return bolinhas;
	}

	public void setBolinhas(boolean[][] bolinhas) {
		this.bolinhas = bolinhas;
	}

	public int[][] getBolinhasGrandes() {
		return bolinhasGrandes;
	}

	public void setBolinhasGrandes(int[][] bolinhasGrandes) {
		this.bolinhasGrandes = bolinhasGrandes;
	}

	public int getX1() {
		return x1;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public int getY1() {
		return y1;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public int getAltura() {
		return altura;
	}

	public void setAltura(int altura) {
		this.altura = altura;
	}

	public int getLarguraCelula() {
		return larguraCelula;
	}

	public void setLarguraCelula(int larguraCelula) {
		this.larguraCelula = larguraCelula;
	}

	public int getAlturaCelula() {
		return alturaCelula;
	}

	public void setAlturaCelula(int alturaCelula) {
		this.alturaCelula = alturaCelula;
	}

	public String getCaminhoImagem() {
		return caminhoImagem;
	}

	public void setCaminhoImagem(String caminhoImagem) {
		this.caminhoImagem = caminhoImagem;
	}

}
