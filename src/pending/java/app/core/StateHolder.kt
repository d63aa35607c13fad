/*
 * Holds three slots, `lock`, `state` and `flag`, whose meaning changes with the role the
 * constructor sets up. The roles cover AES key creation for a keystore alias, back-event
 * collection over a channel and job, transport events forwarded to a channel endpoint, API request
 * execution, selection crossing, parse-state checks, and a batch of tracked objects with pending
 * actions. Methods cast `lock` and `state` to the types their role needs, so a call made on a
 * holder built for another role throws ClassCastException. enqueue, attachFuture and drain use
 * `lock` as a monitor and keep their data in `state`. The companion functions clear a kind 8
 * holder's map and action vector.
 */
package app.core

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.security.keystore.KeyGenParameterSpec
import anim.Ordinals
import apiclient.ApiClient
import asserts.Assertions
import backhandling.BackCallback
import backhandling.BackCollectLambda
import binderclient.ServiceClient
import binderclient.ServiceProxy
import channels.BufferedEventChannel
import channels.OverflowMode
import checks.StateChecks
import compat.KeyGenCompat
import descriptors.CallableNode
import descriptors.TypeParameterNode
import errors.Failures
import factories.ChannelFactory
import features.ApiFeature
import functions.Action
import functions.TwoArgFunction
import holders.ValueHolder
import jobs.JobHandle
import jobs.Launcher
import lambdas.DescriptorPairLambda
import parcels.ParcelableRequest
import parsing.ParseState
import paths.FieldLocation
import resolve.OverrideComparator
import rpc.CallStatus
import scatter.OpenHashMap
import scopes.ScopeHandle
import selection.SelectionInfo
import snapshot.Record
import snapshot.TrackedObject
import snapshot.Transactions
import tasks.CompletionSource
import tasks.PendingTask
import tasks.QueuedListener
import typecheck.ConstructorEqualityChecker
import typesys.TypeConstructorNode
import vectors.GrowableVector
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class StateHolder : TransportEvents, ConstructorEqualityChecker {
    /**
     * Drives constructor setup and toString; the instance methods never check it.
     */
    @JvmField
    val kind: Int

    /**
     * Role-dependent: a monitor, a key alias, a channel, a parse state, a transport, features, or
     * a hash map.
     */
    @JvmField
    val lock: Any?

    @JvmField
    var state: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Kind 8 gets a hash map in `lock` and a 16-slot action vector in `state`; any other kind gets
     * a plain monitor object and null state.
     */
    constructor(kind: Int) {
        this.kind = kind
        lock = when (this.kind) {
            8 -> OpenHashMap()
            else -> Any()
        }
        when (this.kind) {
            8 -> {
                state = GrowableVector(arrayOfNulls<Action>(16))
            }
            else -> {
                state = null
            }
        }
    }

    constructor(
        kind: Int,
        lock: Any?,
        state: Any?,
        crossed: Boolean,
    ) {
        this.kind = kind
        flag = crossed
        this.lock = lock
        this.state = state
    }

    /**
     * The flag is true only when features is non-null and autoResolve is set.
     */
    constructor(call: ValueHolder, features: Array<ApiFeature>?, autoResolve: Boolean) : this(
        3,
        features,
        call,
        features != null && autoResolve,
    )

    /**
     * Keeps the alias in `lock`. `flag` records whether the device reports StrongBox keystore
     * support, and is always false below API 28. The Android key store is loaded with a null
     * parameter and kept in `state`.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(context: Context, keyAlias: String) : this(2, keyAlias, null, false) {
        flag = if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.hasSystemFeature("android.hardware.strongbox_keystore")
        } else {
            false
        }
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        state = keyStore
    }

    /**
     * `lock` is the buffered channel and `flag` holds enabled. `state` becomes the job launched in
     * scope, which runs the collecting lambda with this holder.
     */
    constructor(scope: ScopeHandle, enabled: Boolean, onBack: TwoArgFunction, onForward: BackCallback) : this(
        7,
        ChannelFactory.create(-2, 4, OverflowMode.SUSPEND),
        null,
        enabled,
    ) {
        state = Launcher.launch(scope, null, null, BackCollectLambda(onForward, onBack, this, null), 3)
    }

    constructor(parseState: ParseState, path: FieldLocation?, merge: Boolean) : this(9, parseState, path, merge)

    constructor(channel: ChannelEndpoint, transport: EndpointTransport) : this(0, transport, channel, false)

    constructor(value: Any?) : this(1, value, null, false)

    /**
     * Identical constructors match at once. Otherwise only two type-parameter descriptors can
     * match, compared using the flag and a lambda over the callables held in `lock` and `state`.
     * Every other descriptor pairing returns false.
     */
    override fun areEqual(c1: TypeConstructorNode, c2: TypeConstructorNode): Boolean {
        if (c1 == c2) {
            return true
        }
        val first = c1.descriptor()
        val second = c2.descriptor()
        return if (first !is TypeParameterNode || second !is TypeParameterNode) {
            false
        } else {
            val m = DescriptorPairLambda(
                lock as CallableNode,
                2,
                state as CallableNode,
            )
            OverrideComparator.INSTANCE.typeParametersEquivalent(first, second, flag, m)
        }
    }

    /**
     * Generates a 256-bit AES key in CBC mode with PKCS7 padding for the alias in `lock`. The
     * StrongBox setting from `flag` is applied only on API 28 and later.
     */
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun createKey(): SecretKey {
        val builder =
            KeyGenParameterSpec.Builder(lock as String, 3).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").setKeySize(256)
        if (Build.VERSION.SDK_INT >= 28) {
            KeyGenCompat.setStrongBoxBacked(builder, flag)
        }
        val build =
            builder.build()
        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        keyGenerator.init(build)
        return keyGenerator.generateKey()
    }

    /**
     * The channel receives the cancellation exception, while the job is cancelled with a null
     * cause.
     */
    fun cancelBack() {
        val cancellationException = CancellationException("onBack cancelled")
        (lock as BufferedEventChannel).cancelWith(cancellationException, true)
        (state as JobHandle).cancel(null)
    }

    /**
     * Returns the exception instead of throwing it. For example, with s = "bad" and a path
     * describing "a.b", the message is "Invalid data. bad (found in field a.b)"; a null or empty
     * path adds no suffix.
     */
    fun invalidData(s: String): IllegalArgumentException {
        val currentDataPath = state as FieldLocation?
        val string = if (currentDataPath != null) {
            if (!currentDataPath.isEmpty()) " (found in field " + currentDataPath.describe() + ")" else ""
        } else {
            ""
        }
        return IllegalArgumentException("Invalid data. $s$string")
    }

    /**
     * The request is read two holders deep. It is written as a presence marker, 0 or 1, followed
     * by the request when present. The parcel is recycled even if transact throws; in that case
     * the exception propagates and the completion is never set.
     */
    fun execute(
        client: ApiClient,
        completion: CompletionSource,
    ) {
        val holder = (state as ValueHolder).value as ValueHolder
        val proxy = (client as ServiceClient).getService() as ServiceProxy
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.descriptor)
        val request = holder.value as ParcelableRequest?
        if (request == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            request.writeToParcel(obtain, 0)
        }
        try {
            proxy.remote.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        completion.setResult(null)
    }

    /**
     * Compares selection start with end. Start below end gives 2, start above end gives 1, and
     * equal gives 3. For example, start 5 and end 2 returns 1, which toString shows as CROSSED.
     */
    fun crossStatus(): Int {
        val existingInfo = state as SelectionInfo
        val remaining = existingInfo.start
        val read = existingInfo.end
        return when {
            remaining < read -> 2
            remaining > read -> 1
            else -> 3
        }
    }

    /**
     * Source ordinals 0 to 2 are writes and 3 to 4 are not; any other ordinal fails through
     * Assertions.
     */
    fun isWriteOperation(): Boolean {
        val the = lock as ParseState
        return when (Ordinals.ordinal(the.source)) {
            0, 1, 2 -> true
            3, 4 -> false
            else -> {
                val simpleStringOf = when (the.source) {
                    1 -> "Set"
                    2 -> "MergeSet"
                    3 -> "Update"
                    4 -> "Argument"
                    5 -> "ArrayArgument"
                    else -> throw NullPointerException()
                }
                Assertions.fail("Unexpected case for UserDataSource: %s", simpleStringOf)
                throw NullPointerException()
            }
        }
    }

    /**
     * The future is stored only while `flag` is unset; once it is true, later futures are dropped.
     */
    fun attachFuture(future: ScheduledFuture<*>) {
        synchronized(lock!!) {
            if (!flag) {
                state = future
            }
        }
    }

    /**
     * Runs the callback on the channel's executor, not on the caller's thread.
     */
    fun notifyInUse(inUse: Boolean) {
        val transport = lock as EndpointTransport
        val channel = state as ChannelEndpoint
        channel.executor.execute(DeferredRunnable(channel, transport, inUse))
    }

    /**
     * `flag` must be set before the task is queued, because onTerminated requires it.
     */
    fun onShutdown(status: CallStatus) {
        val channel = state as ChannelEndpoint
        val obj = lock as EndpointTransport
        channel.logger.log(2, "{0} SHUTDOWN with {1}", obj.logId(), ChannelEndpoint.describeStatus(status))
        flag = true
        channel.executor.execute(TaskRunnable(this, 15, status))
    }

    /**
     * After the onShutdown check, this unregisters the transport's id, queues an in-use false
     * notification, and queues a ListenerRunnable when there are no listeners.
     */
    fun onTerminated() {
        StateChecks.require("transportShutdown() must be called before transportTerminated().", flag)
        val channel = state as ChannelEndpoint
        val logger = channel.logger
        val args = arrayOfNulls<Any>(1)
        val obj = lock as EndpointTransport
        args[0] = obj.logId()
        logger.log(2, "{0} Terminated", *args)
        channel.registry.entries.remove(java.lang.Long.valueOf(obj.logId().id))
        val executor = channel.executor
        executor.execute(DeferredRunnable(channel, obj, false))
        val iterator = channel.listeners.iterator()
        if (!iterator.hasNext()) {
            executor.execute(ListenerRunnable(this, 1))
        } else if (iterator.next() == null) {
            obj.release()
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }

    /**
     * The queue is created lazily under the monitor, so concurrent first calls share a single
     * deque.
     */
    fun enqueue(listener: QueuedListener) {
        val obj = lock
        synchronized(obj!!) {
            if (state == null) {
                state = ArrayDeque<QueuedListener>()
            }
            @Suppress("UNCHECKED_CAST")
            (state as ArrayDeque<QueuedListener>).add(listener)
        }
    }

    /**
     * `flag` marks a drain in progress, so a second caller returns at once, and the running
     * drainer also picks up listeners enqueued in the meantime. Listeners are called outside the
     * monitor, so they may enqueue more. `flag` is cleared under the monitor only when the queue
     * is found empty, so a later enqueue needs a fresh drain.
     */
    fun drain(task: PendingTask) {
        val obj = lock
        synchronized(obj!!) {
            if (state == null) {
                return
            }
            if (flag) {
                return
            }
            flag = true
        }
        while (true) {
            val poll = synchronized(obj) {
                @Suppress("UNCHECKED_CAST")
                val poll = (state as ArrayDeque<QueuedListener>).poll()
                if (poll == null) {
                    flag = false
                    return
                }
                poll
            }
            poll.onComplete(task)
        }
    }

    /**
     * Only kind 4 has custom text, which reports `flag` as isStartHandle.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> {
                val crossedText = when (crossStatus()) {
                    1 -> "CROSSED"
                    2 -> "NOT_CROSSED"
                    3 -> "COLLAPSED"
                    else -> "null"
                }
                "SingleSelectionLayout(isStartHandle=$flag, crossed=$crossedText, info=\n\t${state})"
            }

            else -> super.toString()
        }
    }

    companion object {
        /**
         * Clears the map and the flag, runs every queued action from index 0 up to the starting
         * size, then clears the vector. The length is read once, so actions appended while running
         * are not invoked, and the final clear drops them.
         */
        @JvmStatic
        fun runAndClear(v: StateHolder) {
            (v.lock as OpenHashMap).clear()
            var index = 0
            v.flag = false
            val actions = v.state as GrowableVector
            val length = actions.size
            if (length > 0) {
                val array = actions.content
                do {
                    (array[index] as Action).invoke()
                } while (++index < length)
            }
            actions.clear()
        }

        /**
         * For every node key in the map, sets the node's first record to the record its current
         * transaction modified. A node with no such record fails. The map, flag and action vector
         * are then cleared.
         */
        @JvmStatic
        fun commitUpdates(v: StateHolder) {
            val the = v.lock as OpenHashMap
            val keys = the.keys
            val metadata = the.metadata
            // Fewer than two metadata words leaves lastGroup negative, so no slot is scanned.
            val lastGroup = metadata.size - 2
            // Walks the metadata in groups of eight slots; a byte below 0x80 marks an occupied slot
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Earlier groups get 8 slots. At the last group the difference is 0, whose
                        // inverse -1 shifted right by 31 bits gives 1, leaving 7 slots.
                        val slots = 8 - (group - lastGroup).inv().ushr(31)
                        for (slot in 0 until slots) {
                            if ((word and 0xffL) < 128L) {
                                // The key index is group * 8 + slot; for example, group 2, slot 3
                                // reads key 19.
                                val node = keys[(group shl 3) + slot] as TrackedObject
                                val record = (Transactions.transactionFor(node).modified as OpenHashMap).get(node) as Record?
                                if (record == null) {
                                    Failures.fail("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.firstRecord = record
                            }
                            // Moves the next slot's byte into the low eight bits.
                            word = word shr 8
                        }
                        // Only the last group has fewer than eight slots, so scanning it ends the
                        // walk.
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            the.clear()
            v.flag = false
            (v.state as GrowableVector).clear()
        }
    }
}
