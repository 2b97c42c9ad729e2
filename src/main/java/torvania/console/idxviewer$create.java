/*
 * Builds one index viewer from two panels, a datoms panel and an index-range panel, both given the
 * same datoms-fn, and shows each panel's component in its own tab. set-db forwards a new database
 * to both panels in turn, so the two tabs query the same db; the value returned is the index-range
 * panel's set-db result.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Component;
import com.vaadin.ui.TabSheet;
import torvania.console.idxviewer.IdxViewer;

/** (create datoms-fn): an IdxViewer with create-datoms and create-index-range in tabs. */
public final class idxviewer$create extends AFunction {
    public static final Var createDatomsVar = RT.var("torvania.console.idxviewer", "create-datoms");
    public static final Var createIndexRangeVar = RT.var("torvania.console.idxviewer", "create-index-range");
    public static final Var componentVar = RT.var("torvania.console.idxviewer", "component");
    public static final Var setDbVar = RT.var("torvania.console.idxviewer", "set-db");

    public Object invoke(Object datomsFn) {
        final Object datoms = ((IFn)createDatomsVar.getRawRoot()).invoke(datomsFn);
        // Both panels receive datoms-fn, so results from either tab end up in the same place.
        final Object range = ((IFn)createIndexRangeVar.getRawRoot()).invoke(datomsFn);
        IFn component = (IFn)componentVar.getRawRoot();
        final TabSheet tabs = new TabSheet();
        tabs.addTab((Component)component.invoke(datoms), "Datoms");
        tabs.addTab((Component)component.invoke(range), "Index range");
        return new IdxViewer() {
            public Object component() {
                return tabs;
            }

            public Object set_db(Object db) {
                IFn setDb = (IFn)setDbVar.getRawRoot();
                setDb.invoke(datoms, db);
                return setDb.invoke(range, db);
            }
        };
    }
}
