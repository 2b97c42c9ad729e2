package torvania.console;

import clojure.lang.AFunction;
import torvania.console.idxviewer.IdxViewer;

/**
 * Method builder of set-db: -reset-methods calls it with the method cache and binds what it
 * returns as the root of the var set-db.
 */
public final class idxviewer$fn__1472 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object db) {
                if (self instanceof IdxViewer)
                    return ((IdxViewer)self).set_db(db);
                throw new IllegalArgumentException("No implementation of method: :set-db of protocol: "
                        + "#'torvania.console.idxviewer/IdxViewer found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
