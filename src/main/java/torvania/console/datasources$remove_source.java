package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.ui.Table;

/** (remove-source table): removes the selected source row, if any. */
public final class datasources$remove_source extends AFunction {
    public Object invoke(Object table) {
        Table t = (Table)table;
        Object id = t.getValue();
        return id == null ? null : t.removeItem(id);
    }
}
