;; A stand-in for the Torvania peer library, written for the console (the real one cannot be had):
;; only what the console calls, doing the real work on small EDN files. Storage
;; torvania:dev://HOST:PORT/ is the folder HOST-PORT under the storage root (system property
;; torvania.storage, default stubs/storage); database DB is the file DB.edn there, a vector of
;; transactions replayed on every connect. Ids below 100 are the built-ins; from 100 on, each
;; transaction takes the next id for its tx entity, then one per new tempid or id-less map.
(ns torvania.api
  (:require [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as str])
  (:import (java.util Date)))

(defn version [] "0.9.6100")

(defrecord Datom [e a v tx added])

;; t: the basis t; datoms: the current (asserted, not retracted) datoms in :eavt order;
;; idents: ident -> id; attrs: attribute id -> {:ident :ref? :many?}.
(defrecord Db [t datoms idents attrs])

(def ^:private builtins
  "The built-in entities: [id ident], attributes [id ident value-type cardinality]."
  [[10 :db/ident :db.type/keyword :db.cardinality/one]
   [11 :db/valueType :db.type/ref :db.cardinality/one]
   [12 :db/cardinality :db.type/ref :db.cardinality/one]
   [13 :db/unique :db.type/ref :db.cardinality/one]
   [14 :db/index :db.type/boolean :db.cardinality/one]
   [15 :db/noHistory :db.type/boolean :db.cardinality/one]
   [16 :db/doc :db.type/string :db.cardinality/one]
   [17 :db/txInstant :db.type/instant :db.cardinality/one]
   [20 :db.type/string] [21 :db.type/long] [22 :db.type/ref] [23 :db.type/keyword]
   [24 :db.type/boolean] [25 :db.type/instant]
   [30 :db.cardinality/one] [31 :db.cardinality/many]
   [40 :db.unique/identity] [41 :db.unique/value]
   [50 :db.type/double] [51 :db.type/float] [52 :db.type/bigint] [53 :db.type/bigdec]
   [54 :db.type/uuid] [55 :db.type/symbol]])

(def ^:private builtin (into {} (map (juxt second first)) builtins))

(def ^:private bootstrap
  "The built-ins' datoms, asserted at t 0 (which has no tx entity and no log entry), as the
  current datoms of a new database: [e a] -> {v datom}."
  (into {} (for [[e ident type card] builtins
                 [a v] (cond-> {:db/ident ident}
                         type (assoc :db/valueType (builtin type) :db/cardinality (builtin card)))
                 :let [a (builtin a)]]
             [[e a] {v (->Datom e a v 0 true)}])))

