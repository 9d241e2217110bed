// The library parts of AdapterDelegate.java (webkit message listener and factory, Glide loaders, Crashlytics
// session events, Compose selection, lib-recur isExcluded, kotlin-reflect DescriptorBuilder, RecyclerView
// child bounds, GMS telemetry), moved here from it as they stand; with them its sign-in callbacks
// (onAuthError/onCancelled/onSuccess/onFailure, over account.AccountViewModel, AccountNavigator and the
// drawer refresh coroutines, which exist nowhere), the purchase error callback (CalendarViewModel
// .completeWithError, written nowhere) and the item-list listener (ItemEventAdapter). Not compiled.
import app.calendar.ui.LayoutState;

import app.calendar.coroutines.CalendarViewModel;

import app.calendar.ui.HandleState;

import app.adapter2.ReviewCallback;

import app.ui.shared.SharedUtils;

import app.ui.state.ListItem;

import app.webview.PostedMessage;

import app.webview.PostedMessageListener;

import account.AccountViewModel;

import account.AccountNavigator;

import account.ResetDrawerStateAfterSync;

import account.RefreshDrawerHeader;

import typesystem.TypeReference;

import work.model.LegacyContentInfo;

import adjust.SelectionAdjustment;
import annotations.AnnotationSet;
import api28.Api28Helper;
import appquality.SessionEvent;
import base.BaseHelper;
import billing.IapHelper;
import contentinfo.ContentInfoApi25;
import kotlinx.coroutines.BuildersKt;
import descriptors.DeclarationOwner;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.Scope;
import descriptors.VisibilityKind;
import encoders.EventTransformer;
import fallback.FallbackDescriptor;
import fetch.ContentFetcher;
import fetch.DataFetcher;
import filters.TypeFilter;
import listeners.ItemEventAdapter;
import listeners.ItemEventListener;
import loaders.CachedLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.MultiLoaderFactory;
import loaders.ResourceLoader;
import loaders.UriFetcherFactory;
import loaders.UriLoader;
import names.SymbolName;
import prefs.PreferenceStore;
import providers.LazyProvider;
import proxies.ReplyProxyFactory;
import recurrence.RecurrenceRule;
import recurrence.RulePart;
import recurrence.ValueFilter;
import androidx.compose.foundation.text.selection.SelectionManager;
import session.SessionCallback;
import settings.FileStore;
import signin.SignInCallback;
import state.PendingState;
import storage.Slot;
import strings.StringBuilders;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import kotlin.text.StringsKt;
import textinput.TextValue;
import textui.MultiCallback;
import textui.TextRanges;
import timefields.PackedTime;
import toolbar.TextToolbar;
import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.TransportFactory;
import transportimpl.TransportRuntimeFactory;
import webkitcompat.ReplyProxy;
import webkitcompat.WebFeatures;
import webkitcompat.WebViewFactory;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity;
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;
import com.velrobex.yunolibrary.ui.base.BaseActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
/**
 * One class serves many unrelated interfaces. The kind passed to a constructor decides which
 * object sits in delegate, and so which of its methods make sense for a given instance.
 */
final class AdapterDelegateLibrary implements ChildBoundsCallback, DescriptorBuilder, ValueFilter, ItemEventListener, AirportClickListener, SignInCallback, SessionCallback, WebMessageListenerBoundaryInterface, WebViewFactory, LoaderFactory, UriFetcherFactory, com.google.android.gms.common.api.internal.u_2 {
    /**
     * Set once at construction and never changed. createModelLoader and toString branch on it: for
     * example, kind 25 yields a CachedLoader and kind 2 prints slots.
     */
    private final int kind;

    /**
     * Holds the collaborator for the current kind. Methods that use it cast it to the type they
     * need, so calling a method that does not match the instance's kind ends in a
     * ClassCastException.
     */
    private Object delegate;

