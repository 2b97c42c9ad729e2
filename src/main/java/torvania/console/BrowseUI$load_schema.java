package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.util.HierarchicalContainer;
import com.vaadin.ui.TreeTable;

/**
 * (load-schema db tt): fills tt with a row per attribute namespace of db, holding a row per
 * attribute of that namespace with its properties.
 */
public final class BrowseUI$load_schema extends AFunction {
    public static final Var schemaVar = RT.var("torvania.console", "schema");
    public static final Keyword identKey = RT.keyword("db", "ident");
    public static final Keyword valueTypeKey = RT.keyword("db", "valueType");
    public static final Keyword cardinalityKey = RT.keyword("db", "cardinality");
    public static final Keyword uniqueKey = RT.keyword("db", "unique");
    public static final Keyword indexKey = RT.keyword("db", "index");
    public static final Keyword noHistoryKey = RT.keyword("db", "noHistory");
    public static final Keyword docKey = RT.keyword("db", "doc");

    public Object invoke(Object db, Object tt) {
        TreeTable tree = (TreeTable)tt;
        // A fresh container drops the rows of the database shown before.
        tree.setContainerDataSource(new HierarchicalContainer());
        tree.addContainerProperty("Attribute", String.class, null);
        tree.addContainerProperty("Type", String.class, null);
        tree.addContainerProperty("Cardinality", String.class, null);
        tree.addContainerProperty("Unique", String.class, null);
        tree.addContainerProperty("Indexed", Boolean.class, null);
        tree.addContainerProperty("No history", Boolean.class, null);
        tree.addContainerProperty("Doc", String.class, null);
        for (ISeq s = RT.seq(((IFn)schemaVar.getRawRoot()).invoke(db)); s != null; s = s.next()) {
            Object attr = s.first();
            Keyword ident = (Keyword)RT.get(attr, identKey);
            String ns = ident.getNamespace();
            // schema is sorted by ident, so a namespace's attributes come together.
            if (tree.getItem(ns) == null) {
                tree.addItem(new Object[] {ns, null, null, null, null, null, null}, ns);
                tree.setCollapsed(ns, false);
            }
            Object unique = RT.get(attr, uniqueKey);
            // The enum idents are shown by name: "string", "one", "identity".
            tree.addItem(new Object[] {ident.toString(), ((Keyword)RT.get(attr, valueTypeKey)).getName(),
                    ((Keyword)RT.get(attr, cardinalityKey)).getName(),
                    unique == null ? null : ((Keyword)unique).getName(), RT.get(attr, indexKey),
                    RT.get(attr, noHistoryKey), RT.get(attr, docKey)}, ident);
            tree.setParent(ident, ns);
            tree.setChildrenAllowed(ident, false);
        }
        return null;
    }
}
