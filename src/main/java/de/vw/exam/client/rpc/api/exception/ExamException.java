package de.vw.exam.client.rpc.api.exception;

/**
 * Error reported by the model server.
 */
public class ExamException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception: every service method declares it beside RemoteException.
	 */
	public ExamException(String message) {
		super(message);
	}
}