    public AdapterDelegateLibrary(int j) {
        this.kind = j;
        // Kind 14 picks a helper by API level and 22 gets an empty SparseArray sized for 10
        // entries. Kind 25 gets a LoaderRegistry, and every other kind, including 2, gets six
        // fresh slots that toString prints.
        if (j != 14) {
            if (j == 22) {
                SparseArray array = new SparseArray(10);
                this.delegate = array;
            } else if (j == 25) {
                this.delegate = new LoaderRegistry(7);
            } else {
                this.delegate = new Slot[]{new Slot(0), new Slot(0), new Slot(0), new Slot(0), new Slot(0), new Slot(0)};
            }
        } else {
            // Devices on API 28 or later get Api28Helper and older ones BaseHelper, both built
            // with 13.
            if (Build.VERSION.SDK_INT >= 28) {
                this.delegate = new Api28Helper(13);
            } else {
                this.delegate = new BaseHelper(13);
            }
        }
    }

    /**
     * Sets only the kind, so delegate stays null and isDelegateNull returns true for such an
     * instance.
     */
    public AdapterDelegateLibrary(int j, boolean z) {
        this.kind = j;
    }

    public AdapterDelegateLibrary(FileStore crashlyticsCore) {
        this.kind = 8;
        // The settings file sits directly in the store's files directory. Constructing the File
        // only forms the path; nothing is created on disk here.
        this.delegate = new File((File)crashlyticsCore.filesDir, "com.crashlytics.settings.json");
    }

