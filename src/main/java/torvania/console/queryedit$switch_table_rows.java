package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.data.Item;
import com.vaadin.data.Property;

/** (switch-table-rows src-item dest-item): swaps the values of two table rows, property by property. */
public final class queryedit$switch_table_rows extends AFunction {
    public Object invoke(Object srcItem, Object destItem) {
        for (Object id : ((Item)srcItem).getItemPropertyIds()) {
            Property src = ((Item)srcItem).getItemProperty(id), dest = ((Item)destItem).getItemProperty(id);
            Object v = src.getValue();
            src.setValue(dest.getValue());
            dest.setValue(v);
        }
        return null;
    }
}
