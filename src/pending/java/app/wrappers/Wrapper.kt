/*
 * Adapts one stored delegate to many interfaces, with the integer kind recording which role the
 * object plays. Each secondary constructor fixes the kind and either stores its argument or builds
 * the delegate, and each method casts the delegate to the one type its role expects. Calling a
 * method meant for another kind therefore fails with a ClassCastException. The constructors here
 * cover kinds 0, 2, 3, 14, 22, 25, 27 and 28; toString also handles kind 23, whose segment list
 * can only come from the primary constructor. Some interface methods are empty or return null or
 * false, so callers get no data from them.
 */
package app.wrappers

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import cache.CacheState
import cache.Closed
import cache.Loaded
import cache.ReadFailed
import cache.Uninitialized
import codec.EventTransformer
import collectors.ArrayCollector
import connection.ConnectionHandler
import crypto.CipherProvider
import crypto.CipherSource
import handles.HandleKind
import inject.LazyProvider
import insets.LegacyInsetsController
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import listeners.ConnectionListener
import literals.ClassLiteral
import locks.CountingLock
import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import names.ClassRef
import names.Identifier
import nodes.NodeInfo
import nodes.NodeProviderBridge
import ranges.RangeChecks
import runtime.TransportSourceImpl
import segments.ByteStore
import segments.Segment
import segments.SegmentList
import segments.SegmentMath
import selection.SelectionController
import sessions.SessionEvent
import tasks.ScheduleCallback
import text.TextValue
import textview.TextViewHelper
import toggles.ToggleHost
import toggles.ToggleListener
import transport.EventEncoding
import transport.EventPriority
import transport.TransportEvent
import transport.TransportSource
import units.SizeType
import units.TextSize
import viewcompat.ContentInfoAccess
import viewcompat.InsetsControllerHandle
import viewcompat.SelectionAdjustment

/**
 * Multi-purpose adapter: [kind] selects the role, [delegate] holds the object
 * that the role's methods work on.
 */
