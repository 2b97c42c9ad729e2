package torvania.console;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.console.BrowseUI: refers clojure.core and requires the namespaces whose
 * functions the UI joins, with this class's loader as Compiler.LOADER so that they load from the
 * same class path.
 */
public final class BrowseUI$loading__6737__auto____664 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn consoleSymbol = Symbol.intern(null, "torvania.console");
    public static final AFn datasourcesSymbol = Symbol.intern(null, "torvania.console.datasources");
    public static final AFn idxviewerSymbol = Symbol.intern(null, "torvania.console.idxviewer");
    public static final AFn queryeditSymbol = Symbol.intern(null, "torvania.console.queryedit");
    public static final AFn apiSymbol = Symbol.intern(null, "torvania.api");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn)requireVar.getRawRoot()).invoke(consoleSymbol, datasourcesSymbol, idxviewerSymbol,
                    queryeditSymbol, apiSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
