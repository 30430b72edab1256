package de.vw.exam.client.scripting.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.scripting.SGElementTO;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Defines a class for process multiple query-results in chunks.
 */
public interface ScriptingBatchProcessor {
	/**
	 * Gets the max possible batch size of the processor.
	 * @return
	 */
	int getMaxBatchSize();

	/**
	 * Defines the batch size (for the number of elements fetched in one call).
	 * Default is 1000 or the max batch size given by the server, whichever is smaller.
	 * @param size
	 */
	void setBatchSize(int size);

	/**
	 * Get the next chunk of elements. If the return collection is not empty, nextBatch can be called again.
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	Collection<SGElementTO> nextBatch() throws ExamException, RemoteException;

	/**
	 * Get the number of data sets remaining to be processed.
	 * @return
	 */
	int getRemaining();
}
