package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (indexed db): the sorted idents of the attributes in :avet, those indexed or unique. */
public final class idxviewer$indexed extends AFunction {
    public static final Var qVar = RT.var("torvania.api", "q");
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var distinctVar = RT.var("clojure.core", "distinct");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var firstVar = RT.var("clojure.core", "first");
    public static final Var concatVar = RT.var("clojure.core", "concat");
    // q has no rules, so no "or": one query each, and distinct for an attribute that is both
    public static final Object indexQuery = RT.readString(
            "[:find ?ident :where [?a :db/index true] [?a :db/ident ?ident]]");
    public static final Object uniqueQuery = RT.readString(
            "[:find ?ident :where [?a :db/unique _] [?a :db/ident ?ident]]");

    public Object invoke(Object db) {
        IFn q = (IFn)qVar.getRawRoot();
        return ((IFn)sortVar.getRawRoot()).invoke(((IFn)distinctVar.getRawRoot()).invoke(
                ((IFn)mapVar.getRawRoot()).invoke(firstVar.getRawRoot(),
                        ((IFn)concatVar.getRawRoot()).invoke(q.invoke(indexQuery, db), q.invoke(uniqueQuery, db)))));
    }
}
