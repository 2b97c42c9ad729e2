package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.Field;
import com.vaadin.ui.TableFieldFactory;

/**
 * (combo-factory cont vc): the field factory of an editable query table: each cell a ComboBox
 * suggesting the items of cont, taking typed values (added to cont) and calling the listener vc.
 */
public final class queryedit$combo_factory extends AFunction {
    public Object invoke(final Object cont, final Object vc) {
        return new TableFieldFactory() {
            public Field<?> createField(Container container, Object itemId, Object propertyId, Component uiContext) {
                ComboBox combo = new ComboBox(null, (Container)cont);
                combo.setNewItemsAllowed(true);
                combo.setImmediate(true);
                combo.addValueChangeListener((Property.ValueChangeListener)vc);
                return combo;
            }
        };
    }
}
