package collectionutil

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.d_2

object CollectionUtils {

    /**
     * Returns the scopes of [scopes] that are neither null nor [MemberScope.b_2.b].
     */
    fun nonEmptyScopes(scopes: Iterable<MemberScope?>): d_2<MemberScope> {
        var result: d_2<MemberScope>? = null
        for (scope in scopes) {
            if (scope != null && scope !== MemberScope.b_2.b) {
                if (result == null) {
                    result = d_2()
                }
                result.add(scope)
            }
        }
        return result ?: d_2()
    }


    /**
     * If [second] is empty, [first] is returned as is; if [first] is null, [second] is returned.
     * If [first] is a [LinkedHashSet], [second] is added to it in place, else a new [LinkedHashSet]
     * with the elements of [first] followed by those of [second] is returned.
     * @return The union of both collections.
     */
    fun <T> union(first: Collection<T>?, second: Collection<T>): Collection<T>? {
        if (second.isEmpty()) {
            return first
        }
        if (first == null) {
            return second
        }
        if (first is LinkedHashSet) {
            first.addAll(second)
            return first
        }
        LinkedHashSet<T>(first).let { lh->
            lh.addAll(second)
            return lh
        }
    }



}
