package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.Container;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.Field;
import com.vaadin.ui.TableFieldFactory;

import java.util.Collection;

/**
 * (in-factory cont vc src-names-fn): the In table's field factory: Binding cells as combo-factory
 * makes them, Arg cells a ComboBox of (src-names-fn) that takes typed EDN literals too.
 */
public final class queryedit$in_factory extends AFunction {
    public static final Var comboFactoryVar = RT.var("torvania.console.queryedit", "combo-factory");
    public static final Var bindingDescVar = RT.var("torvania.console.queryedit", "binding-desc");
    public static final Var argDescVar = RT.var("torvania.console.queryedit", "arg-desc");

    public Object invoke(Object cont, Object vc, final Object srcNamesFn) {
        final TableFieldFactory bindings = (TableFieldFactory)((IFn)comboFactoryVar.getRawRoot()).invoke(cont, vc);
        return new TableFieldFactory() {
            public Field<?> createField(Container container, Object itemId, Object propertyId, Component uiContext) {
                if (!"Arg".equals(propertyId)) {
                    ComboBox binding = (ComboBox)bindings.createField(container, itemId, propertyId, uiContext);
                    binding.setDescription((String)bindingDescVar.getRawRoot());
                    return binding;
                }
                // Asked afresh for each cell, so sources added since show up.
                ComboBox arg = new ComboBox(null, (Collection<?>)((IFn)srcNamesFn).invoke());
                arg.setNewItemsAllowed(true);
                arg.setImmediate(true);
                // A combo shows only a value among its items: a typed literal must be one. A new
                // row's Arg is still nil, which no container takes as an item.
                Object value = container.getContainerProperty(itemId, propertyId).getValue();
                if (value != null)
                    arg.addItem(value);
                arg.setDescription((String)argDescVar.getRawRoot());
                return arg;
            }
        };
    }
}
