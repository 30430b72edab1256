/*
 * Hands out the ids from a search in chunks. Each nextBatch call loads the first batchSize
 * remaining ids through IReadModelAccess.loadById and then drops them from the held list, so the
 * list shrinks until it is empty and getRemaining reaches zero.
 */
package de.vw.exam.client.scripting.api.impl;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.scripting.api.IReadModelAccess;
import de.vw.exam.client.scripting.api.ScriptingBatchProcessor;
import de.vw.exam.shared.ws1.scripting.SGElementTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of ScriptingBatchProcessor
 * 
 */
public class ScriptingBatchProcessorImpl implements ScriptingBatchProcessor {
	private final IReadModelAccess api;
	private final int maxBatchSize;

	private int batchSize = 1000; // default value

	private final List<String> elementIds;

	public ScriptingBatchProcessorImpl(List<String> ids, int maxBatchSize, IReadModelAccess api) {
		this.maxBatchSize = maxBatchSize;
		// Caps the default at the server's limit: a maxBatchSize of 200 gives a batchSize of 200,
		// while a maxBatchSize of 5000 keeps the default of 1000.
		if (maxBatchSize < batchSize) {
			batchSize = maxBatchSize;
		}
		this.api = api;
		this.elementIds = ids;
	}

	@Override
	public int getMaxBatchSize() {
		return maxBatchSize;
	}

	@Override
	public void setBatchSize(int newSize) {
		if (newSize <= maxBatchSize) {
			batchSize = newSize;
		} else {
			batchSize = maxBatchSize;
		}
	}

	@Override
	public Collection<SGElementTO> nextBatch() throws ExamException, RemoteException {
		int endIndex = batchSize;
		if (endIndex > elementIds.size()) {
			endIndex = elementIds.size();
		}
		// With 2500 ids and a batchSize of 1000, successive calls take 1000, 1000 and then 500
		// ids; after that the view is empty and an empty result is returned without a server call.
		List<String> toQuery = this.elementIds.subList(0, endIndex);
		if (toQuery.isEmpty()) {
			return new ArrayList<>();
		}
		List<SGElementTO> result = this.api.loadById(toQuery);
		// removes the processed ids from the remaining list
		toQuery.clear();
		return result;
	}

	@Override
	public int getRemaining() {
		return this.elementIds.size();
	}

}
