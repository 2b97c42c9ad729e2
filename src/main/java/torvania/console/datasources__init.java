/*
 * Loads the torvania.console.datasources namespace into the Clojure runtime as a side effect of
 * initializing this class. The static block first has __init0 fill every static field with vars,
 * symbols, keywords and metadata maps. It then runs load with namespace and class-loader bindings
 * pushed, and pops them afterwards even if loading throws. load switches into the namespace, binds
 * each function var to its function object with arglist metadata, and registers the DataSources
 * protocol with its two methods, ui-layout and sources. Because load reads the fields, __init0 has
 * to run before it, and the static block keeps that order.
 */
package torvania.console;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds only static state. The JVM runs its static block once per class loader, when the class is
 * first initialized.
 */
public class datasources__init{

/**
 * Each field is assigned once in __init0 and then only read by load. Each ...Meta map belongs to
 * the ...Var of the same prefix and supplies its :arglists and :column metadata.
 */
public static Var inNsVar;
public static AFn nsSymbol;
public static AFn clojureCoreSymbol;
public static Var warnOnReflectionVar;
public static Var itemToPairVar;
public static AFn itemToPairMeta;
public static Var tableToMapVar;
public static AFn tableToMapMeta;
public static Var addSourceVar;
public static AFn addSourceMeta;
public static Var removeSourceVar;
public static AFn removeSourceMeta;
public static Var reloadSourceVar;
public static AFn reloadSourceMeta;
public static Var tableVar;
public static AFn tableMeta;
public static Object dataSourcesClass;
public static Var alterMetaVar;
public static Var dataSourcesVar;
public static Var assocVar;
public static Keyword docKeyword;
public static Var assertSameProtocolVar;
/**
 * The protocol's method symbols, each carrying its arglists, in the form assert-same-protocol
 * expects.
 */
public static ISeq protocolForms;
public static Var alterVarRootVar;
public static Var mergeVar;
/**
 * Base protocol map: :on holds the interface name as a symbol and :on-interface holds the resolved
 * class. It is merged into the DataSources var root together with sigs, var, method-map and
 * method-builders.
 */
public static AFn protocolOpts;
public static Keyword sigsKeyword;
public static AFn sigsMap;
public static Keyword varKeyword;
public static Keyword methodMapKeyword;
public static AFn methodMapMap;
public static Keyword methodBuildersKeyword;
public static Var internVar;
public static Var nsVar;
public static Var withMetaVar;
public static AFn uiLayoutSym;
public static AFn uiLayoutSpec;
public static Keyword protocolKeyword;
public static AFn sourcesSym;
public static AFn sourcesSpec;
public static Var resetMethodsVar;
public static AFn dataSourcesSymbol;
public static Var componentVar;
public static AFn componentMeta;
public static Var uiVar;
public static AFn uiMeta;
public static Var dataSourcesFnVar;
public static AFn dataSourcesFnMeta;

/**
 * Metadata is set immediately before each root is bound. The protocol must be fully registered
 * before component, ui and data-sources are bound.
 */
public static void load()
	{
	((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
	// Runs the namespace's loading function before any var root here is bound.
	new datasources$loading__6737__auto____1104().invoke();
	// The transaction is skipped only for clojure.core itself. Since nsSymbol names this
	// namespace, the branch always runs.
	if(!nsSymbol.equals(clojureCoreSymbol))  {
		try {
			// runInTransaction runs the function inside an STM transaction and may rerun it if the
			// transaction retries.
			LockingTransaction.runInTransaction(new datasources$fn__1106());
		} catch (Exception e) {
			// sneakyThrow rethrows the exception unchanged, checked exceptions included, without
			// wrapping.
			throw clojure.lang.Util.sneakyThrow(e);
		}
	}
	// Var.set changes only a thread binding, not the root. It therefore relies on the bindings
	// pushed in the static block and is undone by popThreadBindings.
	warnOnReflectionVar.set(RT.T);
	itemToPairVar.setMeta((IPersistentMap)(itemToPairMeta));
	itemToPairVar.bindRoot(new datasources$item__GT_pair());
	tableToMapVar.setMeta((IPersistentMap)(tableToMapMeta));
	tableToMapVar.bindRoot(new datasources$table__GT_map());
	addSourceVar.setMeta((IPersistentMap)(addSourceMeta));
	addSourceVar.bindRoot(new datasources$add_source());
	removeSourceVar.setMeta((IPersistentMap)(removeSourceMeta));
	removeSourceVar.bindRoot(new datasources$remove_source());
	reloadSourceVar.setMeta((IPersistentMap)(reloadSourceMeta));
	reloadSourceVar.bindRoot(new datasources$reload_source());
	tableVar.setMeta((IPersistentMap)(tableMeta));
	tableVar.bindRoot(new datasources$table());
	new datasources$fn__1142().invoke();
	// defprotocol DataSources: clear doc, check the signatures, then register the protocol map
	((IFn)(alterMetaVar.getRawRoot())).invoke(dataSourcesVar, assocVar.getRawRoot(), docKeyword, null);
	// Checks the protocol's method symbols against vars already present before the protocol map is
	// replaced.
	assertSameProtocolVar.invoke(dataSourcesVar, protocolForms);
	((IFn)(alterVarRootVar.getRawRoot())).invoke(dataSourcesVar, mergeVar.getRawRoot(), ((IFn)(assocVar.getRawRoot())).invoke(protocolOpts, sigsKeyword, sigsMap, varKeyword, dataSourcesVar, methodMapKeyword, methodMapMap, methodBuildersKeyword, RT.map(((IFn)(internVar.getRawRoot())).invoke(nsVar.get(), ((IFn)(withMetaVar.getRawRoot())).invoke(uiLayoutSym, ((IFn)(mergeVar.getRawRoot())).invoke(uiLayoutSpec, RT.mapUniqueKeys(protocolKeyword, dataSourcesVar)))), (new datasources$fn__1145()), ((IFn)(internVar.getRawRoot())).invoke(nsVar.get(), ((IFn)(withMetaVar.getRawRoot())).invoke(sourcesSym, ((IFn)(mergeVar.getRawRoot())).invoke(sourcesSpec, RT.mapUniqueKeys(protocolKeyword, dataSourcesVar)))), (new datasources$fn__1156()))));
	((IFn)(resetMethodsVar.getRawRoot())).invoke(dataSourcesVar.getRawRoot());
	// These three functions are bound only after -reset-methods has run on the completed
	// DataSources map.
	componentVar.setMeta((IPersistentMap)(componentMeta));
	componentVar.bindRoot(new datasources$component());
	uiVar.setMeta((IPersistentMap)(uiMeta));
	uiVar.bindRoot(new datasources$ui());
	dataSourcesFnVar.setMeta((IPersistentMap)(dataSourcesFnMeta));
	dataSourcesFnVar.bindRoot(new datasources$data_sources());
	}

/**
 * Class initialization order: first build the constants, then load the namespace while bindings
 * are pushed.
 */
static
	{
	datasources__init.__init0();
	// Using this class's own loader means classes named during load resolve from the same loader
	// that loaded this one.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("torvania.console.datasources__init").getClassLoader());
	try
	{
	datasources__init.load();
	}
	finally
	{
	// The finally block pops the bindings even when load throws, so a failed load leaves no
	// namespace or loader binding on the thread.
	Var.popThreadBindings();
	}
	}

/**
 * Only looks up and builds constants and invokes no namespace function. RT.var creates a var that
 * does not exist yet, so these lookups succeed before any root is bound.
 */
public static void __init0()
	{
	inNsVar = RT.var("clojure.core", "in-ns");
	nsSymbol = Symbol.intern(null, "torvania.console.datasources");
	clojureCoreSymbol = Symbol.intern(null, "clojure.core");
	warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
	itemToPairVar = RT.var("torvania.console.datasources", "item->pair");
	// Example: item->pair gets :arglists ([item]) with item tagged Item, and :column 1.
	itemToPairMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Item"))))})), RT.keyword(null, "column"), 1);
	tableToMapVar = RT.var("torvania.console.datasources", "table->map");
	tableToMapMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "table").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Table"))))})), RT.keyword(null, "column"), 1);
	addSourceVar = RT.var("torvania.console.datasources", "add-source");
	// add-source takes a Table tagged table plus get-db-fn and get-ds-fn, matching the
	// three-symbol tuple.
	addSourceMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "table").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Table"))), Symbol.intern(null, "get-db-fn"), Symbol.intern(null, "get-ds-fn"))})), RT.keyword(null, "column"), 1);
	removeSourceVar = RT.var("torvania.console.datasources", "remove-source");
	removeSourceMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "table").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Table"))))})), RT.keyword(null, "column"), 1);
	reloadSourceVar = RT.var("torvania.console.datasources", "reload-source");
	reloadSourceMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "table").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Table"))), Symbol.intern(null, "reload-fn"))})), RT.keyword(null, "column"), 1);
	tableVar = RT.var("torvania.console.datasources", "table");
	// An empty tuple gives table the single arglist [], so it takes no arguments.
	tableMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "column"), 1);
	// Loads the DataSources interface class, and throws if the class cannot be found on this
	// loader.
	dataSourcesClass = RT.classForName("torvania.console.datasources.DataSources");
	alterMetaVar = RT.var("clojure.core", "alter-meta!");
	dataSourcesVar = RT.var("torvania.console.datasources", "DataSources");
	assocVar = RT.var("clojure.core", "assoc");
	docKeyword = RT.keyword(null, "doc");
	assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
	protocolForms = (ISeq)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "ui-layout").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), Symbol.intern(null, "sources").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))))}));
	alterVarRootVar = RT.var("clojure.core", "alter-var-root");
	mergeVar = RT.var("clojure.core", "merge");
	protocolOpts = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "torvania.console.datasources.DataSources"), RT.keyword(null, "on-interface"), RT.classForName("torvania.console.datasources.DataSources"));
	sigsKeyword = RT.keyword(null, "sigs");
	// For each method the signature map holds :name, :arglists ([this]) and :doc nil. Both methods
	// have one argument, the receiver.
	sigsMap = (AFn)RT.map(RT.keyword(null, "ui-layout"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "ui-layout").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), null), RT.keyword(null, "sources"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "sources").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), null));
	varKeyword = RT.keyword(null, "var");
	methodMapKeyword = RT.keyword(null, "method-map");
	// Each method keyword maps to itself, so protocol method names and interface method names are
	// identical.
	methodMapMap = (AFn)RT.map(RT.keyword(null, "sources"), RT.keyword(null, "sources"), RT.keyword(null, "ui-layout"), RT.keyword(null, "ui-layout"));
	methodBuildersKeyword = RT.keyword(null, "method-builders");
	internVar = RT.var("clojure.core", "intern");
	nsVar = RT.var("clojure.core", "*ns*");
	withMetaVar = RT.var("clojure.core", "with-meta");
	// This symbol and uiLayoutSpec are passed to intern through with-meta after :protocol
	// DataSources is merged in, so the ui-layout var records the protocol that owns it.
	uiLayoutSym = (AFn)Symbol.intern(null, "ui-layout").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));
	uiLayoutSpec = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "ui-layout").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), null);
	protocolKeyword = RT.keyword(null, "protocol");
	sourcesSym = (AFn)Symbol.intern(null, "sources").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));
	sourcesSpec = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "sources").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), null);
	// -reset-methods rebuilds the dispatch functions of the protocol's method vars from the merged
	// map.
	resetMethodsVar = RT.var("clojure.core", "-reset-methods");
	dataSourcesSymbol = Symbol.intern(null, "DataSources");
	componentVar = RT.var("torvania.console.datasources", "component");
	// component takes three function arguments, get-db-fn, get-ds-fn and reload-fn.
	componentMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "get-db-fn"), Symbol.intern(null, "get-ds-fn"), Symbol.intern(null, "reload-fn"))})), RT.keyword(null, "column"), 1);
	uiVar = RT.var("torvania.console.datasources", "ui");
	// ui and data-sources share one arglist, a single component argument.
	uiMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "component"))})), RT.keyword(null, "column"), 1);
	dataSourcesFnVar = RT.var("torvania.console.datasources", "data-sources");
	dataSourcesFnMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "component"))})), RT.keyword(null, "column"), 1);
	}
}
