/*
 * Builds an attribute store from a list, keying each attribute by the id KEY_INDEXER gives its
 * class simple name. Storage starts from a shared initial value, becomes a OneElementArrayMap for
 * the first id, and switches to an array store once a second distinct id appears.
 */
package typesystem

import input.WindowViewState
import org.jetbrains.kotlin.util.AttributeArrayOwner
import org.jetbrains.kotlin.util.OneElementArrayMap

class AttributeSet2(attributes: List<Attribute>) : AttributeArrayOwner<Attribute>() {
    init {
        a = Rh.j_2.a
        for (attribute in attributes) {
            // The key is the attribute's own class simple name, so each attribute class
            // gets its own id.
            val key = checkNotNull(attribute::class.simpleName)
            val id = KEY_INDEXER.indexOf(key)
            val size = a.b()
            when (size) {
                0 -> a = OneElementArrayMap(attribute, id)
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val single = a as OneElementArrayMap<Attribute>
                    val singleKey = single.b
                    // A repeated id replaces the single entry, so of two attributes of one class
                    // only the later is kept.
                    if (singleKey == id) {
                        a = OneElementArrayMap(attribute, id)
                    } else {
                        val array = Rh.b_2()
                        array.a = arrayOfNulls<Any>(20)
                        array.b = 0
                        a = array
                        // The existing entry is moved into the new array before the new attribute
                        // is added, so neither is lost.
                        array.e(singleKey, single.a)
                        a.e(id, attribute)
                    }
                }
                else -> a.e(id, attribute)
            }
        }
    }

    companion object {
        val KEY_INDEXER = WindowViewState(6)
        /**
         * With an empty list the loop never runs, so EMPTY keeps the initial storage.
         */
        val EMPTY = AttributeSet2(emptyList())
    }
}
