package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.vaadin.ui.ComboBox;

/** (save-query queries res-fn): adds the query text (res-fn) to the saved queries and selects it. */
public final class queryedit$save_query extends AFunction {
    public Object invoke(Object queries, Object resFn) {
        Object query = ((IFn)resFn).invoke();
        ((ComboBox)queries).addItem(query);
        ((ComboBox)queries).select(query);
        return query;
    }
}
