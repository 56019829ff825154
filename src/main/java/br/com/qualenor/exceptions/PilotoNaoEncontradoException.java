/*
 * Unchecked exception for a pilot identifier that matches no pilot. The suite expects it as the
 * cause for unknown ids in the pilot queries and in comprarCarro.
 */
package br.com.qualenor.exceptions;

public class PilotoNaoEncontradoException extends RuntimeException {

	private static final long serialVersionUID = -3544451725858932368L;

	public PilotoNaoEncontradoException() {
        super();
    }

    /**
     * Hands the suppression and writable-stack-trace flags straight to RuntimeException.
     */
    public PilotoNaoEncontradoException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public PilotoNaoEncontradoException(String message, Throwable cause) {
        super(message, cause);
    }

    public PilotoNaoEncontradoException(String message) {
        super(message);
    }

    public PilotoNaoEncontradoException(Throwable cause) {
        super(cause);
    }

}
