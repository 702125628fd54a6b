package italo.comecome;

import italo.comecome.gui.JogoFrame;
import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.gui.figura.Figura;
import italo.comecome.gui.figura.Imagem;
import italo.comecome.logica.Fase;
import italo.comecome.logica.FaseListener;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;
import italo.comecome.personagem.util.PersonagemUtil;
import italo.comecome.som.Som;
import italo.comecome.thread.Gerenciador;
import italo.comecome.utilitarios.Utilitarios;

import java.util.List;

/**
 * Reacts to phase events: redraws the board, plays sounds and scripts the monstrinhos' walks in
 * and out of their houses.
 */
public class HandlerFase implements FaseListener {
	private JogoFrame jogoFrame;
	/**
	 * Pause passed to Utilitarios.sleep before each scripted step.
	 */
	private int espera = 100;
	private DesenhoTabuleiro desenhoTabuleiro;
	private Tabuleiro tabuleiro;
	public HandlerFase(JogoFrame jogoFrame, DesenhoTabuleiro desenhoTabuleiro, Tabuleiro tabuleiro){
		this.jogoFrame = jogoFrame;
		this.desenhoTabuleiro = desenhoTabuleiro;
		this.tabuleiro = tabuleiro;
	}
	public void executar(Fase fase) {
		
	}
	/**
	 * Ao iniciar a Fase.<br>
	 * Inicia o Tabuleiro, a música, as figuras do ComeCome e os Monstrinhos.
	 */
	public void iniciar(Fase fase) {
		// Must be true before the scripted loops run, since they stop as soon as isExecutando
		// turns false.
		fase.setExecutando(true);
		iniciarTabuleiroGUI(fase);
		// Music chosen by phase number, e.g. phase 2 plays "som/fase/2.wav".
		Som.getInstance().playAudioClip("som/fase/"+fase.getNumero()+".wav");
		iniciarFiguras(fase);
		iniciarPersonagens(fase);
	}
	/**
	 * Ao reiniciar a Fase.<br>
	 * Inicia as figuras do ComeCome e os Monstrinhos.
	 */
	public void reiniciar(Fase fase) {
		fase.setExecutando(true);
		iniciarFiguras(fase);
		iniciarPersonagens(fase);		
	}

