/*
 * Defines the Clojure namespace torvania.console.queryedit when this class is initialized. The
 * static block first calls __init0 to resolve every var, symbol, keyword and metadata map into the
 * static fields, then pushes thread bindings for the class loader and runs load. load binds six
 * HTML help strings for the query editor's fields and registers the QueryEdit protocol with its
 * methods component, set-db and load. It then binds the function vars, from run-query through
 * create, and the dynamic var *query-sync*. The fields must be filled before load reads them, so
 * __init0 always runs first.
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
 * Holds the vars, symbols, keywords and constant metadata maps of the namespace
 * torvania.console.queryedit. Loading this class defines the namespace as a side effect: the static
 * block fills these fields, then runs load().
 */
public class queryedit__init {
    /**
     * Every field starts null and is assigned only in __init0. load dereferences them directly, so
     * calling load without a prior __init0 fails with a NullPointerException.
     */
    public static Var inNsVar = null;
    public static AFn nsSymbol = null;
    public static AFn clojureCoreSymbol = null;
    public static Var warnOnReflectionVar = null;
    /**
     * Each description var is paired with a metadata map. load installs the map with setMeta
     * before binding the var's root to its help text.
     */
    public static Var findDescVar = null;
    public static AFn findDescMeta = null;
    public static Var withDescVar = null;
    public static AFn withDescMeta = null;
    public static Var bindingDescVar = null;
    public static AFn bindingDescMeta = null;
    public static Var argDescVar = null;
    public static AFn argDescMeta = null;
    public static Var whereDescVar = null;
    public static AFn whereDescMeta = null;
    public static Var queryEntryDescVar = null;
    public static AFn queryEntryDescMeta = null;
    /**
     * Resolving the QueryEdit interface by name here makes class initialization depend on that
     * interface being loadable from the current class loader.
     */
    public static Object queryEditClass = null;
    public static Var alterMetaVar = null;
    public static Var queryEditVar = null;
    public static Var assocVar = null;
    public static Keyword docKeyword = null;
    public static Var assertSameProtocolVar = null;
    /**
     * Holds the protocol's three method symbols (component, set-db, load), each carrying its
     * :arglists. load hands this list to assert-same-protocol before the method vars are interned.
     */
    public static ISeq protocolSigsList = null;
    public static Var alterVarRootVar = null;
    public static Var mergeVar = null;
    /**
     * Base protocol map with :on (the interface's symbol) and :on-interface (its Class). load
     * assoc's :sigs, :var, :method-map and :method-builders onto it, then merges the result into
     * the QueryEdit var's root.
     */
    public static AFn protocolMap = null;
    public static Keyword sigsKeyword = null;
    public static AFn sigsMap = null;
    public static Keyword varKeyword = null;
    public static Keyword methodMapKeyword = null;
    public static AFn methodMapMap = null;
    public static Keyword methodBuildersKeyword = null;
    public static Var internVar = null;
    public static Var nsVar = null;
    public static Var withMetaVar = null;
    /**
     * The method-name symbol and its signature map are kept separately. load merges a {:protocol
     * QueryEdit-var} entry into the signature map and attaches the result to the symbol as
     * metadata before interning.
     */
    public static AFn loadWithMeta = null;
    public static AFn loadSigMap = null;
    public static Keyword protocolKeyword = null;
    public static AFn setDbWithMeta = null;
    public static AFn setDbSigMap = null;
    public static AFn componentWithMeta = null;
    public static AFn componentSigMap = null;
    public static Var resetMethodsVar = null;
    public static AFn queryEditSymbol = null;
    public static Var runQueryVar = null;
    public static AFn runQueryMeta = null;
    public static Var stringToValVar = null;
    public static AFn stringToValMeta = null;
    public static Var resolveSourceVar = null;
    public static AFn resolveSourceMeta = null;
    public static Var inFactoryVar = null;
    public static AFn inFactoryMeta = null;
    public static Var comboFactoryVar = null;
    public static AFn comboFactoryMeta = null;
    public static Var switchTableRowsVar = null;
    public static AFn switchTableRowsMeta = null;
    public static Var tableRowSwitcherVar = null;
    public static AFn tableRowSwitcherMeta = null;
    public static Var saveQueryVar = null;
    public static AFn saveQueryMeta = null;
    public static Var querySyncVar = null;
    public static AFn querySyncMeta = null;
    public static Var createVar = null;
    public static AFn createMeta = null;
    
