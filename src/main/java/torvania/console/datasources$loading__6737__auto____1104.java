/*
 * Runs the namespace header for torvania.console.datasources, referring clojure.core into it while
 * Compiler.LOADER is bound to this class's loader.
 */
package torvania.console;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.console.datasources: refers clojure.core and requires nothing else. */
public final class datasources$loading__6737__auto____1104 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // The binding is pushed for this thread only and popped in finally, so even a failing
        // refer leaves Compiler.LOADER as it was.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
