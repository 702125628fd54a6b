/*
 * Callback that receives loading progress as a percentage.
 */
package italo.comecome.gui.desenho;

public interface CarregamentoIT {
    public void carregado(int porcentagem);
}
