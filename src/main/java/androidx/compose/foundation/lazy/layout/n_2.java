/*
 * A multi-purpose adapter: the int b selects a behavior, and the single Object c holds that
 * behavior's state, cast in each method to the type it needs. The constructors set both fields.
 * The int-only constructor builds a default c for each code, and the others store a given value, a
 * preferences store, a content provider client or a big-endian byte buffer. Each interface method
 * assumes c has its matching type, so calling a method on an instance built for another code fails
 * with a ClassCastException. Two methods switch on b to serve two behaviors through one interface
 * method.
 */
package androidx.compose.foundation.lazy.layout;

import access.ViewCommand;

import ads.parse.AdActionHandler;
import ads.parse.AdController;
import ads.parse.AdErrorCode;
import ads.parse.AdPayload;
import ads.parse.AdRunnable;
import ads.parse.AdSession;
import ads.parse.AdTracker;
import ads.parse.AdViewHolder;
import ads.parse.MraidUtils;
import ads.parse.TrackerConfig;
import ads.view.AppCompanion;
import ads.view.ViewListener;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.h0_2;

import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.InsetsState;
import app.view.ViewHelper;

import app.billing2.PurchaseSession;

import collection.ArrayVector;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.metrica.impl.interact.CellularNetworkInfo;
import com.yandex.metrica.impl.ob.Zj;
import com.yandex.metrica.impl.ob.ak;
import com.yandex.metrica.impl.ob.uj;

import compat.ContextHelper;

import coordinator.ChildParams;

import datasource.ItemQuantity;

import decoding.ReadFailure;

import app.callback2.CallbackAdapter;

import div.binder.EventDispatcher;

import extractor.PeekableInput;

import fonts.ProviderQuery;

import hex.HexTable;

import id3.FramePredicate;
import id3.TagDecoder;

import imaging.ImageTransformation;

import info.InfoProvider;

import j$.util.Objects;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.Converter;
import loader.ConverterFactory;
import loader.ConverterRegistry;
import loader.SizedCache;
import loader.UriConverter;
import loader.UriSourceFactory;

import media.DisplayCallback;
import media.TargetTracker;

import parsing.LocalizedData;

import pool.PoolEntry;

import sheet.EdgeCallback;
import sheet.SheetDialog;

import stream.StreamConverter;

import util.ByteArrayReader;

public final class n_2 implements InfoProvider, com.google.android.material.button.a_2, ak, InsetsListener, ConverterFactory, UriSourceFactory, DisplayCallback, ViewCommand, ProviderQuery, AdTracker {
    /**
     * The behavior code, set once by every constructor and read by the switches in b(View,
     * InsetsState) and e(ConverterRegistry).
     */
    public final int b;
    /**
     * The state, whose runtime type depends on b. The (int, boolean) constructor leaves it null.
     */
    public Object c;
    
    /**
     * Builds the default c for codes 12, 14, 20, 1, 7, 17 and 10. Any other code gets a vector of
     * 16 slots for m_2 intervals.
     */
    public n_2(final int type) {
        this.b = type;
        switch (type) {
            case 12: {
                this.c = new SizedCache(500L);
                break;
            }
            case 14: {
                // The nested instance is the n_2 that the default branch of e() casts c to.
                this.c = new n_2(12);
                break;
            }
            case 20: {
                final char[] chars = HexTable.chars;
                // The deque that y() fills with cleared pool entries.
                this.c = new ArrayDeque(0);
                break;
            }
            case 1: {
                this.c = new Rect();
                break;
            }
            case 7: {
                this.c = new HashMap();
                new HashMap();
                break;
            }
            case 17: {
                // A reader sized 10, matching the 10-byte header that x() peeks into its data.
                this.c = new ByteArrayReader(10);
                break;
            }
            case 10: {
                this.c = new CopyOnWriteArrayList();
                break;
            }
            default: {
                this.c = new ArrayVector(new m_2[16]);
                break;
            }
        }
    }
    
    /**
     * c stays null here, so s() would store the first error code it is given.
     */
    public n_2(final int type, final boolean flag) {
        this.b = type;
    }
    
    /**
     * Wraps an existing value; the caller must pass one whose type matches the methods used with
     * this code.
     */
    public n_2(final Object value, final int type) {
        this.b = type;
        this.c = value;
    }
    
