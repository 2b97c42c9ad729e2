/*
 * Sets the UI's content to a freshly built main layout and titles the browser page.
 */
package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;

/** (-init main-ui request): BrowseUI.init hands off here; the request is not needed. */
public final class BrowseUI$_init extends AFunction {
    public static final Var createMainLayoutVar = RT.var("torvania.console.BrowseUI", "create-main-layout");

    public Object invoke(Object mainUi, Object request) {
        UI ui = (UI)mainUi;
        // Each call builds a new layout with its own combos and database atom, so separate UIs do
        // not share a chosen database.
        ui.setContent((Component)((IFn)createMainLayoutVar.getRawRoot()).invoke());
        ui.getPage().setTitle("Torvania Console");
        return null;
    }
}
