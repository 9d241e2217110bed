package registry

/** Names a type that a handler is registered for. */
data class TypeKey(val name: String)

/** Handles values of one type. */
interface TypeHandler {
    /**
     * The key this handler is registered under.
     */
    val key: TypeKey
}

/** Handlers registered by type. */
object TypeRegistry {
    /**
     * One handler per key; a second put with an equal key (same name) replaces the first.
     */
    val handlers: MutableMap<TypeKey, TypeHandler> = HashMap()
}

object TypeHandlers {
    /** A default handler for a type that has none registered. */
    fun create(key: TypeKey): TypeHandler = object : TypeHandler {
        // The handler only carries the key; create() does not register it.
        override val key: TypeKey = key
    }
}
