package br.com.qualenor.exceptions;

/**
 * Unchecked, raised when a car costs more than the pilot's balance; the suite checks for it as the
 * cause of the exception a call raises.
 */
public class SaldoInsuficienteException extends RuntimeException {

	/**
	 * A fixed value keeps the serialized form stable while the class is unchanged.
	 */
	private static final long serialVersionUID = -3544451725858932368L;

    public SaldoInsuficienteException(String message) {
        super(message);
    }

}
