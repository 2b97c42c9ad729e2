package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (remove-unsupported-storages storage-map): the aliases whose URI the console can open, printing
 * each one dropped: only torvania: storages, and no torvania:mem: ones, whose memory belongs to
 * another process.
 */
public final class console$remove_unsupported_storages extends AFunction {
    public static final Var printlnVar = RT.var("clojure.core", "println");

    public Object invoke(Object storageMap) {
        Object kept = storageMap;
        for (ISeq s = RT.seq(storageMap); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry)s.first();
            String uri = (String)e.val();
            String why = !uri.startsWith("torvania:") ? "not a torvania: URI"
                    : uri.startsWith("torvania:mem:") ? "in-memory storages are not shared with other processes"
                    : null;
            if (why != null) {
                ((IFn)printlnVar.getRawRoot()).invoke("Dropping storage " + e.key() + " " + uri + ": " + why);
                kept = RT.dissoc(kept, e.key());
            }
        }
        return kept;
    }
}