    /**
     * Code 18: backs c with a private preferences file, and clears that file when it has content
     * but its marker file in the no-backup directory is absent.
     */
    public n_2(final Context context) {
        this.b = 18;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.c = sharedPreferences;
        final File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
        final File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // A missing marker file next to stored preferences means the data came back from a restore.
        if (!file.exists()) {
            try {
                // createNewFile returns false when the marker already exists, so the clearing runs
                // only for the call that creates it.
                if (file.createNewFile()) {
                    boolean empty;
                    // Reads under the same lock that v() takes while clearing.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        this.v();
                    }
                }
            }
            catch (IOException ex) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ex.getMessage());
                }
            }
        }
    }
    
    /**
     * Code 22: the unstable client is null when no provider matches the URI, which is why close()
     * and l() both check for null.
     */
    public n_2(final Context context, final Uri uri) {
        this.b = 22;
        this.c = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
    
    /**
     * Code 16: w() sees only the first limit bytes. A limit larger than the array length makes
     * Buffer.limit throw IllegalArgumentException.
     */
    public n_2(final int limit, final byte[] bytes) {
        this.b = 16;
        this.c = (ByteBuffer)((Buffer)ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final String A() {
        return null;
    }
    
    @Override
    public final String K() {
        return ((PurchaseSession)this.c).tag;
    }
    
    /**
     * Writes the cell fields into the CellularNetworkInfo in c as key=value pairs joined by &,
     * leaving out empty values. HashMap order decides the order of the pairs. When there is no
     * cell info, the target string is left unchanged.
     */
    @Override
    public final void a(final Zj mobileInfo) {
        final uj cellInfo = mobileInfo.b();
        if (cellInfo == null) {
            return;
        }
        final String networkType = cellInfo.m();
        final String operatorName = cellInfo.n();
        final Integer operatorId = cellInfo.l();
        final Integer countryCode = cellInfo.k();
        final Integer cellId = cellInfo.b();
        final Integer lac = cellInfo.e();
        final Integer signalStrength = cellInfo.p();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("network_type", networkType);
        hashMap.put("operator_name", operatorName);
        // Null integers become null strings, which the loop below then drops as empty.
        hashMap.put("country_code", (countryCode != null) ? String.valueOf(countryCode) : null);
        hashMap.put("operator_id", (operatorId != null) ? String.valueOf(operatorId) : null);
        hashMap.put("cell_id", (cellId != null) ? String.valueOf(cellId) : null);
        hashMap.put("lac", (lac != null) ? String.valueOf(lac) : null);
        hashMap.put("signal_strength", (signalStrength != null) ? String.valueOf(signalStrength) : null);
        final StringBuilder sb = new StringBuilder();
        // The separator starts empty and becomes & after the first kept pair, so the result never
        // starts or ends with &.
        String s = "";
        for (final Map.Entry<String, String> entry : hashMap.entrySet()) {
            final String s2 = (String)entry.getValue();
            if (!TextUtils.isEmpty((CharSequence)s2)) {
                sb.append(s);
                sb.append((String)entry.getKey());
                sb.append("=");
                sb.append(s2);
                s = "&";
            }
        }
        ((CellularNetworkInfo)this.c).a = sb.toString();
    }
    
    @Override
    public final InsetsState b(final View view, InsetsState insets) {
        // Code 8 passes insets through a CoordinatorLayout held in c. Every other code rebuilds
        // the edge callback of a SheetDialog held in c.
        switch (this.b) {
            case 8: {
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.c;
                // All work is skipped when the insets equal the last ones stored, so repeated
                // dispatches cause no relayout.
                if (!Objects.equals(coordinatorLayout.o, insets)) {
                    coordinatorLayout.o = insets;
                    final int topInset = insets.getTopInset();
                    int i = 0;
                    final boolean drawBackground = topInset > 0;
                    coordinatorLayout.p = drawBackground;
                    // The view skips drawing only when there is no top inset to paint and no
                    // background.
                    coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);
                    final InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        final int childCount = coordinatorLayout.getChildCount();
                        for (; i < childCount; i++) {
                            final View child = coordinatorLayout.getChildAt(i);
                            final WeakHashMap animators = ViewHelper.animators;
                            // Each fitting child's behavior gets the insets in turn; it stops once
                            // a behavior consumes them.
                            final ChildParams params = (ChildParams)child.getLayoutParams();
                            if (child.getFitsSystemWindows() && params.behavior != null) {
                                insets = params.behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                                if (insets.impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Layout is requested whenever the insets changed, even when a child consumed
                    // them.
                    coordinatorLayout.requestLayout();
                }
                // Returns the insets as the last behavior left them, or the incoming ones if no
                // behavior ran.
                return insets;
            }
            default: {
                final SheetDialog dialog = (SheetDialog)this.c;
                final EdgeCallback previous = dialog.edgeCallback;
                if (previous != null) {
                    // The old callback is removed from the behavior's list first, so only the new
                    // one stays registered.
                    dialog.behavior.W.remove(previous);
                }
                (dialog.edgeCallback = new EdgeCallback(dialog.sheetView, insets)).attach(dialog.getWindow());
                final BottomSheetBehavior behavior = dialog.behavior;
                final EdgeCallback current = dialog.edgeCallback;
                final ArrayList list = behavior.W;
                // Keeps the same callback from being added twice.
                if (!list.contains(current)) {
                    list.add(current);
                }
                return insets;
            }
        }
    }
    
    @Override
    public final boolean c(final View view) {
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.c;
        if (swipeDismissBehavior.v(view)) {
            final WeakHashMap animators = ViewHelper.animators;
            final boolean rtl = view.getLayoutDirection() == 1;
            int width;
            // The offset is negative when d is 0 in right-to-left layout or d is 1 in
            // left-to-right layout. For example, width 300, d 1 and left-to-right gives -300.
            if ((swipeDismissBehavior.d == 0 && rtl) || (swipeDismissBehavior.d == 1 && !rtl)) {
                width = -view.getWidth();
            }
            else {
                width = view.getWidth();
            }
            ViewHelper.offsetHorizontal(view, width);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }
    
    @Override
    public final void close() {
        final ContentProviderClient contentProviderClient = (ContentProviderClient)this.c;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }
    
    @Override
    public final void d() {
        final AppCompanion appCompanion = (AppCompanion)this.c;
        final ViewListener listener = appCompanion.listener;
        if (listener != null) {
            listener.onClick(appCompanion);
        }
    }
    
    @Override
    public final Converter e(final ConverterRegistry converterRegistry) {
        switch (this.b) {
            default: {
                return new StreamConverter((n_2)this.c);
            }
            case 13: {
                return new UriConverter(this);
            }
        }
    }
    
    @Override
    public final String f() {
        return null;
    }
    
    @Override
    public final com.bumptech.glide.load.data.e_2 g(final Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver)this.c, uri, 0);
    }
    
    @Override
    public final void h(final CallbackAdapter callbackAdapter) {
        // Here c must be a WindowManager; its default display is passed to the callback.
        callbackAdapter.updateRefreshRate(((WindowManager)this.c).getDefaultDisplay());
    }
    
    @Override
    public final void i() {
        final AppCompanion appCompanion = (AppCompanion)this.c;
        final TargetTracker tracker = appCompanion.tracker;
        if (tracker != null) {
            tracker.cancel();
            appCompanion.tracker.observe(appCompanion.targetView);
        }
        final ViewListener listener = appCompanion.listener;
        if (listener != null) {
            listener.onDisplay(appCompanion);
        }
    }
    
    @Override
    public final String j() {
        return null;
    }
    
    @Override
    public final String k() {
        return null;
    }
    
    @Override
    public final Cursor l(final Uri uri, final String[] array, final String[] array2) {
        final ContentProviderClient contentProviderClient = (ContentProviderClient)this.c;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, (String[])array, "query = ?", (String[])array2, (String)null, (CancellationSignal)null);
        }
        catch (RemoteException ex2) {
            Log.w("FontsProvider", "Unable to query the content provider", (Throwable)ex2);
            return null;
        }
    }
    
    /**
     * Registers the web view with the controller's mraid helper, together with an object built
     * from the holder's ad-choices view, then starts the helper. Does nothing when the helper or
     * the view holder is missing.
     */
    public final void m(final WebView view) {
        final AdController controller = (AdController)this.c;
        final MraidUtils mraid = controller.mraid;
        if (mraid == null) {
            return;
        }
        final AdViewHolder holder = controller.viewHolder;
        if (holder == null) {
            return;
        }
        mraid.register(view, new ImageTransformation(holder.getView().getAdChoicesView(), 3, 12));
        mraid.start();
    }
    
    @Override
    public final void n() {
        final AppCompanion appCompanion = (AppCompanion)this.c;
        final TrackerConfig config = (TrackerConfig)appCompanion.config;
        final TargetTracker tracker = new TargetTracker(config.owner, "myTarget", 4);
        tracker.source = config.source;
        appCompanion.tracker = tracker;
    }
    
    @Override
    public final String o() {
        return null;
    }
    
    @Override
    public final void onDismiss() {
        final AppCompanion appCompanion = (AppCompanion)this.c;
        final ViewListener listener = appCompanion.listener;
        if (listener != null) {
            listener.onDismiss(appCompanion);
        }
    }
    
    @Override
    public final void onVideoCompleted() {
    }
    
    @Override
    public final String p() {
        return null;
    }
    
    @Override
    public final String t() {
        return null;
    }
    
    @Override
    public final String u() {
        return null;
    }
    
    public final void v() {
        // Shares the lock with the emptiness check in the constructor; commit writes the change
        // synchronously.
        synchronized (this) {
            ((SharedPreferences)this.c).edit().clear().commit();
        }
    }
    
    /**
     * Calls d() on the lifecycle if one is present. It then handles the payload with s as the URL,
     * or with the payload's default URL when s is null or empty.
     */
    public final void q(final String s, final AdPayload adPayload) {
        final AdController controller = (AdController)this.c;
        final h0_2 lifecycle = controller.lifecycle;
        if (lifecycle != null) {
            lifecycle.d();
        }
        final AdActionHandler adActionHandler = new AdActionHandler();
        final boolean empty = TextUtils.isEmpty((CharSequence)s);
        final View view = controller.view;
        if (empty) {
            final Context context = view.getContext();
            adActionHandler.handle(adPayload, adPayload.defaultUrl, context);
        }
        else {
            adActionHandler.handle(adPayload, s, view.getContext());
        }
    }
    
    /**
     * Reads a big-endian short at absolute index n when remaining() minus n is at least 2, and
     * returns -1 otherwise. Because remaining() is limit minus position, with position 0 and limit
     * 10, n 8 reads the value while n 9 returns -1.
     */
    public final short w(final int n) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.c;
        if (byteBuffer.remaining() - n >= 2) {
            return byteBuffer.getShort(n);
        }
        return -1;
    }
    
    /**
     * Walks the consecutive ID3 tags at the peek position and decodes only the first one fully,
     * skipping the rest. It then resets the peek and moves it past all of them. Returns null when
     * no tag is found.
     */
    public final Metadata x(final PeekableInput input, final FramePredicate framePredicate) throws EOFException, InterruptedIOException, UnsupportedEncodingException, LocalizedData, ItemQuantity, ReadFailure {
        final ByteArrayReader scratch = (ByteArrayReader)this.c;
        Metadata metadata = null;
        int length = 0;
        while (true) {
            try {
                // Input that ends before a full 10-byte header ends the scan without an error.
                input.peek(scratch.data, 0, 10, false);
            }
            catch (EOFException ex) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker read as a 24-bit value.
            if (scratch.readUint24() != 4801587) {
                break;
            }
            scratch.skip(3);
            // The size excludes the 10-byte header; for example, a size of 1000 gives a tag length
            // of 1010.
            final int size = scratch.readSize();
            final int tagLength = size + 10;
            if (metadata == null) {
                final byte[] array = new byte[tagLength];
                System.arraycopy(scratch.data, 0, array, 0, 10);
                input.peek(array, 10, size, false);
                metadata = new TagDecoder(framePredicate).decode(tagLength, array);
            }
            else {
                // Later tags are only skipped, so the metadata returned comes from the first tag
                // alone.
                input.advancePeek(size, false);
            }
            length += tagLength;
        }
        // Resetting and then advancing by the total length leaves the next peek just after the
        // last tag.
        input.peekPosition = 0;
        input.advancePeek(length, false);
        return metadata;
    }
    
    /**
     * Clears both references before pooling, so the queued entry does not keep its old contents
     * reachable; the lock guards the deque.
     */
    public final synchronized void y(final PoolEntry entry) {
        entry.first = null;
        entry.second = null;
        ((ArrayDeque)this.c).offer(entry);
    }
    
    /**
     * Stores only the first error code; once c is set, later calls are ignored.
     */
    public final void s(final AdErrorCode adErrorCode) {
        if ((AdErrorCode)this.c != null) {
            return;
        }
        this.c = adErrorCode;
    }
    
    /**
     * Resets the session and installs a callback bound to this controller and payload. The view is
     * attached only when the controller is attached. The payload's playbackStarted events are then
     * dispatched.
     */
    public final void r(final AdPayload adPayload) {
        final AdController controller = (AdController)this.c;
        final AdSession session = controller.session;
        session.reset();
        session.callback = new AdRunnable(1, controller, adPayload);
        final boolean attached = controller.attached;
        final View view = controller.view;
        if (attached) {
            session.attach(view);
        }
        EventDispatcher.dispatch(adPayload.stats.getEvents("playbackStarted"), view.getContext());
    }
}
