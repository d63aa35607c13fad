package app.ui.factories

import lexing.JsonReader
import jsontree.ElementNode
import treereader.JsonTokenSource

class JsonElementReadLambda(val reader: JsonTokenSource) {
    // Chooses how to read the next element from the kind of token the lexer reports next.
    suspend operator fun DeepRecursiveScope<Unit, ElementNode>.invoke(unit: Unit): ElementNode {
        val lexer = reader.lexer as JsonReader
        // Any token other than these four fails; 1 and 0 both read a primitive, differing only in
        // the flag passed.
        return when (lexer.peekToken()) {
            1.toByte() -> reader.readPrimitive(true)
            0.toByte() -> reader.readPrimitive(false)
            6.toByte() -> with(reader) { readNested() } as ElementNode
            8.toByte() -> reader.readSequence()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
