/*
 * Subclasses Vaadin's UI so that its overridable methods, including init, run Clojure functions
 * held in Vars of the torvania.console.BrowseUI namespace. Each Var is interned once into a static
 * field, and the static block then loads that namespace's Clojure resource. On each call a method
 * reads its Var, casts the bound value to IFn, and invokes it with this first and then the Java
 * arguments, boxing primitives; the result is cast or unboxed to the declared return type.
 * Overloaded methods and the state accessors first try a Var whose name adds parameter types, then
 * a shared one. Without a function the inherited method runs, except in init and main, which
 * throw.
 */
package torvania.console;

import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.vaadin.annotations.Theme;
import com.vaadin.event.Action;
import com.vaadin.event.ActionManager;
import com.vaadin.event.MouseEvents;
import com.vaadin.event.ShortcutListener;
import com.vaadin.navigator.Navigator;
import com.vaadin.server.ClientConnector;
import com.vaadin.server.ErrorHandler;
import com.vaadin.server.ErrorMessage;
import com.vaadin.server.Extension;
import com.vaadin.server.LocaleService;
import com.vaadin.server.Page;
import com.vaadin.server.PaintTarget;
import com.vaadin.server.Resource;
import com.vaadin.server.ServerRpcManager;
import com.vaadin.server.Sizeable;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinResponse;
import com.vaadin.server.VaadinSession;
import com.vaadin.server.communication.PushConnection;
import com.vaadin.shared.AbstractComponentState;
import com.vaadin.shared.Connector;
import com.vaadin.shared.communication.ClientRpc;
import com.vaadin.shared.communication.ServerRpc;
import com.vaadin.shared.communication.SharedState;
import com.vaadin.shared.ui.ui.UIState;
import com.vaadin.ui.Component;
import com.vaadin.ui.ConnectorTracker;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.LoadingIndicatorConfiguration;
import com.vaadin.ui.Notification;
import com.vaadin.ui.PushConfiguration;
import com.vaadin.ui.TooltipConfiguration;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Spliterator;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * BrowseUI is a Vaadin UI whose overridden methods each hand off to a Clojure function. The
 * function is found by name in the namespace torvania.console.BrowseUI. Every call reads its Var
 * fresh, so binding or re-binding a function at runtime takes effect on the next call without
 * reloading the class. When the Var is unbound, or is bound to nil, the inherited UI method runs
 * instead. A bound function replaces the inherited method outright: super is not called, and for
 * void methods the function's return value is dropped. A Var bound to something that is not a
 * function throws ClassCastException at the IFn cast.
 */
@Theme("torvania")
public class BrowseUI extends UI {

    /**
     * Read only by the static main method. It is the one Var whose function receives no instance:
     * main spreads the command-line strings as separate arguments.
     */
    private static final Var mainVar =
    Var.internPrivate("torvania.console.BrowseUI", "-main");

    /**
     * Each field here interns its Var once, during class initialisation. internPrivate finds or
     * creates the namespace and returns the existing Var for a name already interned, so the
     * namespace loaded by the static block binds the very Var held in the field. The names are the
     * Java method names with a leading hyphen.
     */
    private static final Var getConnectorTrackerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getConnectorTracker");

    private static final Var removeExtensionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeExtension");

    private static final Var fireComponentDetachEventVar =
    Var.internPrivate("torvania.console.BrowseUI", "-fireComponentDetachEvent");

    private static final Var setCaptionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setCaption");

    private static final Var getThemeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getTheme");

    private static final Var setFocusedComponentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setFocusedComponent");

    private static final Var setOverlayContainerLabelVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setOverlayContainerLabel");

    private static final Var setDescriptionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setDescription");

    private static final Var getLocaleServiceVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getLocaleService");

    private static final Var removeAttachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeAttachListener");

    private static final Var setDataVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setData");

    private static final Var setResizeLazyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setResizeLazy");

    private static final Var setParentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setParent");

    private static final Var changeVariablesVar =
    Var.internPrivate("torvania.console.BrowseUI", "-changeVariables");

    private static final Var spliteratorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-spliterator");

    private static final Var setReadOnlyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setReadOnly");

    private static final Var getWidthVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getWidth");

    private static final Var getDataVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getData");

    private static final Var forEachVar =
    Var.internPrivate("torvania.console.BrowseUI", "-forEach");

    private static final Var setLastHeartbeatTimestampVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setLastHeartbeatTimestamp");

    private static final Var fireComponentErrorEventVar =
    Var.internPrivate("torvania.console.BrowseUI", "-fireComponentErrorEvent");

    private static final Var getStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getStyleName");

    private static final Var setResourceVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setResource");

    /**
     * Shared fallback for both setWidth overloads. setWidth(String) calls it with two arguments
     * (this and the string), and setWidth(float, Unit) with three (this, a boxed number and a
     * Unit), so a function bound only here must accept both arities.
     */
    private static final Var setWidthVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setWidth");

    private static final Var getTooltipConfigurationVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getTooltipConfiguration");

    private static final Var getPushConnectionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getPushConnection");

    private static final Var removeComponentDetachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeComponentDetachListener");

    private static final Var getScrollLeftVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getScrollLeft");

    private static final Var getResourceVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getResource");

    /**
     * Shared fallback for all six showNotification overloads, which call it with two to five
     * arguments counting this. Two pairs share an arity: (String) and (Notification) both pass
     * two, and (String, Type) and (String, String) both pass three, so one function bound here
     * must tell them apart by argument type.
     */
    private static final Var showNotificationVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification");

    private static final Var addActionHandlerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addActionHandler");

    private static final Var fireComponentEventVar =
    Var.internPrivate("torvania.console.BrowseUI", "-fireComponentEvent");

    private static final Var setSizeFullVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setSizeFull");

    private static final Var removeActionHandlerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeActionHandler");

    private static final Var isAttachedVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isAttached");

    private static final Var setIconVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setIcon");

    private static final Var setPrimaryStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setPrimaryStyleName");

    private static final Var removeComponentAttachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeComponentAttachListener");

    private static final Var isResizeLazyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isResizeLazy");

    private static final Var setImmediateVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setImmediate");

    private static final Var markAsDirtyRecursiveVar =
    Var.internPrivate("torvania.console.BrowseUI", "-markAsDirtyRecursive");

    private static final Var addExtensionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addExtension");

    private static final Var markAsDirtyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-markAsDirty");

    private static final Var getErrorHandlerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getErrorHandler");

    private static final Var accessVar =
    Var.internPrivate("torvania.console.BrowseUI", "-access");

    private static final Var setScrollTopVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setScrollTop");

    private static final Var setStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setStyleName");

    /**
     * Shared fallback for setHeight(String) and setHeight(float, Unit), which pass two and three
     * arguments, as setWidth's overloads do.
     */
    private static final Var setHeightVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setHeight");

    private static final Var setComponentErrorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setComponentError");

    private static final Var focusVar =
    Var.internPrivate("torvania.console.BrowseUI", "-focus");

    private static final Var detachVar =
    Var.internPrivate("torvania.console.BrowseUI", "-detach");

    private static final Var getIconVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getIcon");

    private static final Var setNavigatorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setNavigator");

    private static final Var addShortcutListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addShortcutListener");

    private static final Var getDebugIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getDebugId");

    private static final Var getLocaleVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getLocale");

    private static final Var toStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-toString");

    private static final Var handleConnectorRequestVar =
    Var.internPrivate("torvania.console.BrowseUI", "-handleConnectorRequest");

    private static final Var pushVar =
    Var.internPrivate("torvania.console.BrowseUI", "-push");

    private static final Var getExtensionsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getExtensions");

    private static final Var getSessionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getSession");

    private static final Var encodeStateVar =
    Var.internPrivate("torvania.console.BrowseUI", "-encodeState");

    private static final Var iteratorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-iterator");

