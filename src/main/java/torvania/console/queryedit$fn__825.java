/*
 * Builds the dispatch function for the set-db method. It calls set_db directly on any QueryEdit.
 * For any other value, nil included, it throws IllegalArgumentException naming the class or nil.
 * The cache argument is not used.
 */
package torvania.console;

import clojure.lang.AFunction;
import torvania.console.queryedit.QueryEdit;

/** Method builder of set-db, as queryedit$fn__812 is of load. */
public final class queryedit$fn__825 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object db) {
                if (self instanceof QueryEdit)
                    return ((QueryEdit)self).set_db(db);
                throw new IllegalArgumentException("No implementation of method: :set-db of protocol: "
                        + "#'torvania.console.queryedit/QueryEdit found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
