/*
 * Builds the query editor and keeps two views of one Datalog query in step: four editable tables
 * (find, with, in, where) and an EDN text area. A change to a table cell, or a click on Remove, Up
 * or Down, rebuilds the text from the tables. A change to the text parses it back into the tables.
 * During either rewrite *query-sync* is bound true, so the other listener returns early instead of
 * echoing the change back. Every combo cell draws on one shared suggestions container. Run
 * resolves each In arg through srcFn and applies run-query.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.Property;
import com.vaadin.data.util.IndexedContainer;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Notification;
import com.vaadin.ui.Table;
import com.vaadin.ui.TableFieldFactory;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.VerticalLayout;
import torvania.console.queryedit.QueryEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * (create src-names-fn src-fn result-fn): the query editor. The Find, With, In and Where tables and
 * the query text follow each other; Run passes run-query's map to result-fn; Save keeps the text
 * among the saved queries, and choosing one loads it.
 */
public final class queryedit$create extends AFunction {
    public static final Var comboFactoryVar = RT.var("torvania.console.queryedit", "combo-factory");
    public static final Var inFactoryVar = RT.var("torvania.console.queryedit", "in-factory");
    public static final Var tableRowSwitcherVar = RT.var("torvania.console.queryedit", "table-row-switcher");
    public static final Var saveQueryVar = RT.var("torvania.console.queryedit", "save-query");
    public static final Var runQueryVar = RT.var("torvania.console.queryedit", "run-query");
    public static final Var resolveSourceVar = RT.var("torvania.console.queryedit", "resolve-source");
    public static final Var stringToValVar = RT.var("torvania.console.queryedit", "string->val");
    public static final Var querySyncVar = RT.var("torvania.console.queryedit", "*query-sync*");
    public static final Var findDescVar = RT.var("torvania.console.queryedit", "find-desc");
    public static final Var withDescVar = RT.var("torvania.console.queryedit", "with-desc");
    public static final Var whereDescVar = RT.var("torvania.console.queryedit", "where-desc");
    public static final Var queryEntryDescVar = RT.var("torvania.console.queryedit", "query-entry-desc");
    public static final Var readStringVar = RT.var("clojure.edn", "read-string");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var qVar = RT.var("torvania.api", "q");
    /** The query's sections in the order of the tables; :with and :in are left out when empty. */
    public static final Keyword[] sections = {Keyword.intern(null, "find"), Keyword.intern(null, "with"),
            Keyword.intern(null, "in"), Keyword.intern(null, "where")};
    /** The idents of the attributes: the entities that have a value type. */
    public static final Object identsQuery = RT.readString("[:find ?ident :where [?a :db/valueType _] [?a :db/ident ?ident]]");

