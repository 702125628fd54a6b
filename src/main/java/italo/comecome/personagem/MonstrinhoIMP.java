/*
 * Monster per-step behaviour. mover picks a new direction only at cell positions. Closer to the
 * player than the Fase's difficulty limit, it chases or flees; farther away, it keeps its course
 * or picks a random free direction. A MUITO_FRACO monster that reaches the house turns FORTE.
 * tratarEstado counts passes while weak to time the weakness, and dormir scales the sleep by
 * state. Each Monstrinho makes its own instance, so the counter is per monster.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.util.MaisLonge;
import italo.comecome.personagem.util.MaisProxima;
import italo.comecome.personagem.util.PersonagemUtil;
import italo.comecome.utilitarios.Utilitarios;

public class MonstrinhoIMP implements MonstrinhoIT {

	/**
	 * Counting runs only in FRACO or MEIO_FRACO, and any FORTE pass resets it to 0. A monster made
	 * FRACO with the counter at 0 becomes MEIO_FRACO on its 51st pass (counter 50) and FORTE on
	 * its 101st (counter 100).
	 */
	private static final int TEMPO_MONSTRINHOS_FRACOS_INICIAL = 0;
	private static final int TEMPO_MONSTRINHOS_FRACOS_LIMITE = 100;
	private int tempoMonstrinhosFracos = TEMPO_MONSTRINHOS_FRACOS_INICIAL;
	private Jogo jogo;

	public MonstrinhoIMP(Jogo jogo) {
		this.jogo = jogo;
	}

	@Override
	public void mover(Monstrinho monstrinho) {
		Fase fase = jogo.getFaseAtual();
		int x = monstrinho.getPosicao().getX();
		int y = monstrinho.getPosicao().getY();
		// Choosing a direction and checking the house happen only at positions isPosicaoCelula
		// accepts; the step itself runs every pass.
		if (fase.isPosicaoCelula(x, y)) {
			alterarPosicaoParaMover(monstrinho);
			paraCasa(monstrinho);
		}
		monstrinho.mover();
	}

	@Override
	public void tratarEstado(Monstrinho monstrinho) {
		switch (monstrinho.getEstado()) {
		case Monstrinho.FORTE:
			monstrinhoForte();
			break;
		case Monstrinho.FRACO:
		case Monstrinho.MEIO_FRACO:
			monstrinhoFraco(monstrinho);
			break;
		}
	}

	@Override
	public void dormir(Monstrinho monstrinho) {
		int sleep = monstrinho.getSleep();
		int estado = monstrinho.getEstado();
		// With sleep 50, FORTE waits 50, MUITO_FRACO waits 10, and FRACO or MEIO_FRACO waits 80.
		switch (estado) {
		case Monstrinho.FORTE:
			Utilitarios.sleep(sleep);
			break;
		case Monstrinho.MUITO_FRACO:
			Utilitarios.sleep(sleep / 5);
			break;
		default:
			Utilitarios.sleep((sleep * 8) / 5);
			break;
		}
	}

	private void alterarPosicaoParaMover(Monstrinho monstrinho) {
		int dificuldade = jogo.getDificuldade();
		Fase fase = jogo.getFaseAtual();
		ComeCome comecome = fase.getComeCome();
		double distancia = PersonagemUtil.distancia(monstrinho, comecome);
		double distanciaLimite = fase.getDistanciaLimite(dificuldade);
		int novaDir;
		if (distancia < distanciaLimite) {
			novaDir = novaDirecaoDistanciaPequena(monstrinho);
		} else {
			novaDir = novaDirecaoDistanciaGrande(monstrinho);
		}
		monstrinho.setNovaDirecao(novaDir);
	}

	private int novaDirecaoDistanciaGrande(Monstrinho monstrinho) {
		Fase fase = jogo.getFaseAtual();
		Tabuleiro tabuleiro = jogo.getTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x = monstrinho.getPosicao().getX();
		int y = monstrinho.getPosicao().getY();
		int direcao = monstrinho.getDirecao();
		int novaDir = direcao;
		// isCelulaLivre takes the row first, then the column. If the queued direction is free, the
		// current direction is returned and becomes the queued one.
		boolean novaDirLivre = fase.isCelulaLivre(y / alturaCelula, x / larguraCelula, monstrinho.getNovaDirecao());
		if (!novaDirLivre) {
			novaDir = PersonagemUtil.getDirecaoOposta(direcao);
			novaDirLivre = fase.isCelulaLivre(y / alturaCelula, x / larguraCelula, novaDir);
			// Random draws repeat until a direction is free and is not the reverse, so the reverse
			// set just above is never the result.
			while (!novaDirLivre || novaDir == PersonagemUtil.getDirecaoOposta(direcao)) {
				novaDir = PersonagemUtil.getDirecaoAleatoria();
				novaDirLivre = fase.isCelulaLivre(y / alturaCelula, x / larguraCelula, novaDir);
			}
		}
		return novaDir;
	}

	private int novaDirecaoDistanciaPequena(Monstrinho monstrinho) {
		Fase fase = jogo.getFaseAtual();
		Tabuleiro tabuleiro = jogo.getTabuleiro();
		ComeCome comecome = fase.getComeCome();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		// FORTE heads toward the player with MaisProxima, FRACO and MEIO_FRACO move away with
		// MaisLonge, and MUITO_FRACO falls through to the far-distance rule.
		switch (monstrinho.getEstado()) {
		case Monstrinho.FORTE:
			return PersonagemUtil.getDirecaoMelhor(monstrinho, comecome, larguraCelula, alturaCelula,
					new MaisProxima());
		case Monstrinho.FRACO:
		case Monstrinho.MEIO_FRACO:
			return PersonagemUtil.getDirecaoMelhor(monstrinho, comecome, larguraCelula, alturaCelula,
					new MaisLonge());
		}
		return novaDirecaoDistanciaGrande(monstrinho);
	}

	private void paraCasa(Monstrinho monstrinho) {
		if (monstrinho.getEstado() == Monstrinho.MUITO_FRACO) {
			Fase fase = jogo.getFaseAtual();
			Tabuleiro tabuleiro = jogo.getTabuleiro();
			int larguraCelula = tabuleiro.getLarguraCelula();
			int alturaCelula = tabuleiro.getAlturaCelula();
			int x = monstrinho.getPosicao().getX();
			int y = monstrinho.getPosicao().getY();
			// Entering the house, turning FORTE and leaving again all happen in this one step.
			if (fase.podeEntrarNaCasa(x / larguraCelula, y / alturaCelula)) {
				fase.entrarNaCasa(monstrinho);
				monstrinho.setEstado(Monstrinho.FORTE);
				fase.sairDaCasa(monstrinho);
			}
		}
	}

	private void monstrinhoForte() {
		tempoMonstrinhosFracos = TEMPO_MONSTRINHOS_FRACOS_INICIAL;
	}

	private void monstrinhoFraco(Monstrinho monstrinho) {
		switch (tempoMonstrinhosFracos) {
		// Matches are exact, so each threshold triggers once per weak period.
		case (TEMPO_MONSTRINHOS_FRACOS_LIMITE / 2):
			monstrinho.setEstado(Monstrinho.MEIO_FRACO);
			break;
		case TEMPO_MONSTRINHOS_FRACOS_LIMITE:
			monstrinho.setEstado(Monstrinho.FORTE);
			break;
		}
		tempoMonstrinhosFracos++;
	}

}
