/*
 * Returns the dispatch function for sources: it calls sources() on any DataSources object and
 * throws IllegalArgumentException naming the class, or nil, for anything else, so a missing
 * implementation fails at the call.
 */
package torvania.console;

import clojure.lang.AFunction;
import torvania.console.datasources.DataSources;

/** Method builder of sources, as datasources$fn__1145 is of ui-layout. */
public final class datasources$fn__1156 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof DataSources)
                    return ((DataSources)self).sources();
                throw new IllegalArgumentException("No implementation of method: :sources of protocol: "
                        + "#'torvania.console.datasources/DataSources found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
