/*
 * Declares the element property calls: stereotype assignments loaded and saved for many elements
 * at once, group rights per element, and reordering of a class's attributes or operations and an
 * operation's arguments, each passed as an id list plus the owner's id.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Properties service of the model server.
 */
public interface Properties {
	List<RefContextTO> loadAssignedStereotypes(List<String> elements) throws ExamException, RemoteException;

	AssignedRightsTO loadRights(String id) throws ExamException, RemoteException;

	List<LockedObjectTO> saveAssignedStereotypes(List<StereotypeAssignmentsCTO> properties,
			List<List<ModelElementTO>> containedElementsPool) throws ExamException, RemoteException;

	AssignedRightsTO saveRights(AssignedRightsTO rights) throws ExamException, RemoteException;

	/**
	 * The three sort calls share one shape: the ids in their new order, then the id of the owning
	 * class or operation.
	 */
	void sortClassAttributes(List<String> attributeIds, String cls) throws ExamException, RemoteException;

	void sortClassOperations(List<String> operationIds, String cls) throws ExamException, RemoteException;

	void sortOperationArguments(List<String> argumentIds, String op) throws ExamException, RemoteException;
}
