/*
 * Every accessor may fail with RemoteException, the java.rmi error for a failed remote call. Only
 * Scripting, Modeler and Properties declare methods; the thirteen other returned types are empty
 * interfaces.
 */
package de.vw.exam.client.rpc.api;

import java.rmi.RemoteException;

/**
 * Connection to the model server; gives its services and domains.
 */
public interface ExamServer {
	/**
	 * Scripting holds the element loading, search and tree editing calls.
	 */
	Scripting scripting() throws RemoteException;

	Modeler modeler() throws RemoteException;

	Properties properties() throws RemoteException;

	ActivityDiagram ad() throws RemoteException;

	Composition composition() throws RemoteException;

	EMapping emapping() throws RemoteException;

	Param param() throws RemoteException;

	PythonBody pythonBody() throws RemoteException;

	RelationDiagram rd() throws RemoteException;

	SequenceDiagram sd() throws RemoteException;

	SysConfig sysconfig() throws RemoteException;

	TestCampaign testCampaign() throws RemoteException;

	TestGroup testGroup() throws RemoteException;

	VMapping vmapping() throws RemoteException;

	Job job() throws RemoteException;

	Authorization auth() throws RemoteException;
}
