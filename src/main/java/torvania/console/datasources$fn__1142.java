package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** defonce of the protocol var DataSources to {}, which load() then fills with the protocol map. */
public final class datasources$fn__1142 extends AFunction {
    public static final Var dataSourcesVar = RT.var("torvania.console.datasources", "DataSources");

    public Object invoke() {
        if (dataSourcesVar.hasRoot())
            return null;
        dataSourcesVar.bindRoot(PersistentArrayMap.EMPTY);
        return dataSourcesVar;
    }
}
