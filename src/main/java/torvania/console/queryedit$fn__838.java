/*
 * Builds the dispatch function for the component method. It calls component() directly on any
 * QueryEdit. For any other value, nil included, it throws IllegalArgumentException naming the
 * class or nil. The cache argument is not used.
 */
package torvania.console;

import clojure.lang.AFunction;
import torvania.console.queryedit.QueryEdit;

/** Method builder of component, as queryedit$fn__812 is of load. */
public final class queryedit$fn__838 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof QueryEdit)
                    return ((QueryEdit)self).component();
                throw new IllegalArgumentException("No implementation of method: :component of protocol: "
                        + "#'torvania.console.queryedit/QueryEdit found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
