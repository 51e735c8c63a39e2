package exceptions;

/**
 * Thrown by the DAO layer for a misuse that no SQL error explains (e.g. an update by id column on a
 * DAO that names no id column). Unchecked, so callers need no throws clause.
 */
public class DaoException extends RuntimeException {

	public DaoException(String message) {
		super(message);
	}
}
