/*
 * Bundles many unrelated zero-argument actions into one callable whose behaviour is picked by
 * switchIndex, with first and second as that action's two inputs. Most indexes resolve a ViewModel
 * factory for a fragment. Other indexes dispatch or deliver events, run a transcript job, copy a
 * state value into a shared reference, visit a scatter set's elements, build a name-to-index map
 * from descriptor annotations, or run a regex search. Each call reads only the three constructor
 * values, so the same instance can be invoked repeatedly with the same result path.
 */
package app.ui.factories

import locals.DefaultSerializersHolder
import nodes.ValueLookup
import serialerrors.DuplicateNameException
import descriptors.ClassDescriptorInfo
import descriptors.DescriptorKindEnum
import jsontree.DescriptorContext
import jsontree.SerialNameAnnotation
import runtime.SetStore
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import channels.ChannelSink
import com.rl.transcribe.ui.ai.AiOptionsFragment
import com.rl.transcribe.ui.ai.AiOutcomeFragment
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.changepin.ChangePinFragment
import com.rl.transcribe.ui.confirmdeleterecording.ConfirmDeleteRecordingFragment
import com.rl.transcribe.ui.deletepin.DeletePinCompletedFragment
import com.rl.transcribe.ui.deletepin.DeletePinEntryFragment
import com.rl.transcribe.ui.paywall.PayWallFragment
import com.rl.transcribe.ui.profilesetup.PromptSetupNameFragment
import com.rl.transcribe.ui.profilesetup.PromptSetupPinFragment
import com.rl.transcribe.ui.record.RecordFragment
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import com.rl.transcribe.ui.settings.SettingsFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import com.rl.transcribe.ui.setup.SetupIntroFragment
import com.rl.transcribe.ui.setup.SetupNotificationFragment
import com.rl.transcribe.ui.setuppin.SetupPinCompletedFragment
import com.rl.transcribe.ui.setuppin.SetupPinStep1Fragment
import com.rl.transcribe.ui.setuppin.SetupPinStep2Fragment
import com.rl.transcribe.ui.upload.UploadFragment
import events.DispatchEvent
import events.EventDispatcher
import listeners.ListenerDispatcher
import state.StateEvent
import state.StateHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import hosts.ShadowHost
import pixelcopy.TranscriptWorker
import app.scene.TranscriptRequest
import collections.ObjectScatterSet
import sources.ValueSource
import regex.RegexHolder
import regex.RegexMatchResult

/**
 * first and second carry no fixed type; the invoke branch chosen by switchIndex casts them, so an
 * instance built with inputs of the wrong type fails with a ClassCastException only when invoked,
 * not when built.
 */
