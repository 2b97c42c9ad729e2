/*
 * Builds a BrowseUI the way Vaadin does, with new and then init with no request while it is the
 * current UI. It then chooses storage dev and database library by caption, so each test starts on
 * that database. Components are found by a depth-first walk that matches type and caption. Table
 * cells are read back as a Label's value, as "link " plus a Button's caption, or as the raw value.
 * The tests cover the schema tree, query results with entity links and the entity window, the
 * index and transaction tables, and notifications for bad transaction ids.
 */
package torvania.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clojure.lang.IFn;
import clojure.lang.RT;
import com.vaadin.server.Page;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Table;
import com.vaadin.ui.TreeTable;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** BrowseUI as Vaadin makes it (new, then init) on the example database. */
public class BrowseUITest {
    /**
     * A new UI is made for each test, so no state carries over.
     */
    BrowseUI ui;

    @Before
    public void open() {
        ui = new BrowseUI();
        // Two aliases of one storage, to switch between.
        ((IFn)RT.var("torvania.console", "set-storage-map").getRawRoot()).invoke(RT.map(
                "dev", "torvania:dev://localhost:4334/", "dev2", "torvania:dev://localhost:4334/"));
        UI.setCurrent(ui);
        // init runs while this UI is the current one; close clears it after each test.
        ui.init(null);
        field("Storage").setValue("dev");
        field("Database").setValue("library");
    }

    @After
    public void close() {
        // The current UI is thread-local, so it is cleared to keep it out of later tests.
        UI.setCurrent(null);
    }

    static void walk(Component c, List<Component> all) {
        // The parent is added before its children, giving depth-first pre-order.
        all.add(c);
        if (c instanceof HasComponents)
            for (Component child : (HasComponents)c)
                walk(child, all);
    }

    /** The first component of type with caption under root, depth first. */
    static <T extends Component> T find(Component root, Class<T> type, String caption) {
        List<Component> all = new ArrayList<>();
        walk(root, all);
        // The first match in walk order wins, so with duplicate captions the one met earlier in
        // the tree is returned.
        for (Component c : all)
            if (type.isInstance(c) && Objects.equals(caption, c.getCaption()))
                return type.cast(c);
        throw new AssertionError("no " + caption);
    }

    @SuppressWarnings("unchecked")
    AbstractField<Object> field(String caption) {
        return find(ui, AbstractField.class, caption);
    }

    /** The table under the control of tab n (Query 0, Indexes 1, Transactions 2). */
    Table table(int n) {
        // The TabSheet has no caption, hence null. Each tab's content is a VerticalLayout whose
        // second component, index 1, is the table.
        return (Table)((VerticalLayout)find(ui, TabSheet.class, null).getTab(n).getComponent()).getComponent(1);
    }

    static Object cell(Table t, Object row, Object column) {
        Object v = t.getContainerProperty(row, column).getValue();
        // Example: a Button captioned "112" reads as "link 112"; plain values such as true pass
        // through unchanged.
        return v instanceof Label ? ((Label)v).getValue() : v instanceof Button ? "link " + ((Button)v).getCaption() : v;
    }

    static List<Object> row(Table t, Object row) {
        List<Object> cells = new ArrayList<>();
        for (Object column : t.getContainerPropertyIds())
            cells.add(cell(t, row, column));
        return cells;
    }

    @Test
    public void choosingADatabaseFillsTheSchemaTree() {
        TreeTable schema = find(ui, TreeTable.class, "Schema");
        // Root items are attribute namespaces, and each ident is a child of its namespace.
        assertEquals(Arrays.asList("author", "book"), new ArrayList<>(schema.rootItemIds()));
        assertEquals(Arrays.asList(RT.keyword("book", "author"), RT.keyword("book", "tags"), RT.keyword("book", "title"),
                RT.keyword("book", "views"), RT.keyword("book", "year")), new ArrayList<>(schema.getChildren("book")));
        // The nulls are schema properties the attribute leaves unset.
        assertEquals(Arrays.asList(":author/name", "string", "one", "identity", null, null, "An author's full name"),
                row(schema, RT.keyword("author", "name")));
        assertEquals(Arrays.asList(":book/tags", "keyword", "many", null, null, null, null),
                row(schema, RT.keyword("book", "tags")));
        assertEquals(true, cell(schema, RT.keyword("book", "year"), "Indexed"));
        assertEquals(true, cell(schema, RT.keyword("book", "views"), "No history"));
        // Another storage empties the database combo and offers its databases.
        field("Storage").setValue("dev2");
        assertNull(field("Database").getValue());
        assertEquals(Arrays.asList("library"), new ArrayList<>(((ComboBox)field("Database")).getItemIds()));
    }

