/*
 * Implements read access to the model by forwarding each call to an ExamServer sub-service:
 * loading, search, navigation and relations go to scripting(), attachments and the root package id
 * to modeler(), and stereotypes and rights to properties(). find wraps the search result's id list
 * in a ScriptingBatchProcessorImpl, which calls back into loadById here, so matches are loaded
 * chunk by chunk rather than all at once. The server reference is shared with the subclasses that
 * add write and domain access.
 */
package de.vw.exam.client.scripting.api.impl;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.scripting.api.IReadModelAccess;
import de.vw.exam.client.scripting.api.ScriptingBatchProcessor;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGFindResultTO;
import de.vw.exam.shared.ws1.scripting.SGPackageTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of IReadModelAccess. Simply forwards calls to ExamServer.
 * Additionally provides batched processing of find results.
 */
public class ReadModelAccessImpl implements IReadModelAccess {
	/**
	 * Protected so that WriteModelAccessImpl and ScriptingAPIImpl forward their calls through the
	 * same server object.
	 */
	protected final ExamServer server;

	public ReadModelAccessImpl(ExamServer server) {
		this.server = server;
	}

	@Override
	public List<SGElementTO> loadById(List<String> ids) throws ExamException, RemoteException {
		return server.scripting().loadById(ids);
	}

	@Override
	public List<SGElementTO> loadByUuid(List<String> uuids) throws ExamException, RemoteException {
		return server.scripting().loadByUuid(uuids);
	}

	@Override
	public List<SGElementTO> loadByFullname(List<String> fullnames) throws ExamException, RemoteException {
		return server.scripting().loadByFullname(fullnames);
	}

	@Override
	public ScriptingBatchProcessor find(XmSearchQueryTO query, String startPackages) throws ExamException, RemoteException {
		SGFindResultTO result = server.scripting().find(query, startPackages);
		// The search itself returns only ids; the processor keeps them and loads the elements on
		// demand, limited by the server's maximum batch size.
		return new ScriptingBatchProcessorImpl(result.getIds(), result.getMaxBatchSize(), this);
	}

	@Override
	public SGElementTO getParent(String elementId) throws ExamException, RemoteException {
		return server.scripting().getParent(elementId);
	}

	@Override
	public List<SGElementTO> getChildren(Collection<ElementKind> types, String elementId) throws ExamException,
			RemoteException {
		return server.scripting().getChildren(types, elementId);
	}

	@Override
	public List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element) throws ExamException,
			RemoteException {
		return server.scripting().getRelatedElements(type, direction, element);
	}

	@Override
	public void downloadAttachment(String attachmentId, String filename) throws ExamException, IOException {
		File file = new File(filename);
		// The output file is opened before the download starts, so it is created or truncated even
		// if the download call then throws; try-with-resources closes the input stream first, then
		// the file.
		try (OutputStream os = new FileOutputStream(file)) {
			try (InputStream is = server.modeler().downloadAttachment(attachmentId)) {
				byte[] buffer = new byte[1024];
				int n;
				// read returns -1 only at end of stream, so a 0-byte read keeps the loop going;
				// each chunk of up to 1024 bytes is written using its actual length n.
				while ((n = is.read(buffer)) > -1) {
					os.write(buffer, 0, n);
				}
			}
		}
	}

	@Override
	public List<RefContextTO> loadAssignedStereotypes(List<String> elements) throws ExamException, RemoteException {
		return server.properties().loadAssignedStereotypes(elements);
	}

	@Override
	public AssignedRightsTO loadRights(String id) throws ExamException, RemoteException {
		return server.properties().loadRights(id);
	}

	@Override
	public SGPackageTO getRootPackage() throws RemoteException, ExamException {
		// Gets the root package id from the modeler service and then reloads that element through
		// scripting, so the caller receives the scripting view of it; returns null unless exactly
		// one element comes back and that element is an SGPackageTO.
		String id = server.modeler().getRootPackage().getId();
		List<SGElementTO> result = server.scripting().loadById(Collections.singletonList(id));
		if (result.size() == 1) {
			SGElementTO element = result.get(0);
			if (element instanceof SGPackageTO) {
				return (SGPackageTO) element;
			}
		}
		return null;
	}

	@Override
	public List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element)
			throws ExamException, RemoteException {
		return server.scripting().getRelations(types, direction, element);
	}

}