class ViewModelFactoryLambda(
    val first: Any?,
    val switchIndex: Int,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes switchIndex to 8, so invoke forwards the event to the dispatcher.
     */
    constructor(dispatcher: EventDispatcher, event: DispatchEvent, flag: Boolean) : this(dispatcher, 8, event)

    /**
     * Returns a ViewModelProvider factory, Unit, a Map, a match result or null, depending on the
     * branch; callers must know which index they built to use the result.
     */
    override fun invoke(): Any? {
        when(switchIndex){
            27 -> {
                // Resolving the lazy owner may create it on first access. If the owner supplies
                // its own default factory that one wins; otherwise, or when that property is null,
                // the fragment's default factory is used.
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as DeletePinCompletedFragment).getDefaultViewModelProviderFactory()
            }
            28 -> {
                // Same owner-first fallback, here for the delete-PIN entry fragment.
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as DeletePinEntryFragment).getDefaultViewModelProviderFactory()
            }
            8 -> {
                (first as EventDispatcher).dispatch(second as DispatchEvent)
                // Dispatch runs synchronously inside invoke; Unit is returned once it comes back.
                return Unit
            }
            24 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as ConfirmDeleteRecordingFragment).getDefaultViewModelProviderFactory()
            }
            // Same owner-first factory choice as the other fragment branches, for the settings
            // fragment.
            9 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SettingsFragment).getDefaultViewModelProviderFactory()
            }
            21 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as AppStyleFragment).getDefaultViewModelProviderFactory()
            }
            20 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as AiOutcomeFragment).getDefaultViewModelProviderFactory()
            }
            19 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as AiOptionsFragment).getDefaultViewModelProviderFactory()
            }
            3 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as PromptSetupNameFragment).getDefaultViewModelProviderFactory()
            }
            16 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupPinStep2Fragment).getDefaultViewModelProviderFactory()
            }
            // An OutOfMemoryError thrown while the worker executes the request is caught here, so
            // invoke still returns Unit to its caller.
            7 -> {
                try {
                    TranscriptWorker.execute(first as TranscriptWorker, second as TranscriptRequest)
                }
                catch (e: OutOfMemoryError){}
                return Unit
            }
            // The value read from the host is written into the shared ObjectRef so the code that
            // created the ref sees it after invoke returns; the branch itself returns Unit.
            18 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as ShadowHost).readState()
                return Unit
            }
            12 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupIntroFragment).getDefaultViewModelProviderFactory()
            }
            14 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupPinCompletedFragment).getDefaultViewModelProviderFactory()
            }
            22 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as UploadFragment).getDefaultViewModelProviderFactory()
            }
            23 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as ChangePinFragment).getDefaultViewModelProviderFactory()
            }
            11 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupEmailFragment).getDefaultViewModelProviderFactory()
            }
            15 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupPinStep1Fragment).getDefaultViewModelProviderFactory()
            }
            2 -> {
                // Walks the set's slot metadata eight slots at a time and passes every occupied slot's element on.
                val set = first as ObjectScatterSet<*>
                val elements = set.elements
                val metadata = set.metadata
                // Groups run from index 0 to metadata.size - 2, so with 3 metadata words only
                // words 0 and 1 are read; with fewer than 2 words lastIndex is negative and
                // nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Word-wide test over all eight control bytes at once; only when it
                        // differs from the constant does the word contain a slot worth inspecting,
                        // which skips whole groups in one comparison.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // For i < lastIndex, i - lastIndex is negative, its inverse is
                            // non-negative and the shift yields 0, giving 8; at i == lastIndex,
                            // say 1, the inverse of 0 is -1, the shift yields 1 and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Only a low byte below 128, high bit clear, marks a slot whose
                                // element is recorded; other bytes are skipped.
                                if ((slot and 0xffL) < 128L) {
                                    // Group i covers element indexes i*8 through i*8+7, so j = 3
                                    // in group 2 reads elements[19].
                                    val element = elements[(i shl 3) + j]
                                    (second as SetStore<Any?>).record(element)
                                }
                                // Moves the next slot's control byte into the low eight bits for
                                // the following check.
                                slot = slot shr 8
                            }
                            // A short count only happens on the last group, so the loop ends there
                            // without reaching the index test below.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            4 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as PromptSetupPinFragment).getDefaultViewModelProviderFactory()
            }
            // Like branch 18, the looked-up value is handed back through the ObjectRef rather than
            // the return value.
            26 -> {
                val key = DefaultSerializersHolder.key
                val value = ValueLookup.read(second as ValueSource, key)
                (first as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            // second is passed on as is, so any value, including null, reaches the sink.
            25 -> {
                (first as ChannelSink).offer(second)
                return Unit
            }
            // The holder's current eventHandler is read at call time, so replacing it later
            // changes which handler a reused instance reaches.
            17 -> {
                (first as StateHolder).eventHandler.invoke(second as StateEvent)
                return Unit
            }
            13 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as SetupNotificationFragment).getDefaultViewModelProviderFactory()
            }
            1 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as PayWallFragment).getDefaultViewModelProviderFactory()
            }
            5 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as RecordFragment).getDefaultViewModelProviderFactory()
            }
            6 -> {
                return (second as Lazy<ViewModelStoreOwner>).value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelProviderFactory ?: (first as RecordingOptionsFragment).getDefaultViewModelProviderFactory()
            }

            // Delivers the event with the second argument fixed to false.
            10 -> {
                (first as ListenerDispatcher).deliver((second as DispatchEvent), false)
                return Unit
            }
            // The result is insertion-ordered by element index and then name order, which keeps
            // the error message deterministic.
            0 -> {
                // Maps every alternative element name to its element index, rejecting names used twice.
                val nameToIndex = LinkedHashMap<String, Int>()
                val context = second as DescriptorContext
                val configuration = context.first
                val descriptor = first as ClassDescriptorInfo
                // Runs before any annotation is read, so whatever this check throws stops the map
                // from being built at all.
                NamesMapSupport.checkDescriptor(descriptor, context)
                val elementCount = descriptor.elementCount()
                for (i in 0 until elementCount) {
                    val annotation = descriptor.elementAnnotations(i)
                        .filterIsInstance<SerialNameAnnotation>()
                        .singleOrNull()
                    if (annotation != null) {
                        val names = annotation.names
                        if (names != null) {
                            for (c in names) {
                                // Only changes the wording of the error; both kinds of descriptor
                                // share the same rules.
                                val descriptorName = if (descriptor.kind() == DescriptorKindEnum.ENUM) "enum value" else "property"
                                // Example: if element 0 lists names a and b and element 2 lists b,
                                // the second b throws, naming element 2 as the newcomer and
                                // element 0 as the owner.
                                if (nameToIndex.containsKey(c))
                                    throw DuplicateNameException("The suggested name '$c' for $descriptorName ${descriptor.elementName(i)} is already one of the names for $descriptorName ${descriptor.elementName(nameToIndex.getValue(c))} in $descriptor")
                                nameToIndex[c] = i
                            }
                        }
                    }
                }
                // With no names at all the shared empty map is returned instead of the fresh
                // LinkedHashMap.
                return if (nameToIndex.isEmpty()) emptyMap<String, Int>() else nameToIndex
            }

            else -> {
                // Reached for every switchIndex outside 0 to 28, so an unlisted index expects a
                // regex holder and an input string.
                val input = second as String
                val matcher = (first as RegexHolder).pattern.matcher(input)
                // find(0) searches from the first character and may match anywhere in the input,
                // not only at its start; null means no match.
                return if (!matcher.find(0)) null else RegexMatchResult(matcher, input)
            }
        }

    }

}
