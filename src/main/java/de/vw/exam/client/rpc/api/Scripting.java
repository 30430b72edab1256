/*
 * Declares the element calls scripts use: loading by id, uuid or full name, searching, walking
 * parents and children, following relations, and changing the tree by save, create, move, copy,
 * rename and delete. Most calls take and return lists, so many elements travel in one remote call,
 * and elements are always named by id strings. A search returns a find result, not the elements,
 * which are then loaded separately.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGFindResultTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Scripting service of the model server.
 */
public interface Scripting {
	List<SGElementTO> loadById(List<String> ids) throws ExamException, RemoteException;

	List<SGElementTO> loadByUuid(List<String> uuids) throws ExamException, RemoteException;

	List<SGElementTO> loadByFullname(List<String> fullnames) throws ExamException, RemoteException;

	/**
	 * @param startPackages ids separated by commas; null or empty: the root
	 */
	SGFindResultTO find(XmSearchQueryTO query, String startPackages) throws ExamException, RemoteException;

	SGElementTO getParent(String elementId) throws ExamException, RemoteException;

	List<SGElementTO> getChildren(Collection<ElementKind> types, String elementId) throws ExamException, RemoteException;

	/**
	 * Takes one RelationshipKind and one element and returns the elements at the other end,
	 * whereas getRelations takes RelationKind values and several elements and returns the
	 * relations themselves.
	 */
	List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element) throws ExamException,
			RemoteException;

	List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element)
			throws ExamException, RemoteException;

	List<SGElementTO> save(List<SGElementTO> elements) throws ExamException, RemoteException;

	List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException, RemoteException;

	List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException, RemoteException;

	List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException, RemoteException;

	/**
	 * Takes the new name first and a single id, and returns one element.
	 */
	SGElementTO renameElements(String newName, String id) throws ExamException, RemoteException;

	void deleteElements(List<String> elementIds) throws ExamException, RemoteException;
}
