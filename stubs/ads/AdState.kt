// Stand-in for JW Player's ad state.
package ads

class AdState(var enabled: Boolean)
