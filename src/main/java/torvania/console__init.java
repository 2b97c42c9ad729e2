/*
 * Loads the torvania.console namespace. The static block fills the static fields through __init0,
 * pushes per-thread namespace and loader bindings, runs load and pops the bindings in a finally
 * block. load switches into the namespace, runs its loading step and a registration transaction,
 * and binds the required version string. It then runs one further form and gives each var its
 * metadata and root, ending with -main. The fields are written only by __init0 and read by load,
 * so the order in the static block must stay as it is.
 */
package torvania;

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
 * This class loads namespace torvania.console when it is initialized, which the JVM does once per
 * class loader. Every var is interned by its full name, so binding roots does not depend on the
 * current namespace.
 */
public class console__init {
/**
 * Held so load can call the root function of in-ns directly through getRawRoot.
 */
public static Var inNsVar;
public static AFn currentNsSymbol;
public static AFn clojureCoreSymbol;
/**
 * Holds the version string bound by load; its metadata has no arglists because it is a value, not
 * a function.
 */
public static Var requiredTorvaniaVersionVar;
public static AFn requiredTorvaniaVersionMeta;
public static Var setStorageMapVar;
public static AFn setStorageMapMeta;
public static Var dbNameWithSlashVar;
public static AFn dbNameWithSlashMeta;
public static Var dbUriVar;
public static AFn dbUriMeta;
public static Var connVar;
public static AFn connMeta;
public static Var dbVar;
public static AFn dbMeta;
public static Var catalogVar;
public static AFn catalogMeta;
public static Var noHistoryVar;
public static AFn noHistoryMeta;
public static Var schemaVar;
public static AFn schemaMeta;
public static Var removeUnsupportedStoragesVar;
public static AFn removeUnsupportedStoragesMeta;
/**
 * The root starts as null and is tagged with the Jetty Server class; nothing in this class assigns
 * a server to it.
 */
public static Var serverVar;
public static AFn serverMeta;
public static Var startVar;
public static AFn startMeta;
public static Var restartVar;
public static AFn restartMeta;
public static Var getResourceLocationVar;
public static AFn getResourceLocationMeta;
public static Var compareVersionsVar;
public static AFn compareVersionsMeta;
public static Var checkTorvaniaVersionVar;
public static AFn checkTorvaniaVersionMeta;
public static Var mainVar;
public static AFn mainMeta;
static{
	__init0();
	// Uses this class's own loader, so classes named during load come from the loader that
	// initialized it.
	Compiler.pushNSandLoader(RT.classForName("torvania.console__init").getClassLoader());
	try{
		load();
	}
	finally
		{
		// Runs even if load throws, so the thread that caused class initialization gets its
		// previous bindings back.
		Var.popThreadBindings();
		}
}

public static void load(){
	((IFn)inNsVar.getRawRoot()).invoke(currentNsSymbol);
	// Runs right after in-ns, so it executes with torvania.console current.
	new console$loading__6737__auto____271().invoke();
	// register the namespace unless this is clojure.core itself
	if (!currentNsSymbol.equals(clojureCoreSymbol)) {
		try {
			// Registration runs in an STM transaction; any exception is rethrown unchecked, which
			// fails class initialization and leaves every later var without its root.
			LockingTransaction.runInTransaction(new console$fn__605());
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
	requiredTorvaniaVersionVar.setMeta((IPersistentMap)requiredTorvaniaVersionMeta);
	// Bound before console$fn__607 runs, so that form can read the required version; this root is
	// a plain string, unlike the function roots below.
	requiredTorvaniaVersionVar.bindRoot("0.9.6045");
	// Runs between the version binding and the function definitions, so it sees
	// required-torvania-version but none of the functions bound after it.
	new console$fn__607().invoke();
	setStorageMapVar.setMeta((IPersistentMap)setStorageMapMeta);
	// setMeta replaces the var's whole metadata map, so the arglists and column given here
	// override any earlier metadata on the var.
	setStorageMapVar.bindRoot(new console$set_storage_map());
	dbNameWithSlashVar.setMeta((IPersistentMap)dbNameWithSlashMeta);
	// Its metadata marks db-name-with-slash :private, so only code in torvania.console can refer
	// to it by name.
	dbNameWithSlashVar.bindRoot(new console$db_name_with_slash());
	dbUriVar.setMeta((IPersistentMap)dbUriMeta);
	dbUriVar.bindRoot(new console$db_uri());
	connVar.setMeta((IPersistentMap)connMeta);
	connVar.bindRoot(new console$conn());
	dbVar.setMeta((IPersistentMap)dbMeta);
	dbVar.bindRoot(new console$db());
	catalogVar.setMeta((IPersistentMap)catalogMeta);
	catalogVar.bindRoot(new console$catalog());
	noHistoryVar.setMeta((IPersistentMap)noHistoryMeta);
	noHistoryVar.bindRoot(new console$no_history());
	schemaVar.setMeta((IPersistentMap)schemaMeta);
	schemaVar.bindRoot(new console$schema());
	removeUnsupportedStoragesVar.setMeta((IPersistentMap)removeUnsupportedStoragesMeta);
	removeUnsupportedStoragesVar.bindRoot(new console$remove_unsupported_storages());
	serverVar.setMeta((IPersistentMap)serverMeta);
	// Binding null gives the var a root, so reading server yields null rather than an unbound-var
	// object.
	serverVar.bindRoot(null);
	startVar.setMeta((IPersistentMap)startMeta);
	startVar.bindRoot(new console$start());
	restartVar.setMeta((IPersistentMap)restartMeta);
	restartVar.bindRoot(new console$restart());
	getResourceLocationVar.setMeta((IPersistentMap)getResourceLocationMeta);
	getResourceLocationVar.bindRoot(new console$get_resource_location());
	compareVersionsVar.setMeta((IPersistentMap)compareVersionsMeta);
	compareVersionsVar.bindRoot(new console$compare_versions());
	checkTorvaniaVersionVar.setMeta((IPersistentMap)checkTorvaniaVersionMeta);
	checkTorvaniaVersionVar.bindRoot(new console$check_torvania_version());
	mainVar.setMeta((IPersistentMap)mainMeta);
	// -main is bound last; if any earlier step throws, it is left without a root.
	mainVar.bindRoot(new console$_main());
}
public static void __init0(){
	// This is resolved from clojure.core, not this namespace. load calls it first, so the current
	// namespace is torvania.console for the code that follows.
	inNsVar = RT.var("clojure.core", "in-ns");
	currentNsSymbol = Symbol.intern(null,"torvania.console");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	requiredTorvaniaVersionVar = RT.var("torvania.console", "required-torvania-version");
	// Only :column is recorded, so this var carries no arglists or tag.
	requiredTorvaniaVersionMeta = ((AFn)RT.map(RT.keyword(null, "column"), 1));
	setStorageMapVar = RT.var("torvania.console", "set-storage-map");
	setStorageMapMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"alias-uri-map"))})), RT.keyword(null, "column"), 1));
	dbNameWithSlashVar = RT.var("torvania.console", "db-name-with-slash");
	dbNameWithSlashMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"uri"), Symbol.intern(null,"qidx"), Symbol.intern(null,"dbname"))})), RT.keyword(null, "column"), 1));
	dbUriVar = RT.var("torvania.console", "db-uri");
	dbUriMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"storage"), Symbol.intern(null,"dbname"))})), RT.keyword(null, "column"), 1));
	connVar = RT.var("torvania.console", "conn");
	connMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"storage"), Symbol.intern(null,"dbname"))})), RT.keyword(null, "column"), 1));
	dbVar = RT.var("torvania.console", "db");
	dbMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"storage"), Symbol.intern(null,"dbname"))})), RT.keyword(null, "column"), 1));
	catalogVar = RT.var("torvania.console", "catalog");
	catalogMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"storage"))})), RT.keyword(null, "column"), 1));
	noHistoryVar = RT.var("torvania.console", "no-history");
	noHistoryMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"))})), RT.keyword(null, "column"), 1));
	schemaVar = RT.var("torvania.console", "schema");
	schemaMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"db"))})), RT.keyword(null, "column"), 1));
	removeUnsupportedStoragesVar = RT.var("torvania.console", "remove-unsupported-storages");
	removeUnsupportedStoragesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"storage-map"))})), RT.keyword(null, "column"), 1));
	serverVar = RT.var("torvania.console", "server");
	// RT.classForName loads Jetty's Server class while the fields are filled, so if Jetty is
	// missing from the class path, initialization fails before load starts.
	serverMeta = ((AFn)RT.map(RT.keyword(null, "tag"), RT.classForName("org.eclipse.jetty.server.Server"), RT.keyword(null, "column"), 1));
	startVar = RT.var("torvania.console", "start");
	// start records four parameters (port, storage-map, descriptor, resource-base), while restart
	// below records only the first two.
	startMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"port"), Symbol.intern(null,"storage-map"), Symbol.intern(null,"descriptor"), Symbol.intern(null,"resource-base"))})), RT.keyword(null, "column"), 1));
	restartVar = RT.var("torvania.console", "restart");
	restartMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"port"), Symbol.intern(null,"storage-map"))})), RT.keyword(null, "column"), 1));
	getResourceLocationVar = RT.var("torvania.console", "get-resource-location");
	getResourceLocationMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"res"))})), RT.keyword(null, "column"), 1));
	compareVersionsVar = RT.var("torvania.console", "compare-versions");
	compareVersionsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"detected-version"), Symbol.intern(null,"required-version"))})), RT.keyword(null, "column"), 1));
	checkTorvaniaVersionVar = RT.var("torvania.console", "check-torvania-version");
	checkTorvaniaVersionMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})), RT.keyword(null, "column"), 1));
	mainVar = RT.var("torvania.console", "-main");
	// The & symbol in the tuple marks args as a rest parameter, so -main accepts any number of
	// arguments.
	mainMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null,"&"), Symbol.intern(null,"args"))})), RT.keyword(null, "column"), 1));
	}
}