    @Test
    public void queryResultsLinkEntityIdsToEntityWindows() {
        field("Query").setValue("[:find ?b ?t ?y :where [?b :book/title ?t] [?b :book/year ?y]]");
        find(ui, Button.class, "Run").click();
        Table results = table(0);
        // The caption gives the tuple count, then the find variables.
        assertEquals("3 tuples [?b ?t ?y]", results.getCaption());
        Object dune = null;
        // Result order is not fixed, so the Dune row is found by its title.
        for (Object id : results.getItemIds())
            if (cell(results, id, "?t").equals("Dune"))
                dune = id;
        // 1965 is a number, no entity id.
        assertEquals(Arrays.asList("link 112", "Dune", "1965"), row(results, dune));
        ((Button)results.getContainerProperty(dune, "?b").getValue()).click();
        Window window = (Window)ui.getWindows().iterator().next();
        assertEquals("Entity 112", window.getCaption());
        TreeTable entity = (TreeTable)window.getContent();
        Object author = RT.keyword("book", "author");
        // The ref value shows as the entity id 109.
        assertEquals(Arrays.asList(author, 109L), row(entity, author));
        // The ref's row holds the author's attributes, and ends there.
        Object name = RT.vector(author, RT.keyword("author", "name"));
        // A child's id is a vector of the parent ref and the child attribute. areChildrenAllowed
        // false stops expansion one level down.
        assertEquals(Arrays.asList(name), new ArrayList<>(entity.getChildren(author)));
        assertEquals(Arrays.asList(RT.keyword("author", "name"), "Frank Herbert"), row(entity, name));
        assertEquals(false, entity.areChildrenAllowed(name));
        assertEquals(Arrays.asList(RT.keyword("book", "year"), 1965L), row(entity, RT.keyword("book", "year")));
    }

    @Test
    public void indexDatomsShown() {
        // Selects the eavt index for entity 112.
        field("Index").setValue(RT.keyword(null, "eavt"));
        field("Entity").setValue("112");
        find(ui, Button.class, "Go").click();
        Table datoms = table(1);
        assertEquals("4 tuples [e a v tx added]", datoms.getCaption());
        // Rows are read by item ids 1 and 2. The e, ref v and tx cells become links, and added
        // shows as "true".
        assertEquals(Arrays.asList("link 112", ":book/author", "link 109", "link 107", "true"), row(datoms, 1));
        assertEquals(Arrays.asList("link 112", ":book/year", "1965", "link 113", "true"), row(datoms, 2));
    }

    @Test
    public void transactionShown() {
        field("Transaction").setValue("113");
        find(ui, Button.class, "Show").click();
        Table datoms = table(2);
        assertEquals("6 tuples [e a v tx added]", datoms.getCaption());
        List<List<Object>> rows = new ArrayList<>();
        for (Object id : datoms.getItemIds())
            rows.add(row(datoms, id));
        // Retractions show added "false". Row order is not asserted, so contains is used.
        assertTrue(rows.contains(Arrays.asList("link 112", ":book/year", "1963", "link 113", "false")));
        assertTrue(rows.contains(Arrays.asList("link 110", ":book/tags", ":utopia", "link 113", "false")));
    }

    @Test
    public void transactionFieldEmptyOrNoNumber() throws Exception {
        // Page keeps queued notifications in a private list. Reflection reads it, since there is
        // no client to show them.
        Field pending = Page.class.getDeclaredField("notifications");
        pending.setAccessible(true);
        // The two cases are an empty text and a text that is no number.
        for (String text : new String[] {"", "x1"}) {
            field("Transaction").setValue(text);
            find(ui, Button.class, "Show").click();
        }
        List<String> shown = new ArrayList<>();
        for (Object n : (List<?>)pending.get(ui.getPage()))
            shown.add(((Notification)n).getCaption());
        assertEquals(Arrays.asList("Enter a transaction id", "x1 is no transaction id"), shown);
        // Neither click filled the transactions table.
        assertEquals(0, table(2).size());
    }
}
