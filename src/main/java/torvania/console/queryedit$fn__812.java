package torvania.console;

import clojure.lang.AFunction;
import torvania.console.queryedit.QueryEdit;

/**
 * Method builder of load: -reset-methods calls it with the method cache and binds what it returns
 * as the root of the var load.
 */
public final class queryedit$fn__812 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object descriptor) {
                if (self instanceof QueryEdit)
                    return ((QueryEdit)self).load(descriptor);
                throw new IllegalArgumentException("No implementation of method: :load of protocol: "
                        + "#'torvania.console.queryedit/QueryEdit found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
