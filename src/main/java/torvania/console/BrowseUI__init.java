/*
 * Loads the torvania.console.BrowseUI namespace. The static block first fills every var, symbol
 * and metadata field through __init0. It then pushes per-thread namespace and loader bindings,
 * runs load, and pops those bindings even if load throws. load switches into the namespace, runs
 * its loading step and registration transaction, then gives each var its metadata followed by a
 * function instance as root. The fields are written only by __init0 and read by load, so __init0
 * must run first.
 */
package torvania.console;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * This class loads namespace torvania.console.BrowseUI on class initialization, once per class
 * loader, binding each UI helper function as the root of its var.
 */
public class BrowseUI__init {
/**
 * Resolved from clojure.core; load calls its raw root, so any thread binding of in-ns is bypassed.
 */
public static Var inNsVar;
public static AFn currentNsSymbol;
public static AFn clojureCoreSymbol;
public static Var warnOnReflectionVar;
/**
 * Each Var field is paired with the AFn metadata field after it: __init0 fills both, and load
 * attaches the map before binding the root.
 */
public static Var comboVar;
public static AFn comboMeta;
public static Var loadSchemaVar;
public static AFn loadSchemaMeta;
public static Var maybeEidVar;
public static AFn maybeEidMeta;
public static Var dsDescVar;
public static AFn dsDescMeta;
public static Var handleQueryVar;
public static AFn handleQueryMeta;
public static Var loadEntityVar;
public static AFn loadEntityMeta;
public static Var loadTxVar;
public static AFn loadTxMeta;
public static Var loadDatomsVar;
public static AFn loadDatomsMeta;
public static Var createMainLayoutVar;
public static AFn createMainLayoutMeta;
public static Var initVar;
public static AFn initMeta;
static{
	__init0();
	// Binds the current namespace and loader for this thread, using the loader of this class so
	// classes named during load come from the same loader.
	Compiler.pushNSandLoader(RT.classForName("torvania.console.BrowseUI__init").getClassLoader());
	try{
		load();
	}
	finally
		{
		// Runs even when load throws, so the bindings pushed above never stay on the thread that
		// triggered class initialization.
		Var.popThreadBindings();
		}
}

public static void load(){
	// Set before any namespace code runs, so anything reading this property during loading sees
	// it; it is JVM-wide and remains after loading.
	System.setProperty("vaadin.charts.developer.license", "YOUR_VAADIN_CHARTS_LICENSE");
	((IFn)inNsVar.getRawRoot()).invoke(currentNsSymbol);
	// Runs right after in-ns, so it executes with this namespace current.
	new BrowseUI$loading__6737__auto____664().invoke();
	// register the namespace unless this is clojure.core itself
	if (!currentNsSymbol.equals(clojureCoreSymbol)) {
		try {
			// Registration runs inside an STM transaction so it happens atomically; any exception
			// is rethrown unchecked by sneakyThrow, which fails class initialization and leaves
			// the vars below without roots.
			LockingTransaction.runInTransaction(new BrowseUI$fn__1677());
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
	// Var.set needs an existing thread binding of the var and alters only that binding, not the
	// root.
	warnOnReflectionVar.set(Boolean.TRUE);
	// Metadata is replaced before the root is bound, so once combo is callable its ComboBox tag
	// and empty arglist are already in place.
	comboVar.setMeta((IPersistentMap)comboMeta);
	comboVar.bindRoot(new BrowseUI$combo());
	loadSchemaVar.setMeta((IPersistentMap)loadSchemaMeta);
	loadSchemaVar.bindRoot(new BrowseUI$load_schema());
	maybeEidVar.setMeta((IPersistentMap)maybeEidMeta);
	maybeEidVar.bindRoot(new BrowseUI$maybe_eid());
	dsDescVar.setMeta((IPersistentMap)dsDescMeta);
	dsDescVar.bindRoot(new BrowseUI$ds_desc());
	handleQueryVar.setMeta((IPersistentMap)handleQueryMeta);
	handleQueryVar.bindRoot(new BrowseUI$handle_query());
	loadEntityVar.setMeta((IPersistentMap)loadEntityMeta);
	loadEntityVar.bindRoot(new BrowseUI$load_entity());
	loadTxVar.setMeta((IPersistentMap)loadTxMeta);
	loadTxVar.bindRoot(new BrowseUI$load_tx());
	loadDatomsVar.setMeta((IPersistentMap)loadDatomsMeta);
	loadDatomsVar.bindRoot(new BrowseUI$load_datoms());
	createMainLayoutVar.setMeta((IPersistentMap)createMainLayoutMeta);
	// Its metadata carries :private true, so other namespaces cannot refer to create-main-layout
	// by name.
	createMainLayoutVar.bindRoot(new BrowseUI$create_main_layout());
	initVar.setMeta((IPersistentMap)initMeta);
	// -init is bound last; until this line the var has no root, so a call through it during
	// loading fails.
	initVar.bindRoot(new BrowseUI$_init());
}
public static void __init0(){
	inNsVar = RT.var("clojure.core", "in-ns");
	currentNsSymbol = Symbol.intern(null,"torvania.console.BrowseUI");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
	comboVar = RT.var("torvania.console.BrowseUI", "combo");
	// RT.classForName loads the Vaadin ComboBox class here, so if that class is absent the lookup
	// throws and initialization of BrowseUI__init fails before load starts.
	comboMeta = ((AFn)RT.map(RT.keyword(null, "tag"), RT.classForName("com.vaadin.ui.ComboBox"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})), RT.keyword(null, "column"), 1));
	loadSchemaVar = RT.var("torvania.console.BrowseUI", "load-schema");
	// The tt parameter's :tag is the symbol TreeTable, not a resolved class, so no class is loaded
	// for it here, unlike the combo tag.
	loadSchemaMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"), Symbol.intern(null,"tt").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"TreeTable"))))})), RT.keyword(null, "column"), 1));
	maybeEidVar = RT.var("torvania.console.BrowseUI", "maybe-eid");
	maybeEidMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"), Symbol.intern(null,"res"), Symbol.intern(null,"n"))})), RT.keyword(null, "column"), 1));
	dsDescVar = RT.var("torvania.console.BrowseUI", "ds-desc");
	dsDescMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"data"), Symbol.intern(null,"fields"))})), RT.keyword(null, "column"), 1));
	handleQueryVar = RT.var("torvania.console.BrowseUI", "handle-query");
	// The arglist records the third parameter as a {:keys [data fields]} map, so handle-query
	// takes one map and reads its data and fields entries.
	handleQueryMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"), Symbol.intern(null,"dt").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"Table"))), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null,"data"), Symbol.intern(null,"fields"))))})), RT.keyword(null, "column"), 1));
	loadEntityVar = RT.var("torvania.console.BrowseUI", "load-entity");
	loadEntityMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"ent"), Symbol.intern(null,"et").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"TreeTable"))))})), RT.keyword(null, "column"), 1));
	loadTxVar = RT.var("torvania.console.BrowseUI", "load-tx");
	loadTxMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"), Symbol.intern(null,"dt").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"Table"))), Symbol.intern(null,"tx-data"))})), RT.keyword(null, "column"), 1));
	loadDatomsVar = RT.var("torvania.console.BrowseUI", "load-datoms");
	loadDatomsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"), Symbol.intern(null,"dt").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"Table"))), Symbol.intern(null,"datoms"))})), RT.keyword(null, "column"), 1));
	createMainLayoutVar = RT.var("torvania.console.BrowseUI", "create-main-layout");
	// Marked :private and given an empty arglist, so create-main-layout takes no arguments and is
	// visible only inside this namespace.
	createMainLayoutMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})), RT.keyword(null, "column"), 1));
	initVar = RT.var("torvania.console.BrowseUI", "-init");
	initMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"main-ui").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"UI"))), Symbol.intern(null,"request"))})), RT.keyword(null, "column"), 1));
	}
}
