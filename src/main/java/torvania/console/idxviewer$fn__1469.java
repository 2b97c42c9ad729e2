package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** defonce of the protocol var IdxViewer to {}, which load() then fills with the protocol map. */
public final class idxviewer$fn__1469 extends AFunction {
    public static final Var idxViewerVar = RT.var("torvania.console.idxviewer", "IdxViewer");

    public Object invoke() {
        if (idxViewerVar.hasRoot())
            return null;
        idxViewerVar.bindRoot(PersistentArrayMap.EMPTY);
        return idxViewerVar;
    }
}
