/*
 * Builds a panel for reading one index: choosing an index refills the attribute combo with the
 * attributes that index can hold and lays out the component fields in that index's order, and Go
 * hands the datoms call for the leading filled components to datoms-fn. The current db sits in a
 * one-slot array shared by the lambdas and replaced by set-db, which also refreshes the attribute
 * list. Focus on any field moves the Enter shortcut to this panel's Go button through the
 * reference in current-enter-button.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.util.IndexedContainer;
import com.vaadin.event.FieldEvents.FocusListener;
import com.vaadin.event.FieldEvents.FocusNotifier;
import com.vaadin.event.ShortcutAction.KeyCode;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TextField;
import torvania.console.idxviewer.IdxViewer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * (create-datoms datoms-fn): an IdxViewer with an index combo, that index's components in its
 * order, and Go, which passes (datoms db index & components) of the leading components filled in
 * to datoms-fn.
 */
public final class idxviewer$create_datoms extends AFunction {
    public static final Var comboVar = RT.var("torvania.console.idxviewer", "combo");
    public static final Var makeFieldVar = RT.var("torvania.console.idxviewer", "make-field");
    public static final Var attrTypeVar = RT.var("torvania.console.idxviewer", "attr-type");
    public static final Var indexedVar = RT.var("torvania.console.idxviewer", "indexed");
    public static final Var refsVar = RT.var("torvania.console.idxviewer", "refs");
    public static final Var currentEnterButtonVar = RT.var("torvania.console.idxviewer", "current-enter-button");
    public static final Var qVar = RT.var("torvania.api", "q");
    public static final Var datomsVar = RT.var("torvania.api", "datoms");
    public static final Var derefVar = RT.var("clojure.core", "deref");
    public static final Var resetVar = RT.var("clojure.core", "reset!");
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var firstVar = RT.var("clojure.core", "first");
    public static final Keyword avetKeyword = Keyword.intern("avet");
    public static final Keyword vaetKeyword = Keyword.intern("vaet");
    public static final Object indexes = RT.vector(Keyword.intern("eavt"), Keyword.intern("aevt"), avetKeyword, vaetKeyword);
    public static final Keyword longType = Keyword.intern("db.type", "long");
    // :eavt and :aevt hold every attribute, the built-in ones too
    public static final Object attrsQuery = RT.readString(
            "[:find ?ident :where [?a :db/valueType _] [?a :db/ident ?ident]]");

    /**
     * Focus in a panel puts it in use: its Go button takes Enter from the one that had it, since
     * every attached button's shortcut is the UI's, and a hidden tab's button ignores it.
     */
    static FocusListener enterPresses(Button go) {
        // Example: focusing the Entity field here after working in the other tab takes Enter off
        // that tab's Go button, puts it on this one and records this one as current.
        return event -> {
            Object current = currentEnterButtonVar.getRawRoot();
            Button old = (Button)((IFn)derefVar.getRawRoot()).invoke(current);
            if (old != null)
                old.removeClickShortcut();
            go.setClickShortcut(KeyCode.ENTER);
            ((IFn)resetVar.getRawRoot()).invoke(current, go);
        };
    }

    /**
     * :avet lists what indexed returns and :vaet what refs returns; :eavt, :aevt or no index list
     * every attribute with a value type, sorted by ident.
     */
    static Object attrs(Object db, Object index) {
        if (index == avetKeyword)
            return ((IFn)indexedVar.getRawRoot()).invoke(db);
        if (index == vaetKeyword)
            return ((IFn)refsVar.getRawRoot()).invoke(db);
        return ((IFn)sortVar.getRawRoot()).invoke(((IFn)mapVar.getRawRoot()).invoke(firstVar.getRawRoot(),
                ((IFn)qVar.getRawRoot()).invoke(attrsQuery, db)));
    }

    public Object invoke(final Object datomsFn) {
        final IFn combo = (IFn)comboVar.getRawRoot(), makeField = (IFn)makeFieldVar.getRawRoot();
        // One-element array so the lambdas below see the db that set-db later replaces; it stays
        // null until set-db is called.
        final Object[] db = {null};
        final ComboBox index = (ComboBox)combo.invoke(), attr = (ComboBox)combo.invoke();
        index.setCaption("Index");
        index.setContainerDataSource(new IndexedContainer((Collection<?>)indexes));
        attr.setCaption("Attribute");
        // e, a, v, t: the letters of an index's name give the order of its components
        final AbstractField<?>[] parts = {(TextField)makeField.invoke("Entity", longType), attr,
                (TextField)makeField.invoke("Value", null), (TextField)makeField.invoke("Tx", longType)};
        final HorizontalLayout row = new HorizontalLayout();
        row.setSpacing(true);
        // Example: :avet reads a, v, e, t and lays out parts[1], parts[2], parts[0], parts[3],
        // that is Attribute, Value, Entity, Tx.
        final Runnable lay = () -> {
            row.removeAllComponents();
            if (index.getValue() != null)
                for (char c : ((Keyword)index.getValue()).getName().toCharArray())
                    row.addComponent(parts["eavt".indexOf(c)]);
        };
        final Runnable fillAttrs = () -> attr.setContainerDataSource(
                new IndexedContainer((Collection<?>)attrs(db[0], index.getValue())));
        final Button go = new Button("Go", event -> {
            Keyword idx = (Keyword)index.getValue();
            ArrayList<Object> components = new ArrayList<>();
            // Example: with :aevt, Attribute :person/name, Entity 42 and Value empty, components
            // are [:person/name 42]; Tx is skipped even if filled, as the loop stops at the first
            // empty field.
            for (char c : idx.getName().toCharArray()) {
                Object value = parts["eavt".indexOf(c)].getConvertedValue();
                if (value == null)
                    break;
                components.add(value);
            }
            ((IFn)datomsFn).invoke(((IFn)applyVar.getRawRoot()).invoke(datomsVar.getRawRoot(), db[0], idx, components));
        });
        final FocusListener inUse = enterPresses(go);
        index.addFocusListener(inUse);
        for (AbstractField<?> part : parts)
            ((FocusNotifier)part).addFocusListener(inUse);
        index.addValueChangeListener(event -> {
            fillAttrs.run();
            lay.run();
        });
        attr.addValueChangeListener(event -> {
            Object a = attr.getValue();
            // The new Value field is made from the chosen attribute's value type, e.g.
            // :db.type/long, or from nil when the attribute is cleared.
            TextField value = (TextField)makeField.invoke("Value", a == null ? null
                    : ((IFn)attrTypeVar.getRawRoot()).invoke(db[0], a));
            // keeps what was typed: in :vaet the value comes before the attribute
            value.setValue((String)parts[2].getValue());
            // The replacement did not exist when the listeners were added above, so it gets inUse
            // here.
            value.addFocusListener(inUse);
            parts[2] = value;
            lay.run();
        });
        final HorizontalLayout layout = new HorizontalLayout(index, row, go);
        layout.setSpacing(true);
        return new IdxViewer() {
            public Object component() {
                return layout;
            }

            public Object set_db(Object newDb) {
                // Only the attribute list is refreshed; typed components and the laid-out row stay
                // as they are.
                db[0] = newDb;
                fillAttrs.run();
                return null;
            }
        };
    }
}