	/**
	 * Ao finalizar a Fase.
	 */
	public void finalizar(Fase fase) {
		// Clearing executando ends any scripted walk still in progress.
		fase.setExecutando(false);
		fase.finalizarMonstrinhos();
	}
	/**
	 * Ao sair da CasaInicio.
	 */
	public void sairDaCasaInicio(Fase fase, Monstrinho monstrinho) {
		int indiceMonstrinho = fase.getIndiceMonstrinho(monstrinho);
		sairDaCasaInicio(fase, indiceMonstrinho);
	}
	/**
	 * Ao entrar na casa.
	 */
	public void entrarNaCasa(Fase fase, Monstrinho monstrinho) {
		int indiceMonstrinho = fase.getIndiceMonstrinho(monstrinho);
		entrarNaCasa(fase, indiceMonstrinho);
	}
	/**
	 * Ao sair da casa.
	 */
	public void sairDaCasa(Fase fase, Monstrinho monstrinho) {
		int indiceMonstrinho = fase.getIndiceMonstrinho(monstrinho);
		sairDaCasa(fase, indiceMonstrinho);
	}
	/**
	 * Ao mover um Personagem.
	 */
	public void mover(Fase fase, Personagem personagem) {
		//DesenhoTabuleiro gerencia a Figura do ComeCome e dos Monstrinhos
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x1 = tabuleiro.getX1();
		int y1 = tabuleiro.getY1();
		// The ComeCome is not a Monstrinho and is always drawn in state FORTE.
		int estadoMonstrinho = 0;
		if(personagem instanceof Monstrinho)
			estadoMonstrinho = ((Monstrinho)personagem).getEstado();
		else
			estadoMonstrinho = Monstrinho.FORTE;
		String nomeStr = personagem.getNome();
		String idStr = String.valueOf(personagem.getId());
		String estadoStr = PersonagemUtil.getEstado(estadoMonstrinho);
		String direcaoStr = PersonagemUtil.getDirecao(personagem.getDirecao());
		List<Imagem> imagens = desenhoTabuleiro.getPersonagensImagem();
		Imagem img = Figura.getInstance().criarImagem(nomeStr, idStr, direcaoStr, estadoStr);
		img.setDim(larguraCelula, alturaCelula);
		// Character positions are pixels relative to the board origin x1, y1.
		img.setPosicao(x1+personagem.getPosicao().getX(), y1+personagem.getPosicao().getY());
		// The image list is indexed by personagem id, so ids must match the order iniciarFiguras
		// adds images: ComeCome first, then monstrinhos in array order.
		imagens.set(personagem.getId(), img);
		desenhoTabuleiro.desenharFiguras(fase.getBolinhas(), fase.getBolinhasGrandes());
	}//mover
	/**
	 * Ao ComeCome comer uma BolinhaComum.
	 */
	public void comeuBolinha(Fase fase) {
		// Sound only when getNBolinhas() is a multiple of 3, e.g. at 9 but not at 10.
		if(fase.getNBolinhas() % 3 == 0)
			Som.getInstance().playAudioClip("som/comeu.wav");
	}
	/**
	 * Ao ComeCome comer uma BolinhaGrande.
	 */
	public void comeuBolinhaGrande(Fase fase) {
		Som.getInstance().playAudioClip("som/comeubg.wav");
		Personagem[] monstrinhos = fase.getMonstrinhos();
		//troca o estado dos Monstrinhos para temendo
		for(int i=0; i<monstrinhos.length; i++){
			Monstrinho monstrinho = (Monstrinho)monstrinhos[i];
			// Only FORTE monstrinhos switch to temendo; those in other states keep theirs.
			if(monstrinho.getEstado() == Monstrinho.FORTE)
				monstrinho.setEstado(Monstrinho.FRACO);
		}
	}
	/**
	 * Ao ComeCome comer um Monstrinho.
	 */
	public void comeuMonstrinho(Fase fase) {
		Som.getInstance().playAudioClip("som/oops.wav");
	}
	//	Métodos auxiliares
	/**
	 * Inicia as Threads do Come Come e dos Monstrinhos e tira os Monstrinhos da CasaInicio.
	 */
	private void iniciarPersonagens(Fase fase) {
		//iniciando fio fase.getComeCome()
		Gerenciador.getInstance().iniciarNovoComeCome(fase.getComeCome());
		//iniciando fios fase.getMonstrinhos()
		Gerenciador.getInstance().iniciarNovosMonstrinhos(fase.getMonstrinhos());
		//iniciando fios
		Gerenciador.getInstance().startComeCome();
		//foi reiniciada ou iniciada
		fase.getComeCome().iniciar();
		//sai da CasaInicio
		Personagem monstrinhos[] = fase.getMonstrinhos();
		// Each monstrinho walks out before its thread starts, so they leave one at a time, and the
		// loop stops if the phase ends.
		for(int i=0; i<monstrinhos.length && fase.isExecutando(); i++){
			Monstrinho monstrinho = (Monstrinho)monstrinhos[i];
			sairDaCasaInicio(fase, monstrinho);
			Gerenciador.getInstance().startMonstrinho(i);
		}
	}

