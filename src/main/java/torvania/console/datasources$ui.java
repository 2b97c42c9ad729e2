package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (ui component): the component's layout, through the protocol method ui-layout. */
public final class datasources$ui extends AFunction {
    public static final Var uiLayoutVar = RT.var("torvania.console.datasources", "ui-layout");

    public Object invoke(Object component) {
        return ((IFn)uiLayoutVar.getRawRoot()).invoke(component);
    }
}
