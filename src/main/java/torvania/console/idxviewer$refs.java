package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (refs db): the sorted idents of the ref attributes, whose values :vaet indexes. */
public final class idxviewer$refs extends AFunction {
    public static final Var qVar = RT.var("torvania.api", "q");
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var firstVar = RT.var("clojure.core", "first");
    // :db/valueType is a ref attribute: its value is the type's entity, joined to its ident
    public static final Object refsQuery = RT.readString(
            "[:find ?ident :where [?a :db/valueType ?t] [?t :db/ident :db.type/ref] [?a :db/ident ?ident]]");

    public Object invoke(Object db) {
        return ((IFn)sortVar.getRawRoot()).invoke(((IFn)mapVar.getRawRoot()).invoke(firstVar.getRawRoot(),
                ((IFn)qVar.getRawRoot()).invoke(refsQuery, db)));
    }
}
