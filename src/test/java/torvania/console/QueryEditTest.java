/*
 * Tests the query editor of torvania.console.queryedit on the library database. Each test creates
 * an editor with three functions: one gives the data source names (only "$"), one maps a name to
 * its db, and one collects each result into results. It then calls set-db and takes the component.
 * load puts query text in. The tests check that Run hands {:data :fields} to the callback, that
 * the text and the Find, Where and In tables follow each other, that row buttons move and remove
 * rows, that saved queries load again, and that failing queries give no result.
 */
package torvania.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.UI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The query editor as BrowseUI makes it, on the example database. */
public class QueryEditTest {
    /**
     * A three-clause join from each book title to its author's name.
     */
    static final String JOIN = "[:find ?title ?name :where [?b :book/title ?title] [?b :book/author ?a] [?a :author/name ?name]]";
    static Object db;
    static UI ui;
    /**
     * Results are kept in call order, so lastResult reads the newest.
     */
    final List<Object> results = new ArrayList<>();
    Object editor;
    Component layout;

    static IFn fn(String ns, String name) {
        return (IFn)RT.var(ns, name).getRawRoot();
    }

    @BeforeClass
    public static void loadNamespace() {
        fn("clojure.core", "require").invoke(Symbol.intern("torvania.console.queryedit"));
        db = fn("torvania.api", "db").invoke(fn("torvania.api", "connect").invoke("torvania:dev://localhost:4334/library"));
        // Notification.show reports errors on the current UI's page; UI.setCurrent holds it weakly.
        ui = new UI() {
            protected void init(VaadinRequest request) {
            }
        };
        UI.setCurrent(ui);
    }

    @Before
    public void createEditor() {
        editor = fn("torvania.console.queryedit", "create").invoke(
                new AFunction() {
                    public Object invoke() {
                        return RT.list("$");
                    }
                },
                new AFunction() {
                    public Object invoke(Object name) {
                        // Only "$" names a source; any other name gives null.
                        return "$".equals(name) ? db : null;
                    }
                },
                new AFunction() {
                    public Object invoke(Object result) {
                        // add returns true, which goes back to the editor as the callback's value.
                        return results.add(result);
                    }
                });
        fn("torvania.console.queryedit", "set-db").invoke(editor, db);
        layout = (Component)fn("torvania.console.queryedit", "component").invoke(editor);
    }

    static Component find(Component c, String caption) {
        // The component's own caption is checked before its children.
        if (caption.equals(c.getCaption()))
            return c;
        if (c instanceof HasComponents)
            for (Component child : (HasComponents)c) {
                Component found = find(child, caption);
                if (found != null)
                    return found;
            }
        return null;
    }

    void load(String query) {
        fn("torvania.console.queryedit", "load").invoke(editor, query);
    }

    Table table(String caption) {
        return (Table)find(layout, caption);
    }

    /** Clicks a button of the table with that caption, or of the editor when table is null. */
    void click(String table, String button) {
        ((Button)find(table == null ? layout : table(table).getParent(), button)).click();
    }

    String text() {
        return ((TextArea)find(layout, "Query")).getValue();
    }

    Object lastResult(String key) {
        // Reads the key from the map the callback got most recently.
        return RT.get(results.get(results.size() - 1), Keyword.intern(key));
    }

    /** The values of a table's column, row by row. */
    static List<Object> column(Table t, Object column) {
        List<Object> values = new ArrayList<>();
        for (Object id : t.getItemIds())
            values.add(t.getContainerProperty(id, column).getValue());
        return values;
    }

    /** A cell's combo, made and bound as the table does when it shows the cell. */
    static ComboBox field(Table t, Object row, Object column) {
        // Builds the cell's field through the table's field factory, then binds it to the cell
        // property, so setValue and new items write into the cell.
        ComboBox combo = (ComboBox)t.getTableFieldFactory().createField(t.getContainerDataSource(), row, column, t);
        combo.setPropertyDataSource(t.getContainerProperty(row, column));
        return combo;
    }

