package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Button;
import com.vaadin.ui.Table;

/**
 * (table-row-switcher table dir): the click listener of an Up (dir -1) or Down (dir 1) button: moves
 * the selected row one place that way and keeps it selected, so the next click moves it on.
 */
public final class queryedit$table_row_switcher extends AFunction {
    public static final Var switchTableRowsVar = RT.var("torvania.console.queryedit", "switch-table-rows");

    public Object invoke(final Object table, final Object dir) {
        return new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                Table t = (Table)table;
                Object src = t.getValue();
                // nil at either end, or with no row selected
                Object dest = ((Number)dir).intValue() < 0 ? t.prevItemId(src) : t.nextItemId(src);
                if (dest != null) {
                    ((IFn)switchTableRowsVar.getRawRoot()).invoke(t.getItem(src), t.getItem(dest));
                    t.select(dest);
                }
            }
        };
    }
}
