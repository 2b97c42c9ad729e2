/*
 * Tests the index viewer of torvania.console.idxviewer on the library database. Each test creates
 * a viewer with a callback that stores the datoms it is given, calls set-db, then takes the
 * component's TabSheet. Tab 0 takes an index with entity, attribute and value fields; tab 1 takes
 * an attribute with a start and an end. go clicks Go and reads each shown datom by the given keys.
 * The tests also check attr-type, make-field's value conversion, and which Go the Enter key
 * presses after focus moves.
 */
package torvania.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import com.vaadin.event.FieldEvents.FocusEvent;
import com.vaadin.event.FieldEvents.FocusListener;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TextField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the Index tabs as BrowseUI does: create, set-db, then the combos, fields and Go. */
public class IdxViewerTest {
    static final String NS = "torvania.console.idxviewer";
    static final Keyword E = Keyword.intern("e"), V = Keyword.intern("v");
    static final Keyword YEAR = Keyword.intern("book", "year"), AUTHOR = Keyword.intern("book", "author");
    /**
     * Connected once for all tests; the tests only read from it.
     */
    static Object db;

    Object shown;
    TabSheet tabs;

    @BeforeClass
    public static void load() {
        RT.var("clojure.core", "require").invoke(Symbol.intern(NS));
        db = RT.var("torvania.api", "db").invoke(
                RT.var("torvania.api", "connect").invoke("torvania:dev://localhost:4334/library"));
    }

    @Before
    public void create() {
        Object viewer = RT.var(NS, "create").invoke(new AFunction() {
            // The assignment stores the datoms and also returns them.
            public Object invoke(Object datoms) { return shown = datoms; }
        });
        RT.var(NS, "set-db").invoke(viewer, db);
        tabs = (TabSheet)RT.var(NS, "component").invoke(viewer);
    }

    HasComponents tab(int n) {
        return (HasComponents)tabs.getTab(n).getComponent();
    }

