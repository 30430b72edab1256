// Stand-in for the model server and its connection, which can't be had here: keeps the model in memory.
package de.vw.exam.server;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.Authorization;
import de.vw.exam.client.rpc.api.Composition;
import de.vw.exam.client.rpc.api.EMapping;
import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.Job;
import de.vw.exam.client.rpc.api.Modeler;
import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.Properties;
import de.vw.exam.client.rpc.api.PythonBody;
import de.vw.exam.client.rpc.api.RelationDiagram;
import de.vw.exam.client.rpc.api.Scripting;
import de.vw.exam.client.rpc.api.SequenceDiagram;
import de.vw.exam.client.rpc.api.SysConfig;
import de.vw.exam.client.rpc.api.TestCampaign;
import de.vw.exam.client.rpc.api.TestGroup;
import de.vw.exam.client.rpc.api.VMapping;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGFindResultTO;
import de.vw.exam.shared.ws1.scripting.SGPackageTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;
import de.vw.exam.shared.ws1.types.SimpleNameTO;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InMemoryExamServer implements ExamServer, Scripting, Modeler, Properties {
	private static class Node {
		String id;
		String uuid;
		String name;
		ElementKind kind;
		Node parent;
		final List<Node> children = new ArrayList<>();
	}

	private static class Relation {
		final RelationshipKind kind;
		final String fromId;
		final String toId;

		Relation(RelationshipKind kind, String fromId, String toId) {
			this.kind = kind;
			this.fromId = fromId;
			this.toId = toId;
		}
	}

	private final int maxBatchSize;
	private final Map<String, Node> nodes = new LinkedHashMap<>();
	private final List<Relation> relations = new ArrayList<>();
	private final Map<String, byte[]> attachments = new HashMap<>();
	private final Map<String, List<String>> rights = new HashMap<>();
	private final Map<String, List<String>> stereotypes = new HashMap<>();
	private final Node root;
	private int lastId;

	private final ActivityDiagram ad = new ActivityDiagram() {
	};
	private final Composition composition = new Composition() {
	};
	private final EMapping emapping = new EMapping() {
	};
	private final Param param = new Param() {
	};
	private final PythonBody pythonBody = new PythonBody() {
	};
	private final RelationDiagram rd = new RelationDiagram() {
	};
	private final SequenceDiagram sd = new SequenceDiagram() {
	};
	private final SysConfig sysconfig = new SysConfig() {
	};
	private final TestCampaign testCampaign = new TestCampaign() {
	};
	private final TestGroup testGroup = new TestGroup() {
	};
	private final VMapping vmapping = new VMapping() {
	};
	private final Job job = new Job() {
	};
	private final Authorization auth = new Authorization() {
	};

	public InMemoryExamServer(int maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
		this.root = add(null, "root", ElementKind.PACKAGE);
	}

	private Node add(Node parent, String name, ElementKind kind) {
		Node node = new Node();
		node.id = "e" + (++lastId);
		node.uuid = UUID.randomUUID().toString();
		node.name = name;
		node.kind = kind;
		node.parent = parent;
		if (parent != null) {
			parent.children.add(node);
		}
		nodes.put(node.id, node);
		return node;
	}

	private Node node(String id) throws ExamException {
		Node node = nodes.get(id);
		if (node == null) {
			throw new ExamException("Unknown element: " + id);
		}
		return node;
	}

	private static SGElementTO toTO(Node node) {
		SGElementTO to = node.kind == ElementKind.PACKAGE ? new SGPackageTO() : new SGElementTO();
		SimpleNameTO name = new SimpleNameTO();
		name.setDisplayText(node.name);
		to.setId(node.id);
		to.setUuid(node.uuid);
		to.setName(name);
		to.setType(node.kind);
		return to;
	}

	private static String fullName(Node node) {
		return node.parent == null ? node.name : fullName(node.parent) + "::" + node.name;
	}

	private static void collect(Node node, XmSearchQueryTO query, List<String> ids) {
		for (Node child : node.children) {
			if ((query.getName() == null || child.name.contains(query.getName()))
					&& (query.getType() == null || child.kind == query.getType())) {
				ids.add(child.id);
			}
			collect(child, query, ids);
		}
	}

	private Node copy(Node node, Node parent) {
		Node copy = add(parent, node.name, node.kind);
		for (Node child : new ArrayList<>(node.children)) {
			copy(child, copy);
		}
		return copy;
	}

	private void remove(Node node) {
		nodes.remove(node.id);
		relations.removeIf(r -> r.fromId.equals(node.id) || r.toId.equals(node.id));
		for (Node child : node.children) {
			remove(child);
		}
	}

	private static boolean matches(Relation relation, Direction direction, Collection<String> ids) {
		return direction != Direction.INCOMING && ids.contains(relation.fromId)
				|| direction != Direction.OUTGOING && ids.contains(relation.toId);
	}

	private void sort(List<String> ids, String ownerId, ElementKind kind) throws ExamException {
		List<Node> children = node(ownerId).children;
		List<String> current = new ArrayList<>();
		for (Node child : children) {
			if (child.kind == kind) {
				current.add(child.id);
			}
		}
		if (ids.size() != current.size() || !new HashSet<>(ids).equals(new HashSet<>(current))) {
			throw new ExamException("Sort list " + ids + " is not the " + kind + " children of " + ownerId);
		}
		int next = 0;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).kind == kind) {
				children.set(i, nodes.get(ids.get(next++)));
			}
		}
	}

	// Scripting

	@Override
	public List<SGElementTO> loadById(List<String> ids) {
		List<SGElementTO> result = new ArrayList<>();
		for (String id : ids) {
			if (nodes.containsKey(id)) {
				result.add(toTO(nodes.get(id)));
			}
		}
		return result;
	}

	@Override
	public List<SGElementTO> loadByUuid(List<String> uuids) {
		List<SGElementTO> result = new ArrayList<>();
		for (String uuid : uuids) {
			for (Node node : nodes.values()) {
				if (node.uuid.equals(uuid)) {
					result.add(toTO(node));
				}
			}
		}
		return result;
	}

	@Override
	public List<SGElementTO> loadByFullname(List<String> fullnames) {
		List<SGElementTO> result = new ArrayList<>();
		for (String fullname : fullnames) {
			for (Node node : nodes.values()) {
				if (fullName(node).equals(fullname)) {
					result.add(toTO(node));
				}
			}
		}
		return result;
	}

	@Override
	public SGFindResultTO find(XmSearchQueryTO query, String startPackages) throws ExamException {
		List<String> ids = new ArrayList<>();
		if (startPackages == null || startPackages.isEmpty()) {
			collect(root, query, ids);
		} else {
			for (String id : startPackages.split(",")) {
				collect(node(id.trim()), query, ids);
			}
		}
		SGFindResultTO result = new SGFindResultTO();
		result.setIds(ids);
		result.setMaxBatchSize(maxBatchSize);
		return result;
	}

	@Override
	public SGElementTO getParent(String elementId) throws ExamException {
		Node parent = node(elementId).parent;
		return parent == null ? null : toTO(parent);
	}

	@Override
	public List<SGElementTO> getChildren(Collection<ElementKind> types, String elementId) throws ExamException {
		List<SGElementTO> result = new ArrayList<>();
		for (Node child : node(elementId).children) {
			if (types == null || types.isEmpty() || types.contains(child.kind)) {
				result.add(toTO(child));
			}
		}
		return result;
	}

	@Override
	public List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element)
			throws ExamException {
		node(element);
		List<SGElementTO> result = new ArrayList<>();
		for (Relation relation : relations) {
			if (relation.kind == type && matches(relation, direction, Collections.singleton(element))) {
				result.add(toTO(nodes.get(relation.fromId.equals(element) ? relation.toId : relation.fromId)));
			}
		}
		return result;
	}

	@Override
	public List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element)
			throws ExamException {
		for (String id : element) {
			node(id);
		}
		List<SGRelationTO> result = new ArrayList<>();
		for (Relation relation : relations) {
			RelationKind kind = RelationKind.valueOf(relation.kind.name());
			if ((types == null || types.isEmpty() || types.contains(kind)) && matches(relation, direction, element)) {
				SGRelationTO to = new SGRelationTO();
				to.setKind(kind);
				to.setFromId(relation.fromId);
				to.setToId(relation.toId);
				result.add(to);
			}
		}
		return result;
	}

	@Override
	public List<SGElementTO> save(List<SGElementTO> elements) throws ExamException {
		List<SGElementTO> result = new ArrayList<>();
		for (SGElementTO element : elements) {
			Node node = node(element.getId());
			node.name = element.getName().getDisplayText();
			result.add(toTO(node));
		}
		return result;
	}

	@Override
	public List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException {
		List<SGElementTO> result = new ArrayList<>();
		for (CreateElementTO element : elements) {
			result.add(toTO(add(node(element.getParentId()), element.getName().getDisplayText(), element.getType())));
		}
		return result;
	}

	@Override
	public List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException {
		Node parent = node(newParent);
		List<SGElementTO> result = new ArrayList<>();
		for (String id : toMove) {
			Node node = node(id);
			for (Node above = parent; above != null; above = above.parent) {
				if (above == node) {
					throw new ExamException("Cannot move " + id + " below itself");
				}
			}
			node.parent.children.remove(node);
			parent.children.add(node);
			node.parent = parent;
			result.add(toTO(node));
		}
		return result;
	}

	@Override
	public List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException {
		Node parent = node(newParent);
		List<SGElementTO> result = new ArrayList<>();
		for (String id : toCopy) {
			result.add(toTO(copy(node(id), parent)));
		}
		return result;
	}

	@Override
	public SGElementTO renameElements(String newName, String id) throws ExamException {
		Node node = node(id);
		node.name = newName;
		return toTO(node);
	}

	@Override
	public void deleteElements(List<String> elementIds) throws ExamException {
		for (String id : elementIds) {
			Node node = node(id);
			node.parent.children.remove(node);
			remove(node);
		}
	}

	// Modeler

	@Override
	public ModelElementTO getRootPackage() {
		return toTO(root);
	}

	@Override
	public InputStream downloadAttachment(String attachmentId) throws ExamException {
		byte[] bytes = attachments.get(attachmentId);
		if (bytes == null) {
			throw new ExamException("Unknown attachment: " + attachmentId);
		}
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public void uploadAttachment(String attachmentId, String filename) throws ExamException {
		try {
			attachments.put(attachmentId, Files.readAllBytes(Paths.get(filename)));
		} catch (IOException e) {
			throw new ExamException("Cannot read file: " + filename);
		}
	}

	@Override
	public void createRelation(RelationshipKind relationType, String fromId, String toId) throws ExamException {
		node(fromId);
		node(toId);
		relations.add(new Relation(relationType, fromId, toId));
	}

	@Override
	public void deleteRelationFrom(RelationshipKind relationType, String fromId, List<String> toIds) throws ExamException {
		node(fromId);
		relations.removeIf(r -> r.kind == relationType && r.fromId.equals(fromId) && toIds.contains(r.toId));
	}

	// Properties

	@Override
	public List<RefContextTO> loadAssignedStereotypes(List<String> elements) throws ExamException {
		List<RefContextTO> result = new ArrayList<>();
		for (String id : elements) {
			node(id);
			RefContextTO context = new RefContextTO();
			context.setElementId(id);
			context.setStereotypes(new ArrayList<>(stereotypes.getOrDefault(id, Collections.emptyList())));
			result.add(context);
		}
		return result;
	}

	@Override
	public AssignedRightsTO loadRights(String id) throws ExamException {
		node(id);
		AssignedRightsTO result = new AssignedRightsTO();
		result.setElementId(id);
		result.setGroups(new ArrayList<>(rights.getOrDefault(id, Collections.emptyList())));
		return result;
	}

	@Override
	public List<LockedObjectTO> saveAssignedStereotypes(List<StereotypeAssignmentsCTO> properties,
			List<List<ModelElementTO>> containedElementsPool) throws ExamException {
		for (StereotypeAssignmentsCTO assignment : properties) {
			node(assignment.getElementId());
			stereotypes.put(assignment.getElementId(), new ArrayList<>(assignment.getStereotypes()));
		}
		return new ArrayList<>();
	}

	@Override
	public AssignedRightsTO saveRights(AssignedRightsTO rights) throws ExamException {
		node(rights.getElementId());
		this.rights.put(rights.getElementId(), new ArrayList<>(rights.getGroups()));
		return loadRights(rights.getElementId());
	}

	@Override
	public void sortClassAttributes(List<String> attributeIds, String cls) throws ExamException {
		sort(attributeIds, cls, ElementKind.ATTRIBUTE);
	}

	@Override
	public void sortClassOperations(List<String> operationIds, String cls) throws ExamException {
		sort(operationIds, cls, ElementKind.OPERATION);
	}

	@Override
	public void sortOperationArguments(List<String> argumentIds, String op) throws ExamException {
		sort(argumentIds, op, ElementKind.ARGUMENT);
	}

	// ExamServer

	@Override
	public Scripting scripting() {
		return this;
	}

	@Override
	public Modeler modeler() {
		return this;
	}

	@Override
	public Properties properties() {
		return this;
	}

	@Override
	public ActivityDiagram ad() {
		return ad;
	}

	@Override
	public Composition composition() {
		return composition;
	}

	@Override
	public EMapping emapping() {
		return emapping;
	}

	@Override
	public Param param() {
		return param;
	}

	@Override
	public PythonBody pythonBody() {
		return pythonBody;
	}

	@Override
	public RelationDiagram rd() {
		return rd;
	}

	@Override
	public SequenceDiagram sd() {
		return sd;
	}

	@Override
	public SysConfig sysconfig() {
		return sysconfig;
	}

	@Override
	public TestCampaign testCampaign() {
		return testCampaign;
	}

	@Override
	public TestGroup testGroup() {
		return testGroup;
	}

	@Override
	public VMapping vmapping() {
		return vmapping;
	}

	@Override
	public Job job() {
		return job;
	}

	@Override
	public Authorization auth() {
		return auth;
	}
}
