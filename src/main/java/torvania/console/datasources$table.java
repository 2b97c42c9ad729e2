package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.ui.Table;

/** (table): the sources table; Value holds the db itself, so it stays hidden. */
public final class datasources$table extends AFunction {
    public Object invoke() {
        Table t = new Table();
        t.addContainerProperty("Name", String.class, null);
        t.addContainerProperty("Source", String.class, null);
        t.addContainerProperty("Value", Object.class, null);
        t.setVisibleColumns("Name", "Source");
        t.setSelectable(true);
        t.setImmediate(true);
        return t;
    }
}
