package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.util.IndexedContainer;
import com.vaadin.ui.Component;
import com.vaadin.ui.Label;
import com.vaadin.ui.Table;

/**
 * (handle-query db dt {:keys [data fields]}): fills dt with a column per field and a row per
 * tuple of data, entity ids of db as links, and captions it with ds-desc.
 */
public final class BrowseUI$handle_query extends AFunction {
    public static final Keyword dataKey = RT.keyword(null, "data");
    public static final Keyword fieldsKey = RT.keyword(null, "fields");
    public static final Var maybeEidVar = RT.var("torvania.console.BrowseUI", "maybe-eid");
    public static final Var dsDescVar = RT.var("torvania.console.BrowseUI", "ds-desc");
    public static final Var strVar = RT.var("clojure.core", "str");

    public Object invoke(Object db, Object dt, Object result) {
        Table table = (Table)dt;
        Object data = RT.get(result, dataKey);
        Object fields = RT.get(result, fieldsKey);
        // A fresh container: each result brings its own columns.
        table.setContainerDataSource(new IndexedContainer());
        // Table renders a cell as a component only in a column of a Component type, so the links
        // need one, and the other values go in Labels.
        for (ISeq s = RT.seq(fields); s != null; s = s.next())
            table.addContainerProperty(s.first(), Component.class, null);
        int row = 0;
        for (ISeq s = RT.seq(data); s != null; s = s.next(), row++) {
            Object[] cells = new Object[RT.count(fields)];
            for (int n = 0; n < cells.length; n++) {
                Object cell = ((IFn)maybeEidVar.getRawRoot()).invoke(db, s.first(), n);
                cells[n] = cell instanceof Component ? cell : new Label((String)((IFn)strVar.getRawRoot()).invoke(cell));
            }
            table.addItem(cells, row);
        }
        table.setCaption((String)((IFn)dsDescVar.getRawRoot()).invoke(data, fields));
        return null;
    }
}