    private static final Var getWindowsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getWindows");

    private static final Var setIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setId");

    private static final Var setSizeUndefinedVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setSizeUndefined");

    /**
     * Shared fallback for all six state accessors. Three of them pass only this and three pass
     * this plus a boxed flag, so a function bound here alone must accept both one and two
     * arguments and return an object that passes the UIState cast.
     */
    private static final Var getStateVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getState");

    private static final Var addComponentDetachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addComponentDetachListener");

    private static final Var getPushConfigurationVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getPushConfiguration");

    private static final Var attachVar =
    Var.internPrivate("torvania.console.BrowseUI", "-attach");

    private static final Var addActionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addAction");

    private static final Var getTabIndexVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getTabIndex");

    /**
     * Shared fallback for the six removeListener overloads, whose calls carry two, three or four
     * arguments counting this. Three of them pass four: (Class, Object, String), (String, Class,
     * Object) and (Class, Object, Method), which differ only in the types and order of their
     * arguments.
     */
    private static final Var removeListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener");

    private static final Var getLastHeartbeatTimestampVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getLastHeartbeatTimestamp");

    private static final Var getHeightUnitsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getHeightUnits");

    private static final Var getActionManagerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getActionManager");

    private static final Var setErrorHandlerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setErrorHandler");

    /**
     * Shared fallback for the five addListener overloads. They pass two, four or five arguments
     * counting this; (Class, Object, String) and (Class, Object, Method) both pass four and differ
     * only in the type of the last argument.
     */
    private static final Var addListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener");

    private static final Var getPrimaryStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getPrimaryStyleName");

    private static final Var removeClickListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeClickListener");

    private static final Var removeShortcutListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeShortcutListener");

    private static final Var getDescriptionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getDescription");

    /**
     * Serves three methods at once: getParent, getParentConnector and getParentComponent. Each
     * calls it with this alone, and each falls back to super.getParent().
     */
    private static final Var getParentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getParent");

    private static final Var doInitVar =
    Var.internPrivate("torvania.console.BrowseUI", "-doInit");

    private static final Var removeActionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeAction");

    private static final Var getUIVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getUI");

    private static final Var getRpcManagerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getRpcManager");

    private static final Var getOverlayContainerLabelVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getOverlayContainerLabel");

    private static final Var getUIIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getUIId");

    private static final Var getErrorMessageVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getErrorMessage");

    private static final Var paintContentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-paintContent");

    private static final Var getIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getId");

    private static final Var getHeightVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getHeight");

    private static final Var fireComponentAttachEventVar =
    Var.internPrivate("torvania.console.BrowseUI", "-fireComponentAttachEvent");

    private static final Var isClosingVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isClosing");

    private static final Var removeWindowVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeWindow");

    private static final Var setLocaleVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setLocale");

    private static final Var setScrollLeftVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setScrollLeft");

    private static final Var isImmediateVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isImmediate");

    private static final Var hasListenersVar =
    Var.internPrivate("torvania.console.BrowseUI", "-hasListeners");

    private static final Var closeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-close");

    private static final Var setVisibleVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setVisible");

    private static final Var isConnectorEnabledVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isConnectorEnabled");

    private static final Var setEnabledVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setEnabled");

    private static final Var requestRepaintVar =
    Var.internPrivate("torvania.console.BrowseUI", "-requestRepaint");

    private static final Var initVar =
    Var.internPrivate("torvania.console.BrowseUI", "-init");

    private static final Var isVisibleVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isVisible");

    private static final Var removeStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeStyleName");

    private static final Var cloneVar =
    Var.internPrivate("torvania.console.BrowseUI", "-clone");

    private static final Var addWindowVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addWindow");

    private static final Var getPageVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getPage");

    private static final Var hashCodeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-hashCode");

    private static final Var findAncestorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-findAncestor");

    private static final Var getLoadingIndicatorConfigurationVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getLoadingIndicatorConfiguration");

    private static final Var getStateTypeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getStateType");

    private static final Var getCaptionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getCaption");

    private static final Var getScrollTopVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getScrollTop");

    private static final Var scrollIntoViewVar =
    Var.internPrivate("torvania.console.BrowseUI", "-scrollIntoView");

    private static final Var accessSynchronouslyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-accessSynchronously");

    private static final Var getComponentCountVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getComponentCount");

    private static final Var getListenersVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getListeners");

    private static final Var setPushConnectionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setPushConnection");

    private static final Var requestRepaintAllVar =
    Var.internPrivate("torvania.console.BrowseUI", "-requestRepaintAll");

    private static final Var setPollIntervalVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setPollInterval");

    private static final Var getWidthUnitsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getWidthUnits");

    private static final Var retrievePendingRpcCallsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-retrievePendingRpcCalls");

    private static final Var isReadOnlyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isReadOnly");

    private static final Var addDetachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addDetachListener");

    private static final Var removeDetachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeDetachListener");

    private static final Var addMethodInvocationToQueueVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addMethodInvocationToQueue");

    /**
     * Shared fallback for the two registerRpc overloads, which call it with three arguments (this,
     * implementation, interface class) or two (this, implementation).
     */
    private static final Var registerRpcVar =
    Var.internPrivate("torvania.console.BrowseUI", "-registerRpc");

    private static final Var addClickListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addClickListener");

    private static final Var getConnectorIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getConnectorId");

    private static final Var equalsVar =
    Var.internPrivate("torvania.console.BrowseUI", "-equals");

    private static final Var getPollIntervalVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getPollInterval");

    private static final Var getNavigatorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getNavigator");

    private static final Var setContentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setContent");

    private static final Var getRpcProxyVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getRpcProxy");

    private static final Var fireEventVar =
    Var.internPrivate("torvania.console.BrowseUI", "-fireEvent");

    private static final Var addStyleNameVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addStyleName");

    private static final Var beforeClientResponseVar =
    Var.internPrivate("torvania.console.BrowseUI", "-beforeClientResponse");

    private static final Var addAttachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addAttachListener");

    private static final Var setDebugIdVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setDebugId");

    private static final Var isEnabledVar =
    Var.internPrivate("torvania.console.BrowseUI", "-isEnabled");

    private static final Var createStateVar =
    Var.internPrivate("torvania.console.BrowseUI", "-createState");

    private static final Var setSessionVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setSession");

    private static final Var getContentVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getContent");

    private static final Var getComponentErrorVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getComponentError");

    private static final Var addComponentAttachListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addComponentAttachListener");

    private static final Var setTabIndexVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setTabIndex");

    /**
     * From here on, each Var whose name adds parameter types serves one overload only and is tried
     * before the shared Var above. Binding "-setWidth-String" therefore takes over
     * setWidth(String) alone, while setWidth(float, Unit) still goes to "-setWidth-float-Unit" or
     * the shared "-setWidth".
     */
    private static final Var setWidthStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setWidth-String");

    private static final Var setWidthFloatUnitVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setWidth-float-Unit");

    private static final Var showNotificationStringTypeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-String-Type");

    private static final Var showNotificationStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-String");

    private static final Var showNotificationStringStringTypeBooleanVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-String-String-Type-boolean");

    private static final Var showNotificationNotificationVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-Notification");

    private static final Var showNotificationStringStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-String-String");

    private static final Var showNotificationStringStringTypeVar =
    Var.internPrivate("torvania.console.BrowseUI", "-showNotification-String-String-Type");

    private static final Var setHeightFloatUnitVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setHeight-float-Unit");

    private static final Var setHeightStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-setHeight-String");

    /**
     * Read first by getState(boolean), getSharedState(boolean) and getUIState(boolean), each of
     * which passes the flag boxed as a Boolean.
     */
    private static final Var getStateFlagVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getState-boolean");

    /**
     * Read first by the three no-argument state accessors: getState(), getUIState() and
     * getComponentState().
     */
    private static final Var getStateNoArgVar =
    Var.internPrivate("torvania.console.BrowseUI", "-getState-void");

