// Stand-in for appcompat's SearchView.OnQueryTextListener (appcompat is Android-only, not served)
// under the shortened name and members that the code implements: a search field's text changed or
// was submitted (true: the submit was handled).
package androidx.appcompat.widget

interface S0_2 {
    fun onSearchSubmit(query: String): Boolean
    fun onSearchTextChange(newText: String)
}
