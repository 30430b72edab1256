/*
 * Builds a small tree on a server held in memory whose batch limit is 100, then pages through a
 * class search and prints each class's full name. Elements are created level by level, one create
 * call each, because every child request needs the id its parent got back. The full name is
 * rebuilt on the client by asking for each parent in turn until the root, whose parent is null.
 */
import de.vw.exam.client.scripting.api.ModelAccessAPIFactory;
import de.vw.exam.client.scripting.api.NameFactory;
import de.vw.exam.client.scripting.api.ScriptingAPI;
import de.vw.exam.client.scripting.api.ScriptingBatchProcessor;
import de.vw.exam.server.InMemoryExamServer;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * A short script: creates a package with a class and two attributes on the in-memory stand-in of the
 * model server, then finds the classes in batches and prints the full name of each.
 */
public class ScriptExample {
	public static void main(String[] args) throws Exception {
		ScriptingAPI api = ModelAccessAPIFactory.createScriptingAPI(new InMemoryExamServer(100));
		String rootId = api.getRootPackage().getId();
		// get(0) takes the one created element, and its id becomes the parent of the next request.
		SGElementTO pkg = api.create(Collections.singletonList(element(rootId, "Vehicle", ElementKind.PACKAGE))).get(0);
		SGElementTO cls = api.create(Collections.singletonList(element(pkg.getId(), "Engine", ElementKind.CLASS))).get(0);
		api.create(Arrays.asList(element(cls.getId(), "power", ElementKind.ATTRIBUTE),
				element(cls.getId(), "torque", ElementKind.ATTRIBUTE)));

		XmSearchQueryTO query = new XmSearchQueryTO();
		query.setType(ElementKind.CLASS);
		ScriptingBatchProcessor classes = api.find(query, rootId);
		// The loop stops at the first empty batch, which the test expects once all matches have
		// been taken.
		for (Collection<SGElementTO> batch = classes.nextBatch(); !batch.isEmpty(); batch = classes.nextBatch()) {
			for (SGElementTO found : batch) {
				String fullName = found.getName().getDisplayText();
				for (SGElementTO parent = api.getParent(found.getId()); parent != null; parent = api.getParent(parent.getId())) {
					fullName = parent.getName().getDisplayText() + "::" + fullName;
				}
				System.out.println(fullName);
			}
		}
	}

	private static CreateElementTO element(String parentId, String name, ElementKind type) {
		CreateElementTO element = new CreateElementTO();
		element.setParentId(parentId);
		element.setName(NameFactory.createName(name));
		element.setType(type);
		return element;
	}
}