    /**
     * The removeListener Vars from here on each cover one overload, and every one of those
     * overloads falls back to "-removeListener" when its own Var has no function.
     */
    private static final Var removeListenerClickListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-ClickListener");

    private static final Var removeListenerClassObjectStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-Class-Object-String");

    private static final Var removeListenerStringClassObjectVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-String-Class-Object");

    private static final Var removeListenerClassObjectMethodVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-Class-Object-Method");

    private static final Var removeListenerListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-Listener");

    private static final Var removeListenerClassObjectVar =
    Var.internPrivate("torvania.console.BrowseUI", "-removeListener-Class-Object");

    /**
     * The addListener Vars from here on each cover one overload; each of those overloads falls
     * back to "-addListener".
     */
    private static final Var addListenerClassObjectStringVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener-Class-Object-String");

    private static final Var addListenerListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener-Listener");

    private static final Var addListenerStringClassObjectMethodVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener-String-Class-Object-Method");

    private static final Var addListenerClickListenerVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener-ClickListener");

    private static final Var addListenerClassObjectMethodVar =
    Var.internPrivate("torvania.console.BrowseUI", "-addListener-Class-Object-Method");

    /**
     * The two registerRpc Vars each cover one overload and both fall back to "-registerRpc".
     */
    private static final Var registerRpcServerRpcClassVar =
    Var.internPrivate("torvania.console.BrowseUI", "-registerRpc-ServerRpc-Class");

    private static final Var registerRpcServerRpcVar =
    Var.internPrivate("torvania.console.BrowseUI", "-registerRpc-ServerRpc");

    static {
        // Loads the Clojure resource for this namespace through this class's class loader before
        // any method can run. Static initialisers run in source order, so every Var field above is
        // already interned when this runs. A failure here fails class initialisation, and the
        // class cannot be used afterwards. Its checked exceptions are rethrown unchanged.
        try {
            Util.loadWithClass("/torvania/console/BrowseUI", BrowseUI.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public PushConnection getPushConnection() {
        final Var v = getPushConnectionVar;
        // isBound is tested before get so that an unbound Var leads to the inherited method rather
        // than to whatever get yields for an unbound Var. A nil value gives f == null and the same
        // fallback.
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        // A nil result passes the PushConnection cast and is returned as null; any other type
        // throws ClassCastException.
        if(f != null)
            return (com.vaadin.server.communication.PushConnection) (f.invoke(this));
        else
            return super.getPushConnection();
    }

    /**
     * The result is returned uncast, so any value passes. If "-setData" is bound but this Var is
     * not, values given to setData never reach super.setData, so this fallback does not see them.
     */
    public Object getData() {
        final Var v = getDataVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return f.invoke(this);
        else
            return super.getData();
    }

    /**
     * With a function bound, super.setDescription is skipped, so the inherited getDescription
     * fallback does not see the new text unless the function stores it some other way.
     */
    public void setDescription(String description) {
        final Var v = setDescriptionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,description);
        else
            super.setDescription(description);
    }

    /**
     * Called with three arguments: this, the key and the resource. getResource(key) reads its own
     * Var, so binding only one of the two splits storage between the function and the inherited
     * methods.
     */
    public void setResource(String key, Resource resource) {
        final Var v = setResourceVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,key,resource);
        else
            super.setResource(key,resource);
    }

    /**
     * The result must be a Boolean. Any other type, such as a Long 1, fails the cast, and nil
     * passes the cast but makes booleanValue throw NullPointerException, so Clojure truthiness is
     * not accepted.
     */
    public boolean isEnabled() {
        final Var v = isEnabledVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isEnabled();
    }

    /**
     * The function receives only this; its result is dropped and super.markAsDirty does not run.
     */
    public void markAsDirty() {
        final Var v = markAsDirtyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.markAsDirty();
    }

    /**
     * The function's value must be a Spliterator or nil; it replaces the inherited spliterator for
     * any stream built over this UI's components.
     */
    public Spliterator spliterator() {
        final Var v = spliteratorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Spliterator) (f.invoke(this));
        else
            return super.spliterator();
    }

