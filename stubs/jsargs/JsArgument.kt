// Stand-in for JW Player's argument to a JavaScript call.
package jsargs

class JsArgument
