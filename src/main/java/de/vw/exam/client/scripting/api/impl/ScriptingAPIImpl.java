/*
 * Completes the scripting API by adding domain accessors on top of the read and write model access
 * it inherits. Each accessor returns the matching service handle from the shared ExamServer
 * without wrapping it, so the script then talks to that service directly. Any RemoteException
 * thrown by the server passes through unchanged.
 */
package de.vw.exam.client.scripting.api.impl;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.Authorization;
import de.vw.exam.client.rpc.api.Composition;
import de.vw.exam.client.rpc.api.EMapping;
import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.Job;
import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.PythonBody;
import de.vw.exam.client.rpc.api.RelationDiagram;
import de.vw.exam.client.rpc.api.SequenceDiagram;
import de.vw.exam.client.rpc.api.SysConfig;
import de.vw.exam.client.rpc.api.TestCampaign;
import de.vw.exam.client.rpc.api.TestGroup;
import de.vw.exam.client.rpc.api.VMapping;
import de.vw.exam.client.scripting.api.ScriptingAPI;

import java.rmi.RemoteException;

/**
 * Implementation of ScriptingAPI. Simply forwards to ExamServer.
 */
public class ScriptingAPIImpl extends WriteModelAccessImpl implements ScriptingAPI {
	/**
	 * Only stores the server; each accessor below asks the server for its handle again on every
	 * call.
	 */
	public ScriptingAPIImpl(ExamServer server) {
		super(server);
	}

	@Override
	public ActivityDiagram activityDiagramDomain() throws RemoteException {
		// The server's short accessor names map onto the interface's domain names, for example
		// ad() for the activity diagram domain and rd() for the relation diagram domain.
		return server.ad();
	}

	@Override
	public Composition compositionDomain() throws RemoteException {
		return server.composition();
	}

	@Override
	public EMapping eventMappingDomain() throws RemoteException {
		return server.emapping();
	}

	@Override
	public Param parameterManagerDomain() throws RemoteException {
		return server.param();
	}

	@Override
	public PythonBody pythonDomain() throws RemoteException {
		return server.pythonBody();
	}

	@Override
	public RelationDiagram relationDiagramDomain() throws RemoteException {
		return server.rd();
	}

	@Override
	public SequenceDiagram sequenceDiagramDomain() throws RemoteException {
		return server.sd();
	}

	@Override
	public SysConfig systemConfigurationDomain() throws RemoteException {
		return server.sysconfig();
	}

	@Override
	public TestCampaign testCampaignDomain() throws RemoteException {
		return server.testCampaign();
	}

	@Override
	public TestGroup testGroupDomain() throws RemoteException {
		return server.testGroup();
	}

	@Override
	public VMapping variableMappingDomain() throws RemoteException {
		return server.vmapping();
	}

	@Override
	public Job jobHandling() throws RemoteException {
		return server.job();
	}
	
	@Override
	public Authorization authorizationDomain() throws RemoteException {
		return server.auth();
	}
}
