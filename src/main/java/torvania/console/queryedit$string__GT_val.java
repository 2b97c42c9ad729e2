package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (string->val s): the EDN value of s; nil when blank, as an empty table cell means no value. */
public final class queryedit$string__GT_val extends AFunction {
    public static final Var readStringVar = RT.var("clojure.edn", "read-string");

    public Object invoke(Object s) {
        if (s == null || ((String)s).trim().isEmpty())
            return null;
        return ((IFn)readStringVar.getRawRoot()).invoke(s);
    }
}