    static {
        // Must precede load, because load reads the fields that this call fills.
        __init0();
        // Pushes a frame of thread bindings that includes this class's loader. The namespace's
        // functions and the protocol interface are then looked up through the same loader that
        // loaded this class.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("torvania.console.queryedit__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Pops exactly the frame pushed above. Being in finally, it also runs when load
            // throws, so the bindings never outlive initialization on this thread.
            Var.popThreadBindings();
        }
    }
    
    /**
     * The step order matters. in-ns must switch *ns* before the method vars are interned via *ns*.
     * The protocol map must be in the QueryEdit root before -reset-methods reads it. Each var gets
     * its metadata before its root value.
     */
    public static void load() {
        ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
        new queryedit$loading__6737__auto____799().invoke();
        // The transactional step runs for every namespace except clojure.core. Here the symbols
        // always differ, so it always runs.
        if(!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new queryedit$fn__801());
            } catch (Exception e) {
                // sneakyThrow rethrows a checked exception from the transaction unwrapped, so it
                // propagates out of the static initializer as is.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Var.set changes only an existing thread binding, never the root. The call works only
        // because this thread already has a binding for *warn-on-reflection* at this point, and
        // the change ends when the bindings are popped.
        warnOnReflectionVar.set(Boolean.TRUE);
        Var boundVar = findDescVar;
        boundVar.setMeta((IPersistentMap)(findDescMeta));
        // The root is an HTML fragment listing find-clause variables and aggregate forms. It is
        // plain text content, so edits only change what is displayed.
        boundVar.bindRoot("Enter 1 or more variables (e.g. <b>?name</b>) to return from query.<br><br>\nYou can also enter aggregate expressions like <b>(sum ?count)</b><br><br> Simple aggregates are:<br> <i>min, max, count, count-distinct, sum, avg, median, variance,</i> and <i>stddev</i>.<br><br>\nSome aggregates return collections, and might take arguments:<br>\n<ul>\n<li>(distinct ?xs)</li>\n<li>(min n ?xs)</li>\n<li>(max n ?xs)</li>\n<li>(rand n ?xs)</li>\n<li>(sample n ?xs)</li>\n</ul>");
        boundVar = withDescVar;
        boundVar.setMeta((IPersistentMap)(withDescMeta));
        boundVar.bindRoot("Optional. Use this with aggregates to specify vars to be kept in the aggregation set, but not returned");
        boundVar = bindingDescVar;
        boundVar.setMeta((IPersistentMap)(bindingDescMeta));
        boundVar.bindRoot("Binding names will be used within the query to refer to arguments. Provide one or more of:\n<ul>\n<li>A data source var beginning with <b>$</b></li>\n<li>A rule set named <b>%</b></li>\n<li>A variable binding pattern (see below)</li>\n</ul>\nPossible binding patterns:<br><br>\n<b>?a</b> - binds a scalar<br>\n<b>[?a ?b]</b> - binds a tuple<br>\n<b>[?a …]</b> - binds a collection<br>\n<b>[ [?a ?b ] ]</b> - binds a relation");
        boundVar = argDescVar;
        boundVar.setMeta((IPersistentMap)(argDescMeta));
        boundVar.bindRoot("Supply data sources (pick from list), or data literals in <b>edn</b> format.<br><br>\nUse <b>$</b> arg to refer to the default db.");
        boundVar = whereDescVar;
        boundVar.setMeta((IPersistentMap)(whereDescMeta));
        boundVar.bindRoot("Enter portion of where clause, one of the following:\n\n<ul>\n<li>A data source name specified in the In table - can be used in left-most position only and must start with <b>$</b></li>\n<li>A variable, e.g., <b>?a</b></li>\n<li>A constant, e.g., 43, \"New York\"</li>");
        boundVar = queryEntryDescVar;
        boundVar.setMeta((IPersistentMap)(queryEntryDescMeta));
        boundVar.bindRoot("The current query. Edit it directly or via the controls on this tab, test it, then copy it to use in a program.");
        // Runs after the help strings are bound and before the protocol is registered.
        new queryedit$fn__809().invoke();
        ((IFn)(alterMetaVar.getRawRoot())).invoke(queryEditVar, assocVar.getRawRoot(), docKeyword, null);
        // Checks the three method symbols against the QueryEdit var before the method vars below
        // are interned under those names.
        assertSameProtocolVar.invoke(queryEditVar, protocolSigsList);
        ((IFn)alterVarRootVar.getRawRoot()).invoke(queryEditVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(protocolMap, sigsKeyword, sigsMap, varKeyword, queryEditVar, methodMapKeyword, methodMapMap, methodBuildersKeyword, RT.map(((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(loadWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(loadSigMap, RT.mapUniqueKeys(protocolKeyword, queryEditVar)))), new queryedit$fn__812(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(setDbWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(setDbSigMap, RT.mapUniqueKeys(protocolKeyword, queryEditVar)))), new queryedit$fn__825(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(componentWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(componentSigMap, RT.mapUniqueKeys(protocolKeyword, queryEditVar)))), new queryedit$fn__838())));
        ((IFn)(resetMethodsVar.getRawRoot())).invoke(queryEditVar.getRawRoot());
        boundVar = runQueryVar;
        boundVar.setMeta((IPersistentMap)(runQueryMeta));
        boundVar.bindRoot(new queryedit$run_query());
        boundVar = stringToValVar;
        boundVar.setMeta((IPersistentMap)(stringToValMeta));
        boundVar.bindRoot(new queryedit$string__GT_val());
        boundVar = resolveSourceVar;
        boundVar.setMeta((IPersistentMap)(resolveSourceMeta));
        boundVar.bindRoot(new queryedit$resolve_source());
        boundVar = inFactoryVar;
        boundVar.setMeta((IPersistentMap)(inFactoryMeta));
        boundVar.bindRoot(new queryedit$in_factory());
        boundVar = comboFactoryVar;
        boundVar.setMeta((IPersistentMap)(comboFactoryMeta));
        boundVar.bindRoot(new queryedit$combo_factory());
        boundVar = switchTableRowsVar;
        boundVar.setMeta((IPersistentMap)(switchTableRowsMeta));
        boundVar.bindRoot(new queryedit$switch_table_rows());
        boundVar = tableRowSwitcherVar;
        boundVar.setMeta((IPersistentMap)(tableRowSwitcherMeta));
        boundVar.bindRoot(new queryedit$table_row_switcher());
        boundVar = saveQueryVar;
        boundVar.setMeta((IPersistentMap)(saveQueryMeta));
        boundVar.bindRoot(new queryedit$save_query());
        // setDynamic is called before the root is bound, so later binding forms on *query-sync*
        // take effect per thread. Outside any binding, readers see the null root.
        boundVar = querySyncVar;
        boundVar.setDynamic(true);
        boundVar.setMeta((IPersistentMap)(querySyncMeta));
        boundVar.bindRoot(null);
        boundVar = createVar;
        boundVar.setMeta((IPersistentMap)(createMeta));
        boundVar.bindRoot(new queryedit$create());
    }
    
    /**
     * RT.var looks up a var by namespace and name and interns it if it is absent. The vars of this
     * namespace therefore exist, unbound, before load gives them values.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "torvania.console.queryedit");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
        findDescVar = RT.var("torvania.console.queryedit", "find-desc");
        // All six description metadata maps are {:column 1}. Each is built as a separate instance
        // and attached to its own var.
        findDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        withDescVar = RT.var("torvania.console.queryedit", "with-desc");
        withDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        bindingDescVar = RT.var("torvania.console.queryedit", "binding-desc");
        bindingDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        argDescVar = RT.var("torvania.console.queryedit", "arg-desc");
        argDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        whereDescVar = RT.var("torvania.console.queryedit", "where-desc");
        whereDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        queryEntryDescVar = RT.var("torvania.console.queryedit", "query-entry-desc");
        queryEntryDescMeta = (AFn)RT.map(RT.keyword(null, "column"), 1);
        // Resolved by class name, which ties initialization to the QueryEdit interface being
        // present.
        queryEditClass = RT.classForName("torvania.console.queryedit.QueryEdit");
        alterMetaVar = RT.var("clojure.core", "alter-meta!");
        queryEditVar = RT.var("torvania.console.queryedit", "QueryEdit");
        assocVar = RT.var("clojure.core", "assoc");
        docKeyword = RT.keyword(null, "doc");
        assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
        // List order is component, set-db, load. Each symbol's :arglists gives a single arity: [_]
        // for component, [_ db] for set-db, [_ descriptor] for load.
        protocolSigsList = (ISeq)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "component").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})))), Symbol.intern(null, "set-db").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))})))), Symbol.intern(null, "load").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))})))), }));
        alterVarRootVar = RT.var("clojure.core", "alter-var-root");
        mergeVar = RT.var("clojure.core", "merge");
        protocolMap = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "torvania.console.queryedit.QueryEdit"), RT.keyword(null, "on-interface"), RT.classForName("torvania.console.queryedit.QueryEdit"));
        sigsKeyword = RT.keyword(null, "sigs");
        // Keyed by the method keyword. Each entry holds :name (the symbol with its arglists),
        // :arglists and a null :doc. These are the same three signatures as in the list above, in
        // map form for the protocol's :sigs.
        sigsMap = (AFn)RT.map(RT.keyword(null, "component"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "component").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})), RT.keyword(null, "doc"), null), RT.keyword(null, "set-db"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "set-db").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))})), RT.keyword(null, "doc"), null), RT.keyword(null, "load"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "load").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))})), RT.keyword(null, "doc"), null));
        varKeyword = RT.keyword(null, "var");
        methodMapKeyword = RT.keyword(null, "method-map");
        // Maps each method keyword to itself, so the protocol's method names and the interface's
        // method names are identical.
        methodMapMap = (AFn)RT.map(RT.keyword(null, "load"), RT.keyword(null, "load"), RT.keyword(null, "component"), RT.keyword(null, "component"), RT.keyword(null, "set-db"), RT.keyword(null, "set-db"));
        methodBuildersKeyword = RT.keyword(null, "method-builders");
        internVar = RT.var("clojure.core", "intern");
        // load reads this with get(), which returns the current thread's binding. After in-ns that
        // binding is this namespace, not the root value.
        nsVar = RT.var("clojure.core", "*ns*");
        withMetaVar = RT.var("clojure.core", "with-meta");
        // The metadata on this symbol is replaced in load by the merged signature map. Only the
        // symbol's name carries over unchanged.
        loadWithMeta = (AFn)Symbol.intern(null, "load").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))}))));
        loadSigMap = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "load").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "descriptor"))})), RT.keyword(null, "doc"), null);
        protocolKeyword = RT.keyword(null, "protocol");
        setDbWithMeta = (AFn)Symbol.intern(null, "set-db").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))}))));
        setDbSigMap = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "set-db").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db"))})), RT.keyword(null, "doc"), null);
        componentWithMeta = (AFn)Symbol.intern(null, "component").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))}))));
        componentSigMap = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "component").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})), RT.keyword(null, "doc"), null);
        resetMethodsVar = RT.var("clojure.core", "-reset-methods");
        queryEditSymbol = Symbol.intern(null, "QueryEdit");
        runQueryVar = RT.var("torvania.console.queryedit", "run-query");
        // Declares the single arity [query & args]: one query followed by any number of further
        // arguments.
        runQueryMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "query"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "column"), 1);
        stringToValVar = RT.var("torvania.console.queryedit", "string->val");
        stringToValMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})), RT.keyword(null, "column"), 1);
        resolveSourceVar = RT.var("torvania.console.queryedit", "resolve-source");
        // resolve-source takes a source-lookup function and a string, per its arglists [src-fn s].
        resolveSourceMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "src-fn"), Symbol.intern(null, "s"))})), RT.keyword(null, "column"), 1);
        inFactoryVar = RT.var("torvania.console.queryedit", "in-factory");
        // in-factory's arglists are [cont vc src-names-fn]. It takes one more argument than
        // combo-factory, which declares only [cont vc].
        inFactoryMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cont"), Symbol.intern(null, "vc"), Symbol.intern(null, "src-names-fn"))})), RT.keyword(null, "column"), 1);
        comboFactoryVar = RT.var("torvania.console.queryedit", "combo-factory");
        comboFactoryMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cont"), Symbol.intern(null, "vc"))})), RT.keyword(null, "column"), 1);
        switchTableRowsVar = RT.var("torvania.console.queryedit", "switch-table-rows");
        switchTableRowsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "src-item"), Symbol.intern(null, "dest-item"))})), RT.keyword(null, "column"), 1);
        tableRowSwitcherVar = RT.var("torvania.console.queryedit", "table-row-switcher");
        // The table parameter carries a :tag of Table. This type hint on the arglists lets calls
        // on it resolve without reflection.
        tableRowSwitcherMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "table").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Table"))), Symbol.intern(null, "dir"))})), RT.keyword(null, "column"), 1);
        saveQueryVar = RT.var("torvania.console.queryedit", "save-query");
        saveQueryMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "queries"), Symbol.intern(null, "res-fn"))})), RT.keyword(null, "column"), 1);
        querySyncVar = RT.var("torvania.console.queryedit", "*query-sync*");
        // :dynamic true in the metadata matches the setDynamic call in load. The metadata records
        // the flag, while setDynamic is what makes thread bindings effective.
        querySyncMeta = (AFn)RT.map(RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "column"), 1);
        createVar = RT.var("torvania.console.queryedit", "create");
        // create takes three functions: source names, source lookup and result handling, in the
        // order [src-names-fn src-fn result-fn].
        createMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "src-names-fn"), Symbol.intern(null, "src-fn"), Symbol.intern(null, "result-fn"))})), RT.keyword(null, "column"), 1);
    }
}
