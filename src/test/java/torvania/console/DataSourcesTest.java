/*
 * Tests the data sources component of torvania.console.datasources. It is built from three
 * functions: one gives the current db field, one describes it, and the reload function records the
 * description it gets and returns C. Buttons are clicked by caption anywhere in the ui tree, rows
 * are selected by their Name cell, and the data-sources map is checked after each step.
 */
package torvania.console;

import static org.junit.Assert.assertEquals;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Table;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the Data sources tab as BrowseUI does: component, its buttons, the table selection. */
public class DataSourcesTest {
    static final String NS = "torvania.console.datasources";
    /**
     * Keywords used as db values, so the map contents are easy to compare.
     */
    static final Keyword A = Keyword.intern("a"), B = Keyword.intern("b"), C = Keyword.intern("c");

    Object db;
    Object reloadedFrom;
    Object component;
    Table table;

    @BeforeClass
    public static void load() {
        RT.var("clojure.core", "require").invoke(Symbol.intern(NS));
    }

    @Before
    public void create() {
        component = RT.var(NS, "component").invoke(new AFunction() {
            public Object invoke() { return db; }
        }, new AFunction() {
            // The description includes the db, so the reload test can tell which source it came
            // from.
            public Object invoke() { return "dev/library at t " + db; }
        }, new AFunction() {
            public Object invoke(Object description) { reloadedFrom = description; return C; }
        });
        // The table is the first child of the component's ui.
        table = (Table)((HasComponents)RT.var(NS, "ui").invoke(component)).iterator().next();
    }

    Map<?, ?> sources() {
        return (Map<?, ?>)RT.var(NS, "data-sources").invoke(component);
    }

    void click(String caption) {
        click((HasComponents)RT.var(NS, "ui").invoke(component), caption);
    }

    static void click(HasComponents parent, String caption) {
        // Every matching button anywhere in the tree is clicked, not only the first.
        for (Component c : parent)
            if (c instanceof Button && caption.equals(c.getCaption()))
                ((Button)c).click();
            else if (c instanceof HasComponents)
                click((HasComponents)c, caption);
    }

    void add(Object value) {
        db = value;
        click("Add");
    }

    void select(String name) {
        for (Object id : table.getItemIds())
            if (name.equals(table.getItem(id).getItemProperty("Name").getValue()))
                table.select(id);
    }

    @Test
    public void addNamesEachDbByTheNextNumber() {
        add(A);
        assertEquals(RT.map("$1", A), sources());
        add(B);
        assertEquals(RT.map("$1", A, "$2", B), sources());
    }

    /** A name freed by Remove is not given again: a query may still name the removed source. */
    @Test
    public void removeDropsTheSelectedSourceAndItsNumber() {
        add(A);
        add(B);
        select("$2");
        click("Remove");
        assertEquals(RT.map("$1", A), sources());
        add(C);
        assertEquals(RT.map("$1", A, "$3", C), sources());
    }

    @Test
    public void reloadPutsTheNewestDbOfTheSelectedSource() {
        add(A);
        add(B);
        select("$1");
        click("Reload");
        // The description comes from when $1 was added with db :a, not from the current db :b.
        // Reload therefore passes the stored description of the selected source.
        assertEquals("dev/library at t :a", reloadedFrom);
        // $1 now holds C, which the reload function returned; $2 is untouched.
        assertEquals(RT.map("$1", C, "$2", B), sources());
    }

    @Test
    public void withoutDbOrSelectionNothingChanges() {
        // Adding with a nil db adds nothing.
        add(null);
        assertEquals(RT.map(), sources());
        add(A);
        // No row is selected, so both Remove and Reload change nothing and reload is never called.
        click("Remove");
        click("Reload");
        assertEquals(RT.map("$1", A), sources());
        assertEquals(null, reloadedFrom);
    }
}
