/*
 * Sets up the torvania.console.queryedit namespace. With Compiler.LOADER bound to this class's
 * loader, it refers clojure.core and then requires torvania.api and clojure.edn, and it returns
 * whatever require returns.
 */
package torvania.console;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.console.queryedit: refers clojure.core, requires torvania.api and clojure.edn. */
public final class queryedit$loading__6737__auto____799 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn apiSymbol = Symbol.intern(null, "torvania.api");
    public static final AFn ednSymbol = Symbol.intern(null, "clojure.edn");

    public Object invoke() {
        // The binding is thread-local, so require loads the namespaces through this class's
        // loader. The finally pops the binding even when refer or require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn)requireVar.getRawRoot()).invoke(apiSymbol, ednSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
