/*
 * Declares lookup of the root package, attachment transfer keyed by an attachment id, and adding
 * and removing typed relations between element ids; each call can fail with ExamException from the
 * server or RemoteException from the transport.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Modeler service of the model server.
 */
public interface Modeler {
	ModelElementTO getRootPackage() throws ExamException, RemoteException;

	InputStream downloadAttachment(String attachmentId) throws ExamException, RemoteException;

	void uploadAttachment(String attachmentId, String filename) throws ExamException, RemoteException;

	void createRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException, RemoteException;

	void deleteRelationFrom(RelationshipKind relationType, String fromId, List<String> toIds) throws ExamException,
			RemoteException;
}
