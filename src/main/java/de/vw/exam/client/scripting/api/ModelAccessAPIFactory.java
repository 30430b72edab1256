package de.vw.exam.client.scripting.api;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.scripting.api.impl.ScriptingAPIImpl;

/**
 * Simple static accessor to obtain an instance of ScriptingAPI
 */
public class ModelAccessAPIFactory {
	
	/**
	 * Private so the factory is only reached through its static method.
	 */
	private ModelAccessAPIFactory() {
	}

	/**
	 * Create default implementation of ScriptingAPI.
	 * @param server
	 * @return
	 */
	public static ScriptingAPI createScriptingAPI(ExamServer server) {
		// Every call creates a new instance bound to the passed server; nothing is cached.
		return new ScriptingAPIImpl(server);
	}
}
