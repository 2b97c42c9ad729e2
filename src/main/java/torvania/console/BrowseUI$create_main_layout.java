/*
 * Builds the console's main view around one atom that holds the chosen database value. Choosing a
 * storage clears the atom and refills the database combo from catalog. Choosing a database stores
 * its value and hands it to the schema tree, the query editor and the index viewer. Callbacks
 * given to the Query, Indexes and Data sources parts read the atom when they are called, so they
 * follow later choices, while the Transactions tab connects to the chosen storage and database on
 * each click.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.Property;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Notification;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextField;
import com.vaadin.ui.TreeTable;
import com.vaadin.ui.VerticalLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (create-main-layout): storage and database combos over the schema tree of the chosen database
 * and the tabs Query, Indexes, Transactions and Data sources, which work on that database.
 */
public final class BrowseUI$create_main_layout extends AFunction {
    /**
     * Vars are looked up once, when the class loads, but each use reads the root at call time, so
     * a redefined function takes effect without rebuilding the layout.
     */
    public static final Var comboVar = RT.var("torvania.console.BrowseUI", "combo");
    public static final Var loadSchemaVar = RT.var("torvania.console.BrowseUI", "load-schema");
    public static final Var handleQueryVar = RT.var("torvania.console.BrowseUI", "handle-query");
    public static final Var loadDatomsVar = RT.var("torvania.console.BrowseUI", "load-datoms");
    public static final Var loadTxVar = RT.var("torvania.console.BrowseUI", "load-tx");
    public static final Var storageMapVar = RT.var("torvania.console", "storage-map");
    public static final Var catalogVar = RT.var("torvania.console", "catalog");
    public static final Var connVar = RT.var("torvania.console", "conn");
    public static final Var dbVar = RT.var("torvania.console", "db");
    public static final Var basisTVar = RT.var("torvania.api", "basis-t");
    public static final Var logVar = RT.var("torvania.api", "log");
    public static final Var txRangeVar = RT.var("torvania.api", "tx-range");
    public static final Var dsComponentVar = RT.var("torvania.console.datasources", "component");
    public static final Var dsUiVar = RT.var("torvania.console.datasources", "ui");
    public static final Var dataSourcesVar = RT.var("torvania.console.datasources", "data-sources");
    public static final Var qeCreateVar = RT.var("torvania.console.queryedit", "create");
    public static final Var qeComponentVar = RT.var("torvania.console.queryedit", "component");
    public static final Var qeSetDbVar = RT.var("torvania.console.queryedit", "set-db");
    public static final Var ivCreateVar = RT.var("torvania.console.idxviewer", "create");
    public static final Var ivComponentVar = RT.var("torvania.console.idxviewer", "component");
    public static final Var ivSetDbVar = RT.var("torvania.console.idxviewer", "set-db");
    public static final Var atomVar = RT.var("clojure.core", "atom");
    public static final Var derefVar = RT.var("clojure.core", "deref");
    public static final Var resetVar = RT.var("clojure.core", "reset!");
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var keysVar = RT.var("clojure.core", "keys");
    public static final Var consVar = RT.var("clojure.core", "cons");
    /** A data source description, as get-ds-fn gives it: STORAGE/DB at t N. */
    public static final Pattern descriptionPattern = Pattern.compile("(.+)/(.+) at t \\d+");

