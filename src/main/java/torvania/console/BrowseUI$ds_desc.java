package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (ds-desc data fields): "N tuples [?a ?b]", the caption of a results table. */
public final class BrowseUI$ds_desc extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object data, Object fields) {
        return RT.count(data) + " tuples [" + String.join(" ", (Iterable<CharSequence>)fields) + "]";
    }
}