(defn- ->db [t current]
  (let [ds (sort-by (juxt :e :a :v) (mapcat vals (vals current)))
        idents (into {} (for [d ds :when (= (:a d) (builtin :db/ident))] [(:v d) (:e d)]))
        value #(some-> (current [%1 (builtin %2)]) keys first)]
    (->Db t ds idents
          (into {} (for [[ident e] idents :let [type (value e :db/valueType)] :when type]
                     [e {:ident ident
                         :ref? (= type (builtin :db.type/ref))
                         :many? (= (value e :db/cardinality) (builtin :db.cardinality/many))}])))))

(defn- ent
  "The id of an ident keyword (nil when unknown); anything else as it is."
  [db x]
  (if (keyword? x) (get (:idents db) x) x))

(defn- attr [db a] (get (:attrs db) (ent db a)))

(defn ident [db id] (some #(when (= id (val %)) (key %)) (:idents db)))

(defn basis-t [db] (:t db))

;;; Transactions

(defn- tx-instant
  "A deterministic txInstant: a minute per t after 2020 began."
  [t]
  (Date. (+ (.getTime #inst "2020-01-01") (* 60000 t))))

(defn- apply-op
  "Applies [op e a v] to [current data]: data collects the transaction's datoms. A new value of a
  cardinality-one attribute retracts the old one."
  [db tx [current data] [op e a v]]
  (let [vs (get current [e a] {})
        many? (:many? (attr db a))
        d (->Datom e a v tx true)
        retraction #(->Datom e a % tx false)]
    (cond (= op :db/retract) (if (vs v)
                               [(update current [e a] dissoc v) (conj data (retraction v))]
                               [current data])
          (vs v) [current data]
          :else [(assoc current [e a] (assoc (if many? vs {}) v d))
                 (-> data (into (map retraction) (when-not many? (keys vs))) (conj d))])))

(defn- transact
  "Applies one transaction to [current log tx], tx being the id its tx entity takes."
  [[current log tx] tx-data]
  (let [db (->db nil current) ; the schema so far, to resolve idents and tell refs and many
        last-id (volatile! tx)
        tempids (volatile! {})
        new-id #(vswap! last-id inc)
        id-of (fn [x] (cond (string? x) (or (@tempids x) ((vswap! tempids assoc x (new-id)) x))
                            (nil? x) (new-id)
                            :else (ent db x)))
        value (fn [a v] (if (:ref? (attr db a)) (id-of v) v))
        ;; Eager and in order, so that ids are taken in order of first appearance.
        ops (into [[:db/add tx (builtin :db/txInstant) (tx-instant tx)]]
                  (mapcat (fn [op]
                            (if (map? op)
                              (let [e (id-of (:db/id op))]
                                (for [[k v] (dissoc op :db/id)
                                      :let [a (ent db k)]
                                      v (if (and (:many? (attr db a)) (coll? v)) v [v])]
                                  [:db/add e a (value a v)]))
                              (let [[op e a v] op, a (ent db a)]
                                [[op (id-of e) a (value a v)]]))))
                  tx-data)
        [current data] (reduce (partial apply-op db tx) [current []] ops)]
    [current (conj log {:t tx :data data}) (inc @last-id)]))

;;; Connections and the log

(defn- storage
  "[storage folder, database name] of a torvania:dev: URI."
  [uri]
  (if-let [[_ host port db-name] (re-matches #"torvania:dev://([^/:]+):(\d+)/([^?]*)(\?.*)?" uri)]
    [(io/file (System/getProperty "torvania.storage" "stubs/storage") (str host "-" port)) db-name]
    (throw (ex-info (str "Unsupported URI (only torvania:dev://HOST:PORT/DB): " uri) {:uri uri}))))

(defn connect [uri]
  (let [[dir db-name] (storage uri)
        file (io/file dir (str db-name ".edn"))]
    (when-not (.isFile file)
      (throw (ex-info (str "Unknown database: " db-name) {:uri uri})))
    (let [[current log] (reduce transact [bootstrap [] 100] (edn/read-string (slurp file)))]
      {:db (->db (:t (peek log) 0) current) :log log})))

(defn db [conn] (:db conn))

(defn log [conn] (:log conn))

(defn get-database-names [uri]
  (sort (for [^java.io.File f (.listFiles ^java.io.File (first (storage uri)))
              :let [n (.getName f)] :when (str/ends-with? n ".edn")]
          (subs n 0 (- (count n) 4)))))

(defn- in-range?
  "start <= x < end; a nil start or end is open."
  [x start end]
  (and (or (nil? start) (not (neg? (compare x start)))) (or (nil? end) (neg? (compare x end)))))

(defn tx-range [log start end] (filter #(in-range? (:t %) start end) log))

;;; Indexes and entities

(def ^:private index-keys
  {:eavt [:e :a :v :tx] :aevt [:a :e :v :tx] :avet [:a :v :e :tx] :vaet [:v :a :e :tx]})

(defn datoms
  "The current datoms of an index, in its order, that match the leading components (ids or
  idents). :vaet holds only ref attributes."
  [db index & components]
  (let [ks (index-keys index)
        c (zipmap ks components)
        a (ent db (:a c))
        ref-v? (or (= index :vaet) (:ref? (attr db a)))
        c (cond-> c
            (:e c) (update :e #(ent db %))
            (:a c) (assoc :a a)
            (and ref-v? (:v c)) (update :v #(ent db %)))]
    (sort-by (apply juxt ks)
             (filter #(and (every? (fn [[k x]] (= x (k %))) c)
                           (or (not= index :vaet) (:ref? (attr db (:a %)))))
                     (:datoms db)))))

(defn index-range
  "The current datoms of attribute a with start <= value < end (nil = open), by value."
  [db a start end]
  (filter #(in-range? (:v %) start end) (datoms db :avet a)))

(declare entity-value)

;; Looks its attributes up on demand; prints as {:db/id id} (ref values are entities too).
(deftype Entity [db eid]
  clojure.lang.ILookup
  (valAt [this k] (.valAt this k nil))
  (valAt [_ k not-found]
    (if (= k :db/id)
      eid
      (let [ds (datoms db :eavt eid k)] (if (seq ds) (entity-value db ds) not-found))))
  clojure.lang.Seqable
  (seq [_]
    (seq (for [ds (partition-by :a (datoms db :eavt eid))]
           (clojure.lang.MapEntry. (ident db (:a (first ds))) (entity-value db ds)))))
  Object
  (toString [_] (str "{:db/id " eid "}")))

(defmethod print-method Entity [e ^java.io.Writer w] (.write w (str e)))

(defn- entity-value
  "The value of one attribute's datoms: entities for refs, a set for cardinality many."
  [db ds]
  (let [{:keys [ref? many?]} (attr db (:a (first ds)))
        vs (map #(if ref? (Entity. db (:v %)) (:v %)) ds)]
    (if many? (set vs) (first vs))))

(defn entity [db id-or-ident] (some->> (ent db id-or-ident) (Entity. db)))

;;; Queries: rows are maps of variable -> value

(defn- variable? [x] (and (symbol? x) (str/starts-with? (name x) "?")))

(defn- source? [x] (and (symbol? x) (str/starts-with? (name x) "$")))

(defn- join [rows bindings] (for [r rows, b bindings] (merge r b)))

(defn- bind
  "The rows an :in form makes of its input: scalar ?a, tuple [?a ?b], collection [?a ...],
  relation [[?a ?b]]."
  [form x]
  (cond (= '_ form) [{}]
        (symbol? form) [{form x}]
        (or (= '... (second form)) (vector? (first form))) (mapcat #(bind (first form) %) x)
        :else (reduce (fn [rows [f y]] (join rows (bind f y))) [{}] (map vector form x))))

(defn- unify
  "row extended by matching pattern against tuple element by element, or nil."
  [row pattern tuple]
  (reduce (fn [row [p x]]
            (cond (variable? p) (if (contains? row p)
                                  (if (= (row p) x) row (reduced nil))
                                  (assoc row p x))
                  (or (= '_ p) (= p x)) row
                  :else (reduced nil)))
          row (map vector pattern tuple)))

(defn- candidates
  "[pattern tuples] for a data pattern on a source: on a db the pattern is padded to
  [e a v tx added] with idents resolved (a ref value too) and matched against the datoms; a
  collection source's tuples are matched by position."
  [src pattern]
  (if (instance? Db src)
    (let [[e a v tx added] (concat pattern (repeat '_)), a (ent src a)]
      [[(ent src e) a (if (:ref? (attr src a)) (ent src v) v) tx added]
       (map (juxt :e :a :v :tx :added) (:datoms src))])
    [pattern src]))

(defn- match [sources rows clause]
  (let [[src pattern] (if (source? (first clause)) [(first clause) (rest clause)] ['$ clause])]
    (for [row rows
          :let [[pattern tuples] (candidates (sources src) (map #(get row % %) pattern))]
          t tuples
          :let [r (unify row pattern t)]
          :when r]
      r)))

(defn- compares [test] (fn [x y] (test (compare x y))))

(def ^:private predicates
  {'= =, '!= not=, '< (compares neg?), '> (compares pos?),
   '<= (compares (complement pos?)), '>= (compares (complement neg?))})

(defn- check-bound [bound xs where]
  (when-let [v (first (remove bound (filter variable? xs)))]
    (throw (ex-info (str "Unbound variable " v " in " where) {:variable v}))))

(defn- step
  "Applies a :where clause to [bound-variables rows]."
  [sources [bound rows] clause]
  (if (seq? (first clause))
    (let [[f & args] (first clause)
          pred (or (predicates f) (throw (ex-info (str "Unsupported predicate " f) {:clause clause})))]
      (check-bound bound args (pr-str clause))
      [bound (filter (fn [row] (apply pred (map #(get row % %) args))) rows)])
    [(into bound (filter variable? clause)) (match sources rows clause)]))

(defn- aggregate
  "Applies a :find aggregate, e.g. (count ?x) or (max 3 ?x), to its variable's values."
  [[f & args] xs]
  (let [n (first (butlast args))
        cnt (count xs)
        sorted #(sort xs)
        mean #(/ (reduce + (map double xs)) cnt)
        variance #(let [m (mean)] (/ (reduce + (map (fn [x] (Math/pow (- x m) 2)) xs)) cnt))]
    (case f
      min (if n (vec (take n (distinct (sorted)))) (first (sorted)))
      max (if n (vec (take n (distinct (reverse (sorted))))) (last (sorted)))
      count cnt
      count-distinct (count (distinct xs))
      sum (reduce + xs)
      avg (mean)
      median (let [s (vec (sorted)), h (quot cnt 2)]
               (if (odd? cnt) (s h) (/ (+ (s (dec h)) (s h)) 2.0)))
      variance (variance)
      stddev (Math/sqrt (variance))
      distinct (set xs)
      rand (let [v (vec xs)] (vec (repeatedly n #(rand-nth v))))
      sample (vec (take n (shuffle (distinct xs))))
      (throw (ex-info (str "Unknown aggregate " f) {:aggregate f})))))

(defn- element-var [x] (if (seq? x) (last x) x))

(defn- project
  "The :find tuples of the rows, taken over the distinct values of the :find and :with
  variables; aggregates apply per group of the other :find variables."
  [find with rows]
  (let [rows (distinct (map #(select-keys % (concat (map element-var find) with)) rows))]
    (if (some seq? find)
      (for [[_ group] (group-by #(mapv % (remove seq? find)) rows)]
        (mapv (fn [x] (if (seq? x)
                        (aggregate x (map #(get % (element-var x)) group))
                        (get (first group) x)))
              find))
      (map #(mapv % find) rows))))

(defn q
  "Runs a query in vector form on its inputs (:in defaults to [$]): a set of tuples, or with
  :with a vector (duplicates kept)."
  [query & inputs]
  (let [{:keys [find with in where]} (into {} (map (fn [[[k] v]] [k v]))
                                           (partition 2 (partition-by keyword? query)))
        in (or in '[$])
        _ (when (some #{'%} in) (throw (ex-info "Rules are not supported" {:in in})))
        inputs (map vector in inputs)
        sources (into {} (filter (comp source? first)) inputs)
        rows (reduce (fn [rows [form x]] (if (source? form) rows (join rows (bind form x))))
                     [{}] inputs)
        [bound rows] (reduce (partial step sources)
                             [(set (filter variable? (flatten in))) rows] where)]
    (check-bound bound (concat (map element-var find) with) ":find/:with")
    ((if with vec set) (project find with rows))))