	/**
	 * Simula a saída do Monstrinho da CasaInicio.
	 * @param i índice do Monstrinho
	 */
	private void sairDaCasaInicio(Fase fase, int i){
		Personagem[] monstrinhos = fase.getMonstrinhos();
		int[][] direcaoMonstrinhos = fase.getDirecoesIniciaisMonstrinhos();
		int direcaoM[] = direcaoMonstrinhos[i];
		// Row i holds one direction per step for monstrinho i.
		for(int j=0; j<direcaoM.length && fase.isExecutando(); j++){
			Monstrinho monstrinho = (Monstrinho)monstrinhos[i];
			while(monstrinho.isParar());
			Utilitarios.sleep(espera);
			// Both current and new direction are set, so mover does not apply an older pending
			// turn.
			monstrinho.setDirecao(direcaoM[j]);
			monstrinho.setNovaDirecao(direcaoM[j]);
			monstrinho.mover();
		}
	}
	/**
	 * Simula a entrada do Monstrinho na sua CasaAgrupamento.
	 * @param i índice do Monstrinho
	 */
	private void entrarNaCasa(Fase fase, int i) {
		Monstrinho monstrinho = (Monstrinho)fase.getMonstrinhos()[i];
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x = monstrinho.getPosicao().getX();
		int y = monstrinho.getPosicao().getY();
		// Pixels to cell by integer division, e.g. x=60 with 20-pixel cells gives column 3.
		boolean podeEntrar = fase.podeEntrarNaCasa(x/larguraCelula, y/alturaCelula);
		if(fase.isPosicaoCelula(x, y) && podeEntrar){
			// One cell down, a mini cell a step, enters the house; sairDaCasa undoes this with one
			// cell up.
			for(int j=0; j<Tabuleiro.FATOR_MINI_CELULA && fase.isExecutando(); j++){
				while(monstrinho.isParar());
				Utilitarios.sleep(espera);
				monstrinho.setDirecao(Personagem.BAIXO);
				monstrinho.setNovaDirecao(Personagem.BAIXO);
				monstrinho.mover();
			}
		}
	}
	/**
	 * Simula a saída do Monstrinho da sua CasaAgrupamento.
	 * @param i índice do Monstrinho
	 */
	private void sairDaCasa(Fase fase, int i) {
		Monstrinho monstrinho = (Monstrinho)fase.getMonstrinhos()[i];
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x = monstrinho.getPosicao().getX();
		int y = monstrinho.getPosicao().getY();
		boolean podeSair = fase.podeSairDaCasa(x/larguraCelula, y/alturaCelula);
		if(fase.isPosicaoCelula(x, y) && podeSair){
			for(int j=0; j<Tabuleiro.FATOR_MINI_CELULA && fase.isExecutando(); j++){
				while(monstrinho.isParar());
				Utilitarios.sleep(espera);
				monstrinho.setDirecao(Personagem.CIMA);
				monstrinho.setNovaDirecao(Personagem.CIMA);
				monstrinho.mover();
			}
		}
	}
	/**
	 * Inicia o Tabuleiro da Fase.
	 */
	private void iniciarTabuleiroGUI(Fase fase) {
		String caminhoImagem = fase.getCaminhoImagemTabuleiro();
		desenhoTabuleiro.setCaminhoImagem(caminhoImagem);
		jogoFrame.setVisible(true);        
	}
	/**
	 * Iniciando as figuras do ComeCome e dos Monstrinhos no Tabuleiro.
	 */
	private void iniciarFiguras(Fase fase) {
		// A fresh list on every start or restart keeps old images from piling up and puts the
		// ComeCome at index 0.
		desenhoTabuleiro.novaListaImagensPersonagem();
		List<Imagem> figuras = desenhoTabuleiro.getPersonagensImagem();
		iniciarFiguraComeCome(fase, figuras);
		iniciarFigurasMonstrinhos(fase, figuras);
		desenhoTabuleiro.desenharFiguras(fase.getBolinhas(), fase.getBolinhasGrandes());
	}
	/**
	 * Inicia a Figura do ComeCome.
	 */
	private void iniciarFiguraComeCome(Fase fase, List<Imagem> figuras){
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x1 = tabuleiro.getX1();
		int y1 = tabuleiro.getY1();
		// Only the first row of the ComeCome start positions is used.
		int[][] posicoesIniciaisComeCome = fase.getPosicoesIniciaisComecome();
		Personagem comecome = fase.getComeCome();
		// Cell to pixel, e.g. cell (5,3) with 20x20 cells gives (100,60).
		int xInicial = posicoesIniciaisComeCome[0][0]*larguraCelula;
		int yInicial = posicoesIniciaisComeCome[0][1]*alturaCelula;
		comecome.setPosicao( new Posicao(xInicial, yInicial) );
		Imagem fComeCome = Figura.getInstance().criarImagem(
			comecome.getNome(), 
			String.valueOf(comecome.getId()),
			PersonagemUtil.getDirecao(comecome.getDirecao()),
			PersonagemUtil.getEstado(Monstrinho.FORTE)
		);
		fComeCome.setDim(larguraCelula, alturaCelula);
		fComeCome.setPosicao(x1+comecome.getPosicao().getX(), y1+comecome.getPosicao().getY());
		figuras.add(fComeCome);
	}
	/**
	 * Inicia as Figuras dos Monstrinhos.
	 */
	private void iniciarFigurasMonstrinhos(Fase fase, List<Imagem> figuras){
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();
		int x1 = tabuleiro.getX1();
		int y1 = tabuleiro.getY1();
		int[][] posicoesIniciaisMonstrinhos = fase.getPosicoesIniciaisMonstrinhos();
		Personagem[] monstrinhos = fase.getMonstrinhos();
		for(int i=0; i<monstrinhos.length; i++){
			Personagem monstrinho = monstrinhos[i];
			// Row i of the start positions belongs to monstrinho i, so there must be at least as
			// many rows as monstrinhos.
			int xInicial = posicoesIniciaisMonstrinhos[i][0]*larguraCelula;
			int yInicial = posicoesIniciaisMonstrinhos[i][1]*alturaCelula;
			monstrinho.setPosicao( new Posicao(xInicial, yInicial) );
			Imagem fMonstrinho = Figura.getInstance().criarImagem(
					monstrinho.getNome(), 
					String.valueOf(monstrinho.getId()),
					PersonagemUtil.getDirecao(monstrinho.getDirecao()),
					PersonagemUtil.getEstado(Monstrinho.FORTE)
			);
			fMonstrinho.setDim(larguraCelula, alturaCelula);
			fMonstrinho.setPosicao(x1+monstrinho.getPosicao().getX(), y1+monstrinho.getPosicao().getY());
			figuras.add(fMonstrinho);
		}
	}
}//HandlerFase
