package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.vaadin.data.Item;
import com.vaadin.ui.Table;

/**
 * (reload-source table reload-fn): replaces the selected source's value with the newest db of its
 * storage and database. Source keeps its text: its "at t N" cannot be renewed without the peer
 * library, which this namespace does not require.
 */
public final class datasources$reload_source extends AFunction {
    public Object invoke(Object table, Object reloadFn) {
        Table t = (Table)table;
        Object id = t.getValue();
        if (id == null)
            return null;
        Item row = t.getItem(id);
        row.getItemProperty("Value").setValue(((IFn)reloadFn).invoke(row.getItemProperty("Source").getValue()));
        return null;
    }
}
