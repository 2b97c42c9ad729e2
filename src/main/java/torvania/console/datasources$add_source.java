package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.vaadin.data.Item;
import com.vaadin.ui.Table;

/**
 * (add-source table get-db-fn get-ds-fn): adds the chosen db as a row named $N, N being the
 * container's generated item id, which counts from 1 and is never reused after a removal, so a
 * name stays unique; adds nothing when no db is chosen.
 */
public final class datasources$add_source extends AFunction {
    public Object invoke(Object table, Object getDbFn, Object getDsFn) {
        Object db = ((IFn)getDbFn).invoke();
        if (db == null)
            return null;
        Table t = (Table)table;
        Object id = t.addItem();
        Item row = t.getItem(id);
        row.getItemProperty("Name").setValue("$" + id);
        row.getItemProperty("Source").setValue(((IFn)getDsFn).invoke());
        row.getItemProperty("Value").setValue(db);
        return null;
    }
}
