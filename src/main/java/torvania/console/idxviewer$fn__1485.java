/*
 * Builds the dispatch function for the component method. It calls component() directly on any
 * IdxViewer. For any other value, nil included, it throws IllegalArgumentException naming the
 * class or nil. The cache argument is not used.
 */
package torvania.console;

import clojure.lang.AFunction;
import torvania.console.idxviewer.IdxViewer;

/** Method builder of component, as idxviewer$fn__1472 is of set-db. */
public final class idxviewer$fn__1485 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof IdxViewer)
                    return ((IdxViewer)self).component();
                throw new IllegalArgumentException("No implementation of method: :component of protocol: "
                        + "#'torvania.console.idxviewer/IdxViewer found for class: "
                        + (self == null ? "nil" : self.getClass().getName()));
            }
        };
    }
}