    public Object invoke() {
        final ComboBox storage = (ComboBox)((IFn)comboVar.getRawRoot()).invoke();
        storage.setCaption("Storage");
        final ComboBox database = (ComboBox)((IFn)comboVar.getRawRoot()).invoke();
        database.setCaption("Database");
        // Aliases are read once and sorted when the layout is built: storages set afterwards
        // appear only in a new layout, and an empty storage map leaves the combo without items.
        for (ISeq s = RT.seq(((IFn)sortVar.getRawRoot()).invoke(((IFn)keysVar.getRawRoot()).invoke(
                ((IFn)derefVar.getRawRoot()).invoke(storageMapVar.getRawRoot())))); s != null; s = s.next())
            storage.addItem(s.first());
        final TreeTable schema = new TreeTable("Schema");
        // The chosen database value, nil until one is chosen.
        final Object db = ((IFn)atomVar.getRawRoot()).invoke(null);
        // Callbacks get this function rather than a value, so each call derefs the atom and sees
        // the database chosen at that moment, or nil before any choice.
        final IFn currentDb = new AFunction() {
            public Object invoke() {
                return ((IFn)derefVar.getRawRoot()).invoke(db);
            }
        };

        // The data sources part receives three functions: one for the current database, one
        // describing it, and one turning such a description back into a database value.
        final Object dataSources = ((IFn)dsComponentVar.getRawRoot()).invoke(currentDb, new AFunction() {
            public Object invoke() {
                // Describes the chosen database: storage prod, database orders and basis t 1042
                // give prod/orders at t 1042, the form that descriptionPattern parses.
                return storage.getValue() + "/" + database.getValue() + " at t "
                        + ((IFn)basisTVar.getRawRoot()).invoke(currentDb.invoke());
            }
        }, new AFunction() {
            public Object invoke(Object description) {
                // The pattern must match the whole text and its first group is greedy, so a/b/c at
                // t 5 splits at the last slash into storage a/b and database c; text in any other
                // form makes group throw IllegalStateException.
                Matcher m = descriptionPattern.matcher((String)description);
                m.matches(); // fills the groups
                return ((IFn)dbVar.getRawRoot()).invoke(m.group(1), m.group(2));
            }
        });

        final Table results = new Table();
        results.setWidth("100%");
        // The query editor gets the names of its data sources, a resolver from a name to a
        // database, and a handler that fills the results table with each query result.
        final Object queryEdit = ((IFn)qeCreateVar.getRawRoot()).invoke(new AFunction() {
            public Object invoke() {
                // The names start with $, the chosen database, followed by the keys of the data
                // sources map.
                return ((IFn)consVar.getRawRoot()).invoke("$", ((IFn)keysVar.getRawRoot()).invoke(
                        ((IFn)dataSourcesVar.getRawRoot()).invoke(dataSources)));
            }
        }, new AFunction() {
            public Object invoke(Object name) {
                // $ resolves to the atom's database; any other name is looked up in the data
                // sources map, giving nil when it is absent.
                return "$".equals(name) ? currentDb.invoke()
                        : RT.get(((IFn)dataSourcesVar.getRawRoot()).invoke(dataSources), name);
            }
        }, new AFunction() {
            public Object invoke(Object result) {
                return ((IFn)handleQueryVar.getRawRoot()).invoke(currentDb.invoke(), results, result);
            }
        });

        final Table datoms = new Table();
        datoms.setWidth("100%");
        final Object idxViewer = ((IFn)ivCreateVar.getRawRoot()).invoke(new AFunction() {
            // Passes the viewer's argument on to load-datoms, together with the database current
            // at this call and the datoms table.
            public Object invoke(Object shown) {
                return ((IFn)loadDatomsVar.getRawRoot()).invoke(currentDb.invoke(), datoms, shown);
            }
        });

        final TextField txId = new TextField("Transaction");
        final Table txDatoms = new Table();
        txDatoms.setWidth("100%");
        Button show = new Button("Show", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                // Surrounding spaces are trimmed; empty input, or text that parseLong rejects such
                // as 12a or a number beyond the long range, ends in a notification and no lookup.
                String text = txId.getValue().trim();
                if (text.isEmpty()) {
                    Notification.show("Enter a transaction id");
                    return;
                }
                long tx;
                try {
                    tx = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    Notification.show(text + " is no transaction id");
                    return;
                }
                // tx ids double as t values; the range ends before tx + 1.
                Object log = ((IFn)logVar.getRawRoot()).invoke(
                        ((IFn)connVar.getRawRoot()).invoke(storage.getValue(), database.getValue()));
                ((IFn)loadTxVar.getRawRoot()).invoke(currentDb.invoke(), txDatoms,
                        ((IFn)txRangeVar.getRawRoot()).invoke(log, tx, tx + 1));
            }
        });

        // The atom is cleared before the database list is refilled, so no callback works on a
        // database of the previous storage in the meantime.
        storage.addValueChangeListener(new Property.ValueChangeListener() {
            public void valueChange(Property.ValueChangeEvent event) {
                ((IFn)resetVar.getRawRoot()).invoke(db, null);
                database.removeAllItems();
                // catalog lists the new storage's database names in sorted order.
                for (ISeq s = RT.seq(((IFn)catalogVar.getRawRoot()).invoke(storage.getValue())); s != null; s = s.next())
                    database.addItem(s.first());
            }
        });
        database.addValueChangeListener(new Property.ValueChangeListener() {
            public void valueChange(Property.ValueChangeEvent event) {
                // Choosing another storage empties the database combo, which comes here with nil.
                if (database.getValue() == null)
                    return;
                // One database value is fetched per choice and shared by the atom, the schema
                // tree, the query editor and the index viewer, so all of them work on the same
                // basis.
                Object value = ((IFn)dbVar.getRawRoot()).invoke(storage.getValue(), database.getValue());
                ((IFn)resetVar.getRawRoot()).invoke(db, value);
                ((IFn)loadSchemaVar.getRawRoot()).invoke(value, schema);
                ((IFn)qeSetDbVar.getRawRoot()).invoke(queryEdit, value);
                ((IFn)ivSetDbVar.getRawRoot()).invoke(idxViewer, value);
            }
        });

        // Tabs are added in display order, and each of the first three puts its control above the
        // table it fills.
        TabSheet tabs = new TabSheet();
        tabs.addTab(tab((Component)((IFn)qeComponentVar.getRawRoot()).invoke(queryEdit), results), "Query");
        tabs.addTab(tab((Component)((IFn)ivComponentVar.getRawRoot()).invoke(idxViewer), datoms), "Indexes");
        HorizontalLayout txBar = new HorizontalLayout(txId, show);
        txBar.setSpacing(true);
        txBar.setComponentAlignment(show, Alignment.BOTTOM_LEFT);
        tabs.addTab(tab(txBar, txDatoms), "Transactions");
        // The Data sources tab is built entirely by the datasources namespace from its component.
        tabs.addTab((Component)((IFn)dsUiVar.getRawRoot()).invoke(dataSources), "Data sources");

        HorizontalLayout combos = new HorizontalLayout(storage, database);
        combos.setSpacing(true);
        HorizontalLayout body = new HorizontalLayout(schema, tabs);
        body.setWidth("100%");
        body.setSpacing(true);
        // Only tabs expands, so the schema tree keeps its own width and the tabs take the rest of
        // the row.
        body.setExpandRatio(tabs, 1);
        VerticalLayout main = new VerticalLayout(combos, body);
        main.setMargin(true);
        main.setSpacing(true);
        return main;
    }

    /** A tab of a control over the table it fills. */
    private static VerticalLayout tab(Component control, Table table) {
        VerticalLayout tab = new VerticalLayout(control, table);
        tab.setMargin(true);
        tab.setSpacing(true);
        return tab;
    }
}
