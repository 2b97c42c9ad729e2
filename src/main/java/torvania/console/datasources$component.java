/*
 * Builds the Data sources tab: a sources table with Add, Remove and Reload buttons beneath it,
 * each button passing the shared table and the caller's functions on to add-source, remove-source
 * or reload-source. The returned DataSources object holds that same table, so sources reflects
 * every click made so far, and ui-layout hands back the one layout built here.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Table;
import com.vaadin.ui.VerticalLayout;
import torvania.console.datasources.DataSources;

/**
 * (component get-db-fn get-ds-fn reload-fn): the Data sources tab, the table with Add, Remove and
 * Reload buttons under it; sources reads the table as it is when asked.
 */
public final class datasources$component extends AFunction {
    public static final Var tableVar = RT.var("torvania.console.datasources", "table");
    public static final Var addSourceVar = RT.var("torvania.console.datasources", "add-source");
    public static final Var removeSourceVar = RT.var("torvania.console.datasources", "remove-source");
    public static final Var reloadSourceVar = RT.var("torvania.console.datasources", "reload-source");
    public static final Var tableToMapVar = RT.var("torvania.console.datasources", "table->map");

    public Object invoke(final Object getDbFn, final Object getDsFn, final Object reloadFn) {
        // The table is built once per call and captured by all three listeners and by the returned
        // object; a second call to component gives a separate table with its own rows.
        final Table table = (Table)((IFn)tableVar.getRawRoot()).invoke();
        final VerticalLayout layout = new VerticalLayout(table, new HorizontalLayout(
                new Button("Add", new Button.ClickListener() {
                    public void buttonClick(Button.ClickEvent event) {
                        ((IFn)addSourceVar.getRawRoot()).invoke(table, getDbFn, getDsFn);
                    }
                }),
                new Button("Remove", new Button.ClickListener() {
                    public void buttonClick(Button.ClickEvent event) {
                        ((IFn)removeSourceVar.getRawRoot()).invoke(table);
                    }
                }),
                new Button("Reload", new Button.ClickListener() {
                    public void buttonClick(Button.ClickEvent event) {
                        ((IFn)reloadSourceVar.getRawRoot()).invoke(table, reloadFn);
                    }
                })));
        return new DataSources() {
            public Object ui_layout() {
                return layout;
            }

            // Reads the table afresh on each call through table->map instead of keeping a copy, so
            // added, removed or reloaded rows show up at once.
            public Object sources() {
                return ((IFn)tableToMapVar.getRawRoot()).invoke(table);
            }
        };
    }
}