    static Component find(HasComponents parent, String caption) {
        for (Component c : parent) {
            // The caption is checked before descending, so the first match in depth-first order is
            // returned.
            Component found = caption.equals(c.getCaption()) ? c
                    : c instanceof HasComponents ? find((HasComponents)c, caption) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static void set(HasComponents tab, String caption, Object value) {
        ((AbstractField<Object>)find(tab, caption)).setValue(value);
    }

    /** Clicks the tab's Go; the shown datoms, each as a list of the keys' values. */
    List<List<Object>> go(HasComponents tab, Keyword... keys) {
        ((Button)find(tab, "Go")).click();
        List<List<Object>> rows = new ArrayList<>();
        // If Go showed nothing, shown stays nil and RT.seq gives no rows.
        for (ISeq s = RT.seq(shown); s != null; s = s.next()) {
            List<Object> row = new ArrayList<>();
            for (Keyword k : keys)
                row.add(RT.get(s.first(), k));
            rows.add(row);
        }
        return rows;
    }

    static List<Object> row(Object... xs) {
        return Arrays.asList(xs);
    }

    @Test
    public void datomsOfEavtForOneEntity() {
        set(tab(0), "Index", Keyword.intern("eavt"));
        set(tab(0), "Entity", "110");
        // Entity 110's five attributes come in attribute id order, 102 to 106.
        assertEquals(List.of(row(102L, "The Dispossessed"), row(103L, 108L), row(104L, 1974L),
                row(105L, Keyword.intern("scifi")), row(106L, 11L)), go(tab(0), Keyword.intern("a"), V));
    }

    @Test
    public void datomsOfAevtForOneAttribute() {
        set(tab(0), "Index", Keyword.intern("aevt"));
        set(tab(0), "Attribute", YEAR);
        // aevt for :book/year lists the entities in id order, 110 to 112.
        assertEquals(List.of(row(110L, 1974L), row(111L, 1968L), row(112L, 1965L)), go(tab(0), E, V));
    }

    @Test
    public void datomsOfAvetWithAValue() {
        set(tab(0), "Index", Keyword.intern("avet"));
        set(tab(0), "Attribute", Keyword.intern("book", "title"));
        set(tab(0), "Value", "Dune");
        // The value text "Dune" matches the title.
        assertEquals(List.of(row(112L, "Dune")), go(tab(0), E, V));
    }

    @Test
    public void indexRangeWithBothEnds() {
        set(tab(1), "Attribute", YEAR);
        set(tab(1), "Start", "1965");
        set(tab(1), "End", "1974");
        // Start 1965 and end 1974 give 1965 and 1968 but not 1974, so the end is excluded. Results
        // come ordered by value.
        assertEquals(List.of(row(112L, 1965L), row(111L, 1968L)), go(tab(1), E, V));
    }

    @Test
    public void indexRangeWithAnOpenEnd() {
        set(tab(1), "Attribute", YEAR);
        set(tab(1), "Start", "1968");
        // With no end, the range runs from 1968 to the last value.
        assertEquals(List.of(row(111L, 1968L), row(110L, 1974L)), go(tab(1), E, V));
    }

    @Test
    public void avetOffersTheIndexedAttributesAndVaetTheRefs() {
        set(tab(0), "Index", Keyword.intern("avet"));
        Object attr = find(tab(0), "Attribute");
        // For avet the combo offers these three attributes, in this order.
        assertEquals(List.of(Keyword.intern("author", "name"), Keyword.intern("book", "title"), YEAR),
                List.copyOf(((AbstractSelect)attr).getItemIds()));
        set(tab(0), "Index", Keyword.intern("vaet"));
        // For vaet it offers ref attributes, :book/author and three :db attributes, and the
        // Attribute combo is refilled rather than replaced.
        assertEquals(List.of(AUTHOR, Keyword.intern("db", "cardinality"), Keyword.intern("db", "unique"),
                Keyword.intern("db", "valueType")), List.copyOf(((AbstractSelect)attr).getItemIds()));
    }

    @Test
    public void attrTypeIsTheValueTypesIdent() {
        IFn attrType = RT.var(NS, "attr-type");
        assertEquals(Keyword.intern("db.type", "long"), attrType.invoke(db, YEAR));
        assertEquals(Keyword.intern("db.type", "ref"), attrType.invoke(db, AUTHOR));
    }

    static Object convert(String type, String text) {
        TextField field = (TextField)RT.var(NS, "make-field").invoke("Value", Keyword.intern("db.type", type));
        field.setValue(text);
        return field.getConvertedValue();
    }

    @Test
    public void makeFieldGivesTheTextForStringsAndReadsEdnOtherwise() {
        // A string field keeps "1968" as text, while a long field reads it as 1968L.
        assertEquals("1968", convert("string", "1968"));
        assertEquals(1968L, convert("long", "1968"));
        assertEquals(Keyword.intern("scifi"), convert("keyword", ":scifi"));
        // Empty text converts to null whatever the type.
        assertNull(convert("string", ""));
        assertNull(convert("long", ""));
    }

    static void focus(Component c) {
        // The focus listeners are called directly, since there is no client to send focus.
        for (Object listener : ((AbstractComponent)c).getListeners(FocusEvent.class))
            ((FocusListener)listener).focus(new FocusEvent(c));
    }

    @Test
    public void enterPressesTheGoOfThePanelLastFocused() {
        // The var holds a reference whose deref is the Go button that Enter presses.
        Object current = RT.var(NS, "current-enter-button").deref();
        focus(find(tab(1), "Start"));
        // Focusing Start on tab 1 makes tab 1's Go current, and focusing Index on tab 0 moves it
        // back.
        assertSame(find(tab(1), "Go"), RT.var("clojure.core", "deref").invoke(current));
        focus(find(tab(0), "Index"));
        assertSame(find(tab(0), "Go"), RT.var("clojure.core", "deref").invoke(current));
    }
}
