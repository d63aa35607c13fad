/*
 * Wraps a single list, `segments`, whose contents depend on `type`. It can hold vector path
 * commands appended in call order, spans merged at their boundaries, weak references kept without
 * duplicates, a fixed set of constraint checks, spring float specs, or keyframes that yield an
 * animation. Every member reads or writes that one list. Most members dereference it with `!!`, so
 * they need it to be non-null. Type 4 starts with no list, and only appendSegments creates one
 * lazily. Membership, removal and iteration all walk the collection through ElementIterator.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import anim.FloatSpec
import anim.SpecSequence
import anim.SpringFloatSpec
import anim.ValueVector
import animation.BaseAnimation
import animation.InterpolatedAnimation
import animation.StaticValueAnimation
import collections.ArrayLists
import collections.CollectionSizes
import collections.PrimitiveIntIterator
import connectivity.ConnectivityConstraint
import constraints.ConstraintCheck
import constraints.NetworkStateConstraint
import constraints.NetworkTypeConstraint
import constraints.TrackerConstraint
import elements.ElementCollection
import iteration.ElementIterator
import keyframe.KeyframeEntry
import markup.Span
import markup.SpanGroup
import model.AnimatableSource
import progressions.IndexRangeIterator
import ranges.RangeFactory
import trackers.ReceiverStateTracker
import trackers.StateTracker
import vector.CloseCommand
import vector.CubicCommand
import vector.HorizontalLineCommand
import vector.LineToCommand
import vector.MoveToCommand
import vector.QuadToCommand
import vector.RelativeCubicCommand
import vector.RelativeHorizontalLineCommand
import vector.RelativeMoveToCommand
import vector.RelativeQuadToCommand
import vector.RelativeVerticalLineCommand
import vector.VerticalLineCommand
import work.Trackers
import java.lang.ref.WeakReference

class PathBuilder : AnimatableSource, ElementCollection, SpecSequence {

    /**
     * Picks the initial list and capacity in the one-argument constructor, and decides whether
     * toString prints the list, which happens only for type 0.
     */
    @JvmField
    val type: Int

    /**
     * Shared backing list for every member; it is null only for type 4 until appendSegments fills
     * it.
     */
    @JvmField
    var segments: ArrayList<Any?>?

    constructor(type: Int, list: ArrayList<Any?>?) {
        this.type = type
        when (type) {
            5 -> {
                segments = list
            }

            else -> {
                segments = list
            }
        }
    }

    /**
     * The list passed to the delegated constructor is replaced at once: type 1 gets capacity 20,
     * type 6 gets capacity 32, type 4 gets no list, and other types get a default list.
     */
    constructor(type: Int) : this(type, ArrayList<Any?>()) {
        segments = when (type) {
            1 -> ArrayList(20)
            4 -> null
            6 -> ArrayList(32)
            else -> ArrayList()
        }
    }

    /**
     * Builds a type 2 holder with eight constraint slots in a fixed order. The one network tracker
     * is wrapped several times, each wrapper taking its own argument.
     */
    constructor(trackers: Trackers) : this(2, ArrayList()) {
        val charging = TrackerConstraint(trackers.chargingTracker as StateTracker, 0)
        val batteryLevel = TrackerConstraint(trackers.batteryTracker as ReceiverStateTracker)
        val storage = TrackerConstraint(trackers.storageTracker as StateTracker, 4)
        val networkTracker = trackers.networkTracker as StateTracker
        val networkFirst = TrackerConstraint(networkTracker, 2)
        val networkSecond = TrackerConstraint(networkTracker, 3)
        val networkType = NetworkTypeConstraint(networkTracker)
        val networkState = NetworkStateConstraint(networkTracker)
        // Below API 28 the slot is still added, but as null, so the list keeps eight entries and
        // later positions do not shift.
        val connectivity: ConnectivityConstraint? = if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val systemService = context.getSystemService("connectivity")
            val manager = systemService as ConnectivityManager
            ConnectivityConstraint(manager)
        } else {
            null
        }
        @Suppress("UNCHECKED_CAST")
        segments = ArrayLists.fromArray(
            arrayOf<ConstraintCheck?>(
                charging,
                batteryLevel,
                storage,
                networkFirst,
                networkSecond,
                networkType,
                networkState,
                connectivity,
            )
        ) as ArrayList<Any?>
    }

    /**
     * Builds a type 7 holder with one SpringFloatSpec per provider index, each combining the
     * shared dotRadius and gap with that index's value. For example, a provider of size 3 yields
     * specs for indices 0, 1 and 2 in that order.
     */
    constructor(
        provider: ValueVector,
        dotRadius: Float,
        gap: Float,
    ) : this(7, ArrayList()) {
        val range = RangeFactory.until(0, provider.size())
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(range, 10))
        val iterator = range.iterator()
        while ((iterator as IndexRangeIterator).hasMore) {
            val index = (iterator as PrimitiveIntIterator).nextInt()
            list.add(SpringFloatSpec(dotRadius, gap, provider.get(index)))
        }
        segments = list
    }

    /**
     * Static only when there is exactly one keyframe and that keyframe reports itself static. An
     * empty list returns false before index 0 is read.
     */
    override fun isStatic(): Boolean {
        val list = segments
        return list!!.size == 1 && (list[0] as KeyframeEntry).isStatic()
    }

    /**
     * Empty input does nothing, and does not create the list even when `segments` is null. If the
     * current list is empty, the input is copied as is. Otherwise only the last existing span and
     * the first new span are checked for merging. Example: last Span(A, 0, 5) followed by first
     * Span(A, 5, 3) becomes Span(A, 0, 8), and the rest is appended.
     */
    fun appendSegments(list: List<*>) {
        var list2 = segments
        if (list.isEmpty()) {
            return
        }
        if (list2 == null) {
            list2 = ArrayList()
            segments = list2
        }
        if (list2.isEmpty()) {
            list2.addAll(list)
            return
        }
        val i = list2.size - 1
        val last = list2[i] as Span
        val first = list[0] as Span
        // Adjacent spans of the same type are merged into one
        if (last.type == first.type && (last.start + last.length) == first.start) {
            list2[i] = Span(last.type, last.start, last.length + first.length)
            list2.addAll(list.subList(1, list.size))
        } else {
            list2.addAll(list)
        }
    }

    /**
     * Returns false for an element already present; otherwise stores it wrapped in a WeakReference
     * and returns the list's add result.
     */
    override fun add(element: Any?): Boolean {
        return if (contains(element)) {
            false
        } else {
            segments!!.add(WeakReference(element))
        }
    }

    /**
     * Each group goes through appendSegments, so spans meeting at the boundary between consecutive
     * groups merge as well.
     */
    fun appendSubPaths(list: List<SpanGroup>) {
        list.forEach { segment ->
            appendSegments(segment.spans())
        }
    }

    /**
     * Stores the pair as a single string; for example, key "w" with value 3 becomes "w=3".
     */
    fun addKeyValue(value: Any?, key: String) {
        segments!!.add("$key=$value")
    }

    override fun clear() {
        segments!!.clear()
    }

    /**
     * Linear scan that compares with `==` (equals) and stops at the first match.
     */
    override fun contains(element: Any?): Boolean {
        val iterator = ElementIterator(4, this)
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return true
            }
        }
        return false
    }

    /**
     * Appends the shared singleton, so repeated closes add the same object.
     */
    fun addClose() {
        segments!!.add(CloseCommand.INSTANCE)
    }

    /**
     * Each add method appends one command. The call order is the order of the path, and nothing
     * checks that a move comes first.
     */
    fun addCubic(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float,
    ) {
        val list = segments
        list!!.add(CubicCommand(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    fun addRelativeCubic(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float,
    ) {
        val list = segments
        list!!.add(RelativeCubicCommand(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    fun addHorizontalLine(dx: Float) {
        val list = segments
        list!!.add(HorizontalLineCommand(dx))
    }

    /**
     * The cast only succeeds on lists built by the ValueVector constructor; other element types
     * throw ClassCastException.
     */
    override fun get(index: Int): FloatSpec {
        return (segments!![index] as SpringFloatSpec)
    }

    override fun size(): Int {
        return segments!!.size
    }

    fun addVerticalLine(dy: Float) {
        val list = segments
        list!!.add(VerticalLineCommand(dy))
    }

    override fun iterator(): Iterator<Any?> {
        return ElementIterator(4, this)
    }

    fun addMoveTo(dx: Float, dy: Float) {
        val list = segments
        list!!.add(MoveToCommand(dx, dy))
    }

    fun addRelativeMoveTo(dx: Float, dy: Float) {
        val list = segments
        list!!.add(RelativeMoveToCommand(dx, dy))
    }

    fun addLineTo(dx: Float, dy: Float) {
        val list = segments
        list!!.add(LineToCommand(dx, dy))
    }

    fun addQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        val list = segments
        list!!.add(QuadToCommand(dx1, dy1, dx2, dy2))
    }

    fun addRelativeQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        val list = segments
        list!!.add(RelativeQuadToCommand(dx1, dy1, dx2, dy2))
    }

    fun addRelativeHorizontalLine(dx: Float) {
        val list = segments
        list!!.add(RelativeHorizontalLineCommand(dx))
    }

    fun addRelativeVerticalLine(dy: Float) {
        val list = segments
        list!!.add(RelativeVerticalLineCommand(dy))
    }

    /**
     * The first keyframe alone decides between a static and an interpolated animation. An empty
     * list throws on index 0.
     */
    override fun createAnimation(): BaseAnimation {
        val list = segments!!
        return if ((list[0] as KeyframeEntry).isStatic()) {
            StaticValueAnimation(1, list)
        } else {
            InterpolatedAnimation(list)
        }
    }

    /**
     * Removes only the first matching element, through the iterator, and returns true; returns
     * false if nothing matches.
     */
    override fun remove(element: Any?): Boolean {
        val iterator = ElementIterator(4, this)
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return when (type) {
            0 -> segments!!.toString()
            else -> super.toString()
        }
    }

    /**
     * Returns the backing list itself, so a caller's changes alter this builder.
     */
    override fun getKeyframes(): List<*> {
        val list = segments
        return list!!
    }
}
