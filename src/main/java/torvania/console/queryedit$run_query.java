package torvania.console;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * (run-query query & args): {:data results :fields [find elements as strings]}; the fields are
 * what follows :find up to the next section keyword, so they name the result columns.
 */
public final class queryedit$run_query extends RestFn {
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var qVar = RT.var("torvania.api", "q");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Keyword dataKeyword = Keyword.intern(null, "data");
    public static final Keyword fieldsKeyword = Keyword.intern(null, "fields");

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object query, Object args) {
        Object data = ((IFn)applyVar.getRawRoot()).invoke(qVar.getRawRoot(), query, args);
        ArrayList<Object> fields = new ArrayList<>();
        for (ISeq s = RT.next(query); s != null && !(s.first() instanceof Keyword); s = s.next())
            fields.add(((IFn)prStrVar.getRawRoot()).invoke(s.first()));
        return RT.map(dataKeyword, data, fieldsKeyword, PersistentVector.create(fields));
    }
}
