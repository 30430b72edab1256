package de.vw.exam.client.scripting.api;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.Authorization;
import de.vw.exam.client.rpc.api.Composition;
import de.vw.exam.client.rpc.api.EMapping;
import de.vw.exam.client.rpc.api.Job;
import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.PythonBody;
import de.vw.exam.client.rpc.api.RelationDiagram;
import de.vw.exam.client.rpc.api.SequenceDiagram;
import de.vw.exam.client.rpc.api.SysConfig;
import de.vw.exam.client.rpc.api.TestCampaign;
import de.vw.exam.client.rpc.api.TestGroup;
import de.vw.exam.client.rpc.api.VMapping;

import java.rmi.RemoteException;

/**
 * Public script API for the exam system. Defines operations that are available for scripting.
 * It is also the aggregation point from which all other domains can be reached.
 * 
 */
public interface ScriptingAPI extends IWriteModelAccess {
	/**
	 * Reaches the activity diagram domain.
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public ActivityDiagram activityDiagramDomain() throws RemoteException;
	
	/**
	 * The domain accessors below each return the matching server domain object, on which further
	 * operations of that area are called.
	 */
	public Composition compositionDomain() throws RemoteException;
	
	public EMapping eventMappingDomain() throws RemoteException;
	
	public Param parameterManagerDomain() throws RemoteException;
	
	public PythonBody pythonDomain() throws RemoteException;
	
	public RelationDiagram relationDiagramDomain() throws RemoteException;
	
	public SequenceDiagram sequenceDiagramDomain() throws RemoteException;
	
	public SysConfig systemConfigurationDomain() throws RemoteException;
	
	public TestCampaign testCampaignDomain() throws RemoteException;
	
	public TestGroup testGroupDomain() throws RemoteException;
	
	public VMapping variableMappingDomain() throws RemoteException;
	
	public Job jobHandling() throws RemoteException;
	
	public Authorization authorizationDomain() throws RemoteException;
}
