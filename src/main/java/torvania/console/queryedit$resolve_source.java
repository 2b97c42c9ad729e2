package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (resolve-source src-fn s): a data source name ($...) through src-fn, anything else as EDN. */
public final class queryedit$resolve_source extends AFunction {
    public static final Var stringToValVar = RT.var("torvania.console.queryedit", "string->val");

    public Object invoke(Object srcFn, Object s) {
        // An In row whose Arg was never filled holds nil, which reads as nil.
        if (s != null && ((String)s).startsWith("$"))
            return ((IFn)srcFn).invoke(s);
        return ((IFn)stringToValVar.getRawRoot()).invoke(s);
    }
}