    public Object invoke(final Object srcNamesFn, final Object srcFn, final Object resultFn) {
        // What the combos suggest: the db's attribute idents and the values already used.
        final IndexedContainer suggestions = new IndexedContainer();
        final TextArea text = new TextArea("Query");
        text.setDescription((String)queryEntryDescVar.getRawRoot());
        text.setImmediate(true);
        // The tables' positions 0 to 3 must match the keywords in sections. The In table is also
        // kept in its own variable because its Arg column is not part of the text and it gets its
        // own field factory.
        final Table find = table("Find", findDescVar, "Find"), in = table("In", null, "Binding", "Arg");
        final Table[] tables = {find, table("With", withDescVar, "With"), in,
                table("Where", whereDescVar, "1", "2", "3", "4", "5", "6")};

        // Rewrites the text from the tables, on a cell's change or a table button's click.
        class ToText implements Property.ValueChangeListener, Button.ClickListener {
            public void valueChange(Property.ValueChangeEvent event) {
                buttonClick(null);
            }

            public void buttonClick(Button.ClickEvent event) {
                // This is true while the text listener refills the tables, whose cell changes fire
                // this listener; returning here stops them from rewriting the text in the middle
                // of a parse.
                if (RT.booleanCast(querySyncVar.deref()))
                    return;
                ArrayList<Object> query = new ArrayList<>();
                for (int i = 0; i < tables.length; i++) {
                    ArrayList<Object> elems = elements(tables[i], i == 3);
                    // :find and :where are always written, even when empty, while :with and :in
                    // appear only when they have rows. For example, cells giving ?e in Find and ?e
                    // :db/ident ?i in Where produce [:find ?e :where [?e :db/ident ?i]].
                    if (i == 0 || i == 3 || !elems.isEmpty()) {
                        query.add(sections[i]);
                        query.addAll(elems);
                    }
                }
                // Binding *query-sync* stops the text's own value-change listener from reparsing
                // the text this step just wrote.
                Var.pushThreadBindings(RT.map(querySyncVar, Boolean.TRUE));
                try {
                    text.setValue((String)prStr(PersistentVector.create(query)));
                } finally {
                    Var.popThreadBindings();
                }
            }
        }
        ToText toText = new ToText();
        // Every table's cells become combos over the shared suggestions that report edits to
        // toText. Only the In table gets in-factory, which adds the source names to its Arg
        // column.
        for (int i = 0; i < tables.length; i++)
            tables[i].setTableFieldFactory((TableFieldFactory)(tables[i] == in
                    ? ((IFn)inFactoryVar.getRawRoot()).invoke(suggestions, toText, srcNamesFn)
                    : ((IFn)comboFactoryVar.getRawRoot()).invoke(suggestions, toText)));

        text.addValueChangeListener(new Property.ValueChangeListener() {
            public void valueChange(Property.ValueChangeEvent event) {
                if (RT.booleanCast(querySyncVar.deref()))
                    return;
                Var.pushThreadBindings(RT.map(querySyncVar, Boolean.TRUE));
                try {
                    // Splits the vector that was read at its keywords. Each keyword starts a new
                    // list, and the items after it go into that list, so [:find ?e :where [?e :a
                    // ?v]] maps :find to [?e] and :where to [[?e :a ?v]]. If the first element is
                    // not a keyword there is no list yet, so the call throws and the catch below
                    // reports it.
                    HashMap<Object, ArrayList<Object>> parts = new HashMap<>();
                    ArrayList<Object> part = null;
                    for (ISeq s = RT.seq(((IFn)readStringVar.getRawRoot()).invoke(text.getValue())); s != null; s = s.next())
                        if (s.first() instanceof Keyword)
                            parts.put(s.first(), part = new ArrayList<>());
                        else
                            part.add(s.first());
                    // Args are no part of the text: each stays with its binding.
                    HashMap<Object, Object> args = new HashMap<>();
                    // Args are saved by their binding text before fill clears the In table, then
                    // put back on any row whose binding is unchanged.
                    for (Object id : in.getItemIds())
                        args.put(cell(in, id, "Binding"), cell(in, id, "Arg"));
                    // A section missing from the text gives fill a null, which leaves that table
                    // empty.
                    for (int i = 0; i < tables.length; i++)
                        fill(tables[i], parts.get(sections[i]), i == 3, suggestions);
                    for (Object id : in.getItemIds()) {
                        // For a binding with no saved arg, a name starting with $ becomes its own
                        // arg (a new $hist row gets the Arg $hist); any other new binding gets
                        // nil.
                        String binding = (String)cell(in, id, "Binding");
                        // A new data source binding takes the source of that name.
                        in.getContainerProperty(id, "Arg").setValue(
                                args.containsKey(binding) || !binding.startsWith("$") ? args.get(binding) : binding);
                    }
                } catch (Exception e) {
                    // On malformed text, the tables stay as far as fill got and the error appears
                    // as a notification. The finally block still pops the binding.
                    report(e);
                } finally {
                    Var.popThreadBindings();
                }
            }
        });

        VerticalLayout[] parts = new VerticalLayout[tables.length];
        for (int i = 0; i < tables.length; i++) {
            final Table t = tables[i];
            // Add gets no toText listener because a new row is blank, and elements skips blank
            // rows, so the text would not change.
            Button add = new Button("Add", new Button.ClickListener() {
                public void buttonClick(Button.ClickEvent event) {
                    t.addItem();
                }
            });
            Button remove = new Button("Remove", new Button.ClickListener() {
                public void buttonClick(Button.ClickEvent event) {
                    t.removeItem(t.getValue());
                }
            });
            Button up = new Button("Up", (Button.ClickListener)((IFn)tableRowSwitcherVar.getRawRoot()).invoke(t, -1L));
            Button down = new Button("Down", (Button.ClickListener)((IFn)tableRowSwitcherVar.getRawRoot()).invoke(t, 1L));
            remove.addClickListener(toText);
            up.addClickListener(toText);
            down.addClickListener(toText);
            parts[i] = new VerticalLayout(t, new HorizontalLayout(add, remove, up, down));
        }

        final ComboBox queries = new ComboBox("Saved queries");
        queries.setImmediate(true);
        queries.addValueChangeListener(new Property.ValueChangeListener() {
            public void valueChange(Property.ValueChangeEvent event) {
                // Choosing a saved query sets the text, which the text listener then parses into
                // the tables. Clearing the selection leaves the text as it is.
                if (queries.getValue() != null)
                    text.setValue((String)queries.getValue());
            }
        });
        Button save = new Button("Save", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                ((IFn)saveQueryVar.getRawRoot()).invoke(queries, new AFunction() {
                    public Object invoke() {
                        return text.getValue();
                    }
                });
            }
        });
        Button run = new Button("Run", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                try {
                    // Run uses the text as it stands, not the tables. The args follow the order of
                    // the In rows, which must match the order of the :in bindings.
                    Object query = ((IFn)readStringVar.getRawRoot()).invoke(text.getValue());
                    ArrayList<Object> args = new ArrayList<>();
                    for (Object id : in.getItemIds())
                        args.add(((IFn)resolveSourceVar.getRawRoot()).invoke(srcFn, cell(in, id, "Arg")));
                    // A query without :in reads the default db.
                    if (args.isEmpty())
                        args.add(((IFn)resolveSourceVar.getRawRoot()).invoke(srcFn, "$"));
                    ((IFn)resultFn).invoke(((IFn)applyVar.getRawRoot()).invoke(runQueryVar.getRawRoot(), query, args));
                } catch (Exception e) {
                    report(e);
                }
            }
        });
        final VerticalLayout layout = new VerticalLayout(new HorizontalLayout(parts[0], parts[1], parts[2]),
                parts[3], text, new HorizontalLayout(run, save, queries));

        return new QueryEdit() {
            public Object component() {
                return layout;
            }

            public Object set_db(Object db) {
                // sorted, as the combos list their items in the order added
                TreeSet<Object> idents = new TreeSet<>();
                // The first element of each result row is an ident, stored in printed form such as
                // :db/ident, which matches the strings the cells hold.
                for (ISeq s = RT.seq(((IFn)qVar.getRawRoot()).invoke(identsQuery, db)); s != null; s = s.next())
                    idents.add(prStr(RT.first(s.first())));
                // Adding an ident the container already holds adds nothing, so a later set_db only
                // appends new idents after the existing items.
                for (Object ident : idents)
                    suggestions.addItem(ident);
                return null;
            }

            public Object load(Object descriptor) {
                // A string descriptor is taken as query text, and anything else is printed with
                // pr-str first. Setting the text then triggers the parse into the tables.
                text.setValue((String)(descriptor instanceof String ? descriptor : prStr(descriptor)));
                return null;
            }
        };
    }

    /** An editable table of String columns whose selected row the buttons act on. */
    static Table table(String caption, Var desc, String... columns) {
        Table t = new Table(caption);
        for (String column : columns)
            t.addContainerProperty(column, String.class, null);
        if (desc != null)
            t.setDescription((String)desc.getRawRoot());
        t.setEditable(true);
        t.setSelectable(true);
        t.setImmediate(true);
        return t;
    }

    static Object cell(Table t, Object id, Object column) {
        return t.getContainerProperty(id, column).getValue();
    }

    static Object prStr(Object x) {
        return ((IFn)prStrVar.getRawRoot()).invoke(x);
    }

    /** t's rows as query elements, blank cells left out: a row's value, or its clause (clauses). */
    static ArrayList<Object> elements(Table t, boolean clauses) {
        ArrayList<Object> elems = new ArrayList<>();
        for (Object id : t.getItemIds()) {
            ArrayList<Object> row = new ArrayList<>();
            for (Object column : t.getContainerPropertyIds()) {
                // The Arg column is skipped, so In rows contribute only their binding. A cell that
                // string->val turns into nil counts as blank.
                Object v = column.equals("Arg") ? null : ((IFn)stringToValVar.getRawRoot()).invoke(cell(t, id, column));
                if (v != null)
                    row.add(v);
            }
            if (!row.isEmpty())
                elems.add(clauses ? PersistentVector.create(row) : row.get(0));
        }
        return elems;
    }

    /** Makes elems t's rows, a clause's elements (clauses) in positional cells. */
    static void fill(Table t, Object elems, boolean clauses, IndexedContainer suggestions) {
        t.removeAllItems();
        for (ISeq s = RT.seq(elems); s != null; s = s.next()) {
            Object id = t.addItem();
            Iterator<?> columns = t.getContainerPropertyIds().iterator();
            // A non-clause element is wrapped in a one-item vector, so both cases fill cells from
            // left to right. A clause can hold at most as many elements as the table has columns
            // (six for Where); one more makes columns.next() throw.
            for (ISeq e = RT.seq(clauses ? s.first() : RT.vector(s.first())); e != null; e = e.next()) {
                Object v = prStr(e.first());
                // A combo shows only a value among its items.
                suggestions.addItem(v);
                t.getContainerProperty(id, columns.next()).setValue(v);
            }
        }
    }

    static void report(Exception e) {
        // Shows the exception's toString as an error notification.
        Notification.show(e.toString(), Notification.Type.ERROR_MESSAGE);
    }
}
