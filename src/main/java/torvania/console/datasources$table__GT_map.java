package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Table;

/** (table->map table): {name value} over all source rows, the map queries take their sources from. */
public final class datasources$table__GT_map extends AFunction {
    public static final Var itemToPairVar = RT.var("torvania.console.datasources", "item->pair");

    public Object invoke(Object table) {
        Table t = (Table)table;
        Object sources = PersistentArrayMap.EMPTY;
        for (Object id : t.getItemIds())
            sources = RT.conj((IPersistentCollection)sources, ((IFn)itemToPairVar.getRawRoot()).invoke(t.getItem(id)));
        return sources;
    }
}
