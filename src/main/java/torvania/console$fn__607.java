package torvania;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * defonce of storage-map, the atom holding the alias to storage URI map: a reload keeps the atom
 * that is already bound, and with it the storages the running server was started with.
 */
public final class console$fn__607 extends AFunction {
    public static final Var storageMapVar = RT.var("torvania.console", "storage-map");
    public static final AFn storageMapMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
    public static final Var atomVar = RT.var("clojure.core", "atom");

    public Object invoke() {
        if (storageMapVar.hasRoot())
            return null;
        storageMapVar.setMeta((IPersistentMap)storageMapMeta);
        storageMapVar.bindRoot(((IFn)atomVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
        return storageMapVar;
    }
}
