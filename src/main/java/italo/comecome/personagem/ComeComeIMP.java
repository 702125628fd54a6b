/*
 * Carries out the player's per-step actions against the Jogo's current Fase and Tabuleiro. The
 * capture check looks at monsters closer than two thirds of the smaller cell side: a FORTE one
 * catches the player, and FRACO or MEIO_FRACO ones are eaten. comer maps the pixel position onto a
 * dot grid with two slots per cell on each axis and eats the dot being crossed.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;

public class ComeComeIMP implements ComeComeIT {

	private Jogo jogo;
	
	public ComeComeIMP(Jogo jogo) {
		this.jogo = jogo;
	}
	
	@Override
	public boolean ganhou(ComeCome comecome) {
		return jogo.getFaseAtual().getNBolinhas() <= 0;
	}

	@Override
	public boolean monstrinhoPegou(ComeCome comecome) {
		Fase fase = jogo.getFaseAtual();
		Tabuleiro tabuleiro = jogo.getTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		// With 48 x 48 cells this is 96 / 3 = 32 pixels.
		int distancia = (Math.min(larguraCelula, alturaCelula) * 2) / 3;
		Personagem[] monstrinhosProx = fase.getMonstrinhosProximos(comecome, distancia);
		boolean pegou = false;
		if (monstrinhosProx.length > 0) {
			// The scan stops at the first FORTE monster, so weak monsters listed after it are not
			// eaten on this pass; MUITO_FRACO ones are passed over.
			for (int i = 0; i < monstrinhosProx.length && !pegou; i++) {
				Monstrinho monstrinho = (Monstrinho)monstrinhosProx[i];
				if (monstrinho.getEstado() == Monstrinho.FORTE) {
					pegou = true;
				} else {
					if (monstrinho.getEstado() == Monstrinho.FRACO
							|| monstrinho.getEstado() == Monstrinho.MEIO_FRACO) {
						monstrinho.setEstado(Monstrinho.MUITO_FRACO);
						fase.comeuMonstrinho();
					}
				}
			}
		}
		return pegou;
	}

	@Override
	public void mover(ComeCome comecome) {
		comecome.mover();
	}

	@Override
	public void comer(ComeCome comecome) {
		Fase fase = jogo.getFaseAtual();
		Tabuleiro tabuleiro = jogo.getTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x = comecome.getPosicao().getX();
		int y = comecome.getPosicao().getY();
		// Dot index is twice the cell index. For example, with 48-pixel cells and x = 100, the
		// cell is 2 and xBCentro is 4.
		int xBCentro = 2 * (x / larguraCelula);
		int yBCentro = 2 * (y / alturaCelula);
		// Both stay -1 when the offset inside the cell matches none of the checked fractions, and
		// -1 is passed on to comerBolinha as is.
		int xBolinha = -1;
		int yBolinha = -1;
		// The in-between dot, at index + 1, is eaten at offset 1/3 when moving TRAZ and at 2/3
		// when moving FRENTE. With 48-pixel cells these offsets are 16 and 32.
		if (comecome.getDirecao() == Personagem.TRAZ)  {
			yBolinha = yBCentro;
			if (x % larguraCelula == larguraCelula * 1 / 3) {
				xBolinha = xBCentro + 1;
			} else if (x % larguraCelula == 0) {
				xBolinha = xBCentro;
			}
		} else if (comecome.getDirecao() == Personagem.FRENTE) {
			yBolinha = yBCentro;
			if (x % larguraCelula == larguraCelula * 2 / 3) {
				xBolinha = xBCentro + 1;
			} else if (x % larguraCelula == 0) {
				xBolinha = xBCentro;
			}
		} else if (comecome.getDirecao() == Personagem.CIMA) {
			xBolinha = xBCentro;
			if (y % alturaCelula == 0) {
				yBolinha = yBCentro;
			} else if (y % alturaCelula == alturaCelula * 1 / 3) {
				yBolinha = yBCentro;
			} else if (y % alturaCelula == alturaCelula * 2 / 3) {
				yBolinha = yBCentro + 1;
			}
		} else if (comecome.getDirecao() == Personagem.BAIXO) {
			xBolinha = xBCentro;
			if (y % alturaCelula == 0) {
				yBolinha = yBCentro;
			} else if (y % alturaCelula == alturaCelula * 1 / 3) {
				yBolinha = yBCentro + 1;
			} else if (y % alturaCelula == alturaCelula * 2 / 3) {
				yBolinha = yBCentro;
			}
		}
		fase.comerBolinha(xBolinha, yBolinha);
	}

	@Override
	public void dormir(ComeCome comecome) {
		try {
			Thread.sleep(comecome.getSleep());
		} catch (InterruptedException e) {
		}
	}

}
