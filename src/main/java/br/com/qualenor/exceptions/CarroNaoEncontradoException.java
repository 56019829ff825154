/*
 * Unchecked exception for a car identifier that matches no car. The suite expects it as the cause
 * when buscarCor, trocarCor or venderCarro get an unknown id.
 */
package br.com.qualenor.exceptions;

public class CarroNaoEncontradoException extends RuntimeException {

	private static final long serialVersionUID = -3544451725858932368L;

	public CarroNaoEncontradoException() {
        super();
    }

    /**
     * Hands the suppression and writable-stack-trace flags straight to RuntimeException.
     */
    public CarroNaoEncontradoException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public CarroNaoEncontradoException(String message, Throwable cause) {
        super(message, cause);
    }

    public CarroNaoEncontradoException(String message) {
        super(message);
    }

    public CarroNaoEncontradoException(Throwable cause) {
        super(cause);
    }

}
