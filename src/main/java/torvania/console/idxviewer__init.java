/*
 * Defines the Clojure namespace torvania.console.idxviewer when the class is initialised: the
 * static block first runs __init0, which interns the vars used here and builds the metadata maps
 * and protocol description as constants, then runs load under a pushed binding frame. load
 * switches *ns* to the namespace, gives current-enter-button, combo, refs, indexed, attr-type,
 * make-field, create-datoms, create-index-range and create their metadata and then a root value,
 * and registers the IdxViewer protocol between indexed and attr-type. The fields are static and
 * shared: __init0 fills them and load only reads them, so __init0 must run first.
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

public class idxviewer__init {
    /**
     * Vars from clojure.core and from this namespace, looked up once in __init0 so load can call
     * their roots or rebind them without looking them up again.
     */
    public static Var inNs;
    public static AFn idxviewerNsSym;
    public static AFn clojureCoreSym;
    public static Var warnOnReflection;
    public static Var currentEnterButton;
    /**
     * Each ...Meta map is installed with Var.setMeta just before its var gets a root; every one
     * records :column 1, and those for function vars also carry :arglists, for example refs takes
     * one argument, db.
     */
    public static AFn currentEnterButtonMeta;
    public static Var atomFn;
    public static Var combo;
    public static AFn comboMeta;
    public static Var refs;
    public static AFn refsMeta;
    public static Var indexed;
    public static AFn indexedMeta;
    public static Object idxViewerClass;
    public static Var alterMeta;
    public static Var idxViewer;
    public static Var assoc;
    public static Keyword docKeyword;
    public static Var assertSameProtocol;
    /**
     * Two signature symbols carrying arglists, component with [_] and set-db with [_ db], which
     * load passes to assert-same-protocol.
     */
    public static ISeq protocolSigs;
    public static Var alterVarRoot;
    public static Var merge;
    public static AFn protocolMap;
    public static Keyword sigsKeyword;
    /**
     * Protocol signatures keyed by method keyword; each entry repeats the name symbol with its
     * arglists and has a nil :doc.
     */
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var intern;
    public static Var currentNs;
    public static Var withMetaFn;
    /**
     * The set-db and component symbols and name maps are kept apart from sigsMap so load can merge
     * :protocol into them before interning the method vars.
     */
    public static AFn setDbSymWithMeta;
    public static AFn setDbNameMap;
    public static Keyword protocolKeyword;
    public static AFn componentSymWithMeta;
    public static AFn componentNameMap;
    public static Var resetMethods;
    public static AFn idxViewerSym;
    public static Var attrType;
    public static AFn attrTypeMeta;
    public static Var makeField;
    public static AFn makeFieldMeta;
    public static Var createDatoms;
    public static AFn createDatomsMeta;
    public static Var createIndexRange;
    public static AFn createIndexRangeMeta;
    public static Var create;
    public static AFn createMeta;
    /**
     * Builds every constant with RT.var, Symbol.intern, RT.keyword and RT.map; RT.var finds or
     * creates the namespace and interns the var, so all the vars exist, still unbound, before load
     * runs. RT.classForName requires the ComboBox and IdxViewer classes to be loadable here,
     * otherwise initialising this class fails.
     */
    public static void __init0() {
        inNs = RT.var("clojure.core", "in-ns");
        idxviewerNsSym =
        Symbol.intern(null, "torvania.console.idxviewer");
        clojureCoreSym =
        Symbol.intern(null, "clojure.core");
        warnOnReflection = RT.var("clojure.core", "*warn-on-reflection*");
        currentEnterButton =
        RT.var("torvania.console.idxviewer", "current-enter-button");
        // current-enter-button holds a value rather than a function, so its metadata carries only
        // :column and no :arglists.
        currentEnterButtonMeta =
        (AFn)((RT.map(RT.keyword(null, "column"), 1)));
        atomFn = RT.var("clojure.core", "atom");
        combo = RT.var("torvania.console.idxviewer", "combo");
        // combo is tagged with Vaadin's ComboBox class, which lets call sites type-hint its
        // result; its single arglist is empty, so it takes no arguments.
        comboMeta =
        (AFn)((RT.map(RT.keyword(null, "tag"),
                      RT.classForName("com.vaadin.ui.ComboBox"),
                      RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create()
                      })),
                      RT.keyword(null, "column"),
                      1)));
        refs = RT.var("torvania.console.idxviewer", "refs");
        refsMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "db"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        indexed =
        RT.var("torvania.console.idxviewer", "indexed");
        indexedMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "db"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        idxViewerClass =
        RT.classForName("torvania.console.idxviewer.IdxViewer");
        alterMeta = RT.var("clojure.core", "alter-meta!");
        idxViewer =
        RT.var("torvania.console.idxviewer", "IdxViewer");
        assoc = RT.var("clojure.core", "assoc");
        docKeyword =
        RT.keyword(null, "doc");
        assertSameProtocol =
        RT.var("clojure.core", "assert-same-protocol");
        // Signature list checked against the IdxViewer var's current value; both methods take the
        // protocol target as their first argument, _.
        protocolSigs =
        (ISeq)((PersistentList.create(
                Arrays.asList(
                new Object[]{
                Symbol.intern(null, "component")
                .withMeta(RT.map(
                          RT.keyword(null, "arglists"),
                          PersistentList.create(
                          Arrays.asList(
                          new Object[]{
                          Tuple.create(Symbol.intern(null, "_"))
                          })))),
                Symbol.intern(null, "set-db")
                .withMeta(RT.map(
                          RT.keyword(null, "arglists"),
                          PersistentList.create(
                          Arrays.asList(
                          new Object[]{
                          Tuple.create(Symbol.intern(null, "_"),
                                       Symbol.intern(null, "db"))
                          }))))
                }))));
        alterVarRoot =
        RT.var("clojure.core", "alter-var-root");
        merge = RT.var("clojure.core", "merge");
        // Base of the protocol value: :on names the interface by symbol and :on-interface holds
        // the loaded class; load adds :sigs, :var, :method-map and :method-builders before merging
        // it into the IdxViewer var's root.
        protocolMap =
        (AFn)((RT.map(RT.keyword(null, "on"),
                      Symbol.intern(null, "torvania.console.idxviewer.IdxViewer"),
                      RT.keyword(null, "on-interface"),
                      RT.classForName("torvania.console.idxviewer.IdxViewer"))));
        sigsKeyword =
        RT.keyword(null, "sigs");
        sigsMap =
        (AFn)(RT.map(RT.keyword(null, "component"),
                     RT.map(RT.keyword(null, "name"),
                            Symbol.intern(null, "component")
                            .withMeta(RT.map(
                                      RT.keyword(null, "arglists"),
                                      PersistentList.create(
                                      Arrays.asList(
                                      new Object[]{
                                      Tuple.create(Symbol.intern(null, "_"))
                                      })))),
                            RT.keyword(null, "arglists"),
                            PersistentList.create(
                            Arrays.asList(
                            new Object[]{
                            Tuple.create(Symbol.intern(null, "_"))
                            })),
                            RT.keyword(null, "doc"),
                            null),
                     RT.keyword(null, "set-db"),
                     RT.map(RT.keyword(null, "name"),
                            Symbol.intern(null, "set-db")
                            .withMeta(RT.map(
                                      RT.keyword(null, "arglists"),
                                      PersistentList.create(
                                      Arrays.asList(
                                      new Object[]{
                                      Tuple.create(Symbol.intern(null, "_"),
                                                   Symbol.intern(null, "db"))
                                      })))),
                            RT.keyword(null, "arglists"),
                            PersistentList.create(
                            Arrays.asList(
                            new Object[]{
                            Tuple.create(Symbol.intern(null, "_"),
                                         Symbol.intern(null, "db"))
                            })),
                            RT.keyword(null, "doc"),
                            null)));
        varKeyword =
        RT.keyword(null, "var");
        methodMapKeyword =
        RT.keyword(null, "method-map");
        // Maps each protocol method keyword to the keyword of the interface method with the same
        // name, :component to :component and :set-db to :set-db.
        methodMap =
        (AFn)((RT.map(RT.keyword(null, "component"), RT.keyword(null, "component"), RT.keyword(null, "set-db"), RT.keyword(null, "set-db"))));
        methodBuildersKeyword =
        RT.keyword(null, "method-builders");
        intern =
        RT.var("clojure.core", "intern");
        currentNs = RT.var("clojure.core", "*ns*");
        withMetaFn =
        RT.var("clojure.core", "with-meta");
        setDbSymWithMeta =
        (AFn)(Symbol.intern(null, "set-db")
              .withMeta(RT.map(
                        RT.keyword(null, "arglists"),
                        PersistentList.create(
                        Arrays.asList(
                        new Object[]{
                        Tuple.create(Symbol.intern(null, "_"),
                                     Symbol.intern(null, "db"))
                        })))));
        setDbNameMap =
        (AFn)(RT.map(RT.keyword(null, "name"),
                     Symbol.intern(null, "set-db")
                     .withMeta(RT.map(
                               RT.keyword(null, "arglists"),
                               PersistentList.create(
                               Arrays.asList(
                               new Object[]{
                               Tuple.create(Symbol.intern(null, "_"),
                                            Symbol.intern(null, "db"))
                               })))),
                     RT.keyword(null, "arglists"),
                     PersistentList.create(
                     Arrays.asList(
                     new Object[]{
                     Tuple.create(Symbol.intern(null, "_"),
                                  Symbol.intern(null, "db"))
                     })),
                     RT.keyword(null, "doc"),
                     null));
        protocolKeyword =
        RT.keyword(null, "protocol");
        componentSymWithMeta =
        (AFn)(Symbol.intern(null, "component")
              .withMeta(RT.map(
                        RT.keyword(null, "arglists"),
                        PersistentList.create(
                        Arrays.asList(
                        new Object[]{
                        Tuple.create(Symbol.intern(null, "_"))
                        })))));
        componentNameMap =
        (AFn)(RT.map(RT.keyword(null, "name"),
                     Symbol.intern(null, "component")
                     .withMeta(RT.map(
                               RT.keyword(null, "arglists"),
                               PersistentList.create(
                               Arrays.asList(
                               new Object[]{
                               Tuple.create(Symbol.intern(null, "_"))
                               })))),
                     RT.keyword(null, "arglists"),
                     PersistentList.create(
                     Arrays.asList(
                     new Object[]{
                     Tuple.create(Symbol.intern(null, "_"))
                     })),
                     RT.keyword(null, "doc"),
                     null));
        resetMethods =
        RT.var("clojure.core", "-reset-methods");
        idxViewerSym =
        Symbol.intern(null, "IdxViewer");
        attrType =
        RT.var("torvania.console.idxviewer", "attr-type");
        // attr-type takes two arguments, db and attr.
        attrTypeMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "db"),
                                   Symbol.intern(null, "attr"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        makeField =
        RT.var("torvania.console.idxviewer", "make-field");
        // make-field takes caption, hinted as String, and attr-type.
        makeFieldMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "caption")
                                   .withMeta(RT.map(
                                             RT.keyword(null, "tag"),
                                             Symbol.intern(null, "String"))),
                                   Symbol.intern(null, "attr-type"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        createDatoms =
        RT.var("torvania.console.idxviewer", "create-datoms");
        // create-datoms, create-index-range and create each take a single datoms-fn argument.
        createDatomsMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "datoms-fn"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        createIndexRange =
        RT.var("torvania.console.idxviewer", "create-index-range");
        createIndexRangeMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "datoms-fn"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
        create =
        RT.var("torvania.console.idxviewer", "create");
        createMeta =
        (AFn)((RT.map(RT.keyword(null, "arglists"),
                      PersistentList.create(
                      Arrays.asList(
                      new Object[]{
                      Tuple.create(Symbol.intern(null, "datoms-fn"))
                      })),
                      RT.keyword(null, "column"),
                      1)));
    }
    /**
     * Order matters: in-ns must run first because the protocol method vars are interned into
     * whatever *ns* holds at that point, and each var's metadata is set before its root, so
     * arglists and tags are already present when the var becomes bound.
     */
    public static void load() {
        ((IFn)inNs.getRawRoot()).invoke(idxviewerNsSym);
        // Runs a function object after the namespace switch and before any var here is given a
        // value.
        new idxviewer$loading__6737__auto____1452().invoke();
        // Skipped only when the namespace symbol equals clojure.core; otherwise a function object
        // runs inside an STM transaction through LockingTransaction, and any exception it throws
        // is rethrown unchanged by Util.sneakyThrow, which lets checked exceptions pass without
        // being declared.
        if(
        !idxviewerNsSym.equals(clojureCoreSym)) try {LockingTransaction
        .runInTransaction(
        new idxviewer$fn__1454());
        } catch (Exception e) {throw clojure.lang.Util.sneakyThrow(e);}
        // Var.set succeeds only on a var that has a thread binding; the frame pushed in the static
        // block supplies one, so reflection warnings stay on for the rest of this load and end
        // when that frame is popped.
        Var target = warnOnReflection;
        target.set(Boolean.TRUE);
        target = currentEnterButton;
        target.setMeta((IPersistentMap)currentEnterButtonMeta);
        // Roots the var to a fresh atom holding nil, so dereferencing it yields nil until
        // something resets the atom.
        target.bindRoot(((IFn)atomFn.getRawRoot()).invoke(null));
        target = combo;
        target.setMeta((IPersistentMap)comboMeta);
        // Each function var is rooted to a new instance of its own function class, replacing any
        // earlier root when the namespace is loaded again.
        target.bindRoot(
        (new idxviewer$combo()));
        target = refs;
        target.setMeta((IPersistentMap)refsMeta);
        target.bindRoot(
        (new idxviewer$refs()));
        target = indexed;
        target.setMeta((IPersistentMap)indexedMeta);
        target.bindRoot(
        (new idxviewer$indexed()));
        ((IFn)
        (new idxviewer$fn__1469())).invoke();
        // register the IdxViewer protocol: its signatures, method map and method builders
        ((IFn)alterMeta.getRawRoot()).invoke(idxViewer, assoc.getRawRoot(),
                                             docKeyword,
                                             (null));
        // The IdxViewer var's :doc was just set to nil through alter-meta! with assoc; this then
        // checks its current value against the component and set-db signatures. The alter-var-root
        // that follows merges the full protocol map into its root, and its :method-builders
        // interns set-db and component in *ns* with :protocol pointing back at the IdxViewer var,
        // each paired with a builder function.
        assertSameProtocol.invoke(idxViewer, protocolSigs);
        ((IFn)(alterVarRoot.getRawRoot())).invoke(idxViewer,
                                                  merge.getRawRoot(),
                                                  ((IFn)assoc.getRawRoot())
                                                  .invoke(protocolMap,
                                                          sigsKeyword,
                                                          sigsMap,
                                                          varKeyword,
                                                          idxViewer,
                                                          methodMapKeyword,
                                                          methodMap,
                                                          methodBuildersKeyword,
                                                          RT.map(((IFn)intern.getRawRoot()).invoke(currentNs.get(),
                                                                                                   ((IFn)withMetaFn.getRawRoot())
                                                                                                   .invoke(setDbSymWithMeta,
                                                                                                           ((IFn)merge.getRawRoot())
                                                                                                           .invoke(setDbNameMap,
                                                                                                                   RT.mapUniqueKeys(protocolKeyword,
                                                                                                                                    idxViewer)))),
                                                                 (new idxviewer$fn__1472()),
                                                                 ((IFn)intern.getRawRoot()).invoke(currentNs.get(),
                                                                                                   ((IFn)withMetaFn.getRawRoot())
                                                                                                   .invoke(componentSymWithMeta,
                                                                                                           ((IFn)merge.getRawRoot())
                                                                                                           .invoke(componentNameMap,
                                                                                                                   RT.mapUniqueKeys(protocolKeyword,
                                                                                                                                    idxViewer)))),
                                                                 (new idxviewer$fn__1485()))));
        ((IFn)resetMethods.getRawRoot()).invoke(idxViewer.getRawRoot());
        // -reset-methods has just called each method builder with a fresh cache and rooted set-db
        // and component to the results, so both are callable before attr-type and the later vars
        // are defined.
        target = attrType;
        target.setMeta((IPersistentMap)attrTypeMeta);
        target.bindRoot(
        (new idxviewer$attr_type()));
        // make-field gets its metadata, including the String hint on caption, before its root is
        // bound.
        target = makeField;
        target.setMeta((IPersistentMap)makeFieldMeta);
        target.bindRoot(
        (new idxviewer$make_field()));
        target = createDatoms;
        target.setMeta((IPersistentMap)createDatomsMeta);
        target.bindRoot(
        (new idxviewer$create_datoms()));
        target = createIndexRange;
        target.setMeta((IPersistentMap)createIndexRangeMeta);
        target.bindRoot(
        (new idxviewer$create_index_range()));
        // create is bound last in load, so it only has a root once every earlier step, protocol
        // registration included, has finished without throwing.
        target = create;
        target.setMeta((IPersistentMap)createMeta);
        target.bindRoot(
        (new idxviewer$create()));
    }
    static {
        // Must run before load, which reads every static field that __init0 fills.
        __init0();
        // pushNSandLoader binds *ns*, this class's loader and other compiler vars for the current
        // thread, including *warn-on-reflection*, which is what lets Var.set inside load succeed.
        clojure.lang.Compiler
        .pushNSandLoader(
        RT.classForName("torvania.console.idxviewer__init").getClassLoader());
        // The finally pops that frame even when load throws, so *ns* and the other bound vars
        // return to their previous values on this thread.
        try {
        load();
        } finally {Var.popThreadBindings();}
    }
}