    /**
     * A nil result is returned as null to callers that expect a configuration object.
     */
    public LoadingIndicatorConfiguration getLoadingIndicatorConfiguration() {
        final Var v = getLoadingIndicatorConfigurationVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.LoadingIndicatorConfiguration) (f.invoke(this));
        else
            return super.getLoadingIndicatorConfiguration();
    }

    /**
     * The int is autoboxed to an Integer by the invoke call, unlike the boolean and float
     * parameters elsewhere, which go through RT.box.
     */
    public void setScrollLeft(int scrollLeft) {
        final Var v = setScrollLeftVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,scrollLeft);
        else
            super.setScrollLeft(scrollLeft);
    }

    /**
     * The Runnable is passed unchanged and the value must be a Future or nil. When a function is
     * bound the inherited access does not run at all, so the function alone decides how and when
     * the Runnable executes.
     */
    public Future access(Runnable runnable) {
        final Var v = accessVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.concurrent.Future) (f.invoke(this,runnable));
        else
            return super.access(runnable);
    }

    /**
     * Same Boolean rule as isEnabled: a non-Boolean result throws ClassCastException and nil
     * throws NullPointerException on unboxing.
     */
    public boolean isVisible() {
        final Var v = isVisibleVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isVisible();
    }

    /**
     * Any Number is accepted and narrowed with intValue: a Long 4294967301 keeps only its low 32
     * bits and becomes 5, and a Double 3.9 becomes 3.
     */
    public int getScrollLeft() {
        final Var v = getScrollLeftVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getScrollLeft();
    }

    /**
     * The style name string is handed over as is; splitting or validating it is left to the
     * function or to the inherited method.
     */
    public void addStyleName(String styleName) {
        final Var v = addStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,styleName);
        else
            super.addStyleName(styleName);
    }

    /**
     * Takes only this; with a function bound, super.requestRepaintAll is skipped entirely.
     */
    public void requestRepaintAll() {
        final Var v = requestRepaintAllVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.requestRepaintAll();
    }

    /**
     * The flag is boxed to a Boolean before the call. This method shares its Vars with
     * getSharedState and getUIState; it casts to UIState, because UI narrows getState to it.
     */
    public UIState getState(boolean markAsDirty) {
        final Var v = getStateFlagVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        // Only a missing or nil "-getState-boolean" leads to the shared "-getState"; if neither
        // yields a function, the inherited getState(markAsDirty) runs.
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.ui.ui.UIState) (f.invoke(this,RT.box(markAsDirty)));
        else
            return super.getState(markAsDirty);
    }

    /**
     * The value must be a VaadinSession or nil. If "-setSession" is bound but this Var is not,
     * sessions given to setSession never reach the inherited getter.
     */
    public VaadinSession getSession() {
        final Var v = getSessionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.VaadinSession) (f.invoke(this));
        else
            return super.getSession();
    }

    /**
     * The Runnable is passed as given; unlike access, no return value is expected and whatever the
     * function returns is dropped.
     */
    public void accessSynchronously(Runnable runnable) {
        final Var v = accessSynchronouslyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,runnable);
        else
            super.accessSynchronously(runnable);
    }

    /**
     * The result is cast to the raw Collection type, so its element types are not checked here.
     */
    public Collection getExtensions() {
        final Var v = getExtensionsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Collection) (f.invoke(this));
        else
            return super.getExtensions();
    }

    /**
     * Pairs with addExtension, which reads its own Var; the two can be bound independently.
     */
    public void removeExtension(Extension extension) {
        final Var v = removeExtensionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,extension);
        else
            super.removeExtension(extension);
    }

    /**
     * The event type arrives as its Class object, and the Collection result is not checked for
     * element type.
     */
    public Collection getListeners(Class eventType) {
        final Var v = getListenersVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Collection) (f.invoke(this,eventType));
        else
            return super.getListeners(eventType);
    }

    /**
     * The value must be an Iterator or nil. A function bound here changes only iterator();
     * spliterator() and forEach read their own Vars, so the three can disagree.
     */
    public Iterator iterator() {
        final Var v = iteratorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Iterator) (f.invoke(this));
        else
            return super.iterator();
    }

    public void removeListener(MouseEvents.ClickListener listener) {
        final Var v = removeListenerClickListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        // The shared "-removeListener" is tried only when the specific Var yields no function;
        // called from here it receives two arguments, this and the click listener.
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeListener(listener);
    }

    /**
     * Any Number is accepted and narrowed with floatValue, so a Double 0.1 returns the nearest
     * float and a Long keeps only float precision.
     */
    public float getHeight() {
        final Var v = getHeightVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).floatValue();
        else
            return super.getHeight();
    }

    /**
     * The interface Class is passed through; the value must be a ClientRpc or nil.
     */
    public ClientRpc getRpcProxy(Class rpcInterface) {
        final Var v = getRpcProxyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.shared.communication.ClientRpc) (f.invoke(this,rpcInterface));
        else
            return super.getRpcProxy(rpcInterface);
    }

    /**
     * Pairs with setIcon, which reads its own Var.
     */
    public Resource getIcon() {
        final Var v = getIconVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.Resource) (f.invoke(this));
        else
            return super.getIcon();
    }

    /**
     * Java's contract requires objects equal here to share a hashCode, and "-equals" and
     * "-hashCode" are bound independently, so binding one without the other mixes a function with
     * the inherited method.
     */
    public boolean equals(Object other) {
        final Var v = equalsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this,other)).booleanValue();
        else
            return super.equals(other);
    }

    /**
     * UI.init is abstract, so there is no inherited fallback: an unbound "-init" throws, as "-main"
     * does.
     */
    public void init(VaadinRequest request) {
        final Var v = initVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,request);
        else
            throw new UnsupportedOperationException("torvania.console.BrowseUI/-init not defined");
    }

    /**
     * The target component is passed unchanged; the function's result is dropped.
     */
    public void scrollIntoView(Component component) {
        final Var v = scrollIntoViewVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,component);
        else
            super.scrollIntoView(component);
    }

    /**
     * "-getParent" also serves getParentConnector and getParentComponent, which cast the same
     * result to Connector and HasComponents. Component narrows getParent to HasComponents, so this
     * method casts to it as getParentComponent does.
     */
    public HasComponents getParent() {
        final Var v = getParentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.HasComponents) (f.invoke(this));
        else
            return super.getParent();
    }

    /**
     * The function receives three arguments: this, the caption and the Notification.Type constant.
     * The shared "-showNotification" also gets three from showNotification(String, String), so it
     * must tell a Type from a String.
     */
    public void showNotification(String caption, Notification.Type type) {
        final Var v = showNotificationStringTypeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,caption,type);
        else
            super.showNotification(caption,type);
    }

    /**
     * The width string is handed over unparsed, for example "100%" arrives as that string, whereas
     * setWidth(float, Unit) sends a boxed number and a Unit to the same shared fallback.
     */
    public void setWidth(String width) {
        final Var v = setWidthStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = setWidthVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,width);
        else
            super.setWidth(width);
    }

    /**
     * Pairs with addShortcutListener; each reads its own Var.
     */
    public void removeShortcutListener(ShortcutListener listener) {
        final Var v = removeShortcutListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeShortcutListener(listener);
    }

    /**
     * The String cast accepts nil, which is returned as null; any non-String result throws
     * ClassCastException.
     */
    public String getTheme() {
        final Var v = getThemeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getTheme();
    }

    /**
     * Takes only this; with a function bound the inherited push does not run.
     */
    public void push() {
        final Var v = pushVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.push();
    }

    /**
     * Same Boolean rule as the other boolean getters: only a Boolean result unboxes without error.
     */
    public boolean isImmediate() {
        final Var v = isImmediateVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isImmediate();
    }

    /**
     * The Class argument is passed as is; the value must be a HasComponents or nil, matching the
     * declared return type.
     */
    public HasComponents findAncestor(Class type) {
        final Var v = findAncestorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.HasComponents) (f.invoke(this,type));
        else
            return super.findAncestor(type);
    }

    /**
     * The value must be a Sizeable.Unit constant or nil.
     */
    public Sizeable.Unit getHeightUnits() {
        final Var v = getHeightUnitsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.Sizeable.Unit) (f.invoke(this));
        else
            return super.getHeightUnits();
    }

    /**
     * If "-getIcon" is not bound, icons set through a bound function here are not seen by the
     * inherited getIcon.
     */
    public void setIcon(Resource icon) {
        final Var v = setIconVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,icon);
        else
            super.setIcon(icon);
    }

    /**
     * Pairs with getErrorHandler; binding only this one leaves the inherited getter without the
     * handler.
     */
    public void setErrorHandler(ErrorHandler errorHandler) {
        final Var v = setErrorHandlerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,errorHandler);
        else
            super.setErrorHandler(errorHandler);
    }

    /**
     * Narrowed with intValue, so a Long count above the int range keeps only its low 32 bits.
     */
    public int getComponentCount() {
        final Var v = getComponentCountVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getComponentCount();
    }

    /**
     * PaintException is declared for the inherited paintContent; the function's own exceptions
     * propagate unchanged.
     */
    public void paintContent(PaintTarget target) throws com.vaadin.server.PaintException {
        final Var v = paintContentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,target);
        else
            super.paintContent(target);
    }

    /**
     * Pairs with addStyleName and setStyleName, which read their own Vars.
     */
    public void removeStyleName(String styleName) {
        final Var v = removeStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,styleName);
        else
            super.removeStyleName(styleName);
    }

    /**
     * The bound on T is checked at compile time only; at run time the function receives the object
     * as a plain argument.
     */
    public <T extends Action & Action.Listener> void addAction(T action) {
        final Var v = addActionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,action);
        else
            super.addAction(action);
    }

    /**
     * Pairs with getComponentError; each reads its own Var.
     */
    public void setComponentError(ErrorMessage componentError) {
        final Var v = setComponentErrorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,componentError);
        else
            super.setComponentError(componentError);
    }

    /**
     * Pairs with removeAttachListener, which reads its own Var.
     */
    public void addAttachListener(ClientConnector.AttachListener listener) {
        final Var v = addAttachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addAttachListener(listener);
    }

    /**
     * The float is boxed with RT.box before the call, so for setHeight(50, Unit.PERCENTAGE) the
     * function gets this, the boxed 50.0 and the enum constant.
     */
    public void setHeight(float height, Sizeable.Unit unit) {
        final Var v = setHeightFloatUnitVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = setHeightVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,RT.box(height),unit);
        else
            super.setHeight(height,unit);
    }

    /**
     * Takes only this; the function's result is dropped.
     */
    public void focus() {
        final Var v = focusVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.focus();
    }

    /**
     * Shares "-getState-boolean" and "-getState" with getState(boolean) and getUIState(boolean).
     * This method casts the result to SharedState, while those cast it to UIState, so the function
     * must return a value valid for both. Without a function it
     * returns super.getState(markAsDirty).
     */
    public SharedState getSharedState(boolean markAsDirty) {
        final Var v = getStateFlagVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.communication.SharedState) (f.invoke(this,RT.box(markAsDirty)));
        else
            return super.getState(markAsDirty);
    }

    /**
     * Two arguments reach the function: this and the caption. showNotification(Notification) gives
     * the shared fallback the same count, so it must check whether the second argument is a String
     * or a Notification.
     */
    public void showNotification(String caption) {
        final Var v = showNotificationStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,caption);
        else
            super.showNotification(caption);
    }

    /**
     * The value must be an ActionManager or nil.
     */
    public ActionManager getActionManager() {
        final Var v = getActionManagerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.event.ActionManager) (f.invoke(this));
        else
            return super.getActionManager();
    }

    /**
     * Pairs with getLocale; binding only one splits the locale between the function and the
     * inherited methods.
     */
    public void setLocale(Locale locale) {
        final Var v = setLocaleVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,locale);
        else
            super.setLocale(locale);
    }

    /**
     * The function's value is returned uncast, so it need not be a BrowseUI. The declared
     * CloneNotSupportedException is what the inherited clone may raise.
     */
    public Object clone() throws CloneNotSupportedException {
        final Var v = cloneVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return f.invoke(this);
        else
            return super.clone();
    }

    /**
     * The value is cast to the raw List type; its elements are not checked.
     */
    public List retrievePendingRpcCalls() {
        final Var v = retrievePendingRpcCallsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.List) (f.invoke(this));
        else
            return super.retrievePendingRpcCalls();
    }

    /**
     * Pairs with setOverlayContainerLabel, which reads its own Var.
     */
    public String getOverlayContainerLabel() {
        final Var v = getOverlayContainerLabelVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getOverlayContainerLabel();
    }

    /**
     * A nil result is returned as null.
     */
    public String getStyleName() {
        final Var v = getStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getStyleName();
    }

    /**
     * Same Boolean rule as isEnabled; note that isEnabled and isConnectorEnabled read separate
     * Vars.
     */
    public boolean isConnectorEnabled() {
        final Var v = isConnectorEnabledVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isConnectorEnabled();
    }

    /**
     * RT.box turns the flag into a Boolean before the call.
     */
    public void setImmediate(boolean immediate) {
        final Var v = setImmediateVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(immediate));
        else
            super.setImmediate(immediate);
    }

    /**
     * Four arguments reach the function: this, the event type, the target and the method name.
     * addListener(Class, Object, Method) sends the same count to the shared fallback, differing
     * only in the type of the last argument.
     */
    public void addListener(Class eventType, Object target, String methodName) {
        final Var v = addListenerClassObjectStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = addListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventType,target,methodName);
        else
            super.addListener(eventType,target,methodName);
    }

    /**
     * Tries "-getState-void" and then "-getState". getUIState() and getComponentState() share
     * these Vars and cast to UIState and AbstractComponentState; UI narrows getState to UIState.
     */
    public UIState getState() {
        final Var v = getStateNoArgVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.ui.ui.UIState) (f.invoke(this));
        else
            return super.getState();
    }

    /**
     * The result must be a Boolean; a non-Boolean or nil result throws instead of returning false.
     */
    public boolean removeWindow(Window window) {
        final Var v = removeWindowVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this,window)).booleanValue();
        else
            return super.removeWindow(window);
    }

    /**
     * Must return a Boolean; the function gets this, the request, the response and the path in
     * that order. IOException is declared for the inherited handler.
     */
    public boolean handleConnectorRequest(VaadinRequest request, VaadinResponse response, String path) throws java.io.IOException {
        final Var v = handleConnectorRequestVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this,request,response,path)).booleanValue();
        else
            return super.handleConnectorRequest(request,response,path);
    }

    /**
     * Takes only this; a bound function replaces the inherited attach completely.
     */
    public void attach() {
        final Var v = attachVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.attach();
    }

    /**
     * The parameters array reference is passed to the function as given, together with this, the
     * interface name and the Method.
     */
    public void addMethodInvocationToQueue(String interfaceName, Method method, Object[] parameters) {
        final Var v = addMethodInvocationToQueueVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,interfaceName,method,parameters);
        else
            super.addMethodInvocationToQueue(interfaceName,method,parameters);
    }

    /**
     * Five arguments reach the function, the most any showNotification overload sends; the
     * htmlContentAllowed flag is boxed to a Boolean.
     */
    public void showNotification(String caption, String description, Notification.Type type, boolean htmlContentAllowed) {
        final Var v = showNotificationStringStringTypeBooleanVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,caption,description,type,RT.box(htmlContentAllowed));
        else
            super.showNotification(caption,description,type,htmlContentAllowed);
    }

    /**
     * Pairs with getPrimaryStyleName, which reads its own Var.
     */
    public void setPrimaryStyleName(String primaryStyleName) {
        final Var v = setPrimaryStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,primaryStyleName);
        else
            super.setPrimaryStyleName(primaryStyleName);
    }

    /**
     * The value must be an ErrorMessage or nil.
     */
    public ErrorMessage getComponentError() {
        final Var v = getComponentErrorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.ErrorMessage) (f.invoke(this));
        else
            return super.getComponentError();
    }

    /**
     * Casts the "-getParent" result to Connector. The fallback is super.getParent(), whose
     * HasComponents result compiles as a Connector return, so UI's parent type must be a
     * Connector.
     */
    public Connector getParentConnector() {
        final Var v = getParentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.shared.Connector) (f.invoke(this));
        else
            return super.getParent();
    }

    /**
     * Same compile-time bound on T as addAction; the function gets the object as a plain argument.
     */
    public <T extends Action & Action.Listener> void removeAction(T action) {
        final Var v = removeActionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,action);
        else
            super.removeAction(action);
    }

    /**
     * Narrowed with intValue, so a Double 2.5 becomes 2.
     */
    public int getTabIndex() {
        final Var v = getTabIndexVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getTabIndex();
    }

    /**
     * Narrowed with intValue; pairs with setPollInterval, which reads its own Var.
     */
    public int getPollInterval() {
        final Var v = getPollIntervalVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getPollInterval();
    }

    /**
     * RT.box turns the flag into a Boolean; isEnabled reads its own Var and does not see a value
     * the function keeps.
     */
    public void setEnabled(boolean enabled) {
        final Var v = setEnabledVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(enabled));
        else
            super.setEnabled(enabled);
    }

    /**
     * The label string is passed unchanged, null included.
     */
    public void setOverlayContainerLabel(String overlayContainerLabel) {
        final Var v = setOverlayContainerLabelVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,overlayContainerLabel);
        else
            super.setOverlayContainerLabel(overlayContainerLabel);
    }

    /**
     * The value must be a Sizeable.Unit constant or nil.
     */
    public Sizeable.Unit getWidthUnits() {
        final Var v = getWidthUnitsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.Sizeable.Unit) (f.invoke(this));
        else
            return super.getWidthUnits();
    }

    /**
     * Same Boolean rule as the other boolean getters.
     */
    public boolean isClosing() {
        final Var v = isClosingVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isClosing();
    }

    /**
     * Four arguments reach the function: this, the event type, the target and the method name as a
     * String.
     */
    public void removeListener(Class eventType, Object target, String methodName) {
        final Var v = removeListenerClassObjectStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventType,target,methodName);
        else
            super.removeListener(eventType,target,methodName);
    }

    /**
     * Pairs with removeShortcutListener; each reads its own Var.
     */
    public void addShortcutListener(ShortcutListener listener) {
        final Var v = addShortcutListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addShortcutListener(listener);
    }

    /**
     * Takes only this; with a function bound the inherited event firing does not run.
     */
    public void fireComponentErrorEvent() {
        final Var v = fireComponentErrorEventVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.fireComponentErrorEvent();
    }

    /**
     * Pairs with removeComponentAttachListener, which reads its own Var.
     */
    public void addComponentAttachListener(HasComponents.ComponentAttachListener listener) {
        final Var v = addComponentAttachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addComponentAttachListener(listener);
    }

    /**
     * Pairs with removeActionHandler; each reads its own Var.
     */
    public void addActionHandler(Action.Handler actionHandler) {
        final Var v = addActionHandlerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,actionHandler);
        else
            super.addActionHandler(actionHandler);
    }

    /**
     * The string comes first here: the function gets this, the event id, the event type and the
     * target, while removeListener(Class, Object, String) puts its string last, so the shared
     * fallback must look at types, not just positions.
     */
    public void removeListener(String eventId, Class eventType, Object target) {
        final Var v = removeListenerStringClassObjectVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventId,eventType,target);
        else
            super.removeListener(eventId,eventType,target);
    }

    /**
     * Same lookup, boxing and cast as getState(boolean), and the same fallback to
     * super.getState(markAsDirty).
     */
    public UIState getUIState(boolean markAsDirty) {
        final Var v = getStateFlagVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.ui.ui.UIState) (f.invoke(this,RT.box(markAsDirty)));
        else
            return super.getState(markAsDirty);
    }

    /**
     * RT.box turns the flag into a Boolean; isReadOnly reads its own Var.
     */
    public void setReadOnly(boolean readOnly) {
        final Var v = setReadOnlyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(readOnly));
        else
            super.setReadOnly(readOnly);
    }

    /**
     * Pairs with addActionHandler, which reads its own Var.
     */
    public void removeActionHandler(Action.Handler actionHandler) {
        final Var v = removeActionHandlerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,actionHandler);
        else
            super.removeActionHandler(actionHandler);
    }

    /**
     * Takes only this; markAsDirty and this method read separate Vars.
     */
    public void markAsDirtyRecursive() {
        final Var v = markAsDirtyRecursiveVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.markAsDirtyRecursive();
    }

    /**
     * Reads its own Var, separate from getComponentError's.
     */
    public ErrorMessage getErrorMessage() {
        final Var v = getErrorMessageVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.ErrorMessage) (f.invoke(this));
        else
            return super.getErrorMessage();
    }

    /**
     * Pairs with removeWindow and getWindows, which each read their own Var.
     */
    public void addWindow(Window window) {
        final Var v = addWindowVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,window);
        else
            super.addWindow(window);
    }

    /**
     * The Notification object is passed whole as the second argument.
     */
    public void showNotification(Notification notification) {
        final Var v = showNotificationNotificationVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,notification);
        else
            super.showNotification(notification);
    }

    /**
     * Pairs with getDebugId; the function gets this and the id string.
     */
    public void setDebugId(String id) {
        final Var v = setDebugIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,id);
        else
            super.setDebugId(id);
    }

    /**
     * Takes only this; the function's result is dropped.
     */
    public void fireComponentEvent() {
        final Var v = fireComponentEventVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.fireComponentEvent();
    }

    /**
     * The value must be an ErrorHandler or nil.
     */
    public ErrorHandler getErrorHandler() {
        final Var v = getErrorHandlerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.ErrorHandler) (f.invoke(this));
        else
            return super.getErrorHandler();
    }

    /**
     * The width is boxed with RT.box; setWidth(100, Unit.PIXELS) calls the function with this, the
     * boxed 100.0 and the enum constant.
     */
    public void setWidth(float width, Sizeable.Unit unit) {
        final Var v = setWidthFloatUnitVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = setWidthVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,RT.box(width),unit);
        else
            super.setWidth(width,unit);
    }

    /**
     * The value must be a Class or nil. It is separate from the state Vars, so it can disagree
     * with the class of the object the state accessors return.
     */
    public Class getStateType() {
        final Var v = getStateTypeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.Class) (f.invoke(this));
        else
            return super.getStateType();
    }

    /**
     * Reads "-removeClickListener" only, with no fallback; removeListener(ClickListener) uses
     * other Vars, so the two removal paths can be bound differently.
     */
    public void removeClickListener(MouseEvents.ClickListener listener) {
        final Var v = removeClickListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeClickListener(listener);
    }

    public void detach() {
        final Var v = detachVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.detach();
    }

    /**
     * Four arguments reach the function: this, the event type, the target and a reflective Method.
     */
    public void removeListener(Class eventType, Object target, Method method) {
        final Var v = removeListenerClassObjectMethodVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventType,target,method);
        else
            super.removeListener(eventType,target,method);
    }

    /**
     * The value must be a Component or nil; pairs with setContent, which reads its own Var.
     */
    public Component getContent() {
        final Var v = getContentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.Component) (f.invoke(this));
        else
            return super.getContent();
    }

    /**
     * Takes only this; setSizeFull and the width and height setters read their own Vars.
     */
    public void setSizeUndefined() {
        final Var v = setSizeUndefinedVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.setSizeUndefined();
    }

    /**
     * Pairs with removeComponentDetachListener, which reads its own Var.
     */
    public void addComponentDetachListener(HasComponents.ComponentDetachListener listener) {
        final Var v = addComponentDetachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addComponentDetachListener(listener);
    }

    public void setLastHeartbeatTimestamp(long lastHeartbeatTimestamp) {
        final Var v = setLastHeartbeatTimestampVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        // Numbers.num boxes the long as a Long, so the full 64-bit timestamp reaches the function;
        // getLastHeartbeatTimestamp reads it back with longValue.
        if(f != null)
            f.invoke(this,Numbers.num(lastHeartbeatTimestamp));
        else
            super.setLastHeartbeatTimestamp(lastHeartbeatTimestamp);
    }

    /**
     * RT.box turns the initial flag into a Boolean before the call.
     */
    public void beforeClientResponse(boolean initial) {
        final Var v = beforeClientResponseVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(initial));
        else
            super.beforeClientResponse(initial);
    }

    /**
     * Narrowed with intValue, so a Long id above the int range keeps only its low 32 bits.
     */
    public int getUIId() {
        final Var v = getUIIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getUIId();
    }

    /**
     * Pairs with getNavigator, which reads its own Var.
     */
    public void setNavigator(Navigator navigator) {
        final Var v = setNavigatorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,navigator);
        else
            super.setNavigator(navigator);
    }

    /**
     * The value must be a LocaleService or nil.
     */
    public LocaleService getLocaleService() {
        final Var v = getLocaleServiceVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.LocaleService) (f.invoke(this));
        else
            return super.getLocaleService();
    }

    /**
     * Same Boolean rule as the other boolean getters.
     */
    public boolean isReadOnly() {
        final Var v = isReadOnlyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isReadOnly();
    }

    /**
     * Three arguments reach the function: this, the caption and the description, the same count as
     * the (String, Type) overload.
     */
    public void showNotification(String caption, String description) {
        final Var v = showNotificationStringStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,caption,description);
        else
            super.showNotification(caption,description);
    }

    /**
     * The value must be a TooltipConfiguration or nil.
     */
    public TooltipConfiguration getTooltipConfiguration() {
        final Var v = getTooltipConfigurationVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.TooltipConfiguration) (f.invoke(this));
        else
            return super.getTooltipConfiguration();
    }

    /**
     * Two arguments reach the function: this and the listener, the same count as
     * addListener(ClickListener).
     */
    public void addListener(Component.Listener listener) {
        final Var v = addListenerListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = addListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,listener);
        else
            super.addListener(listener);
    }

    /**
     * The source and the raw Map are passed unchanged, with this first.
     */
    public void changeVariables(Object source, Map variables) {
        final Var v = changeVariablesVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,source,variables);
        else
            super.changeVariables(source,variables);
    }

    /**
     * The focusable component is passed as is, null included.
     */
    public void setFocusedComponent(Component.Focusable fc) {
        final Var v = setFocusedComponentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,fc);
        else
            super.setFocusedComponent(fc);
    }

    /**
     * The Consumer is passed unchanged; iterator() and spliterator() read their own Vars.
     */
    public void forEach(Consumer consumer) {
        final Var v = forEachVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,consumer);
        else
            super.forEach(consumer);
    }

    /**
     * Two arguments reach the function, the same count as removeListener(ClickListener).
     */
    public void removeListener(Component.Listener listener) {
        final Var v = removeListenerListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeListener(listener);
    }

    /**
     * Pairs with fireComponentAttachEvent; each reads its own Var.
     */
    public void fireComponentDetachEvent(Component detachedComponent) {
        final Var v = fireComponentDetachEventVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,detachedComponent);
        else
            super.fireComponentDetachEvent(detachedComponent);
    }

    /**
     * Five arguments reach the function: this, the event identifier, the event type, the target
     * and the Method, the longest call the shared "-addListener" receives.
     */
    public void addListener(String eventIdentifier, Class eventType, Object target, Method method) {
        final Var v = addListenerStringClassObjectMethodVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = addListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventIdentifier,eventType,target,method);
        else
            super.addListener(eventIdentifier,eventType,target,method);
    }

    /**
     * Pairs with setCaption, which reads its own Var.
     */
    public String getCaption() {
        final Var v = getCaptionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getCaption();
    }

    /**
     * RT.box turns the flag into a Boolean; isResizeLazy reads its own Var.
     */
    public void setResizeLazy(boolean resizeLazy) {
        final Var v = setResizeLazyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(resizeLazy));
        else
            super.setResizeLazy(resizeLazy);
    }

    /**
     * A nil result is returned as null.
     */
    public String getDescription() {
        final Var v = getDescriptionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getDescription();
    }

    /**
     * Pairs with getParent, whose Var also serves getParentConnector and getParentComponent.
     */
    public void setParent(HasComponents parent) {
        final Var v = setParentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,parent);
        else
            super.setParent(parent);
    }

    /**
     * RT.box turns the flag into a Boolean; isVisible reads its own Var.
     */
    public void setVisible(boolean visible) {
        final Var v = setVisibleVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,RT.box(visible));
        else
            super.setVisible(visible);
    }

    /**
     * The String cast accepts nil, so toString can return null when the function returns nil.
     */
    public String toString() {
        final Var v = toStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.toString();
    }

    /**
     * The value must be a Navigator or nil.
     */
    public Navigator getNavigator() {
        final Var v = getNavigatorVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.navigator.Navigator) (f.invoke(this));
        else
            return super.getNavigator();
    }

    /**
     * Takes only this; a bound function replaces the inherited close, and isClosing reads its own
     * Var.
     */
    public void close() {
        final Var v = closeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.close();
    }

    /**
     * A nil result is returned as null.
     */
    public String getPrimaryStyleName() {
        final Var v = getPrimaryStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getPrimaryStyleName();
    }

    /**
     * Pairs with getPushConnection, which reads its own Var.
     */
    public void setPushConnection(PushConnection pushConnection) {
        final Var v = setPushConnectionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,pushConnection);
        else
            super.setPushConnection(pushConnection);
    }

    /**
     * Cast to the raw Collection type; elements are not checked.
     */
    public Collection getWindows() {
        final Var v = getWindowsVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Collection) (f.invoke(this));
        else
            return super.getWindows();
    }

    /**
     * The int is autoboxed to an Integer by the invoke call.
     */
    public void setPollInterval(int pollInterval) {
        final Var v = setPollIntervalVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,pollInterval);
        else
            super.setPollInterval(pollInterval);
    }

    /**
     * A nil result is returned as null.
     */
    public String getConnectorId() {
        final Var v = getConnectorIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getConnectorId();
    }

    /**
     * The event type arrives as its Class object; the result must be a Boolean.
     */
    public boolean hasListeners(Class eventType) {
        final Var v = hasListenersVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this,eventType)).booleanValue();
        else
            return super.hasListeners(eventType);
    }

    /**
     * The value must be a UI or nil, so a function may return this or any other UI.
     */
    public UI getUI() {
        final Var v = getUIVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.UI) (f.invoke(this));
        else
            return super.getUI();
    }

    /**
     * The value must be a ConnectorTracker or nil.
     */
    public ConnectorTracker getConnectorTracker() {
        final Var v = getConnectorTrackerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.ConnectorTracker) (f.invoke(this));
        else
            return super.getConnectorTracker();
    }

    /**
     * The function receives this, the request and the id autoboxed to an Integer; with a function
     * bound the inherited doInit does not run.
     */
    public void doInit(VaadinRequest request, int uiId) {
        final Var v = doInitVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,request,uiId);
        else
            super.doInit(request,uiId);
    }

    /**
     * The value must be a PushConfiguration or nil.
     */
    public PushConfiguration getPushConfiguration() {
        final Var v = getPushConfigurationVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.PushConfiguration) (f.invoke(this));
        else
            return super.getPushConfiguration();
    }

    /**
     * Narrowed with floatValue, as in getHeight.
     */
    public float getWidth() {
        final Var v = getWidthVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).floatValue();
        else
            return super.getWidth();
    }

    /**
     * Same Boolean rule as the other boolean getters.
     */
    public boolean isAttached() {
        final Var v = isAttachedVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isAttached();
    }

    /**
     * Same Var and fallback as getParent, with the same HasComponents cast.
     */
    public HasComponents getParentComponent() {
        final Var v = getParentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.ui.HasComponents) (f.invoke(this));
        else
            return super.getParent();
    }

    /**
     * Three arguments reach the function: this, the implementation and the interface class.
     */
    public void registerRpc(ServerRpc implementation, Class rpcInterfaceType) {
        final Var v = registerRpcServerRpcClassVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = registerRpcVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,implementation,rpcInterfaceType);
        else
            super.registerRpc(implementation,rpcInterfaceType);
    }

    /**
     * The int is autoboxed to an Integer; getTabIndex reads its own Var.
     */
    public void setTabIndex(int tabIndex) {
        final Var v = setTabIndexVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,tabIndex);
        else
            super.setTabIndex(tabIndex);
    }

    /**
     * Pairs with addDetachListener, which reads its own Var.
     */
    public void removeDetachListener(ClientConnector.DetachListener listener) {
        final Var v = removeDetachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeDetachListener(listener);
    }

    /**
     * Pairs with setId, which reads its own Var.
     */
    public String getId() {
        final Var v = getIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getId();
    }

    /**
     * Pairs with removeDetachListener, which reads its own Var.
     */
    public void addDetachListener(ClientConnector.DetachListener listener) {
        final Var v = addDetachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addDetachListener(listener);
    }

    /**
     * The value must be a SharedState or nil; this Var is independent of those used by the state
     * accessors.
     */
    public SharedState createState() {
        final Var v = createStateVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.shared.communication.SharedState) (f.invoke(this));
        else
            return super.createState();
    }

    /**
     * Reads "-addClickListener" only, with no fallback; addListener(ClickListener) uses other
     * Vars.
     */
    public void addClickListener(MouseEvents.ClickListener listener) {
        final Var v = addClickListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.addClickListener(listener);
    }

    /**
     * Two arguments reach the function: this and the implementation.
     */
    public void registerRpc(ServerRpc implementation) {
        final Var v = registerRpcServerRpcVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = registerRpcVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,implementation);
        else
            super.registerRpc(implementation);
    }

    /**
     * Two arguments reach the function: this and the click listener.
     */
    public void addListener(MouseEvents.ClickListener listener) {
        final Var v = addListenerClickListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = addListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,listener);
        else
            super.addListener(listener);
    }

    /**
     * Read back with longValue, so a Long stored through setLastHeartbeatTimestamp keeps all 64
     * bits.
     */
    public long getLastHeartbeatTimestamp() {
        final Var v = getLastHeartbeatTimestampVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).longValue();
        else
            return super.getLastHeartbeatTimestamp();
    }

    /**
     * The id string is passed unchanged, null included.
     */
    public void setId(String id) {
        final Var v = setIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,id);
        else
            super.setId(id);
    }

    /**
     * Pairs with getSession, which reads its own Var.
     */
    public void setSession(VaadinSession session) {
        final Var v = setSessionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,session);
        else
            super.setSession(session);
    }

    /**
     * Pairs with addAttachListener, which reads its own Var.
     */
    public void removeAttachListener(ClientConnector.AttachListener listener) {
        final Var v = removeAttachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeAttachListener(listener);
    }

    /**
     * Same Boolean rule as the other boolean getters.
     */
    public boolean isResizeLazy() {
        final Var v = isResizeLazyVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Boolean) f.invoke(this)).booleanValue();
        else
            return super.isResizeLazy();
    }

    /**
     * The key is passed as is; the value must be a Resource or nil.
     */
    public Resource getResource(String key) {
        final Var v = getResourceVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.Resource) (f.invoke(this,key));
        else
            return super.getResource(key);
    }

    /**
     * The value must be a JSONObject or nil. JSONException is declared for the inherited
     * encodeState.
     */
    public JSONObject encodeState() throws org.json.JSONException {
        final Var v = encodeStateVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (org.json.JSONObject) (f.invoke(this));
        else
            return super.encodeState();
    }

    /**
     * Pairs with fireComponentDetachEvent, which reads its own Var.
     */
    public void fireComponentAttachEvent(Component attachedComponent) {
        final Var v = fireComponentAttachEventVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,attachedComponent);
        else
            super.fireComponentAttachEvent(attachedComponent);
    }

    /**
     * Four arguments reach the function: this, the event type, the target and a reflective Method.
     */
    public void addListener(Class eventType, Object target, Method method) {
        final Var v = addListenerClassObjectMethodVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = addListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventType,target,method);
        else
            super.addListener(eventType,target,method);
    }

    /**
     * The interface name is passed as a String; the value must be a ServerRpcManager or nil.
     */
    public ServerRpcManager getRpcManager(String rpcInterfaceName) {
        final Var v = getRpcManagerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.ServerRpcManager) (f.invoke(this,rpcInterfaceName));
        else
            return super.getRpcManager(rpcInterfaceName);
    }

    /**
     * Pairs with setDebugId, which reads its own Var.
     */
    public String getDebugId() {
        final Var v = getDebugIdVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.lang.String) (f.invoke(this));
        else
            return super.getDebugId();
    }

    /**
     * The event object is passed unchanged; the function's result is dropped.
     */
    public void fireEvent(EventObject event) {
        final Var v = fireEventVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,event);
        else
            super.fireEvent(event);
    }

    /**
     * Tries "-getState-void" and then "-getState", casting to UIState. A value returned there must
     * also pass the AbstractComponentState cast used by getComponentState().
     */
    public UIState getUIState() {
        final Var v = getStateNoArgVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.ui.ui.UIState) (f.invoke(this));
        else
            return super.getState();
    }

    /**
     * Pairs with getStyleName; addStyleName and removeStyleName read their own Vars.
     */
    public void setStyleName(String style) {
        final Var v = setStyleNameVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,style);
        else
            super.setStyleName(style);
    }

    /**
     * Pairs with setLocale, which reads its own Var.
     */
    public Locale getLocale() {
        final Var v = getLocaleVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (java.util.Locale) (f.invoke(this));
        else
            return super.getLocale();
    }

    /**
     * Narrowed with intValue, so a Long hash keeps only its low 32 bits; it should agree with
     * "-equals".
     */
    public int hashCode() {
        final Var v = hashCodeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    /**
     * The value must be a Page or nil.
     */
    public Page getPage() {
        final Var v = getPageVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return (com.vaadin.server.Page) (f.invoke(this));
        else
            return super.getPage();
    }

    /**
     * Pairs with getContent, which reads its own Var.
     */
    public void setContent(Component content) {
        final Var v = setContentVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,content);
        else
            super.setContent(content);
    }

    /**
     * Same lookup as getState(), but cast to AbstractComponentState. The fallback returns
     * super.getState()'s UIState, which compiles here only because a UIState is an
     * AbstractComponentState.
     */
    public AbstractComponentState getComponentState() {
        final Var v = getStateNoArgVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = getStateVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            return (com.vaadin.shared.AbstractComponentState) (f.invoke(this));
        else
            return super.getState();
    }

    /**
     * Four arguments reach the function: this, the caption, the description and the Type constant.
     */
    public void showNotification(String caption, String description, Notification.Type type) {
        final Var v = showNotificationStringStringTypeVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = showNotificationVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,caption,description,type);
        else
            super.showNotification(caption,description,type);
    }

    /**
     * Takes only this; requestRepaintAll and markAsDirty read their own Vars.
     */
    public void requestRepaint() {
        final Var v = requestRepaintVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.requestRepaint();
    }

    /**
     * Pairs with getCaption, which reads its own Var.
     */
    public void setCaption(String caption) {
        final Var v = setCaptionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,caption);
        else
            super.setCaption(caption);
    }

    /**
     * Pairs with addComponentDetachListener, which reads its own Var.
     */
    public void removeComponentDetachListener(HasComponents.ComponentDetachListener listener) {
        final Var v = removeComponentDetachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeComponentDetachListener(listener);
    }

    /**
     * The int is autoboxed to an Integer; getScrollTop reads its own Var.
     */
    public void setScrollTop(int scrollTop) {
        final Var v = setScrollTopVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,scrollTop);
        else
            super.setScrollTop(scrollTop);
    }

    /**
     * Pairs with addComponentAttachListener, which reads its own Var.
     */
    public void removeComponentAttachListener(HasComponents.ComponentAttachListener listener) {
        final Var v = removeComponentAttachListenerVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,listener);
        else
            super.removeComponentAttachListener(listener);
    }

    /**
     * The height string is handed over unparsed, two arguments in all, unlike the three that
     * setHeight(float, Unit) sends to the same shared fallback.
     */
    public void setHeight(String height) {
        final Var v = setHeightStringVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = setHeightVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,height);
        else
            super.setHeight(height);
    }

    /**
     * Pairs with removeExtension and getExtensions, which each read their own Var.
     */
    public void addExtension(Extension extension) {
        final Var v = addExtensionVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,extension);
        else
            super.addExtension(extension);
    }

    /**
     * Takes only this; setSizeUndefined and the width and height setters read their own Vars.
     */
    public void setSizeFull() {
        final Var v = setSizeFullVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this);
        else
            super.setSizeFull();
    }

    /**
     * Three arguments reach the function: this, the event type and the target, the only
     * three-argument call the shared "-removeListener" receives.
     */
    public void removeListener(Class eventType, Object target) {
        final Var v = removeListenerClassObjectVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f == null) {
        final Var fallback = removeListenerVar;
        f = (IFn)(fallback.isBound() ? fallback.get() : null);
        }
        if(f != null)
            f.invoke(this,eventType,target);
        else
            super.removeListener(eventType,target);
    }

    /**
     * If "-getData" is not bound, values stored by a function bound here are not seen by the
     * inherited getData.
     */
    public void setData(Object data) {
        final Var v = setDataVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            f.invoke(this,data);
        else
            super.setData(data);
    }

    /**
     * Narrowed with intValue, as in getScrollLeft.
     */
    public int getScrollTop() {
        final Var v = getScrollTopVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        if(f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.getScrollTop();
    }

    public static void main(String[] args) {
        final Var v = mainVar;
        IFn f = (IFn)(v.isBound() ? v.get() : null);
        // applyTo spreads the arguments: for args {"a", "b"} the function is called with two
        // strings, and an empty array gives a call with no arguments.
        if(f != null)
            f.applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("torvania.console.BrowseUI/-main not defined");
    }

    /**
     * If the superclass constructor calls an overridden method, that call already goes through its
     * Var: the static block has run, and Java dispatches virtually during construction.
     */
    public BrowseUI() {
        super();
    }

    /**
     * The component goes straight to the superclass constructor; the same dispatch rule as the
     * no-argument constructor applies.
     */
    public BrowseUI(Component c) {
        super(c);
    }
}