open class Wrapper(@JvmField val kind: Int, @JvmField var delegate: Any?) :
    ContentInfoAccess,
    ToggleListener,
    ConnectionListener,
    CipherSource,
    ArgumentVisitor {

    /**
     * The flag is ignored, and the delegate starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 22 wraps a CountingLock created with 0; passing true acquires it once with argument 1
     * before the constructor returns.
     */
    constructor(locked: Boolean) : this(22, CountingLock(0)) {
        if (locked) {
            (delegate as CountingLock).acquire(1)
        }
    }

    constructor(database: WorkDatabase_Impl) : this(0, database) {
        EntityAdapter(database, 3)
    }

    constructor(workDatabase: WorkDatabase) : this(25, workDatabase)

    /**
     * On API 30 and above the view goes into an InsetsControllerHandle; older releases get a
     * LegacyInsetsController, so kind 3 holds either type.
     */
    constructor(view: View) : this(3, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val handle = InsetsControllerHandle(2, view)
            handle.view = view
            delegate = handle
        } else {
            delegate = LegacyInsetsController(2, view)
        }
    }

    /**
     * This also yields kind 3, but the handle holds the given controller rather than a view.
     */
    constructor(controller: WindowInsetsController) : this(3, null) {
        val handle = InsetsControllerHandle(2, null)
        handle.controller = controller
        delegate = handle
    }

    constructor(view: TextView) : this(28, TextViewHelper(view))

    /**
     * Kind 14 yields the state flow that currentState and updateState read; it starts as
     * Uninitialized. Kind 27 yields an empty concurrent map, and any other kind gets a
     * NodeProviderBridge built over this wrapper.
     */
    constructor(kind: Int) : this(kind, null) {
        delegate = when (kind) {
            14 -> MutableStateFlow<CacheState>(Uninitialized)
            27 -> ConcurrentHashMap<Any, Any>(16)
            else -> NodeProviderBridge(this)
        }
    }

    constructor(info: ContentInfo) : this(2, info)

    fun dragHandle(value: TextValue, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        // The selection is updated first, and the result decides the handle: a collapsed range
        // means a cursor handle, otherwise a selection handle.
        val handle = if (RangeChecks.isCollapsed(
                SelectionController.update(
                    delegate as SelectionController,
                    value,
                    position,
                    isStartHandle,
                    false,
                    adjustment,
                    false,
                )
            )
        ) HandleKind.Cursor else HandleKind.Selection
        (delegate as SelectionController).setHandle(handle)
    }

    fun releaseLock() {
        (delegate as CountingLock).release()
    }

    /**
     * Each call asks the provider for a fresh object and passes null to obtain.
     */
    override fun create(): Any? = (delegate as CipherProvider).obtain(null)

    fun addExtraData(virtualViewId: Int, info: NodeInfo?, key: String?, arguments: Bundle?) = Unit

    override fun onSuspended(cause: Int) {
        (delegate as ConnectionHandler).onSuspended(cause)
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    // Writes a one-byte type code (0, 1 or 2), then the amount unless the type is 0L.
    fun writeTextSize(size: Long) {
        val type = TextSize.typeOf(size)
        var code = 0
        if (!SizeType.matches(type, 0L)) {
            if (SizeType.matches(type, 4294967296L)) {
                code = 1
            } else if (SizeType.matches(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // The type is computed again here. The float amount follows the code byte whenever the
        // type doesn't match 0L, even if neither the 1 nor the 2 branch matched.
        if (!SizeType.matches(TextSize.typeOf(size), 0L)) {
            writeFloat(TextSize.amountOf(size))
        }
    }

    override fun getSource(): Int = (delegate as ContentInfo).source

    override fun getClip(): ClipData = (delegate as ContentInfo).clip

    override fun visitEnd() = Unit

    /**
     * Only an array argument named "b" is collected, into an ArrayCollector tied back to this
     * wrapper. Returning null for any other name skips that array.
     */
    override fun visitArray(name: Identifier): ArrayVisitor? {
        if ("b" == name.asString()) {
            return ArrayCollector(this, 2)
        }
        return null
    }

    override fun visit(name: Identifier?, value: Any?) = Unit

    override fun getFlags(): Int = (delegate as ContentInfo).flags

    override fun visitAnnotation(classId: ClassRef?, name: Identifier?): ArgumentVisitor? = null

    override fun unwrap(): ContentInfo = delegate as ContentInfo

    override fun onConnected() {
        (delegate as ConnectionHandler).onConnected()
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassRef?, entryName: Identifier?) = Unit

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) = Unit

    fun findFocus(focus: Int): NodeInfo? = null

    fun segmentAt(index: Int): Segment {
        val segments = delegate as SegmentList
        // If the index is at or past the count, the shared EMPTY segment comes back instead of a
        // read.
        if (index >= segments.count) {
            return Segment.EMPTY
        }
        // The byte offset is the index times the stride plus the list's start; for example, stride
        // 8, start 4 and index 2 give 20.
        val start = index * segments.stride + segments.start
        val buffer = segments.buffer as ByteStore
        return Segment(buffer, SegmentMath.limit(buffer, start, segments.stride), 1)
    }

    /**
     * This is only valid for kind 14, where the flow always holds a CacheState.
     */
    fun currentState(): CacheState = (delegate as MutableStateFlow<*>).value as CacheState

    override fun toString(): String {
        when (kind) {
            2 -> return "ContentInfoCompat{${delegate as ContentInfo}}"
            22 -> {
                val lock = delegate as CountingLock
                // The hold count is read under the lock's own monitor, so the reported state
                // matches one consistent moment.
                val locked = synchronized(lock.monitor) { lock.holdCount > 0 }
                return StringBuilder("Lock(isLocked: ").append(locked).append(')').toString()
            }
            23 -> {
                val builder = StringBuilder()
                builder.append('[')
                var i = 0
                // Entries are joined with ", " and no separator follows the last one, so an empty
                // list prints "[]".
                while (i < (delegate as SegmentList).count) {
                    val segments = delegate as SegmentList
                    segments.entryAt(i).appendTo(builder)
                    if (i != segments.count - 1) {
                        builder.append(", ")
                    }
                    i++
                }
                return builder.append("]").toString()
            }
            else -> return super.toString()
        }
    }

    fun log(event: SessionEvent) {
        // The transport source is obtained through the lazy provider at each call.
        val factory = (delegate as LazyProvider).get() as TransportSource
        val encoding = EventEncoding("json")
        // The event is JSON-encoded, transformed with this wrapper attached, and scheduled at
        // default priority on the named transport.
        val transformer = EventTransformer(9, this)
        (factory as TransportSourceImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(event, EventPriority.DEFAULT), ScheduleCallback(20))
    }

    fun reset() = Unit

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    fun setToggle(enabled: Boolean) {
        val host = delegate as ToggleHost
        // The delegate's own key is passed, so only that key's toggle changes.
        host.controller.setEnabled(host.key, enabled)
    }

    // A newer version replaces loaded data; failed or uninitialized states are always replaced.
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: CacheState) {
        (delegate as MutableStateFlow<CacheState>).update { current ->
            if (current is ReadFailed || current == Uninitialized) {
                newState
            } else if (current is Loaded) {
                // A strictly greater version is required. For example, if the loaded version is 3,
                // a new state with version 3 is dropped and version 4 replaces it.
                if (newState.version > current.version) newState else current
            } else if (current is Closed) {
                // Once closed, the state stays closed whatever arrives.
                current
            } else {
                // Any other CacheState subtype throws from inside update, so the flow keeps its
                // old value. Because update may rerun this lambda on contention, the lambda must
                // stay free of side effects.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * This passes 0 to acquire, while the locked constructor passes 1.
     */
    fun acquireLock() {
        (delegate as CountingLock).acquire(0)
    }
}
