package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.Tuple;
import com.vaadin.data.Item;

/** (item->pair item): the [name value] of a source row; the value is the hidden Value cell. */
public final class datasources$item__GT_pair extends AFunction {
    public Object invoke(Object item) {
        Item row = (Item)item;
        return Tuple.create(row.getItemProperty("Name").getValue(), row.getItemProperty("Value").getValue());
    }
}
