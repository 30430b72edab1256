package de.vw.exam.client.scripting.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Contains all write methods to access the exam model.
 */
public interface IWriteModelAccess extends IReadModelAccess {
	/**
	 * Saves (modifies) a list of model elements.
	 * 
	 * @param elements
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> save(List<SGElementTO> elements) throws ExamException, RemoteException;

	/**
	 * Creates a list of model elements.
	 * 
	 * @param elements
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException, RemoteException;

	/**
	 * Move a list of elements to a new parent id.
	 * 
	 * @param newParent
	 * @param toMove
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException, RemoteException;

	/**
	 * Copy a list of elements to a given parent.
	 * 
	 * @param newParent
	 * @param toCopy
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException, RemoteException;

	/**
	 * Rename an element.
	 * 
	 * @param newName
	 * @param idToRename
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	SGElementTO renameElement(String newName, String idToRename) throws ExamException, RemoteException;

	/**
	 * Upload a file as attachment to an element.
	 * 
	 * @param attachmentId
	 * @param filename
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void uploadAttachment(String attachmentId, String filename) throws ExamException, RemoteException;

	/**
	 * Creates a relation between to elements for the given relation type.
	 * 
	 * @param relationType
	 * @param fromId
	 * @param toId
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void createRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException, RemoteException;

	/**
	 * Deletes a relation.
	 * 
	 * @param relationType
	 * @param fromId
	 * @param toId
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void deleteRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException, RemoteException;

	/** delete the given elements */
	void deleteElements(List<String> elementIds) throws ExamException, RemoteException;

	/**
	 * Kept for existing scripts; saves stereotype assignments together with the pool of contained
	 * elements and returns the locked objects reported by the server.
	 */
	@Deprecated
	List<LockedObjectTO> saveAssignedStereotypes(List<StereotypeAssignmentsCTO> properties,
			List<List<ModelElementTO>> containedElementsPool) throws ExamException, RemoteException;

	/**
	 * Saves the given rights and returns the rights as stored by the server.
	 */
	AssignedRightsTO saveRights(AssignedRightsTO rights) throws ExamException, RemoteException;

	/**
	 * Reorders attributes in a given class.
	 * 
	 * @param attributeIds
	 * @param cls
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void sortClassAttributes(List<String> attributeIds, String cls) throws ExamException, RemoteException;

	/**
	 * Reorders operations in a given class.
	 * 
	 * @param operationIds
	 * @param cls
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void sortClassOperations(List<String> operationIds, String cls) throws ExamException, RemoteException;

	/**
	 * Reorders operation args in a give operation.
	 * 
	 * @param argumentIds
	 * @param op
	 * @throws ExamException
	 * @throws RemoteException
	 */
	void sortOperationArguments(List<String> argumentIds, String op) throws ExamException, RemoteException;
}
