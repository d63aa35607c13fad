/*
 * Adds extra Window.Callback wrappers to the callback chains of window decor views and removes
 * them again. The decor classes are looked up by reflection once, and any of them may be missing
 * on a given platform. wrapView and unwrapView match a view's exact class against these classes
 * and build a holder that reads and writes that view's callback. Each decorated view keeps its
 * (interceptor, wrapper) pairs in a view tag, so wrapping a view again only adds wrappers for
 * interceptors not yet recorded. Both paths use the shared addedCallbacks list as scratch space
 * and clear it at the end, so calls must not overlap or nest.
 */
package app.ui.lifecycle

import android.app.Activity
import android.app.AlertDialog
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.view.WindowCallbackWrapper
import app.transcribe.util.AppUtils
import decorholder.CallbackHolder
import decorholder.PhoneWindowDecorHolder
import decorview.DecorViewHolder
import interceptor.WindowInterceptor
import reflection.ReflectionUtil
import uiutil.ActivityViews
import kotlin.math.min

object WindowCallbackInjector {
    @JvmField
    var installed: Boolean = false

    /**
     * This is null when the class cannot be loaded, and then it never matches a view's class in
     * the when branches below.
     */
    @JvmField
    val phoneWindowDecorView: Class<*>? = try {
        Class.forName("com.android.internal.policy.impl.PhoneWindow\$DecorView")
    } catch (e: Exception) {
        null
    }

    @JvmField
    val policyDecorView: Class<*>? = try {
        Class.forName("com.android.internal.policy.PhoneWindow\$DecorView")
    } catch (e: Exception) {
        null
    }

    @JvmField
    val decorView: Class<*>? = try {
        Class.forName("com.android.internal.policy.DecorView")
    } catch (e: Exception) {
        null
    }

    @JvmField
    val popupDecorView: Class<*>? = try {
        Class.forName("android.widget.PopupWindow\$PopupDecorView")
    } catch (e: Exception) {
        null
    }

    /**
     * These are the types treated as owners of a chain head in wrapCallbacks: when the first
     * callback is one of them, new wrappers go in front of it rather than after it.
     */
    @JvmField
    val compatibleClasses: List<Class<*>> = listOfNotNull(
        Activity::class.java,
        AlertDialog::class.java,
        try {
            WindowCallbackWrapper::class.java
        } catch (e: Exception) {
            null
        },
    )

    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()

    /**
     * AppUtils.collectCallbacks fills this scratch list with a chain, head first; the wrap and
     * unwrap methods clear it at the end.
     */
    @JvmField
    val addedCallbacks = ArrayList<Window.Callback>()

    @JvmField
    val tempCallbacks = ArrayList<Window.Callback>()

    /**
     * Each interceptor gets its own InjectedWindowCallback wrapper in each view it decorates.
     */
    @JvmField
    val interceptors = ArrayList<WindowInterceptor>()

    @JvmField
    val scanner = CallbackScanner()

    @JvmField
    val task = CallbackTask(0)

    /**
     * Removes each wrapper recorded in the view's tag from the holder's chain. It walks from the
     * tail to the head, so a removal never shifts an index still to be visited. A match at the
     * head points the holder at the second link. Otherwise the previous link is relinked to the
     * following one, directly for an InjectedWindowCallback and through its reflected callback
     * field for other types. Example: for chain [A, W, B] with W recorded, A's callback becomes B,
     * and W leaves both the chain and the tag list.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun unwrapCallbacks(view: View, holder: CallbackHolder) {
        // the view keeps its installed interceptor/callback pairs under this tag
        val entries = view.getTag(2131296798) as? MutableList<Pair<WindowInterceptor, Window.Callback>> ?: return
        // Without a tag list or a current callback there is nothing to unwrap.
        val callback = holder.getCallback() ?: return
        val chain = addedCallbacks
        AppUtils.collectCallbacks(callback, chain)
        var i = chain.size - 1
        if (i >= 0) {
            while (true) {
                val nextIndex = i - 1
                val current = chain[i]
                val size = entries.size
                for (index in 0 until size) {
                    if (entries[index].second === current) {
                        if (i == 0) {
                            // Removing the head makes the second link the view's callback, or null
                            // when the chain had only one link.
                            holder.setCallback(chain.getOrNull(1))
                        } else {
                            val previous = chain[i - 1]
                            val following = chain.getOrNull(i + 1)
                            if (previous is InjectedWindowCallback) {
                                previous.next = following
                            } else {
                                val callbackField = AppUtils.findCallbackField(previous) ?: continue
                                ReflectionUtil.setFieldValue(previous, callbackField, following)
                            }
                        }
                        chain.removeAt(i)
                        entries.removeAt(index)
                        break
                    }
                }
                if (nextIndex < 0) {
                    break
                }
                i = nextIndex
            }
        }
        chain.clear()
    }

    @JvmStatic
    fun unwrapView(view: View) {
        // Only an exact class match counts, so subclasses are skipped; a holder that fails to
        // build is logged and the view is left unchanged.
        when (view.javaClass) {
            phoneWindowDecorView, policyDecorView -> {
                val holder = try {
                    PhoneWindowDecorHolder(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                unwrapCallbacks(view, holder)
            }
            decorView -> {
                val holder = try {
                    DecorViewHolder(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                unwrapCallbacks(view, holder)
            }
            popupDecorView -> {
                // popup decor views are left as they are
            }
        }
    }

    /**
     * Stores the tag on the activity's root view under a fixed key, and does nothing when no root
     * view is found.
     */
    @JvmStatic
    fun tagRootView(activity: Activity, tag: RootViewTag) {
        val rootView = ActivityViews.findRootView(activity)
        rootView?.setTag(2131296797, tag)
    }

