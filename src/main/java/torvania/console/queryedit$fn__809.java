package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** defonce of the protocol var QueryEdit to {}, which load() then fills with the protocol map. */
public final class queryedit$fn__809 extends AFunction {
    public static final Var queryEditVar = RT.var("torvania.console.queryedit", "QueryEdit");

    public Object invoke() {
        if (queryEditVar.hasRoot())
            return null;
        queryEditVar.bindRoot(PersistentArrayMap.EMPTY);
        return queryEditVar;
    }
}
