/*
 * Reads the peer library's version and passes unless compare-versions ranks it below the required
 * one, printing both versions when it fails.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (check-torvania-version): true when the peer library is recent enough, else says why and false. */
public final class console$check_torvania_version extends AFunction {
    public static final Var versionVar = RT.var("torvania.api", "version");
    public static final Var requiredTorvaniaVersionVar = RT.var("torvania.console", "required-torvania-version");
    public static final Var compareVersionsVar = RT.var("torvania.console", "compare-versions");
    public static final Var printlnVar = RT.var("clojure.core", "println");

    public Object invoke() {
        // version is called on each check, while the required version is the var's root value, not
        // a function.
        Object version = ((IFn)versionVar.getRawRoot()).invoke();
        Object required = requiredTorvaniaVersionVar.getRawRoot();
        // Equal or newer passes: with 0.9 required, 0.10 compares positive and 0.9.0 compares as
        // 0.
        if (RT.intCast(((IFn)compareVersionsVar.getRawRoot()).invoke(version, required)) >= 0)
            return Boolean.TRUE;
        ((IFn)printlnVar.getRawRoot()).invoke("Torvania version " + version + " is older than the required " + required);
        return Boolean.FALSE;
    }
}
