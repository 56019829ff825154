package br.com.qualenor.exceptions;

/**
 * Unchecked, raised when an identifier of a pilot or a car is already in use; the suite checks for
 * it as the cause of the exception a call raises.
 */
public class IdentificadorUtilizadoException extends RuntimeException {

	/**
	 * A fixed value keeps the serialized form stable while the class is unchanged.
	 */
	private static final long serialVersionUID = -3544451725858932368L;

    public IdentificadorUtilizadoException(String message) {
        super(message);
    }

}