    public AdapterDelegateLibrary(Uri uri, ClipDescription clip, Uri temporaryPermissionUri) {
        this.kind = 6;
        // API 25 and later use ContentInfoApi25, older releases LegacyContentInfo, and both
        // receive the same content URI, description and permission URI.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ContentInfoApi25(uri, clip, temporaryPermissionUri);
        } else {
            this.delegate = new LegacyContentInfo(uri, clip, temporaryPermissionUri);
        }
    }

    public AdapterDelegateLibrary(RecurrenceRule rrule) {
        this.kind = 3;
        // Keeps the rule's BYSECOND values as a sorted int array, so isExcluded can look up an
        // instance's second in it.
        this.delegate = PreferenceStore.toSortedArray(rrule.getByPart(RulePart.BYSECOND));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Puts the stored TelemetryData in a parcel, sends it to the service with code 1 and then
        // completes the task with a null result. If any step throws, the task is left uncompleted
        // and the throwable propagates unchanged through sneakyThrow.
        try {
            com.google.android.gms.common.internal.f_2 client = (TelemetryClient)obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource)obj2;
            zaa service = (TelemetryService)client.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, (TelemetryData)this.delegate);
            service.zad(1, parcel);
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the error on unchanged to the view model held in delegate.
     */
    public final void onError(Throwable error) {
        ((CalendarViewModel)this.delegate).completeWithError(error);
    }

    @Override
    public final Descriptor build() {
        // Returns the stored descriptor as it is. None of the setters change it, so builder calls
        // before build only validate some of their arguments.
        return (FallbackDescriptor)this.delegate;
    }

    @Override
    public final boolean isExcluded(long instance) {
        boolean excluded = false;
        // A negative index means the instance's second is not among the BYSECOND values. With
        // values {0, 30}, an instance at second 15 is excluded and one at second 30 is kept.
        if (PreferenceStore.indexOf((int[])this.delegate, PackedTime.getSecond(instance)) < 0) {
            excluded = true;
        }
        return excluded;
    }

    @Override
    public final void onItemClick(ListItem item, int position) {
        // Forwards the click to the adapter's current listener; with no listener set, the click is
        // dropped.
        ItemEventListener listener = ((ItemEventAdapter)this.delegate).listener;
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    @Override
    public final void onFailure() {
        // The callback supplies no error of its own, so a new Throwable is built for the
        // activity's failure display.
        Throwable error = new Throwable("");
        ((AccountActivity)this.delegate).showFailure(error);
    }

    @Override
    public void onAuthError(String msg) {
        // A message that is neither null nor blank is shown as it is; otherwise a string resource
        // from the view model is shown. Either way, loading is then hidden and
        // ResetDrawerStateAfterSync is launched. Each step is skipped quietly while the view model
        // has no navigator.
        AccountViewModel viewModel = (AccountViewModel)this.delegate;
        if (msg != null && !StringsKt.isBlank(msg)) {
            AccountNavigator navigator = (AccountNavigator)viewModel.navigator;
            if (navigator != null) {
                Exception e = new Exception(msg);
                ((YunoCalendarAuthAdsBaseActivity)navigator).showError(e);
            }
        } else {
            AccountNavigator navigator = (AccountNavigator)viewModel.navigator;
            if (navigator != null) {
                // Used for a null or blank message, so the user still sees an error text.
                Exception e2 = new Exception(viewModel.getString(2131951986));
                ((YunoCalendarAuthAdsBaseActivity)navigator).showError(e2);
            }
        }
        // Runs after both branches, so loading ends whether the shown text came from the message
        // or from the resource.
        AccountNavigator navigator = (AccountNavigator)viewModel.navigator;
        if (navigator != null) {
            ((BaseActivity)navigator).hideLoading();
        }
        // Launches ResetDrawerStateAfterSync as a coroutine for this view model. launch returns at
        // once, so onAuthError finishes before the reset does.
        BuildersKt.launch(androidx.lifecycle.U.k(viewModel), null, null, new ResetDrawerStateAfterSync(viewModel, null), 3);
    }

    @Override
    public final void onItemLongClick(ListItem item, int position) {
        // Forwards the long click to the adapter's current listener, or drops it when none is set.
        ItemEventListener listener = ((ItemEventAdapter)this.delegate).listener;
        if (listener != null) {
            listener.onItemLongClick(item, position);
        }
    }

    public final boolean isDelegateNull() {
        // A cast of null always succeeds, so this only tests whether delegate is absent.
        return (PendingState)this.delegate == null;
    }

    public final void sendSessionEvent(SessionEvent firebaseSessionEvent) {
        // Fetches the transport factory from the LazyProvider at send time and requests the named
        // transport with JSON encoding and an EventTransformer built over this object. It then
        // schedules the event at DEFAULT priority, with MultiCallback as the completion callback.
        TransportFactory firebase = (TransportFactory)((LazyProvider)this.delegate).get();
        Priority priority = Priority.DEFAULT;
        Encoding encoding = new Encoding("json");
        EventTransformer transformer = new EventTransformer(this, 27);
        ((TransportRuntimeFactory)firebase).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new Event(firebaseSessionEvent, priority, null), new MultiCallback(25));
    }

    public final void startSelectionMode(TextValue value, long position, boolean isSelection, SelectionAdjustment adjustment) {
        SelectionManager manager = (SelectionManager)this.delegate;
        // updateSelection returns the new range. A collapsed range, whose start equals its end, is
        // shown with a cursor handle, and any wider range with selection handles.
        HandleState state = TextRanges.isCollapsed(SelectionManager.updateSelection(manager, value, position, isSelection, false, adjustment, false)) ? HandleState.Cursor : HandleState.Selection;
        ((SelectionManager)this.delegate).setHandleState(state);
    }

    public final boolean tryStartCursor(long position, SelectionAdjustment adjustment) {
        SelectionManager manager = (SelectionManager)this.delegate;
        // Refuses while the manager is inactive or its text is empty, returning false so the
        // caller knows no gesture started.
        if (!manager.isActive() || ((TextValue)manager.getValue()).annotatedText.text.length() == 0) {
            return false;
        }
        LayoutState layoutState = manager.layoutState;
        // Also refuses while there is no layout or no layout result yet.
        if (layoutState == null || layoutState.getLayoutResult() == null) {
            return false;
        }
        // Unlike tryStartSelection, this leaves the toolbar, handle visibility and drag start
        // untouched and passes isSelection as false.
        startSelectionMode((TextValue)manager.getValue(), position, false, adjustment);
        return true;
    }

    public final boolean tryStartSelection(long position, SelectionAdjustment adjustment) {
        SelectionManager manager = (SelectionManager)this.delegate;
        if (!manager.isActive() || ((TextValue)manager.getValue()).annotatedText.text.length() == 0) {
            return false;
        }
        LayoutState layoutState = manager.layoutState;
        if (layoutState == null || layoutState.getLayoutResult() == null) {
            return false;
        }
        // Before the selection is computed, any visible toolbar is hidden.
        TextToolbar toolbar = manager.toolbar;
        if (toolbar != null) {
            toolbar.hide();
        }
        // Records the gesture's start position, which the next call then reads back as the
        // selection origin. previousOffset is reset to -1 and the handles are made visible before
        // the range is computed.
        manager.dragStartPosition = position;
        manager.previousOffset = -1;
        manager.setHandlesVisible(true);
        startSelectionMode((TextValue)manager.getValue(), manager.dragStartPosition, true, adjustment);
        return true;
    }

    public final void release() {
    }

    @Override
    public final void onCancelled() {
        // A cancellation shows no error. It only ends loading when a navigator exists and launches
        // ResetDrawerStateAfterSync, as onAuthError does after its message.
        AccountViewModel viewModel = (AccountViewModel)this.delegate;
        AccountNavigator navigator = (AccountNavigator)viewModel.navigator;
        if (navigator != null) {
            ((BaseActivity)navigator).hideLoading();
        }
        BuildersKt.launch(androidx.lifecycle.U.k(viewModel), null, null, new ResetDrawerStateAfterSync(viewModel, null), 3);
    }

    @Override
    public final DescriptorBuilder asAlternate() {
        return this;
    }

    @Override
    public final DescriptorBuilder asDefault() {
        return this;
    }

    @Override
    public final DescriptorBuilder asFinal() {
        return this;
    }

    @Override
    public final DescriptorBuilder asSelf() {
        return this;
    }

    @Override
    public final DescriptorBuilder asSelfHelper() {
        return this;
    }

    @Override
    public final DescriptorBuilder asSelfSecondary() {
        return this;
    }

    @Override
    public final DescriptorBuilder asRoot() {
        return this;
    }

    @Override
    public final DescriptorBuilder addAnnotations(AnnotationSet annotations) {
        // Rejects null through the Kotlin parameter check, which reports the parameter as
        // additionalAnnotations. Any other set is ignored.
        Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
        return this;
    }

    @Override
    public final ModelLoader createModelLoader(MultiLoaderFactory multiFactory) {
        // Kind 25 wraps the constructor's LoaderRegistry in a CachedLoader. Kind 26 expects a
        // Resources delegate and pairs it with the Uri-to-InputStream loader from multiFactory.
        // Any other kind returns a UriLoader over this object, which then gets content fetchers
        // through createContentSource.
        switch (this.kind) {
            case 25:
                LoaderRegistry registry = (LoaderRegistry)this.delegate;
                return new CachedLoader(registry, 1);
            case 26:
                ModelLoader uriLoader = multiFactory.forTypes(Uri.class, InputStream.class);
                return new ResourceLoader((Resources)this.delegate, uriLoader);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final DescriptorBuilder setLabels(List labels) {
        // The labels are ignored, null included.
        return this;
    }

    @Override
    public final DescriptorBuilder setKind(int kind) {
        // The kind is checked by IapHelper and then discarded.
        IapHelper.checkEnumParameter(kind, "kind");
        return this;
    }

    @Override
    public final DescriptorBuilder setName(SymbolName name) {
        // The null checks here and in setOwner, setVisibility and setType reject null; otherwise
        // the argument is ignored.
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public final DescriptorBuilder setTypeFilter(TypeFilter typeFilter) {
        // Accepts any filter, null included, and keeps nothing; setScope behaves the same way.
        return this;
    }

    @Override
    public final DescriptorBuilder setOwner(DeclarationOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public final DescriptorBuilder setVisibility(VisibilityKind visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public final DescriptorBuilder setScope(Scope scope) {
        return this;
    }

    @Override
    public final DescriptorBuilder setType(TypeReference type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        // Rebuilds the web message from the raw handler: each port is wrapped in a ReviewCallback
        // whose target is a proxy of that port. The payload then becomes a PostedMessage passed to
        // the listener in delegate.
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)SharedUtils.createProxyInstance(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = message.getPorts();
        ReviewCallback[] reviewCallbacks = new ReviewCallback[ports.length];
        int i = 0;
        while (i < ports.length) {
            InvocationHandler port = ports[i];
            ReviewCallback reviewCallback = new ReviewCallback(26);
            reviewCallback.target = (WebMessagePortBoundaryInterface)SharedUtils.createProxyInstance(WebMessagePortBoundaryInterface.class, port);
            reviewCallbacks[i] = reviewCallback;
            i++;
        }
        PostedMessage transformedMessage = null;
        // When the WebView supports typed payloads, type 0 is read as a string and type 1 as a
        // byte array, and any other type leaves the message null. Without that support, the
        // message's plain string data is used.
        if (WebFeatures.payloadFeature.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)SharedUtils.createProxyInstance(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type == 1) {
                    byte[] arrayBuffer = payload.getAsArrayBuffer();
                    transformedMessage = new PostedMessage(arrayBuffer);
                }
            }
            else {
                String asString = payload.getAsString();
                transformedMessage = new PostedMessage(asString);
            }
        }
        else {
            String data = message.getData();
            transformedMessage = new PostedMessage(data);
        }
        // A message with an unhandled payload type is dropped without calling the listener.
        if (transformedMessage == null) {
            return;
        }
        final JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)SharedUtils.createProxyInstance(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        ReplyProxyFactory replyProxyHandler = new ReplyProxyFactory(replyProxy, 4);
        // Asks the boundary object for its peer, created through ReplyProxyFactory when none
        // exists yet. The listener receives that peer as the ReplyProxy for answering the page.
        Object orCreatePeer = replyProxy.getOrCreatePeer(replyProxyHandler);
        ((PostedMessageListener)this.delegate).onPostMessage(webView, transformedMessage, uri, isMainFrame, (ReplyProxy)orCreatePeer);
    }

    @Override
    public final String[] getFactoryFeatures() {
        // Returns the feature names exactly as the provider factory reports them.
        return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Wraps what the factory returns in a proxy of the boundary interface, so it can be called
        // through that interface. getDropDataProvider and getStatics wrap their results the same
        // way.
        return (WebViewProviderBoundaryInterface)SharedUtils.createProxyInstance(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).createWebView(webView));
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Features this listener announces to the WebView. Array-buffer support matches the type 1
        // branch of onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface)SharedUtils.createProxyInstance(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getDropDataProvider());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)SharedUtils.createProxyInstance(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
    }

    @Override
    public final DataFetcher createContentSource(Uri uri) {
        // Each call builds a new ContentFetcher over the stored ContentResolver for the given URI.
        return new ContentFetcher((ContentResolver)this.delegate, uri, 0);
    }

    @Override
    public final int getDecoratedTop(View child) {
        ViewGroup.MarginLayoutParams params = (ListLayoutParams)child.getLayoutParams();
        // Top edge minus the top margin: a child at 120 with a margin of 8 reports 112.
        return ListLayoutManager.getTopEdge(child) - params.topMargin;
    }

    @Override
    public final int getDecoratedBottom(View child) {
        ViewGroup.MarginLayoutParams params = (ListLayoutParams)child.getLayoutParams();
        // Bottom edge plus the bottom margin: a child ending at 300 with a margin of 8 reports
        // 308.
        return ListLayoutManager.getBottomEdge(child) + params.bottomMargin;
    }

    @Override
    public final View getChildAt(int offset) {
        // Passes the offset on to the layout manager held in delegate.
        return ((ListLayoutManager)this.delegate).getChildAt(offset);
    }

    @Override
    public final int getItemCount() {
        return ((ListLayoutManager)this.delegate).getPaddingTop();
    }

    @Override
    public final int getRemainingSpace() {
        ListLayoutManager layoutManager = (ListLayoutManager)this.delegate;
        // Height minus bottom padding: a height of 800 with a padding of 16 gives 784.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onSuccess() {
        // Launches RefreshDrawerHeader for the activity's view model and returns without waiting
        // for it.
        AccountViewModel viewModel = ((AccountActivity)this.delegate).getAccountViewModel();
        BuildersKt.launch(androidx.lifecycle.U.k(viewModel), null, null, new RefreshDrawerHeader(viewModel, null), 3);
    }

    @Override
    public final String toString() {
        String string = "";
        // Only kind 2 prints slots here; every other kind uses Object's default text.
        if (this.kind != 2) {
            return super.toString();
        }
        int i = 0;
        while (true) {
            // Covers indices 0 to 5, the six slots the int constructor creates for this kind. Each
            // slot's text is followed by a newline, so the result has six lines, each ending in a
            // newline.
            if (i > 5) {
                break;
            }
            StringBuilder sb = StringBuilders.newBuilder(string);
            Slot slot = ((Slot[])this.delegate)[i];
            string = slot.toString();
            sb.append(string);
            string = sb.append("\n").toString();
            i++;
        }
        return string;
    }

    // Rethrows checked exceptions of the remote call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails, so the original throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) and end the
        // block there.
        throw (T) thrown;
    }
}
