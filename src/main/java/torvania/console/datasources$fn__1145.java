package torvania.console;

import clojure.lang.AFunction;
import torvania.console.datasources.DataSources;

/**
 * Method builder of ui-layout: -reset-methods calls it with the method cache and binds what it
 * returns as the root of the var ui-layout.
 */
public final class datasources$fn__1145 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof DataSources)
                    return ((DataSources)self).ui_layout();
                throw new IllegalArgumentException("No implementation of method: :ui-layout of protocol: "
                        + "#'torvania.console.datasources/DataSources found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