    @Test
    public void runPassesQueryResultsAndFieldsToResultFn() {
        load(JOIN);
        click(null, "Run");
        assertEquals(RT.readString("#{[\"The Dispossessed\" \"Ursula K. Le Guin\"] [\"A Wizard of Earthsea\" \"Ursula K. Le Guin\"] [\"Dune\" \"Frank Herbert\"]}"),
                lastResult("data"));
        // The fields are pr-str'd find elements, one per result column.
        assertEquals(Arrays.asList("?title", "?name"), lastResult("fields"));

        // The $ binding takes the source $; the scalar an EDN literal, kept when the text changes.
        load("[:find ?title :in $ ?year :where [?b :book/year ?year] [?b :book/title ?title]]");
        // The In table gets one row per :in binding: "$" filled from the source names, and ?year
        // with a nil Arg.
        Table in = table("In");
        assertEquals(Arrays.asList("$", null), column(in, "Arg"));
        // typed into the Arg cell of the new row, whose field is made while the Arg is still nil
        field(in, in.lastItemId(), "Arg").getNewItemHandler().addNewItem("1968");
        // The new text keeps ?year's Arg "1968". Run reads it as EDN, giving the long 1968, while
        // "$" is resolved through the name-to-db function.
        load("[:find ?title ?year :in $ ?year :where [?b :book/year ?year] [?b :book/title ?title]]");
        click(null, "Run");
        assertEquals(RT.readString("#{[\"A Wizard of Earthsea\" 1968]}"), lastResult("data"));

        load("[:find (count ?b) :where [?b :book/title _]]");
        click(null, "Run");
        assertEquals(RT.readString("#{[3]}"), lastResult("data"));
        // An aggregate is one field, printed as "(count ?b)".
        assertEquals(Arrays.asList("(count ?b)"), lastResult("fields"));
    }

    @Test
    public void textAndTablesFollowEachOther() {
        load(JOIN);
        assertEquals(Arrays.asList("?title", "?name"), column(table("Find"), "Find"));
        Table where = table("Where");
        // Where columns "1" to "4" are clause positions; column "4" is nil because each clause has
        // three elements.
        assertEquals(Arrays.asList("?b", "?b", "?a"), column(where, "1"));
        assertEquals(Arrays.asList(":book/title", ":book/author", ":author/name"), column(where, "2"));
        assertEquals(Arrays.asList("?title", "?a", "?name"), column(where, "3"));
        assertEquals(Arrays.asList(null, null, null), column(where, "4"));

        // typed values, suggestions (set-db's idents, values in use) and a cleared cell
        ComboBox title = field(table("Find"), table("Find").firstItemId(), "Find");
        // The suggestions include the idents set-db read.
        assertTrue(title.containsId(":book/year"));
        title.getNewItemHandler().addNewItem("(count ?b)");
        Object row = where.addItem();
        field(where, row, "1").setValue("?b");
        field(where, row, "2").setValue(":book/year");
        field(where, row, "3").getNewItemHandler().addNewItem("?y");
        // Clearing the first cell of the first Where row drops ?b from that clause's text, leaving
        // [:book/title ?title].
        field(where, where.firstItemId(), "1").setValue(null);
        assertEquals("[:find (count ?b) ?name :where [:book/title ?title] [?b :book/author ?a] [?a :author/name ?name] [?b :book/year ?y]]",
                text());
    }

    @Test
    public void buttonsMoveAndRemoveTheSelectedRow() {
        load(JOIN);
        Table find = table("Find");
        find.select(find.lastItemId());
        // The first Up swaps ?name to the top. The second finds no previous row and does nothing,
        // so the order is ?name ?title.
        click("Find", "Up");
        click("Find", "Up");
        assertEquals(Arrays.asList("?name", "?title"), column(find, "Find"));
        assertEquals("[:find ?name ?title :where [?b :book/title ?title] [?b :book/author ?a] [?a :author/name ?name]]", text());
        // Down swaps ?name back to second and keeps it selected, so Remove deletes ?name and
        // leaves [:find ?title].
        click("Find", "Down");
        click("Find", "Remove");
        assertEquals("[:find ?title :where [?b :book/title ?title] [?b :book/author ?a] [?a :author/name ?name]]", text());
    }

    @Test
    public void savedQueriesLoadWhenChosen() {
        load(JOIN);
        click(null, "Save");
        String other = "[:find ?tag :where [_ :book/tags ?tag]]";
        load(other);
        click(null, "Save");
        ComboBox queries = (ComboBox)find(layout, "Saved queries");
        // Queries are listed in save order, and the last saved one is selected.
        assertEquals(Arrays.asList(JOIN, other), new ArrayList<>(queries.getItemIds()));
        assertEquals(other, queries.getValue());
        // Choosing a saved query loads its text and tables.
        queries.setValue(JOIN);
        assertEquals(JOIN, text());
        assertEquals(Arrays.asList("?title", "?name"), column(table("Find"), "Find"));
    }

    @Test
    public void errorsAreReportedInsteadOfRun() {
        // The missing closing bracket makes the text unreadable.
        load("[:find ?title :where [?b :book/title ?title]");
        click(null, "Run");
        // an error of q: ?x is bound nowhere
        load("[:find ?x :where [?b :book/title ?title]]");
        // ?x is bound nowhere, so q fails. Neither failing run reaches the callback.
        click(null, "Run");
        assertEquals(0, results.size());
    }
}
