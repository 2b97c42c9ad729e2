/*
 * Replaces the whole map held by the storage-map atom and returns the new map; start calls it with
 * the storages left after filtering.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (set-storage-map alias-uri-map): replaces the alias to storage URI map. */
public final class console$set_storage_map extends AFunction {
    public static final Var resetVar = RT.var("clojure.core", "reset!");
    public static final Var storageMapVar = RT.var("torvania.console", "storage-map");

    public Object invoke(Object aliasUriMap) {
        return ((IFn)resetVar.getRawRoot()).invoke(storageMapVar.getRawRoot(), aliasUriMap);
    }
}
