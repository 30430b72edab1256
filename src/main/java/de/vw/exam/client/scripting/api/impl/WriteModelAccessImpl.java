/*
 * Adds write operations to the read access it inherits, forwarding each one to an ExamServer
 * sub-service with no local checks or state. Saving, creating, moving, copying, renaming and
 * deleting elements go to scripting(); attachments and relations go to modeler(); stereotypes,
 * rights and member ordering go to properties(). The server's results are returned exactly as they
 * come back.
 */
package de.vw.exam.client.scripting.api.impl;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.scripting.api.IWriteModelAccess;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of IWriteModelAccess. Simply forwards calls to ExamServer.
 */
public class WriteModelAccessImpl extends ReadModelAccessImpl implements IWriteModelAccess {

	public WriteModelAccessImpl(ExamServer server) {
		super(server);
	}

	@Override
	public List<SGElementTO> save(List<SGElementTO> elements) throws ExamException, RemoteException {
		return server.scripting().save(elements);
	}

	@Override
	public List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException, RemoteException {
		// Takes CreateElementTO descriptions and returns SGElementTO results, so callers get
		// element views back rather than their input objects.
		return server.scripting().create(elements);
	}

	@Override
	public List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException, RemoteException {
		return server.scripting().moveElementsTo(newParent, toMove);
	}

	@Override
	public List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException, RemoteException {
		return server.scripting().copyElementsTo(newParent, toCopy);
	}

	@Override
	public SGElementTO renameElement(String newName, String idToRename) throws ExamException, RemoteException {
		// The interface's single-element rename maps onto the server's renameElements call,
		// passing the same two arguments.
		return server.scripting().renameElements(newName, idToRename);
	}

	@Override
	public void uploadAttachment(String attachmentId, String filename) throws ExamException, RemoteException {
		// Only the file name is passed on; reading the file is left to the modeler service.
		server.modeler().uploadAttachment(attachmentId, filename);
	}

	@Override
	public void createRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException, RemoteException {
		server.modeler().createRelation(relationType, fromId, toId);
	}
	
	@Override
	public void deleteRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException, RemoteException {
		// The server call removes relations from one source to a list of targets, so the single
		// target id is wrapped in a one-element list.
		server.modeler().deleteRelationFrom(relationType, fromId, Collections.singletonList(toId));
	}
	
	@Override
	public void deleteElements(List<String> elementIds) throws ExamException, RemoteException {
		server.scripting().deleteElements(elementIds);
	}
	
	@Override
	public List<LockedObjectTO> saveAssignedStereotypes(List<StereotypeAssignmentsCTO> properties,
			List<List<ModelElementTO>> containedElementsPool) throws ExamException, RemoteException {
		return server.properties().saveAssignedStereotypes(properties, containedElementsPool);
	}

	@Override
	public AssignedRightsTO saveRights(AssignedRightsTO rights) throws ExamException, RemoteException {
		return server.properties().saveRights(rights);
	}
	
	@Override
	public void sortClassAttributes(List<String> attributeIds, String cls) throws ExamException, RemoteException {
		// Passes the id list and the owning class id on unchanged; the two sorts below work the
		// same way for operations and for operation arguments.
		server.properties().sortClassAttributes(attributeIds, cls);
	}

	@Override
	public void sortClassOperations(List<String> operationIds, String cls) throws ExamException, RemoteException {
		server.properties().sortClassOperations(operationIds, cls);
	}

	@Override
	public void sortOperationArguments(List<String> argumentIds, String op) throws ExamException, RemoteException {
		server.properties().sortOperationArguments(argumentIds, op);
	}
}