    /**
     * Returns true when the view is a known decor type and its chain was processed, and false when
     * the holder could not be built or the class is not handled.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrapView(view: View): Boolean {
        val cls = view.javaClass
        when (cls) {
            phoneWindowDecorView, policyDecorView -> {
                val holder = try {
                    PhoneWindowDecorHolder(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
                wrapCallbacks(view, holder)
                return true
            }
            decorView -> {
                val holder = try {
                    DecorViewHolder(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
                wrapCallbacks(view, holder)
                return true
            }
        }
        if (cls == popupDecorView && view is ViewGroup) {
            val rootView: ViewGroup = view
            // A popup decor view gets no callback holder here. Its content is moved into a
            // PopupCallbackContainer instead, which later calls find again as the first child and
            // reuse.
            var container = rootView.getChildAt(0) as? PopupCallbackContainer
            if (container == null) {
                // move the popup's content into a container that carries the callback chain
                container = PopupCallbackContainer(rootView.context)
                container.callback = InjectedWindowCallback(container)
                val childCount = rootView.childCount
                for (index in 0 until childCount) {
                    // Always index 0, because each removal shifts the remaining children down, so
                    // the loop moves all childCount children in their order.
                    val child = rootView.getChildAt(0)
                    rootView.removeViewAt(0)
                    container.addView(child)
                }
                rootView.addView(container)
            }
            val chain = addedCallbacks
            AppUtils.collectCallbacks(container.callback, chain)
            var head: Window.Callback = container.callback
            val entries = view.getTag(2131296798) as? MutableList<Pair<WindowInterceptor, Window.Callback>>
                ?: ArrayList<Pair<WindowInterceptor, Window.Callback>>().also { view.setTag(2131296798, it) }
            // Each interceptor not yet recorded wraps the current head, so the last one added
            // becomes the outermost callback.
            for (interceptor in interceptors) {
                if (entries.any { it.first == interceptor }) {
                    continue
                }
                val wrapper = InjectedWindowCallback(view, head)
                entries.add(Pair(interceptor, wrapper))
                chain.add(wrapper)
                head = wrapper
            }
            for (entry in entries) {
                if (!chain.contains(entry.second)) {
                    head = InjectedWindowCallback(view, head)
                }
            }
            // The container's callback becomes the outermost wrapper, while the
            // InjectedWindowCallback made with the container stays innermost.
            container.callback = head
            chain.clear()
            return true
        }
        return false
    }

    /**
     * Installs a wrapper for each interceptor not yet in the view's tag. It writes the new chain
     * back either through the holder or through the first link's callback field.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrapCallbacks(view: View, holder: CallbackHolder) {
        val entries = view.getTag(2131296798) as? MutableList<Pair<WindowInterceptor, Window.Callback>>
            ?: ArrayList<Pair<WindowInterceptor, Window.Callback>>().also { view.setTag(2131296798, it) }
        val callback = holder.getCallback()
        val chain = addedCallbacks
        if (callback != null) {
            AppUtils.collectCallbacks(callback, chain)
        }
        var changed = false
        val first = chain.getOrNull(0)
        // true when there is no callback or the first one is an activity, dialog or AppCompat wrapper
        val firstIsOwner = first == null || compatibleClasses.any { it.isAssignableFrom(first.javaClass) }
        // When the head is not an owner type, new wrappers go after it. They start from the second
        // link, or from the head when it is the only one and has no callback field.
        var next = if (firstIsOwner) first else (chain.getOrNull(1) ?: first?.takeIf { AppUtils.findCallbackField(it) == null })
        for (interceptor in interceptors) {
            if (entries.any { it.first === interceptor }) {
                continue
            }
            val wrapper = InjectedWindowCallback(view, next)
            // Inserting at index 1 (or 0 when the chain is empty) keeps the scratch list in step,
            // so the next loop sees the new wrapper as already linked.
            chain.add(min(chain.size, 1), wrapper)
            entries.add(Pair(interceptor, wrapper))
            next = wrapper
            changed = true
        }
        for (entry in entries) {
            val entryCallback = entry.second
            if (!chain.contains(entryCallback)) {
                next = InjectedWindowCallback(view, next)
                changed = true
            }
        }
        // Nothing is written back when every interceptor already had a linked wrapper.
        if (changed) {
            // A non-owner head keeps its place and receives the new chain through its callback
            // field. Without such a field, the holder is pointed at the new chain instead.
            if (!firstIsOwner && first != null) {
                val callbackField = AppUtils.findCallbackField(first)
                if (callbackField != null) {
                    ReflectionUtil.setFieldValue(first, callbackField, next)
                } else {
                    holder.setCallback(next)
                }
            } else {
                holder.setCallback(next)
            }
        }
        chain.clear()
    }
}
