/*
 * Gathers stateless helpers in a companion object. mapKotlinType, toJavaType and
 * createParameterizedType call one another recursively to turn a Kotlin KType into a
 * java.lang.reflect.Type. Other members resolve JVM names, overridden builtins and supertype
 * relations for descriptors, check text against a rule set in priority order, and round-trip a map
 * of StoredValue through JSON. ProvideEntryOwners must wrap bindViewModel so that its viewModel()
 * call resolves against the navigation entry. The state these helpers keep lives outside the
 * object: getNavigatorName caches into e2.U_2.b and getPoolingHolder stores into a view tag.
 */
package app.ui.util2

import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.data.StoredValue
import app.ui.components.LoadingIndicator
import app.ui.paywall.BillingPeriod
import app.ui.paywall.state.PaywallViewState
import app.validation.Ruleset
import app.validation.rule.Rule
import app.validation.rule.RuleFailure
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier as JModifier
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.ArrayDeque
import java.util.Currency
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// The rest of UiHelpers' companion (the paywall issue brought UiHelpers.kt into the build): these
// members don't compile yet (kotlin-reflect internals, text handles, JSON prefs and other
// issues' names). Move them back into UiHelpers.kt's companion object when they are joined.
abstract class UiHelpers {
    companion object {
        fun recordLookup(tracker: E9.b_2, from: E9.a_2, scopeOwner: w9.D_2, name: U9.f_2) {
            (scopeOwner as z9.C_2).f.b()
            name.b()
        }
        // Maps a Kotlin type to the matching java.lang.reflect type
        fun mapKotlinType(type: KType, forceWrapper: Boolean): Type {
            val classifier = type.classifier
            // A type parameter such as T is returned wrapped as it is; its bounds are not mapped
            // here.
            if (classifier is KTypeParameter) {
                return app.ui.util2.G_2(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            // forceWrapper chooses the boxed class, so Int maps to java.lang.Integer instead of
            // int. toJavaType always passes true because generic arguments cannot be primitive.
            val jClass: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java
            val arguments = type.arguments
            // With no arguments the raw class is the full answer; for example, String maps to
            // String.class.
            if (arguments.isEmpty()) {
                return jClass
            }
            if (jClass.isArray) {
                // When the component is primitive, the array class already describes the type
                // completely, so its argument is not examined.
                if (jClass.componentType.isPrimitive) {
                    return jClass
                }
                // singleOrNull gives null for zero or for several arguments, and either case
                // throws IllegalArgumentException.
                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                return when (projection.variance) {
                    // A star projection (null variance) or an in-projection returns the array
                    // class unchanged.
                    null, KVariance.IN -> jClass
                    KVariance.INVARIANT, KVariance.OUT -> {
                        val elementType = mapKotlinType(projection.type!!, false)
                        // The element is mapped without forcing wrappers. If it comes back as a
                        // plain Class, as for Array<String>, the array class is enough. Otherwise
                        // the element type goes to n9.a_2.
                        if (elementType is Class<*>) jClass else n9.a_2(elementType)
                    }
                }
            }
            // A non-array generic class such as Map<String, Int> is built from all of its
            // arguments, and owner types are handled by createParameterizedType.
            return createParameterizedType(arguments, jClass)
        }
        // Whether the handle position lies inside the visible bounds of the text field
        fun containsPoint(manager: M.L_2, isStartHandle: Boolean): Boolean {
            // Returns false while the manager has no layout coordinates.
            val coordinates = manager.d?.c() ?: return false
            val visibleBounds = h6.u0_2.M(coordinates)
            val position = manager.i(isStartHandle)
            val x = m0.c_2.d(position)
            // Both tests are inclusive: x must lie in [a, c] and y in [b, d]. A point exactly on
            // an edge counts as inside.
            if (visibleBounds.a <= x && x <= visibleBounds.c) {
                val y = m0.c_2.e(position)
                return visibleBounds.b <= y && y <= visibleBounds.d
            }
            return false
        }
        /**
         * Rules run in ascending priority, and sortedWith is stable, so equal priorities keep the
         * rule set's order. Every failure is reported to onRuleFailure and makes the result false;
         * stopOnFailure ends the scan after that report. Example: priorities 2 (fails) and 1
         * (fails, stops) run 1 first, report it, stop, and return false. An empty rule set returns
         * true.
         */
        fun checkRuleset(s: String, ruleset: Ruleset): Boolean {
            var valid = true
            for (rule in ruleset.rules.sortedWith(compareBy<Rule> { it.priority })) {
                val result = rule.check(s)
                if (result !is RuleFailure) {
                    continue
                }
                ruleset.onRuleFailure(result.reason)
                valid = false
                if (rule.stopOnFailure) {
                    break
                }
            }
            return valid
        }
        // Finds the binary class that holds a member declared in the given container
        fun getPackagePartSource(
            container: ha.x_2,
            isProperty: Boolean,
            isField: Boolean,
            isConst: Boolean?,
            includeInterfaces: Boolean,
            classFinder: P6.c_2,
            jvmMetadataVersion: T9.f_2
        ): B9.b_2? {
            // The checks run in a fixed order: interface property, then const top-level property,
            // then companion field, then file-level source. The first one that applies decides the
            // result, and null means none applied.
            val source = container.d as w9.M_2
            if (isProperty) {
                if (isConst == null) {
                    // A property must say whether it is const; without that, error() throws
                    // IllegalStateException.
                    error("isConst should not be null for property (container=$container)")
                }
                if (container is ha.v_2 && container.h == P9.i_2.INTERFACE) {
                    // A property declared in an interface is looked up in that interface's nested
                    // DefaultImpls class.
                    return F2.w_2.u(classFinder, container.g.d(U9.f_2.e("DefaultImpls")), jvmMetadataVersion)
                }
                if (isConst && container is ha.w_2) {
                    val facadeClassName = (source as? N9.g_2)?.b
                    if (facadeClassName != null) {
                        // The facade's internal name uses slashes. For example, "a/b/FooKt"
                        // becomes "a.b.FooKt", which is split into the package "a.b" and the short
                        // name "FooKt".
                        val fqName = U9.c_2(facadeClassName.d().replace('/', '.'))
                        return F2.w_2.u(classFinder, U9.b_2(fqName.e(), fqName.shortName()), jvmMetadataVersion)
                    }
                }
            }
            if (isField && container is ha.v_2 && container.h == P9.i_2.COMPANION_OBJECT) {
                val outerClass = container.f
                if (outerClass != null) {
                    val kind = outerClass.h
                    // A companion field is taken from the outer class when that class is a class
                    // or enum. Interfaces and annotation classes count only when includeInterfaces
                    // is true.
                    if (kind == P9.i_2.CLASS || kind == P9.i_2.ENUM_CLASS ||
                        includeInterfaces && (kind == P9.i_2.INTERFACE || kind == P9.i_2.ANNOTATION_CLASS)
                    ) {
                        return ((outerClass.d as w9.M_2) as? N9.n_2)?.a
                    }
                }
            }
            if (container is ha.w_2 && source is N9.g_2) {
                // Uses source.c when it is set; otherwise the class named by source.a() is looked
                // up through classFinder.
                return source.c ?: F2.w_2.u(classFinder, source.a(), jvmMetadataVersion)
            }
            return null
        }
        /**
         * Declared as returning Nothing, so this call never returns normally to its caller.
         */
        fun registerSubclass(serializer: Ja.d_2, decoder: Ma.a_2, className: String): Nothing {
            decoder.a()
            val baseClass: KClass<*> = serializer.a
            Na.b0_2.i(className, baseClass)
            throw NullPointerException()
        }
        fun toJavaType(projection: KTypeProjection): Type {
            // A star projection has no variance and maps to the shared K_2.c value.
            val variance = projection.variance ?: return app.ui.util2.K_2.c
            val type = projection.type!!
            return when (variance) {
                KVariance.INVARIANT -> mapKotlinType(type, true)
                // An in-projection puts its bound second and an out-projection puts it first. For
                // example, in Number gives K_2(null, Integer-style boxed Number type), and all
                // bounds are mapped with wrappers forced.
                KVariance.IN -> app.ui.util2.K_2(null, mapKotlinType(type, true))
                KVariance.OUT -> app.ui.util2.K_2(mapKotlinType(type, true), null)
            }
        }
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // The cache is keyed by navigator class, so the annotation is read only on the first
            // lookup of each class.
            val navigatorNames = e2.U_2.b
            var name = navigatorNames[navigatorClass] as String?
            if (name == null) {
                name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
                // require throws IllegalArgumentException when the annotation is absent or its
                // name is empty, so no empty name ever reaches the cache.
                require(!name.isNullOrEmpty()) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
                navigatorNames[navigatorClass] = name
            }
            return name
        }
        fun normalizeBuilder(builder: W8.b_2): W8.b_2 {
            builder.n()
            builder.c = true
            // The builder is always passed through n() and marked with c = true. When b is zero or
            // less, the shared W8.b_2.d instance is returned in its place.
            return if (builder.b <= 0) W8.b_2.d else builder
        }
        fun newListBuilder(): W8.b_2 {
            return W8.b_2(10)
        }
        @Composable()
        fun ProvideEntryOwners(
            entry: NavBackStackEntry,
            stateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The entry serves as the view model store, the lifecycle and the saved-state registry
            // for the content. As a result, viewModel() inside bindViewModel is scoped to this
            // back stack entry.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides entry,
                LocalLifecycleOwner provides entry,
                LocalSavedStateRegistryOwner provides entry
            ) {
                bindViewModel(stateHolder, content)
            }
        }
        /**
         * Only descriptors that pass t9.i_2.z are searched for a special override. A property
         * original takes its name from the F9.f_2.a map, and a function original takes it from
         * F9.I_2.i by signature. Every other case returns null.
         */
        fun getSpecialJvmName(descriptor: w9.t_2): String? {
            val overridden = if (t9.i_2.z(descriptor)) findSpecialOverridden(descriptor) else null
            if (overridden != null) {
                val original = ba.e_2.k(overridden)
                if (original is w9.K_2) {
                    t9.i_2.z(original)
                    val property = ba.e_2.b(ba.e_2.k(original), F9.a_2.e)
                    if (property != null) {
                        return ((F9.f_2.a as Map<*, *>)[ba.e_2.g(property)] as U9.f_2?)?.b()
                    }
                } else if (original is z9.L_2) {
                    val signature = O4.a_2.u(original)
                    val name = if (signature == null) null else F9.I_2.i[signature] as U9.f_2?
                    return name?.b()
                }
            }
            return null
        }
        fun findSpecialOverridden(descriptor: w9.c_2): w9.c_2? {
            // The name filter runs first, so a name in neither special set returns null without
            // any walk over overridden descriptors.
            if (!F9.I_2.j.contains(descriptor.name) && !F9.f_2.d.contains(ba.e_2.k(descriptor).name)) {
                return null
            }
            return if (descriptor is w9.K_2 || descriptor is w9.J_2) {
                ba.e_2.b(descriptor, F9.a_2.g)
            } else if (descriptor is z9.L_2) {
                ba.e_2.b(descriptor, F9.a_2.h)
            } else {
                null
            }
        }
        /**
         * Special overrides win. Otherwise the override search runs only for names that F9.e_2.b
         * accepts.
         */
        fun findOverriddenBuiltin(descriptor: w9.c_2): w9.c_2? {
            val special = findSpecialOverridden(descriptor)
            if (special != null) {
                return special
            }
            val name = descriptor.name
            if (!F9.e_2.b(name)) {
                return null
            }
            return ba.e_2.b(descriptor, F9.a_2.i)
        }
        // Whether a non-Java superclass has the declaring class of the callable as supertype
        fun isSubtypeOfSupertype(classDescriptor: w9.e_2, specialCallableDescriptor: w9.c_2): Boolean {
            // Walks up the superclass chain, skipping H9.c_2 instances. For each superclass, a
            // breadth-first search looks for the supertype whose constructor equals that of the
            // callable's declaring class.
            val builtinContainerType: la.v_2 = (specialCallableDescriptor.p_4() as w9.e_2).k()
            var superClass: w9.e_2? = X9.d_2.j(classDescriptor)
            while (superClass != null) {
                if (superClass !is H9.c_2) {
                    val subtype = superClass.k()
                        ?: throw IllegalArgumentException(
                            String.format(
                                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                                "subtype",
                                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                                "findCorrespondingSupertype"
                            )
                        )
                    // Breadth-first search through the supertypes, substituting along the found path
                    val queue = ArrayDeque<ma.n_2>()
                    var correspondingSupertype: la.X_2? = null
                    // Each queue node keeps its parent in b, so a match can be traced back to the
                    // starting type.
                    queue.add(ma.n_2(subtype, null))
                    val supertypeConstructor: la.K_2? = builtinContainerType.W()
                    while (!queue.isEmpty()) {
                        val node = queue.poll()
                        var substituted: la.v_2 = node.a
                        val constructor: la.K_2? = substituted.W()
                        if (constructor == null) {
                            ma.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (supertypeConstructor == null) {
                            ma.g_2.a(4)
                            throw NullPointerException()
                        }
                        // On a mismatch, every immediate supertype is queued with this node as
                        // parent. The search therefore goes level by level and reaches the nearest
                        // match first.
                        if (!constructor.equals(supertypeConstructor)) {
                            for (immediateSupertype in constructor.q() as Collection<la.v_2>) {
                                queue.add(ma.n_2(immediateSupertype, node))
                            }
                            continue
                        }
                        // Walks from the match back to the root, substituting each path type's
                        // arguments into the result; non-invariant arguments are captured first.
                        // The result stays nullable if any type on the path is nullable.
                        var markedNullable = substituted.g0()
                        var pathNode: ma.n_2? = node.b
                        while (pathNode != null) {
                            val pathType = pathNode.a
                            val arguments = pathType.w() as Iterable<la.N>
                            val substitution = la.L_2.b
                            substituted = if (arguments.any { it.a() != la.Y_2.INVARIANT }) {
                                val capturing = Q4.h_2.h0(substitution.f(pathType.W(), pathType.w()))
                                i.a_2.f(la.S_2(capturing).g(substituted, la.Y_2.INVARIANT)).b as la.v_2
                            } else {
                                la.S_2(substitution.f(pathType.W(), pathType.w())).g(substituted, la.Y_2.INVARIANT)
                            }
                            markedNullable = markedNullable || pathType.g0()
                            pathNode = pathNode.b
                        }
                        val substitutedConstructor: la.K_2? = substituted.W()
                        if (substitutedConstructor == null) {
                            ma.g_2.a(3)
                            throw NullPointerException()
                        }
                        // Substitution must keep the constructor the same, or an AssertionError
                        // reports both constructors.
                        if (!substitutedConstructor.equals(supertypeConstructor)) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    ma.g_2.n(substitutedConstructor) + ", \n\nsupertype: " +
                                    ma.g_2.n(supertypeConstructor) + " \n" +
                                    substitutedConstructor.equals(supertypeConstructor)
                            )
                        }
                        correspondingSupertype = la.V_2.g(substituted, markedNullable)
                        break
                    }
                    if (correspondingSupertype != null) {
                        // Stops at the first superclass that has a match and returns the negation
                        // of t9.i_2.z for it. If no superclass matches, the result is false.
                        return !t9.i_2.z(superClass)
                    }
                }
                superClass = X9.d_2.j(superClass)
            }
            return false
        }
        @Composable()
        fun bindViewModel(stateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
            // The view model comes from the current LocalViewModelStoreOwner. The holder is held
            // only through a WeakReference, and the content's saveable state is keyed by
            // viewModel.a.
            val viewModel = viewModel<g2.a_2>()
            viewModel.b = WeakReference(stateHolder)
            stateHolder.SaveableStateProvider(viewModel.a, content)
        }
        @Composable()
        fun TextFieldHandle(isStartHandle: Boolean, direction: ResolvedTextDirection, manager: M.L_2) {
            // The observer and the offset provider are remembered per handle side and manager, so
            // a change to either rebuilds them.
            val observer = remember(isStartHandle, manager) { M.K_2(manager, isStartHandle) }
            val offsetProvider = remember(isStartHandle, manager) { M.M_2(manager, isStartHandle) }
            val handlesCrossed = O0.K_2.f(manager.j().b)
            val gestureBlock = remember(observer) { M.N(observer, null) }
            Y8.g_2.q(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                z0.w_2.a(Modifier, observer, gestureBlock)
            )
        }
        /*
         * Writes each value as an object holding its type name and its value
         */
        fun toJsonString(map: HashMap<String, StoredValue>): String {
            val jsonObject = JSONObject()

            for ((key, value) in map) {
                val valueObject = JSONObject()
                when (value) {
                    is StoredValue.StringValue -> {
                        valueObject.put("type", "String")
                        valueObject.put("value", value.value)
                    }
                    is StoredValue.IntValue -> {
                        valueObject.put("type", "Int")
                        valueObject.put("value", value.value)
                    }
                    is StoredValue.LongValue -> {
                        valueObject.put("type", "Long")
                        valueObject.put("value", value.value)
                    }
                    is StoredValue.FloatValue -> {
                        valueObject.put("type", "Float")
                        valueObject.put("value", value.value)
                    }
                    is StoredValue.BooleanValue -> {
                        valueObject.put("type", "Boolean")
                        valueObject.put("value", value.value)
                    }
                    is StoredValue.StringMapValue -> {
                        valueObject.put("type", "StringMap")
                        val stringMapObject = JSONObject()
                        for ((mapKey, mapValue) in value.value) {
                            stringMapObject.put(mapKey, mapValue)
                        }
                        valueObject.put("value", stringMapObject)
                    }
                }
                jsonObject.put(key, valueObject)
            }

            return jsonObject.toString(2) // Format with indentation
        }
        /*
         * Parse JSON back into typed values
         */
        fun fromJsonString(jsonString: String, map: HashMap<String, StoredValue>) {
            // Writes into the given map: keys from the JSON replace existing entries, and other
            // keys stay. An unknown type throws IllegalArgumentException, and entries read before
            // it remain in the map.
            val jsonObject = JSONObject(jsonString)

            for (key in jsonObject.keys()) {
                val valueObject = jsonObject.getJSONObject(key)
                val type = valueObject.getString("type")

                when (type) {
                    "String" -> map[key] = StoredValue.StringValue(valueObject.getString("value"))
                    "Int" -> map[key] = StoredValue.IntValue(valueObject.getInt("value"))
                    "Long" -> map[key] = StoredValue.LongValue(valueObject.getLong("value"))
                    "Float" -> map[key] = StoredValue.FloatValue(valueObject.getDouble("value").toFloat())
                    "Boolean" -> map[key] = StoredValue.BooleanValue(valueObject.getBoolean("value"))
                    "StringMap" -> {
                        val stringMap = LinkedHashMap<String, String>() // Preserves order
                        val stringMapObject = valueObject.getJSONObject("value")
                        for (mapKey in stringMapObject.keys()) {
                            stringMap[mapKey] = stringMapObject.getString(mapKey)
                        }
                        map[key] = StoredValue.StringMapValue(stringMap)
                    }
                    else -> throw IllegalArgumentException("Unsupported value type $type")
                }
            }
        }
        /**
         * A top-level class has no owner, and a static nested class gets its raw declaring class
         * as owner. For an inner class, the class's own type parameters take the first count
         * arguments and the rest go, recursively, to the outer class. For example,
         * Outer<A>.Inner<B> has arguments [B, A], so Inner gets [B] and Outer is built from [A].
         */
        fun createParameterizedType(arguments: List<KTypeProjection>, jClass: Class<*>): app.ui.util2.F_2 {
            val ownerClass = jClass.declaringClass
                ?: return app.ui.util2.F_2(jClass, null, arguments.map { toJavaType(it) })
            if (JModifier.isStatic(jClass.modifiers)) {
                return app.ui.util2.F_2(jClass, ownerClass, arguments.map { toJavaType(it) })
            }
            val count = jClass.typeParameters.size
            return app.ui.util2.F_2(
                jClass,
                createParameterizedType(arguments.subList(count, arguments.size), ownerClass),
                arguments.subList(0, count).map { toJavaType(it) }
            )
        }
        fun getPoolingHolder(view: View): F1.a_2 {
            // The holder is created on first use and stored as a view tag, so later calls on the
            // same view return the same instance.
            var holder = view.getTag(2131296704) as F1.a_2?
            if (holder == null) {
                holder = F1.a_2()
                view.setTag(2131296704, holder)
            }
            return holder
        }
    }
}
