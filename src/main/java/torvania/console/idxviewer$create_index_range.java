/*
 * Builds an index-range viewer: a combo of indexed attributes, Start and End text fields typed for
 * the chosen attribute, and a Go button that calls index-range on the current db and hands the
 * result to datoms-fn. The db lives in a one-slot array shared by the listeners and the returned
 * IdxViewer. Until set_db runs, the combo is empty and Go passes a nil db. Choosing an attribute
 * rebuilds both fields for that attribute's type.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.util.IndexedContainer;
import com.vaadin.event.FieldEvents.FocusListener;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TextField;
import torvania.console.idxviewer.IdxViewer;

import java.util.Collection;

/**
 * (create-index-range datoms-fn): an IdxViewer with an attribute combo (the indexed ones), Start
 * and End fields of its type, and Go, which passes (index-range db attr start end) to datoms-fn.
 */
public final class idxviewer$create_index_range extends AFunction {
    public static final Var comboVar = RT.var("torvania.console.idxviewer", "combo");
    public static final Var makeFieldVar = RT.var("torvania.console.idxviewer", "make-field");
    public static final Var attrTypeVar = RT.var("torvania.console.idxviewer", "attr-type");
    public static final Var indexedVar = RT.var("torvania.console.idxviewer", "indexed");
    public static final Var indexRangeVar = RT.var("torvania.api", "index-range");
    public static final String[] captions = {"Start", "End"};

    public Object invoke(final Object datomsFn) {
        final IFn makeField = (IFn)makeFieldVar.getRawRoot();
        // A one-element array, so that set_db can replace the db that the Go and combo listeners
        // read later.
        final Object[] db = {null};
        final ComboBox attr = (ComboBox)((IFn)comboVar.getRawRoot()).invoke();
        attr.setCaption("Attribute");
        // This is also an array: the combo listener swaps in new fields, and Go reads whichever
        // fields are current, not the ones made here.
        final TextField[] ends = {(TextField)makeField.invoke(captions[0], null), (TextField)makeField.invoke(captions[1], null)};
        final Button go = new Button("Go", event -> ((IFn)datomsFn).invoke(((IFn)indexRangeVar.getRawRoot()).invoke(
                db[0], attr.getValue(), ends[0].getConvertedValue(), ends[1].getConvertedValue())));
        final HorizontalLayout layout = new HorizontalLayout(attr, ends[0], ends[1], go);
        layout.setSpacing(true);
        final FocusListener inUse = idxviewer$create_datoms.enterPresses(go);
        attr.addFocusListener(inUse);
        ends[0].addFocusListener(inUse);
        ends[1].addFocusListener(inUse);
        attr.addValueChangeListener(event -> {
            Object a = attr.getValue();
            // A cleared combo gives a nil type. If the attribute's type is :db.type/string,
            // make-field builds fields that keep the text as typed; any other type reads the text
            // as EDN.
            Object type = a == null ? null : ((IFn)attrTypeVar.getRawRoot()).invoke(db[0], a);
            for (int i = 0; i < ends.length; i++) {
                // The new fields replace the old ones in place, so any typed text is lost. The
                // focus listener has to be added again because it was attached to the old fields.
                TextField end = (TextField)makeField.invoke(captions[i], type);
                end.addFocusListener(inUse);
                layout.replaceComponent(ends[i], end);
                ends[i] = end;
            }
        });
        return new IdxViewer() {
            public Object component() {
                return layout;
            }

            public Object set_db(Object newDb) {
                db[0] = newDb;
                // Each new db reloads the attribute list from indexed, replacing the combo's whole
                // container.
                attr.setContainerDataSource(new IndexedContainer((Collection<?>)((IFn)indexedVar.getRawRoot()).invoke(newDb)));
                return null;
            }
        };
    }
}
