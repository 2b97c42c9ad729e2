/*
 * Adds the symbol torvania.console.idxviewer to the set held by the *loaded-libs* ref, using
 * commute with conj. commute needs a running transaction. conj on a set that already holds the
 * symbol changes nothing, so loading again adds no duplicate.
 */
package torvania.console;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Records torvania.console.idxviewer in *loaded-libs*, inside load()'s transaction. */
public final class idxviewer$fn__1454 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final AFn nsSymbol = Symbol.intern(null, "torvania.console.idxviewer");

    public Object invoke() {
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), nsSymbol);
    }
}
