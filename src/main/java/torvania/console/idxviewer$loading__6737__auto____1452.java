package torvania.console;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.console.idxviewer: refers clojure.core and requires torvania.api, with
 * this class's loader as Compiler.LOADER so that torvania.api loads from the same class path.
 */
public final class idxviewer$loading__6737__auto____1452 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn apiSymbol = Symbol.intern(null, "torvania.api");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn)requireVar.getRawRoot()).invoke(apiSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
