package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.ui.Button;
import com.vaadin.ui.TreeTable;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.ui.themes.BaseTheme;

/**
 * (maybe-eid db res n): the nth value of res, or, when it is an entity id of db, a link that
 * opens a window with that entity.
 */
public final class BrowseUI$maybe_eid extends AFunction {
    public static final Var datomsVar = RT.var("torvania.api", "datoms");
    public static final Var entityVar = RT.var("torvania.api", "entity");
    public static final Var loadEntityVar = RT.var("torvania.console.BrowseUI", "load-entity");
    public static final Keyword eavtKey = RT.keyword(null, "eavt");

    public Object invoke(final Object db, Object res, Object n) {
        final Object x = RT.nth(res, RT.intCast(n));
        // Any Long may be a number; it is an entity id only when db has datoms about it.
        if (!(x instanceof Long) || RT.seq(((IFn)datomsVar.getRawRoot()).invoke(db, eavtKey, x)) == null)
            return x;
        Button link = new Button(x.toString(), new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                TreeTable tree = new TreeTable();
                ((IFn)loadEntityVar.getRawRoot()).invoke(((IFn)entityVar.getRawRoot()).invoke(db, x), tree);
                Window window = new Window("Entity " + x, tree);
                window.center();
                UI.getCurrent().addWindow(window);
            }
        });
        link.setStyleName(BaseTheme.BUTTON_LINK);
        return link;
    }
}
