/*
 * Exercises the scripting API end to end against a server held in memory with a batch limit of 2;
 * JUnit 5 makes a new test instance per test method, so each test starts from a fresh model
 * holding only the root. The helpers create one element and return its id, map results to id
 * lists, and read names back from the server, so tests compare plain ids and strings. Tests cover
 * lookups, batched search, tree walking, edits, relations, attachments, rights, stereotypes,
 * ordering, domain objects and the name and enum helpers.
 */
package de.vw.exam.client.scripting.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.server.InMemoryExamServer;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.ImplementationPriority;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.basetypes.RiskEvaluation;
import de.vw.exam.shared.ws1.basetypes.TestCaseState;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;
import de.vw.exam.shared.ws1.types.ExamExpressionTO;
import de.vw.exam.shared.ws1.types.TextPlainTO;
import de.vw.exam.shared.ws1.types.TextReferenceTO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptingAPITest {
	private final InMemoryExamServer server = new InMemoryExamServer(2);
	private final ScriptingAPI api = ModelAccessAPIFactory.createScriptingAPI(server);

	/**
	 * Creates one element under parentId and returns the new id, which later calls take.
	 */
	private String create(String parentId, String name, ElementKind type) throws Exception {
		CreateElementTO element = new CreateElementTO();
		element.setParentId(parentId);
		element.setName(NameFactory.createName(name));
		element.setType(type);
		return api.create(Collections.singletonList(element)).get(0).getId();
	}

	private static List<String> ids(Collection<? extends SGElementTO> elements) {
		List<String> ids = new ArrayList<>();
		for (SGElementTO element : elements) {
			ids.add(element.getId());
		}
		return ids;
	}

	/**
	 * Reads the name back from the server, so a test sees what was stored, not a local copy.
	 */
	private String name(String id) throws Exception {
		return api.loadById(Collections.singletonList(id)).get(0).getName().getDisplayText();
	}

	private String root() throws Exception {
		return api.getRootPackage().getId();
	}

	@Test
	void rootPackage() throws Exception {
		assertEquals("root", api.getRootPackage().getName().getDisplayText());
	}

	@Test
	void lookUpByIdUuidAndFullname() throws Exception {
		String pkg = create(root(), "Pkg", ElementKind.PACKAGE);
		String cls = create(pkg, "Cls", ElementKind.CLASS);
		String uuid = api.loadById(Collections.singletonList(cls)).get(0).getUuid();

		// The unknown id is skipped and the others keep request order, so two ids come back.
		assertEquals(Arrays.asList(pkg, cls), ids(api.loadById(Arrays.asList(pkg, "unknown", cls))));
		// An unknown uuid likewise yields nothing rather than an error.
		assertEquals(Collections.singletonList(cls), ids(api.loadByUuid(Arrays.asList(uuid, "unknown"))));
		// root::Cls names nothing, since Cls sits under Pkg, so only the full path matches.
		assertEquals(Collections.singletonList(cls), ids(api.loadByFullname(Arrays.asList("root::Pkg::Cls", "root::Cls"))));
	}

	@Test
	void findInBatchesWithinTheServerLimit() throws Exception {
		List<String> classes = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			classes.add(create(root(), "C" + i, ElementKind.CLASS));
		}
		// The attribute under C0 lets the class query show that it skips other kinds.
		create(classes.get(0), "a", ElementKind.ATTRIBUTE);
		XmSearchQueryTO query = new XmSearchQueryTO();
		query.setType(ElementKind.CLASS);
		ScriptingBatchProcessor batches = api.find(query, null);

		// The batch size starts at the server limit of 2, and all six matches are pending.
		assertEquals(2, batches.getMaxBatchSize());
		assertEquals(6, batches.getRemaining());
		List<String> found = ids(batches.nextBatch());
		assertEquals(2, found.size());
		// Trace: 2 taken, then size 1 gives 1, then 1000 is held to the limit of 2, leaving 1 of
		// 6.
		batches.setBatchSize(1);
		assertEquals(1, batches.nextBatch().size());
		batches.setBatchSize(1000);
		assertEquals(2, batches.nextBatch().size());
		assertEquals(1, batches.getRemaining());
		// The last batch is the sixth class, as matches come in creation order.
		assertEquals(Collections.singletonList(classes.get(5)), ids(batches.nextBatch()));
		assertTrue(batches.nextBatch().isEmpty());
		assertEquals(0, batches.getRemaining());
		// The first batch held the first two classes created.
		assertEquals(classes.subList(0, 2), found);
	}

	@Test
	void walkTheTree() throws Exception {
		String cls = create(root(), "Cls", ElementKind.CLASS);
		String attribute = create(cls, "a", ElementKind.ATTRIBUTE);
		String operation = create(cls, "o", ElementKind.OPERATION);

		assertEquals(cls, api.getParent(attribute).getId());
		// The root has no parent, so the answer is null rather than a failure.
		assertNull(api.getParent(root()));
		// A null kind filter returns every child, in creation order.
		assertEquals(Arrays.asList(attribute, operation), ids(api.getChildren(null, cls)));
		assertEquals(Collections.singletonList(operation),
				ids(api.getChildren(Collections.singletonList(ElementKind.OPERATION), cls)));
	}

	@Test
	void createSaveAndRename() throws Exception {
		String cls = create(root(), "Old", ElementKind.CLASS);
		SGElementTO loaded = api.loadById(Collections.singletonList(cls)).get(0);
		loaded.setName(NameFactory.createName("Saved"));

		// Changing the loaded object alone leaves the server's name as Old until save sends it.
		assertEquals("Old", name(cls));
		api.save(Collections.singletonList(loaded));
		assertEquals("Saved", name(cls));
		api.renameElement("Renamed", cls);
		assertEquals("Renamed", name(cls));
	}

	@Test
	void moveCopyAndDelete() throws Exception {
		String from = create(root(), "From", ElementKind.PACKAGE);
		String to = create(root(), "To", ElementKind.PACKAGE);
		String cls = create(from, "Cls", ElementKind.CLASS);
		create(cls, "a", ElementKind.ATTRIBUTE);

		api.moveElementsTo(to, Collections.singletonList(cls));
		assertEquals(to, api.getParent(cls).getId());
		// The copy gets a new id and takes the attribute along, hence one child below it.
		SGElementTO copy = api.copyElementsTo(from, Collections.singletonList(cls)).get(0);
		assertNotEquals(cls, copy.getId());
		assertEquals(1, api.getChildren(null, copy.getId()).size());
		// Deleting To also removes Cls beneath it, so none of the three ids loads afterwards.
		api.deleteElements(Arrays.asList(to, copy.getId()));
		assertTrue(api.loadById(Arrays.asList(to, cls, copy.getId())).isEmpty());
	}

	@Test
	void relationsByDirectionAndKind() throws Exception {
		String a = create(root(), "A", ElementKind.CLASS);
		String b = create(root(), "B", ElementKind.CLASS);
		String c = create(root(), "C", ElementKind.CLASS);
		// Edges: dependency A to B, dependency C to A, and trace A to C.
		api.createRelation(RelationshipKind.DEPENDENCY, a, b);
		api.createRelation(RelationshipKind.DEPENDENCY, c, a);
		api.createRelation(RelationshipKind.TRACE, a, c);

		assertEquals(Collections.singletonList(b), ids(api.getRelatedElements(RelationshipKind.DEPENDENCY, Direction.OUTGOING, a)));
		assertEquals(Collections.singletonList(c), ids(api.getRelatedElements(RelationshipKind.DEPENDENCY, Direction.INCOMING, a)));
		// A null direction counts both ends: B from the outgoing edge, then C from the incoming
		// one, in creation order.
		assertEquals(Arrays.asList(b, c), ids(api.getRelatedElements(RelationshipKind.DEPENDENCY, null, a)));
		// Of the relations touching A or B, only A to C is a trace, so one comes back.
		List<SGRelationTO> traces = api.getRelations(Collections.singletonList(RelationKind.TRACE), null, Arrays.asList(a, b));
		assertEquals(1, traces.size());
		SGRelationTO trace = traces.get(0);
		assertEquals(Arrays.asList(RelationKind.TRACE, a, c), Arrays.asList(trace.getKind(), trace.getFromId(), trace.getToId()));

		api.deleteRelation(RelationshipKind.DEPENDENCY, a, b);
		// With A to B gone, A has no outgoing dependency, though C to A still stands.
		assertTrue(api.getRelatedElements(RelationshipKind.DEPENDENCY, Direction.OUTGOING, a).isEmpty());
	}

	@Test
	void attachmentsRoundTrip(@TempDir Path dir) throws Exception {
		Path upload = Files.write(dir.resolve("up.bin"), new byte[] { 1, 2, 3 });
		Path download = dir.resolve("down.bin");
		// Upload reads the file at a path and download writes to a path, so the bytes round-trip
		// through the temporary directory.
		api.uploadAttachment("att", upload.toString());
		api.downloadAttachment("att", download.toString());

		assertEquals(Arrays.toString(new byte[] { 1, 2, 3 }), Arrays.toString(Files.readAllBytes(download)));
		// An id never uploaded fails with ExamException.
		assertThrows(ExamException.class, () -> api.downloadAttachment("unknown", download.toString()));
	}

	@Test
	void rights() throws Exception {
		String cls = create(root(), "Cls", ElementKind.CLASS);
		AssignedRightsTO rights = new AssignedRightsTO();
		rights.setElementId(cls);
		rights.setGroups(Arrays.asList("admins", "modelers"));

		// The groups saved come back equal both from the save result and from a fresh load.
		assertEquals(rights.getGroups(), api.saveRights(rights).getGroups());
		assertEquals(rights.getGroups(), api.loadRights(cls).getGroups());
	}

	@Test
	@SuppressWarnings("deprecation")
	void stereotypeAssignments() throws Exception {
		String cls = create(root(), "Cls", ElementKind.CLASS);
		StereotypeAssignmentsCTO assignment = new StereotypeAssignmentsCTO();
		assignment.setElementId(cls);
		assignment.setStereotypes(Arrays.asList("entity", "persistent"));

		// Nothing is locked, so saving reports an empty list; the pool argument is empty here.
		assertTrue(api.saveAssignedStereotypes(Collections.singletonList(assignment), new ArrayList<>()).isEmpty());
		assertEquals(assignment.getStereotypes(),
				api.loadAssignedStereotypes(Collections.singletonList(cls)).get(0).getStereotypes());
	}

	@Test
	void reorderAttributesOperationsAndArguments() throws Exception {
		String cls = create(root(), "Cls", ElementKind.CLASS);
		String a1 = create(cls, "a1", ElementKind.ATTRIBUTE);
		String o1 = create(cls, "o1", ElementKind.OPERATION);
		String a2 = create(cls, "a2", ElementKind.ATTRIBUTE);
		String o2 = create(cls, "o2", ElementKind.OPERATION);
		String x = create(o1, "x", ElementKind.ARGUMENT);
		String y = create(o1, "y", ElementKind.ARGUMENT);

		// Each sort refills only slots of its own kind: from a1, o1, a2, o2 the attributes take
		// slots 0 and 2 as a2, a1 and the operations slots 1 and 3 as o2, o1.
		api.sortClassAttributes(Arrays.asList(a2, a1), cls);
		api.sortClassOperations(Arrays.asList(o2, o1), cls);
		api.sortOperationArguments(Arrays.asList(y, x), o1);
		assertEquals(Arrays.asList(a2, o2, a1, o1), ids(api.getChildren(null, cls)));
		assertEquals(Arrays.asList(y, x), ids(api.getChildren(null, o1)));
	}

	@Test
	void domainsAreTheServers() throws Exception {
		// assertSame demands the very objects the server hands out, not equal copies.
		assertSame(server.ad(), api.activityDiagramDomain());
		assertSame(server.composition(), api.compositionDomain());
		assertSame(server.emapping(), api.eventMappingDomain());
		assertSame(server.param(), api.parameterManagerDomain());
		assertSame(server.pythonBody(), api.pythonDomain());
		assertSame(server.rd(), api.relationDiagramDomain());
		assertSame(server.sd(), api.sequenceDiagramDomain());
		assertSame(server.sysconfig(), api.systemConfigurationDomain());
		assertSame(server.testCampaign(), api.testCampaignDomain());
		assertSame(server.testGroup(), api.testGroupDomain());
		assertSame(server.vmapping(), api.variableMappingDomain());
		assertSame(server.job(), api.jobHandling());
		assertSame(server.auth(), api.authorizationDomain());
	}

	@Test
	void namesAndExpressions() throws Exception {
		SGElementTO cls = api.loadById(Collections.singletonList(create(root(), "Cls", ElementKind.CLASS))).get(0);
		// The reference's first fragment points back at the element by id and kind and shows its
		// name.
		TextReferenceTO reference = (TextReferenceTO) NameFactory.createReference(cls).getFragments().get(0);
		ExamExpressionTO text = NameFactory.createTextExpression("some text");

		assertEquals("Cls", NameFactory.createName("Cls").getDisplayText());
		assertEquals(Arrays.asList("Cls", cls.getId(), ElementKind.CLASS),
				Arrays.asList(reference.getDisplayText(), reference.getId(), reference.getType()));
		assertEquals("some text", ((TextPlainTO) text.getFragments().get(0)).getDisplayText());
	}

	@Test
	void enumTexts() {
		// Each constant becomes capitalized words in the first fragment, IN_WORK giving In work.
		assertEquals("In work", EnumFactory.testCaseState(TestCaseState.IN_WORK).getFragments().get(0).getDisplayText());
		assertEquals("High", EnumFactory.implementationPriority(ImplementationPriority.HIGH).getFragments().get(0).getDisplayText());
		assertEquals("Low", EnumFactory.riskEvaluation(RiskEvaluation.LOW).getFragments().get(0).getDisplayText());
	}
}
