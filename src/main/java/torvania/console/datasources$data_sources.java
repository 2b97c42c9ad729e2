package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (data-sources component): {name value} of the sources, through the protocol method sources. */
public final class datasources$data_sources extends AFunction {
    public static final Var sourcesVar = RT.var("torvania.console.datasources", "sources");

    public Object invoke(Object component) {
        return ((IFn)sourcesVar.getRawRoot()).invoke(component);
    }
}
