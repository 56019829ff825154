/*
 * Console output with one switch: mostra and mostraErro always print, while mostraInfo prints only
 * when the constructor flag is true.
 */
package br.com.qualenor.contexto;

public class Logger {

    private boolean mostraLogs;

    public Logger(boolean mostraLogs) {
        this.mostraLogs = mostraLogs;
    }

    public void mostra(String mensagem) {
        System.out.println(mensagem);
    }

    public void mostraErro(String mensagem) {
        System.out.println(mensagem);
    }

    public void mostraInfo(String mensagem) {
        if (!this.mostraLogs) {
            return;
        }
        System.out.println(mensagem);
    }
}
