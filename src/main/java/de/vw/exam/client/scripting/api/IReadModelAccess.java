package de.vw.exam.client.scripting.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGPackageTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Contains all read methods to access the exam model that do not change anything.
 */
public interface IReadModelAccess {
	/**
	 * get the root package of the model (system root)
	 * 
	 * @return
	 */
	SGPackageTO getRootPackage() throws RemoteException, ExamException;

	/**
	 * Search the model elements by their ids.
	 * 
	 * @param ids
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> loadById(List<String> ids) throws ExamException, RemoteException;

	/**
	 * Search the model elements by their uuid.
	 * 
	 * @param uuids
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> loadByUuid(List<String> uuids) throws ExamException, RemoteException;

	/**
	 * Load by a fully qualified names of an element. A fully qualified name is a long name with all names of the parents separated
	 * by a '::',e.g. "root::MySubSystem::Component1::Port1".
	 * 
	 * @param fqname
	 * @return a list of model elements for the passed fqnames
	 * @throws RemoteException
	 * @throws ExamException
	 */
	List<SGElementTO> loadByFullname(List<String> fqname) throws ExamException, RemoteException;

	/**
	 * Searches the model and returns a batch processor over the found elements.
	 * 
	 * @param query
	 * @param startPackages
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	ScriptingBatchProcessor find(XmSearchQueryTO query, String startPackages) throws ExamException, RemoteException;

	/**
	 * Returns direct parent of the given element.
	 * 
	 * @param elementId
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	SGElementTO getParent(String elementId) throws ExamException, RemoteException;

	/**
	 * Returns direct children of the given element optionally filtered by a list of given types.
	 * 
	 * @param elementId
	 * @param types
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> getChildren(Collection<ElementKind> types, String elementId) throws ExamException, RemoteException;

	/**
	 * Searches elements related to one element by a specific type. Optionally, a direction can be specified.
	 * 
	 * @param type
	 * @param direction
	 * @param element
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element) throws ExamException,
			RemoteException;

	/** downloads an attachment from exam and stores it in the given file (in your file system) */
	void downloadAttachment(String attachmentId, String filename) throws ExamException, RemoteException, IOException;

	/**
	 * Kept for existing scripts; returns the stereotype assignment contexts of the given element
	 * ids.
	 */
	@Deprecated
	List<RefContextTO> loadAssignedStereotypes(List<String> elements) throws ExamException, RemoteException;

	/**
	 * Loads the rights assigned to the element with the given id.
	 */
	AssignedRightsTO loadRights(String id) throws ExamException, RemoteException;

	/**
	 * Get relations from elements, optionally filtered by kind and direction.
	 * 
	 * @param types
	 * @param direction
	 * @param element
	 * @return
	 * @throws ExamException
	 * @throws RemoteException
	 */
	List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element)
			throws ExamException, RemoteException;
}
