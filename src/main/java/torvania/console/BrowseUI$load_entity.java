package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.vaadin.ui.TreeTable;

/**
 * (load-entity ent et): fills et with a row per attribute of ent; a ref value's row holds the
 * attributes of the entity it names.
 */
public final class BrowseUI$load_entity extends AFunction {
    public static final Keyword idKey = RT.keyword("db", "id");

    public Object invoke(Object ent, Object et) {
        TreeTable tree = (TreeTable)et;
        tree.addContainerProperty("Attribute", Object.class, null);
        tree.addContainerProperty("Value", Object.class, null);
        for (ISeq s = RT.seq(ent); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry)s.first();
            if (addRow(tree, e, e.key(), null))
                // One level deep only: refs can lead back, and nesting on would not end.
                for (ISeq r = RT.seq(e.val()); r != null; r = r.next()) {
                    IMapEntry inner = (IMapEntry)r.first();
                    addRow(tree, inner, RT.vector(e.key(), inner.key()), e.key());
                }
        }
        return null;
    }

    /**
     * Adds the row id under parent (nil: top level) for the attribute and value of e, a ref value
     * (an entity, the one kind of value with a :db/id) shown as its id. True for a ref.
     */
    private static boolean addRow(TreeTable tree, IMapEntry e, Object id, Object parent) {
        Object ref = RT.get(e.val(), idKey);
        tree.addItem(new Object[] {e.key(), ref == null ? e.val() : ref}, id);
        tree.setParent(id, parent);
        tree.setChildrenAllowed(id, ref != null && parent == null);
        return ref != null;
    }
}
