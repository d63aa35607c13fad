/*
 * Records Compose drawing into a scene tree when the canvas behind a draw scope is a
 * DrawScopeImpl, and otherwise only forwards to drawScope.a(). Reflection reaches Compose
 * internals for three things: the draw scope's canvas, the layout node used as a key, and an
 * Android view that follows this node. Each pass either registers that view as an
 * EmbeddedViewEntry or opens a SceneElement on the shared elementStack, draws inside it and closes
 * it, so nested modifiers see their parent's entry while they draw. Sensitivity flows down that
 * stack from the nearest modifier that sets it.
 */
package app.norlavo.compose

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.DelegatableNode
import app.reflection.ReflectionUtil
import app.scene.SceneElement
import F0.F_2
import k0.f_2
import java.lang.reflect.Method

class NorlaVoDrawModifier(
    val sessionId: String?,
    val isSensitive: Boolean?
) : f_2 {

    companion object {
        /**
         * Resolved once per process; null when the class or method is absent, which makes
         * getRealComposeViewUsingReflection yield null.
         */
        val nextDrawNodeMethod: Method? = try {
            Class.forName("androidx.compose.ui.node.LayoutNodeDrawScopeKt")
                .getDeclaredMethod("nextDrawNode", DelegatableNode::class.java).apply { isAccessible = true }
        } catch (e: ReflectiveOperationException) { null }
    }

    override fun i(drawScope: F_2) {
        val method = nextDrawNodeMethod
        // Walks canvasDrawScope, drawParams, canvas and internalCanvas; a missing field or a null
        // at any step yields null.
        val canvas = try {
            ReflectionUtil.getFieldValue(drawScope, "canvasDrawScope")
                ?.let { ReflectionUtil.getFieldValue(it, "drawParams") }
                ?.let { ReflectionUtil.getFieldValue(it, "canvas") }
                ?.let { ReflectionUtil.getFieldValue(it, "internalCanvas") as Canvas? }
        } catch (e: NoSuchFieldException) {
            null
        }
        val drawScopeImpl = canvas as? DrawScopeImpl

        // Any other canvas gets a pass-through call with nothing recorded.
        if (drawScopeImpl == null) {
            drawScope.a()
            return
        }

        val childView = getRealComposeViewUsingReflection(drawScope, method)
        // An embedded view replaces recording for this node: an open element is closed first so
        // the view is not nested in it, and drawScope.a() is not called on this path.
        if (childView != null) {
            if (drawScopeImpl.isElementOpen) {
                drawScopeImpl.closeElement()
            }
            drawScopeImpl.embeddedViews.add(EmbeddedViewEntry(childView, this))
            return
        }

        val elementKey = getLayoutNodeForDrawScopeUsingReflection(drawScope)
        // System.identityHashCode(null) is 0, so when no layout node is found every such element
        // shares the key "0".
        val layoutNodeKey = System.identityHashCode(elementKey)

        val lastEntry = drawScopeImpl.elementStack.lastOrNull()
        // A trailing entry with no modifier is closed before this element opens.
        if (lastEntry != null && lastEntry.modifier == null) {
            drawScopeImpl.closeElement()
        }

        // Example for the inheritance below: with its own isSensitive null and a stack holding
        // true then null, the reversed scan skips the null and takes true; an empty stack gives
        // false.
        val modifierId = sessionId ?: "_null"
        // Without an own value, the nearest enclosing modifier that has one decides
        val effectiveIsSensitive = this.isSensitive
            ?: drawScopeImpl.elementStack.asReversed().firstNotNullOfOrNull { it.modifier?.isSensitive }
            ?: false

        val element = SceneElement(
            id = modifierId,
            layoutType = "JetpackComposeElement",
            frame = Rect(),
            backgroundColor = null,
            type = "JetpackComposeElement",
            isHidden = false,
            style = null,
            opacity = 1.0f,
            text = arrayListOf(),
            borders = null,
            composableChilds = arrayListOf(),
            elementKey = layoutNodeKey.toString(),
            isUniqueModifier = true,
            isSensitive = effectiveIsSensitive,
            webElement = null
        )

        // The entry must be on the stack before drawScope.a() so modifiers drawn inside see it for
        // inheritance; closeElement afterwards ends it.
        drawScopeImpl.elementStack.add(ModifierEntry(this, element))
        drawScopeImpl.isElementOpen = true

        drawScope.a()
        drawScopeImpl.closeElement()
    }

    // Tries the drawNode field layout first, then the drawEntity one
    private fun getLayoutNodeForDrawScopeUsingReflection(drawScope: Any): Any? =
        try {
            // Only NoSuchFieldException triggers the drawEntity path; a null anywhere in the first
            // chain returns null without trying it.
            getDrawNodeUsingReflection(drawScope)
                ?.let { ReflectionUtil.getFieldValue(it, "coordinator") }
                ?.let { ReflectionUtil.getFieldValue(it, "layoutNode") }
        } catch (e: NoSuchFieldException) {
            try {
                ReflectionUtil.getFieldValue(drawScope, "drawEntity")
                    ?.let { ReflectionUtil.getFieldValue(it, "layoutNodeWrapper") }
                    ?.let { ReflectionUtil.getFieldValue(it, "layoutNode") }
            } catch (e: NoSuchFieldException) {
                null
            }
        }

    /**
     * Both lookups share this read, so their first attempts start from the same node.
     */
    private fun getDrawNodeUsingReflection(drawScope: Any): Any? =
        ReflectionUtil.getFieldValue(drawScope, "drawNode")

    // Tries the next draw node directly, then its element, then the drawEntity field layout
    private fun getRealComposeViewUsingReflection(drawScope: Any, method: Method?): View? =
        try {
            // nextDrawNode runs on the draw node, and the ViewGroup held in the onDraw object's
            // this$0 field gives its first child, or null when it has none.
            getDrawNodeUsingReflection(drawScope)
                ?.let { method?.invoke(null, it) }
                ?.let { ReflectionUtil.getFieldValue(it, "onDraw") }
                ?.let { (ReflectionUtil.getFieldValue(it, "this\$0") as ViewGroup?)?.getChildAt(0) }
        } catch (e: NoSuchFieldException) {
            // Reached only when the first chain lacks a field; here onDraw is read from the next
            // node's element instead.
            try {
                getDrawNodeUsingReflection(drawScope)
                    ?.let { method?.invoke(null, it) }
                    ?.let { ReflectionUtil.getFieldValue(it, "element") }
                    ?.let { ReflectionUtil.getFieldValue(it, "onDraw") }
                    ?.let { (ReflectionUtil.getFieldValue(it, "this\$0") as ViewGroup?)?.getChildAt(0) }
            } catch (e: NoSuchFieldException) {
                // The last fallback reads next.modifier from drawEntity; a null from an earlier
                // chain never reaches it.
                try {
                    ReflectionUtil.getFieldValue(drawScope, "drawEntity")
                        ?.let { ReflectionUtil.getFieldValue(it, "next") }
                        ?.let { ReflectionUtil.getFieldValue(it, "modifier") }
                        ?.let { ReflectionUtil.getFieldValue(it, "onDraw") }
                        ?.let { (ReflectionUtil.getFieldValue(it, "this\$0") as ViewGroup?)?.getChildAt(0) }
                } catch (e: NoSuchFieldException) {
                    null
                }
            }
        }

    /**
     * Equality uses both fields, where each null is equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorlaVoDrawModifier) return false
        if (sessionId != other.sessionId) return false
        if (isSensitive != other.isSensitive) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null sessionId hashes
        // without throwing and equal modifiers hash alike.
        var result = sessionId.hashCode()
        result = 31 * result + isSensitive.hashCode()
        return result
    }

    override fun toString(): String = "NorlaVoDrawModifier(id=$sessionId, isSensitive=$isSensitive)"
}
