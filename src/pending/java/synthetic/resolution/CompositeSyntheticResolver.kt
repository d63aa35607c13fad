/*
 * Fans each SyntheticResolver call out to every resolver in x_2.a, in that collection's iteration
 * order. The add* methods pass one shared result container to each resolver in turn. The get*
 * methods join the lists each resolver returns into a fresh list. augmentProperty chains instead:
 * each resolver receives the property returned by the one before, and the last result is returned.
 */
package synthetic.resolution

import D6.j
import U9.f_2
import V8.x_2
import W8.b_2
import w9.e_2
import z9.I_2

class CompositeSyntheticResolver : SyntheticResolver {
     override fun addConstructors(
        thisDescriptor: e_2,
        result: ArrayList<Any?>?,
        c: j
    ) {
        // Each resolver sees whatever earlier resolvers already added to result.
        for (resolver in x_2.a) {
            resolver.addConstructors(thisDescriptor, result, c)
        }
    }

     override fun addFunctions(
        thisDescriptor: e_2,
        name: f_2,
        result: ArrayList<Any?>?,
        c: j
    ) {
        for (resolver in x_2.a) {
            resolver.addFunctions(thisDescriptor, name, result, c)
        }
    }

     override fun addFields(
        thisDescriptor: e_2,
        name: f_2,
        result: b_2?,
        c: j
    ) {
        for (resolver in x_2.a) {
            resolver.addFields(thisDescriptor, name, result, c)
        }
    }

     override fun addNestedClasses(
        thisDescriptor: J9.j,
        name: f_2,
        result: ArrayList<e_2?>?,
        c: j
    ) {
        for (resolver in x_2.a) {
            resolver.addNestedClasses(thisDescriptor, name, result, c)
        }
    }

     override fun getConstructors(
        thisDescriptor: e_2,
        c: j
    ): ArrayList<Any?> {
        // This list stays empty when there are no resolvers. Otherwise it joins their lists in
        // order and keeps duplicates.
        val result = ArrayList<Any?>()
        for (resolver in x_2.a) {
            result.addAll(resolver.getConstructors(thisDescriptor, c))
        }
        return result
    }

     override fun getFunctions(
        thisDescriptor: e_2,
        c: j
    ): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (resolver in x_2.a) {
            result.addAll(resolver.getFunctions(thisDescriptor, c))
        }
        return result
    }

     override fun getNestedClasses(
        thisDescriptor: J9.j,
        c: j
    ): ArrayList<e_2?> {
        val result = ArrayList<e_2?>()
        for (resolver in x_2.a) {
            result.addAll(resolver.getNestedClasses(thisDescriptor, c))
        }
        return result
    }

     override fun augmentProperty(
        thisDescriptor: e_2?,
        property: I_2,
        c: j
    ): I_2 {
        // With no resolvers, the input property comes back unchanged.
        var currentProperty = property
        for (resolver in x_2.a) {
            currentProperty = resolver.augmentProperty(thisDescriptor, currentProperty, c)
        }
        return currentProperty
    }
}
