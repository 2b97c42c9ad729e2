package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (attr-type db attr): the ident of the attribute's value type, e.g. :db.type/long. */
public final class idxviewer$attr_type extends AFunction {
    public static final Var entityVar = RT.var("torvania.api", "entity");
    public static final Keyword valueTypeKeyword = Keyword.intern("db", "valueType");
    public static final Keyword identKeyword = Keyword.intern("db", "ident");

    public Object invoke(Object db, Object attr) {
        // through entity the value type is itself an entity
        return identKeyword.invoke(valueTypeKeyword.invoke(((IFn)entityVar.getRawRoot()).invoke(db, attr)));
    }
}
